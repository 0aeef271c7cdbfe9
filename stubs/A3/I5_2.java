// Stand-in for Kotlin's shrunk getJavaClass: the Java class of a Kotlin class, handed to kotlin-stdlib.
package A3;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class I5_2 {
    public static Class<?> f(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
