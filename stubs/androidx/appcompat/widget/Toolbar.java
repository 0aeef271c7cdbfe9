// Stand-in for appcompat's Toolbar (renamed members): holds its action menu view.
package androidx.appcompat.widget;

public class Toolbar {
   public ActionMenuView T;
}
