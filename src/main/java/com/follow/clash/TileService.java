/*
 * The TileStateCollector is attached to ServiceManager's state only from onStartListening to
 * onStopListening; onClick reads the current state, does nothing while PENDING, and otherwise
 * hands B5.A_2.k a block calling EngineController.toggle.
 */
package com.follow.clash;

import app.common.AppContext;
import app.service.EngineController;
import app.service.ServiceManager;
import app.service.ServiceState;
import app.service.TileStateCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Quick-settings tile: shows the service state while listening; a click starts a stopped service or
 * stops a started one.
 */
public class TileService extends android.service.quicksettings.TileService {
    /**
     * One instance is kept so remove in onStopListening detaches the same object collect attached.
     */
    public final TileStateCollector collector = new TileStateCollector(this, 0);

    @Override
    public void onStartListening() {
        ServiceManager.INSTANCE.state.collect(collector, null);
    }

    @Override
    public void onStopListening() {
        ServiceManager.INSTANCE.state.remove(collector);
    }

    @Override
    public void onClick() {
        ServiceState state = (ServiceState) ServiceManager.INSTANCE.state.value;
        if (state != ServiceState.PENDING) {
            // Computed at click time: STOP gives true, so the service starts; START gives false,
            // so it stops.
            boolean enable = state == ServiceState.STOP;
            B5.A_2.k(AppContext.INSTANCE, null, (scope, completion) -> EngineController.INSTANCE.toggle(enable, (ContinuationImpl) completion), 3);
        }
    }
}
