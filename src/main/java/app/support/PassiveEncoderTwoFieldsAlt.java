/*
 * Set up in the same way as PassiveEncoderTwoFields: specs for tags 1 and 2 of MessageType are
 * built when the class loads, and nothing is encoded.
 */
package app.support;

import encoding.ValueEncoder;

import java.util.HashMap;

public final class PassiveEncoderTwoFieldsAlt implements ValueEncoder {
   public static final PassiveEncoderTwoFieldsAlt INSTANCE = new PassiveEncoderTwoFieldsAlt();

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
