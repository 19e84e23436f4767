/*
 * Click handler that only dismisses the IMInstallProgress dialog; the activity and any installer
 * keep running.
 */
package com.galtanix.master.ui;

import android.view.View;

class IMDismissClickListener implements View.OnClickListener {
    final IMInstallProgress activity;

    IMDismissClickListener(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
    }

    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
