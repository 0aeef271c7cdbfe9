// Stand-in for the encoding library's output context: keeps each value under its field's tag.
package encoding;

import app.support.FieldSpec;
import app.support.MessageType;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

public class EncoderContext {
   public final Map<Integer, Object> written = new TreeMap<>();

   public EncoderContext add(EncodedField field, Object value) throws IOException {
      written.put(((FieldSpec) field.properties.get(MessageType.class)).tag, value);
      return this;
   }
}
