/*
 * Results come only through the LoaderCallback, since initialize returns nothing.
 */
package app.tasks;

import support.LoaderCallback;

/**
 * Loads emoji metadata and reports it, or the failure, to a callback.
 */
public interface MetadataLoader {
    void initialize(LoaderCallback callback);
}
