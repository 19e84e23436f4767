package com.galtanix.master.ui;

import android.os.Message;

/**
 * Timer step for IMInstallProgress: each run adds 10 and sends the value as a what 1 message,
 * which IMInstallHandler answers by reposting this runnable after 500 ms.
 */
class IMProgressRunnable implements Runnable {
    final IMInstallProgress activity;
    int progress;

    IMProgressRunnable(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;

        // Starting at -10 makes the first message carry 0.
        this.progress = -10;
    }

    public void run() {
        this.progress += 10;
        Message msg = this.activity.handler.obtainMessage(1);
        msg.arg1 = this.progress;
        // At 350 nothing is sent, so the chain stops after step 340.
        if (this.progress == 350) {
            this.activity.handler.removeCallbacks(this.activity.progressTask);
            return;
        }
        this.activity.handler.sendMessage(msg);
    }
}
