// Stand-in for Kotlin's shrunk enumEntries: the entries list of an enum, handed to kotlin-stdlib.
package A3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class m7 {
    public static <E extends Enum<E>> EnumEntries<E> a(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
