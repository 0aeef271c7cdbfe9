// Stand-in for Kotlin's shrunk class mapping: the Kotlin class of a Java class, handed to kotlin-stdlib.
package r5;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class p {
    public static KClass<?> a(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
