/*
 * Suspend lambda whose body calls EngineController.collectFlow once. Because collectFlow never
 * completes, the coroutine stays suspended for as long as it is collecting.
 */
package app.service;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda launched by ServiceFactory variant 1; variant 0 collects the service state into the
 * engine (EngineController.collectFlow).
 */
public final class ControllerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public int label;

    public ControllerCoroutine(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // The copy keeps variant and starts at label 0, so each launch gets a fresh frame of the
        // same kind.
        return new ControllerCoroutine(2, completion, this.variant);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds a fresh frame and starts it immediately with Unit as the first result.
        return ((ControllerCoroutine) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a later resume lands in case 1 and finishes with Unit.
                this.label = 1;
                Object r = EngineController.INSTANCE.collectFlow(this);
                return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the frame was resumed before invoke started it.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
