// Stand-in for Tika's document metadata: values by name.
package org.apache.tika.metadata;

import java.util.LinkedHashMap;
import java.util.Map;

public class Metadata {
    /**
     * One value per name here; Tika's Metadata keeps several.
     */
    public final Map<String, String> values = new LinkedHashMap<>();
}
