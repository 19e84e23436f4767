/*
 * Click handler that only dismisses the dialog of CommonInstallProgress, leaving the activity and
 * any installer running.
 */
package com.galtanix.master.ui;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CommonInstallProgress activity;

    DismissClickListener(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public void onClick(View v) {
        this.activity.dialog.dismiss();
    }
}
