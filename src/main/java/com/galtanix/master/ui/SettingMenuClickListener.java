/*
 * Opens the settings screen from the main menu popup and then dismisses the popup. The popup is
 * read from the activity, so it must already exist.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.galtanix.master.setting.SettingActivity;

class SettingMenuClickListener implements OnClickListener {
    final MainActivity activity;

    SettingMenuClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
        activity.menuPopup.dismiss();
    }
}
