/*
 * Helpers for an array-backed list: one renders a slice of its storage array as a bracketed,
 * comma-separated string, and the other clears a range of slots to null.
 */
package app.support;

import collections.ArrayBackedList;

public abstract class ArrayFormatKt {
   public static final String formatElements(Object[] elements, int offset, int length, ArrayBackedList self) {
      // Capacity allows about three characters per element plus the two brackets, so 4 elements
      // reserve 14; the builder grows past that if needed.
      StringBuilder builder = new StringBuilder(length * 3 + 2);
      builder.append("[");

      for(int index = 0; index < length; ++index) {
         if (index > 0) {
            builder.append(", ");
         }

         Object element = elements[offset + index];
         // The identity check stops a list that holds itself from recursing into its own toString.
         if (element == self) {
            builder.append("(this Collection)");
         } else {
            builder.append(element);
         }
      }

      builder.append("]");
      return builder.toString();
   }

   public static final void fillWithNulls(Object[] elements, int fromIndex, int toIndex) {
      // Clears from fromIndex up to but not including toIndex; does nothing when fromIndex >=
      // toIndex.
      while(fromIndex < toIndex) {
         elements[fromIndex] = null;
         ++fromIndex;
      }

   }
}
