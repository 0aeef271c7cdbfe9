/*
 * onCreate stores the instance in AppContext.application first, then reads controller, whose Lazy
 * runs ServiceFactory(1) on the first getValue only and keeps the result for later reads.
 */
package com.follow.clash;

import app.common.AppContext;
import app.service.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's Application: publishes itself in AppContext and runs the controller initializer once.
 */
public class Application extends android.app.Application {
    /** Launches the engine controller's state collection (ServiceFactory variant 1), once per process. */
    public static final Lazy<Object> controller = LazyKt.lazy(new ServiceFactory(1));

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.application = this;
        controller.getValue();
    }
}
