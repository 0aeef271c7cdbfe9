/*
 * FileFilter that accepts files whose name starts with the stored prefix followed by an
 * underscore.
 */
package app.service;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixFileFilter implements FileFilter {
    public final String prefix;

    public PrefixFileFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // With prefix "log", "log_1.txt" passes, while "log1.txt" and "logs_1" fail. The match is
        // case-sensitive.
        return name.startsWith(this.prefix + '_');
    }
}
