/*
 * A null check that throws NullPointerException with the caller's message and returns quietly for
 * non-null values.
 */
package app.support;

public abstract class Preconditions {
   public static void requireNonNull(Object value, String message) {
      if (value != null) {
      } else {
         throw new NullPointerException(message);
      }
   }
}
