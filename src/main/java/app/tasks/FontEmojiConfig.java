/*
 * Wraps one MetadataLoader, fixed at construction, as the source of emoji metadata.
 */
package app.tasks;

/**
 * Emoji set-up whose metadata comes from a downloadable font.
 */
public class FontEmojiConfig {
    public final MetadataLoader loader;

    public FontEmojiConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
