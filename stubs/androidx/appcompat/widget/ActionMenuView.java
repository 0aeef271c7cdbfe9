// Stand-in for appcompat's ActionMenuView: holds its overflow presenter.
package androidx.appcompat.widget;

import menus.OverflowPresenter;

public class ActionMenuView {
   public OverflowPresenter mPresenter;
}
