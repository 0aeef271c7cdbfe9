/*
 * Every thread it makes gets the same fixed name and, as plain Thread construction does, inherits
 * the creating thread's daemon status and priority.
 */
package app.tasks;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads named after the pool they serve.
 */
public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    public final int variant;

    public NamedThreadFactory(String name, int variant) {
        this.name = name;
        this.variant = variant;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
