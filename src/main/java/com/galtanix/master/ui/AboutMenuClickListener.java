/*
 * Opens the about screen from the main menu popup and then dismisses the popup. It reads the
 * activity's menuPopup field, so the popup must already exist when a click arrives.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.galtanix.master.setting.AboutActivity;

class AboutMenuClickListener
implements OnClickListener {
    final MainActivity activity;

    AboutMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
        activity.menuPopup.dismiss();
    }
}
