// Stand-in for appcompat's Toolbar: holds its action menu view.
package androidx.appcompat.widget;

public class Toolbar {
   public ActionMenuView mMenuView;
}
