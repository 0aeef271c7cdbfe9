// Stand-in for Kotlin's shrunk bound function reference to ServiceManager.handleServiceDisconnected.
package B5;

import app.service.ServiceManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class b0_2 extends FunctionReferenceImpl implements Function1 {
    public b0_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int a, int b) {
        // The two trailing ints are ignored here; FunctionReferenceImpl itself takes only arity,
        // receiver, owner, name, signature and flags.
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object reason) {
        ((ServiceManager) getBoundReceiver()).handleServiceDisconnected((String) reason);
        return kotlin.Unit.INSTANCE;
    }
}
