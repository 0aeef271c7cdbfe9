/*
 * Has two shapes: the byte constructor fills fontData and leaves providers null and variant 0,
 * while the other leaves fontData null, packs its four providers into providers in parameter order
 * and keeps variant as given.
 */
package app.tasks;

/**
 * Loaded emoji metadata (the font's bytes), or the providers bundled for the runtime factory.
 */
public class MetadataBundle {
    public final byte[] fontData;
    public final Object[] providers;
    public final int variant;

    public MetadataBundle(byte[] fontData) {
        this.fontData = fontData;
        this.providers = null;
        this.variant = 0;
    }

    public MetadataBundle(provider.ValueProvider executorProvider, provider.ValueProvider storeProvider, common.SharedFactory schedulerFactory, provider.ValueProvider backupStoreProvider, int variant) {
        this.fontData = null;
        this.providers = new Object[] {executorProvider, storeProvider, schedulerFactory, backupStoreProvider};
        this.variant = variant;
    }
}
