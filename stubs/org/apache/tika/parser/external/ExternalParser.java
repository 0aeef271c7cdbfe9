// Stand-in for Tika's external-program parser: reads the program's output into metadata.
package org.apache.tika.parser.external;

import org.apache.tika.metadata.Metadata;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExternalParser {
    /** Each pattern's first group (or whole match) is stored under its metadata name. */
    public final Map<Pattern, String> metadataPatterns = new LinkedHashMap<>();

    public static void extractMetadata(ExternalParser parser, InputStream stream, Metadata metadata) {
        new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines().forEach(line -> {
            for (Map.Entry<Pattern, String> entry : parser.metadataPatterns.entrySet()) {
                Matcher m = entry.getKey().matcher(line);
                if (m.find()) {
                    // A later match under one name replaces the earlier here; Tika's Metadata.add
                    // keeps every value.
                    metadata.values.put(entry.getValue(), m.groupCount() > 0 ? m.group(1) : m.group());
                }
            }
        });
    }
}
