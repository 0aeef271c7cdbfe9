/*
 * Wraps a loader callback so that the executor which ran the loading is shut down after the
 * delegate handles success or failure.
 */
package app.tasks;

import support.LoaderCallback;

import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorShutdownCallback extends LoaderCallback {

    public final LoaderCallback delegate;
    public final ThreadPoolExecutor executor;

    public ExecutorShutdownCallback(LoaderCallback delegate, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = delegate;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void onFailure(Throwable error) {
        // The finally block shuts the executor down even if the delegate throws, and the exception
        // still propagates.
        try {
            this.delegate.onFailure(error);
        } finally {
            this.executor.shutdown();
        }
    }

    @Override
    public final void onSuccess(MetadataBundle bundle) {
        // Same as onFailure: shutdown follows the delegate call on every path.
        try {
            this.delegate.onSuccess(bundle);
        } finally {
            this.executor.shutdown();
        }
    }
}
