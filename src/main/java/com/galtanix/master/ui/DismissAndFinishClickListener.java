/*
 * Click handler that cancels the CommonInstallProgress installer if one exists, dismisses its
 * dialog and finishes the activity. installer may be null, hence the check.
 */
package com.galtanix.master.ui;

import android.view.View;

class DismissAndFinishClickListener implements View.OnClickListener {
    final CommonInstallProgress activity;

    DismissAndFinishClickListener(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public void onClick(View v) {
        if (this.activity.installer != null) {
            this.activity.installer.cancel();
        }
        this.activity.dialog.dismiss();
        this.activity.finish();
    }
}
