/*
 * Static helpers for encoder metadata: specsFor starts a map keyed by class with one FieldSpec,
 * register and descriptorFor return an unmodifiable copy so later puts don't reach it, and
 * unsupported returns, not throws, the error for an unencodable value.
 */
package app.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Builds the property maps of encoded fields and the error for a value no encoder takes. */
public abstract class EncoderRegistry {
   public static HashMap specsFor(Class type, FieldSpec spec) {
      HashMap properties = new HashMap();
      properties.put(type, spec);
      return properties;
   }

   public static Map descriptorFor(HashMap properties) {
      return Collections.unmodifiableMap(new HashMap(properties));
   }

   public static Map register(HashMap properties) {
      return descriptorFor(properties);
   }

   public static RuntimeException unsupported(Object value) {
      return new IllegalArgumentException("Value type cannot be encoded: " + value);
   }
}
