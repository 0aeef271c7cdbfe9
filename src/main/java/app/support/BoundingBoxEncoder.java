/*
 * Encodes a BoundingBox into an EncoderContext as five fields. A static initializer builds one
 * EncodedField per field, pairing its name with a descriptor that EncoderRegistry derives from a
 * spec for MessageType. Encode then writes each value of the box against its descriptor, in tag
 * order. The descriptors and the shared INSTANCE are built once, when the class is initialized, so
 * every encode call reuses them.
 */
package app.support;

import encoding.EncodedField;
import encoding.EncoderContext;
import encoding.ValueEncoder;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxEncoder implements ValueEncoder {
   public static final EncodedField confidenceScoreDescriptor;
   public static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();
   public static final EncodedField xMaxDescriptor;
   public static final EncodedField xMinDescriptor;
   public static final EncodedField yMaxDescriptor;
   public static final EncodedField yMinDescriptor;

   static {
      // Each descriptor gets its own spec map, all with DEFAULT presence: xMin is tag 1, yMin 2,
      // xMax 3, yMax 4 and confidenceScore 5.
      HashMap fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(1, FieldPresence.DEFAULT));
      xMinDescriptor = new EncodedField("xMin", EncoderRegistry.descriptorFor(fieldProperties));
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(2, FieldPresence.DEFAULT));
      yMinDescriptor = new EncodedField("yMin", EncoderRegistry.descriptorFor(fieldProperties));
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(3, FieldPresence.DEFAULT));
      xMaxDescriptor = new EncodedField("xMax", EncoderRegistry.descriptorFor(fieldProperties));
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(4, FieldPresence.DEFAULT));
      yMaxDescriptor = new EncodedField("yMax", EncoderRegistry.descriptorFor(fieldProperties));
      fieldProperties = EncoderRegistry.specsFor(MessageType.class, new FieldSpec(5, FieldPresence.DEFAULT));
      confidenceScoreDescriptor = new EncodedField("confidenceScore", EncoderRegistry.descriptorFor(fieldProperties));
   }

   /**
    * The casts are unchecked, so a value that is not a BoundingBox or a context that is not an
    * EncoderContext throws ClassCastException, and an IOException from add propagates to the
    * caller.
    */
   @Override
   public final void encode(Object value, Object context) throws IOException {
      BoundingBox box = (BoundingBox)value;
      EncoderContext encoderContext = (EncoderContext)context;
      encoderContext.add(xMinDescriptor, box.xMin);
      encoderContext.add(yMinDescriptor, box.yMin);
      encoderContext.add(xMaxDescriptor, box.xMax);
      encoderContext.add(yMaxDescriptor, box.yMax);
      encoderContext.add(confidenceScoreDescriptor, box.confidenceScore);
   }
}
