/*
 * Click handler that cancels the IMInstallProgress installer if one exists, dismisses its dialog
 * and finishes the activity; installer may be null, hence the check.
 */
package com.galtanix.master.ui;

import android.view.View;

class IMDismissAndFinishClickListener implements View.OnClickListener {
    final IMInstallProgress activity;

    IMDismissAndFinishClickListener(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
    }

    public void onClick(View v) {
        if (this.activity.installer != null) {
            this.activity.installer.cancel();
        }
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
