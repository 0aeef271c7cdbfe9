// Stand-in for the coroutine library's shrunk launch: starts a suspend block in a scope and runs it
// until it suspends (kotlin-stdlib's startCoroutine); a failure is rethrown where it ends.
package B5;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class A_2 implements Continuation<Object> {
    public final CoroutineContext context;

    public A_2(CoroutineContext context) {
        this.context = context;
    }

    /**
     * The context and defaults arguments are ignored here, while kotlinx.coroutines' launch adds
     * the context to the scope's and returns a Job.
     */
    public static A_2 k(w_2 scope, Object context, Function2 block, int defaults) {
        A_2 completion = new A_2(scope.l());
        ContinuationKt.startCoroutine(block, scope, completion);
        return completion;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // A failure is rethrown to whatever resumes this continuation here, while launch would
        // hand it to the parent or the context's CoroutineExceptionHandler.
        ResultKt.throwOnFailure(result);
    }
}
