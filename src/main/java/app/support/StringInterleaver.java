/*
 * Merges two strings by alternating their characters, starting with the first string.
 */
package app.support;

public abstract class StringInterleaver {
   public static String interleave(String first, String second) {
      int firstLength = first.length();
      int secondLength = second.length();
      boolean valid = false;
      // Accepts only a first string that is the same length as the second or one character longer;
      // anything else throws IllegalArgumentException.
      if (firstLength - secondLength >= 0 && first.length() - second.length() <= 1) {
         valid = true;
      }

      if (valid) {
         StringBuilder builder = new StringBuilder(first.length() + second.length());

         // For "abc" and "xy" the loop yields "axbyc": the last character of a longer first string
         // has no partner.
         for(int index = 0; index < first.length(); ++index) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
               builder.append(second.charAt(index));
            }
         }

         return builder.toString();
      } else {
         throw new IllegalArgumentException("Invalid input received");
      }
   }
}
