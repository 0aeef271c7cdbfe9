/*
 * Two suspending file operations built the same way. Step 0 hands blocking work to onWorker, which
 * starts a new thread and returns COROUTINE_SUSPENDED. The thread resumes the frame with the
 * work's value or a wrapped failure, and step 1 rethrows the failure or answers. The caller's
 * continuation therefore goes on running on that worker thread, not on the thread that called.
 */
package app.service;

import java.io.File;
import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * File tasks that run on a worker thread and resume their caller there.
 */
public final class FileTasks {
    /** Deletes the files in dir named prefix + "_"...; answers how many. */
    public static Object run(File dir, String prefix, Continuation completion) {
        ContinuationWrapper frame;
        // Same resumption test as EngineController: a sign bit in label marks this method's own
        // frame coming back, and any other completion gets a new wrapper.
        if (completion instanceof ContinuationWrapper && (((ContinuationWrapper) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.label = 1;
                return onWorker(frame, () -> {
                    int deleted = 0;
                    // listFiles answers null when dir is not a readable directory, and that case
                    // counts as zero deleted.
                    File[] files = dir.listFiles(new PrefixFileFilter(prefix));
                    for (File file : files == null ? new File[0] : files) {
                        // A failed delete adds nothing, so four matches with one failed delete
                        // answer 3.
                        deleted += file.delete() ? 1 : 0;
                    }
                    return deleted;
                });
            case 1:
                ResultKt.throwOnFailure(frame.result);
                // frame.result holds the worker's count once the thread has resumed the frame.
                return frame.result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Creates the file name + "_" + a timestamp in dir; answers it. */
    public static Object runWithFile(File dir, String name, Continuation completion) {
        FileContinuation frame;
        if (completion instanceof FileContinuation && (((FileContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FileContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FileContinuation(completion);
        }
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                // Millisecond clock suffix: name "log" gives "log_" followed by the current
                // millisecond count, so two calls in the same millisecond name the same file.
                File file = new File(dir, name + "_" + System.currentTimeMillis());
                // Saved in the frame because case 1 answers the file after the worker resumes.
                frame.file = file;
                frame.label = 1;
                // The boolean from createNewFile is not examined, so the File is answered even
                // when it already existed; only an exception fails the call.
                return onWorker(frame, file::createNewFile);
            case 1:
                ResultKt.throwOnFailure(frame.result);
                return frame.file;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** Runs work on a new thread, which then resumes the frame with its value or failure. */
    private static Object onWorker(ContinuationImpl frame, Callable<Object> work) {
        new Thread(() -> {
            Object value;
            try {
                value = work.call();
            } catch (Exception e) {
                // Only an Exception is caught. It is wrapped as a failure so that the resumed
                // step's throwOnFailure rethrows it to the caller.
                value = ResultKt.createFailure(e);
            }
            frame.resumeWith(value);
        }).start();
        // Returned at once; the actual value reaches the caller only through the worker's
        // resumeWith.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
