/*
 * An encoder whose class initializer builds field specs for tags 1 to 4 of MessageType, but which
 * encodes nothing itself. The setup runs once, when the class is first used, for example through
 * INSTANCE.
 */
package app.support;

import encoding.ValueEncoder;

import java.util.HashMap;

public final class PassiveEncoderFourFields implements ValueEncoder {
   public static final PassiveEncoderFourFields INSTANCE = new PassiveEncoderFourFields();

   static {
      // The field properties are built for each tag; the results are not kept.
      HashMap fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(1, FieldPresence.DEFAULT));
      // Each map goes to EncoderRegistry.register right after it is built, and every tag uses
      // DEFAULT presence.
      EncoderRegistry.register(fieldProperties);
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(2, FieldPresence.DEFAULT));
      EncoderRegistry.register(fieldProperties);
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(3, FieldPresence.DEFAULT));
      EncoderRegistry.register(fieldProperties);
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(4, FieldPresence.DEFAULT));
      EncoderRegistry.register(fieldProperties);
   }

   /**
    * Every call fails by throwing the exception that EncoderRegistry.unsupported builds for the
    * value.
    */
   @Override
   public final void encode(Object value, Object context) {
      throw EncoderRegistry.unsupported(value);
   }
}
