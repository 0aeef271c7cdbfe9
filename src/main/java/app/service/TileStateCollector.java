/*
 * Handles each value passed to emit according to the variant stored at construction. Variant 0
 * updates the quick-settings tile from a ServiceState. Variant 1 publishes binder connect and
 * disconnect pairs for a RemoteServiceConnection, and variant 2 forwards module events. Variant 3
 * sets the core suspended flag, variant 4 passes values to a Consumer, and the default case
 * refreshes a DataStore cache. target is cast on every emit, so a target that does not fit its
 * variant throws ClassCastException. Every branch returns Unit except the DataStore branch when
 * its read suspends.
 */
package app.service;

import android.os.IBinder;
import android.os.PowerManager;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import androidx.core.util.Consumer;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Final;

import app.common.RemoteServiceConnection;
import app.modules.EventModule;
import app.modules.ModuleEvent;
import app.modules.SuspendModule;

import com.follow.clash.core.Core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class TileStateCollector implements E5.h {
    /**
     * 0 means a TileService, 1 a RemoteServiceConnection, 2 an EventModule, 3 a SuspendModule, 4 a
     * Consumer, and any other value a DataStoreImpl.
     */
    public final int variant;
    public final Object target;

    public TileStateCollector(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                ServiceState serviceState = (ServiceState) value;
                TileService tileService = (com.follow.clash.TileService) this.target;
                // When no tile is bound, the state is dropped, not queued, and the method still
                // returns Unit.
                if (tileService.getQsTile() != null) {
                    Tile qsTile = tileService.getQsTile();
                    int tileState;
                    // START maps to active, PENDING to unavailable and STOP to inactive. For
                    // example, PENDING greys out the tile.
                    switch (serviceState) {
                        case START:
                            tileState = Tile.STATE_ACTIVE;
                            break;
                        case PENDING:
                            tileState = Tile.STATE_UNAVAILABLE;
                            break;
                        case STOP:
                            tileState = Tile.STATE_INACTIVE;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    qsTile.setState(tileState);
                    // updateTile pushes the new state to the system UI; setState alone only
                    // changes the local Tile object.
                    tileService.getQsTile().updateTile();
                }
                return Unit.INSTANCE;
            case 1:
                Pair pair = (Pair) value;
                RemoteServiceConnection connection = (RemoteServiceConnection) this.target;
                E5.G_2 state = connection.state;
                // The pair's first element is a binder, or null on disconnect. The second element
                // is passed along unchanged in both cases.
                IBinder iBinder = (IBinder) pair.getFirst();
                Object second = pair.getSecond();
                if (iBinder != null) {
                    // binderMapper converts the raw binder before the pair goes to state.d.
                    Pair connected = new Pair(connection.binderMapper.invoke(iBinder), second);
                    state.d(null, connected);
                } else {
                    // On disconnect, the null pair is published first, then reset runs, then the
                    // callback gets the second element. bound is cleared last.
                    Pair disconnected = new Pair(null, second);
                    state.d(null, disconnected);
                    connection.reset();
                    FunctionReference callback = connection.disconnectCallback;
                    if (callback != null) {
                        ((Function1) callback).invoke(second);
                    }
                    connection.bound.set(false);
                }
                return Unit.INSTANCE;
            case 2:
                // Only the event in the pair's first slot is used. checkNotNull throws if it is
                // null.
                ModuleEvent event = (ModuleEvent) ((Pair) value).getFirst();
                EventModule eventModule = (EventModule) this.target;
                Intrinsics.checkNotNull(event);
                EventModule.handleEvent(eventModule, event);
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue = ((Boolean) value).booleanValue();
                SuspendModule suspendModule = (SuspendModule) this.target;
                // true clears the suspended flag. false suspends only in device idle mode. If no
                // PowerManager is available, idle stays true, so the core is suspended.
                if (booleanValue) {
                    Core.INSTANCE.suspended(false);
                } else {
                    PowerManager powerManager = suspendModule.context.getSystemService(PowerManager.class);
                    boolean idle = true;
                    if (powerManager != null) {
                        idle = powerManager.isDeviceIdleMode();
                    }
                    Core.INSTANCE.suspended(idle);
                }
                return Unit.INSTANCE;
            case 4:
                ((Consumer) this.target).accept(value);
                return Unit.INSTANCE;
            default:
                // Default covers variant 5 and every value not handled above.
                DataStoreImpl dataStore = (DataStoreImpl) this.target;
                if (!(dataStore.inMemoryCache.getCurrentState() instanceof Final)) {
                    // A read runs unless the store state is Final, and a suspension is passed
                    // back to the caller.
                    Object readResult = dataStore.readDataAndUpdateCache(true, continuation);
                    // Any result other than the suspension marker is ignored, and Unit is
                    // returned.
                    if (readResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return readResult;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
