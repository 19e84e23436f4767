/*
 * Cancel button handler for IMInstallProgress. While installDone is false it asks for confirmation
 * through showCancelDialog; once it is true, which IMInstallHandler sets on failure, it cancels
 * any installer and finishes at once.
 */
package com.galtanix.master.ui;

import android.view.View;

class IMCancelClickListener implements View.OnClickListener {
    final IMInstallProgress activity;

    IMCancelClickListener(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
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
