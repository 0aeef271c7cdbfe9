// Stand-in for the encoding library's field descriptor: a name and its property map.
package encoding;

import java.util.Map;

public final class EncodedField {
   public final String name;
   public final Map properties;

   public EncodedField(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }
}
