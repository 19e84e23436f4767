/*
 * A PopupWindow for the main screen's menu that keeps a reference to MainActivity. Its dismiss
 * only delegates to the base class.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.widget.PopupWindow;

/** 菜单 */
class MenuPopupWindow extends PopupWindow {
    final MainActivity activity;

    MenuPopupWindow(MainActivity act, View contentView, int width, int height,
            boolean focusable) {
        super(contentView, width, height, focusable);
        activity = act;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
