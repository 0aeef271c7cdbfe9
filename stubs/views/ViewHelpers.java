// Stand-in for a view-compat helper class: its reflected field, unset.
package views;

import java.lang.reflect.Field;

public class ViewHelpers {
   public static Field reflectedField;
}
