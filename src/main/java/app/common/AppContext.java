/*
 * Singleton scope whose l() returns its single job, plus a static Application slot that other code
 * reads to bind and unbind services.
 */
package app.common;

import com.follow.clash.Application;

/**
 * The app-wide coroutine scope, and the running Application.
 */
public final class AppContext implements B5.w_2 {
    public static final AppContext INSTANCE = new AppContext();
    public static Application application;
    public final B5.Y_2 job = new B5.Y_2();

    @Override
    public B5.Y_2 l() {
        return job;
    }
}
