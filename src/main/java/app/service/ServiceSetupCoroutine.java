/*
 * Coroutine whose variant picks one of five setup or check steps. Variant 0 pushes
 * NotificationParams to a NotificationUpdater. Variants 1 and 2 install core, event and suspend
 * modules on a ModuleHost for a CommonService or a VpnService. Variant 3 binds a lifecycle scope
 * to its lifecycle. The default case compares the versions of two datastore states. create copies
 * variant and captured into a fresh instance. invoke runs that copy at once, and no branch of the
 * body suspends.
 */
package app.service;

import B5.Y_2;

import androidx.datastore.core.Data;
import androidx.datastore.core.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleRegistry;

import app.modules.CoreModule;
import app.modules.EventModule;
import app.modules.ModuleHost;
import app.modules.SuspendModule;
import app.remote.NotificationUpdater;

import com.follow.clash.service.CommonService;
import com.follow.clash.service.VpnService;
import com.follow.clash.service.models.NotificationParams;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ServiceSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * receiver is set by the variant 0 constructor or by create for other variants, and it is cast
     * to a different type in each branch.
     */
    public Object receiver;
    /**
     * This constructor fixes variant at 0, and the other constructor takes it as an argument.
     */
    public final int variant;
    /**
     * captured is typed by variant: NotificationParams for 0, CommonService for 1, VpnService for
     * 2, LifecycleCoroutineScopeImpl for 3, and State for any other value.
     */
    public final Object captured;

    public ServiceSetupCoroutine(Object receiver, Continuation completion, NotificationParams notificationParams) {
        super(2, completion);
        this.variant = 0;
        this.receiver = receiver;
        this.captured = notificationParams;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Each case casts captured back to the type its variant stores, so a mismatch throws
        // ClassCastException here.
        switch (this.variant) {
            case 0:
                // Variant 0 keeps the receiver set at construction and ignores the one given.
                return new ServiceSetupCoroutine(this.receiver, completion, (NotificationParams) this.captured);
            case 1:
                // For variants 1 and above, receiver is assigned after construction from the
                // argument, since that constructor leaves it null.
                ServiceSetupCoroutine serviceSetupCoroutine = new ServiceSetupCoroutine((CommonService) this.captured, completion, 1);
                serviceSetupCoroutine.receiver = receiver;
                return serviceSetupCoroutine;
            case 2:
                ServiceSetupCoroutine serviceSetupCoroutine2 = new ServiceSetupCoroutine((VpnService) this.captured, completion, 2);
                serviceSetupCoroutine2.receiver = receiver;
                return serviceSetupCoroutine2;
            case 3:
                ServiceSetupCoroutine serviceSetupCoroutine3 = new ServiceSetupCoroutine((LifecycleCoroutineScopeImpl) this.captured, completion, 3);
                serviceSetupCoroutine3.receiver = receiver;
                return serviceSetupCoroutine3;
            default:
                ServiceSetupCoroutine serviceSetupCoroutine4 = new ServiceSetupCoroutine((State) this.captured, completion, 4);
                serviceSetupCoroutine4.receiver = receiver;
                return serviceSetupCoroutine4;
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Variant 0 and the default case return what invokeSuspend produced, which is a Boolean in
        // the default case. Variants 1 to 3 discard that value and return Unit.
        switch (this.variant) {
            case 0:
                // The cast to B5.w_2 only checks the type, because create keeps the receiver that
                // was stored at construction for variant 0.
                return ((ServiceSetupCoroutine) create((B5.w_2) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                ServiceSetupCoroutine serviceSetupCoroutine = (ServiceSetupCoroutine) create((ModuleHost) receiver, (Continuation) completion);
                serviceSetupCoroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ServiceSetupCoroutine serviceSetupCoroutine2 = (ServiceSetupCoroutine) create((ModuleHost) receiver, (Continuation) completion);
                serviceSetupCoroutine2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ServiceSetupCoroutine serviceSetupCoroutine3 = (ServiceSetupCoroutine) create((B5.w_2) receiver, (Continuation) completion);
                serviceSetupCoroutine3.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((ServiceSetupCoroutine) create((State) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object target = this.captured;
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows a failure that arrives as the result, before receiver or
                // captured is used.
                ResultKt.throwOnFailure(result);
                ((NotificationUpdater) this.receiver).update((NotificationParams) target);
                return Unit.INSTANCE;
            case 1:
                // receiver is read before throwOnFailure here. Only a wrong type would throw
                // earlier than the failure check.
                ModuleHost moduleHost = (ModuleHost) this.receiver;
                ResultKt.throwOnFailure(result);
                CommonService commonService = (CommonService) target;
                // Each module is added to moduleHost.modules before it is set up, so the host
                // lists it even if install or register throws. SuspendModule is started with
                // register, not install.
                CoreModule coreModule = new CoreModule(commonService);
                moduleHost.modules.add(coreModule);
                coreModule.install();
                EventModule eventModule = new EventModule(commonService);
                moduleHost.modules.add(eventModule);
                eventModule.install();
                SuspendModule suspendModule = new SuspendModule(commonService);
                moduleHost.modules.add(suspendModule);
                suspendModule.register();
                return Unit.INSTANCE;
            // Same sequence as variant 1, but every module is built around the VpnService.
            case 2:
                ModuleHost moduleHost2 = (ModuleHost) this.receiver;
                ResultKt.throwOnFailure(result);
                VpnService vpnService = (VpnService) target;
                CoreModule coreModule2 = new CoreModule(vpnService);
                moduleHost2.modules.add(coreModule2);
                coreModule2.install();
                EventModule eventModule2 = new EventModule(vpnService);
                moduleHost2.modules.add(eventModule2);
                eventModule2.install();
                SuspendModule suspendModule2 = new SuspendModule(vpnService);
                moduleHost2.modules.add(suspendModule2);
                suspendModule2.register();
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                B5.w_2 scope = (B5.w_2) this.receiver;
                LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) target;
                Lifecycle lifecycle = lifecycleScope.lifecycle;
                // The cast requires the lifecycle to be a LifecycleRegistry. Since DESTROYED is
                // the only state ordered below INITIALIZED, CREATED or RESUMED adds the observer,
                // and DESTROYED takes the else branch.
                if (((LifecycleRegistry) lifecycle).state.compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.addObserver(lifecycleScope);
                } else {
                    // In the DESTROYED case, a(null) is called on whatever scope.l().i finds for
                    // key B5.v_2.U. Nothing happens when the lookup gives null.
                    Y_2 job = (Y_2) scope.l().i(B5.v_2.U);
                    if (job != null) {
                        job.a(null);
                    }
                }
                return Unit.INSTANCE;
            // Default covers variant 4 and any higher value, and it returns a Boolean rather than
            // Unit.
            default:
                ResultKt.throwOnFailure(result);
                State state = (State) this.receiver;
                // True only when the receiver is a Data whose version is at most the target's
                // version. For example, 3 against 5 gives true, and 6 against 5 gives false.
                return state instanceof Data && state.version <= ((State) target).version;
        }
    }

    /**
     * Used for variants 1 to 4. receiver stays null until create assigns it.
     */
    public ServiceSetupCoroutine(Object captured, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.captured = captured;
    }
}
