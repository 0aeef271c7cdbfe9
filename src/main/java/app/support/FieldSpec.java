/*
 * Immutable tag-and-presence pair for one encoded field; EncoderRegistry.specsFor maps a class to
 * one of these.
 */
package app.support;

/** A field's tag and presence, the property an encoder context writes the field under. */
public final class FieldSpec implements MessageType {
   public final int tag;
   public final FieldPresence presence;

   public FieldSpec(int tag, FieldPresence presence) {
      this.tag = tag;
      this.presence = presence;
   }
}
