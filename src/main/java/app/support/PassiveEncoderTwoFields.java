/*
 * An encoder whose class initializer builds field specs for tags 1 and 2 of MessageType, but which
 * encodes nothing itself.
 */
package app.support;

import encoding.ValueEncoder;

import java.util.HashMap;

public final class PassiveEncoderTwoFields implements ValueEncoder {
   public static final PassiveEncoderTwoFields INSTANCE = new PassiveEncoderTwoFields();

   static {
      // The field properties are built for each tag; the results are not kept.
      HashMap fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(1, FieldPresence.DEFAULT));
      // Both specs use DEFAULT presence and go to EncoderRegistry.register in tag order.
      EncoderRegistry.register(fieldProperties);
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(2, FieldPresence.DEFAULT));
      EncoderRegistry.register(fieldProperties);
   }

   /**
    * Always throws the exception from EncoderRegistry.unsupported.
    */
   @Override
   public final void encode(Object value, Object context) {
      throw EncoderRegistry.unsupported(value);
   }
}
