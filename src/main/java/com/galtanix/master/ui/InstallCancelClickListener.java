/*
 * Cancel button handler for CommonInstallProgress. While installDone is false it shows the
 * confirmation dialog; after CommonInstallHandler sets installDone on failure, it cancels any
 * installer and finishes at once.
 */
package com.galtanix.master.ui;

import android.view.View;

class InstallCancelClickListener implements View.OnClickListener {
    final CommonInstallProgress activity;

    InstallCancelClickListener(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public void onClick(View v) {
        if (!this.activity.installDone) {
            this.activity.showCancelDialog();
            return;
        }
        if (this.activity.installer != null) {
            this.activity.installer.cancel();
        }
        this.activity.finish();
    }
}
