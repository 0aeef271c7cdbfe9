/*
 * Scope object like AppContext: l() returns its own job, and modules keeps added modules in
 * insertion order.
 */
package app.modules;

import java.util.ArrayList;
import java.util.List;

/**
 * Scope in which a service sets up its modules; keeps them in order.
 */
public final class ModuleHost implements B5.w_2 {
    public final List<Object> modules = new ArrayList<>();
    public final B5.Y_2 job = new B5.Y_2();

    @Override
    public B5.Y_2 l() {
        return job;
    }
}
