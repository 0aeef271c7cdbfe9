// Stand-in for the app's shrunk lambda group; variant 1 maps a service binder to the remote interface.
package B5;

import android.os.IBinder;

import app.remote.IRemoteInterface;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1<Object, Object> {
    public final int variant;

    public s_2(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object binder) {
        // All variants share this one body and the variant field is never read.
        return ((IBinder) binder).queryLocalInterface(IRemoteInterface.DESCRIPTOR);
    }
}
