// Stand-in for the encoding library's value encoder: writes a value into a context.
package encoding;

import java.io.IOException;

public interface ValueEncoder {
   void encode(Object value, Object context) throws IOException;
}
