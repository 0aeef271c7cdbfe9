// Stand-in for the emoji library's load callback: keeps what it is told, and on which thread.
package support;

import app.tasks.MetadataBundle;

import java.util.concurrent.CountDownLatch;

public class LoaderCallback {
    public final CountDownLatch done = new CountDownLatch(1);
    public MetadataBundle bundle;
    public Throwable error;
    public Thread thread;

    public void onSuccess(MetadataBundle bundle) {
        this.bundle = bundle;
        thread = Thread.currentThread();
        done.countDown();
    }

    public void onFailure(Throwable error) {
        this.error = error;
        thread = Thread.currentThread();
        done.countDown();
    }
}
