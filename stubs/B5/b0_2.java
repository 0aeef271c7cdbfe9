// Stand-in for Kotlin's shrunk bound function reference to ServiceManager.handleServiceDisconnected.
package B5;

import app.service.ServiceManager;

public final class b0_2 extends r5.g_2 implements q5.l_2 {
    public final Object receiver;

    public b0_2(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int a, int b) {
        this.receiver = receiver;
    }

    @Override
    public Object a(Object reason) {
        ((ServiceManager) receiver).handleServiceDisconnected((String) reason);
        return kotlin.Unit.INSTANCE;
    }
}
