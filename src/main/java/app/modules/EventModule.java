/*
 * install starts collecting events with a TileStateCollector built on this module, and handleEvent
 * is the action taken per event. Only STOP does anything: it stops the service and passes STOP to
 * ServiceManager's state.d; every other event is ignored.
 */
package app.modules;

import android.app.Service;

import app.service.ServiceManager;
import app.service.ServiceState;
import app.service.TileStateCollector;

/**
 * Collects the (event, detail) pairs its service reports and acts on each event.
 */
public final class EventModule {
    public final Service service;
    public final E5.G_2 events = new E5.G_2(null);

    public EventModule(Service service) {
        this.service = service;
    }

    public void install() {
        events.collect(new TileStateCollector(this, 2), null);
    }

    public static void handleEvent(EventModule module, ModuleEvent event) {
        if (event == ModuleEvent.STOP) {
            module.service.stopSelf();
            ServiceManager.INSTANCE.state.d(null, ServiceState.STOP);
        }
    }
}
