/*
 * Launches, on the app-wide AppContext scope, a ServiceSetupCoroutine for the held service, with a
 * notification whose title is "Running" and whose detail is the service's simple class name.
 */
package app.modules;

import android.app.Service;

import app.common.AppContext;
import app.service.ServiceSetupCoroutine;

import com.follow.clash.service.models.NotificationParams;

/**
 * Puts its service in the foreground with its notification.
 */
public final class CoreModule {
    public final Service service;

    public CoreModule(Service service) {
        this.service = service;
    }

    public void install() {
        NotificationParams params = new NotificationParams("Running", service.getClass().getSimpleName());
        B5.A_2.k(AppContext.INSTANCE, null, new ServiceSetupCoroutine(service, null, params), 3);
    }
}
