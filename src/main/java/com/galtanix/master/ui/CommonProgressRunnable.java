/*
 * Timer step for CommonInstallProgress: each run adds 10 to progress and sends it as a what 1
 * message, which CommonInstallHandler answers by reposting this runnable after 500 ms.
 */
package com.galtanix.master.ui;

import android.os.Message;

class CommonProgressRunnable implements Runnable {
    final CommonInstallProgress activity;
    int progress;

    CommonProgressRunnable(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
        // Starting at -10 makes the first message carry 0.
        this.progress = -10;
    }

    public void run() {
        this.progress += 10;
        Message msg = this.activity.handler.obtainMessage(1);
        msg.arg1 = this.progress;
        // At 120 no message is sent, so nothing reposts and the ticks stop; messages go out for 0
        // through 110.
        if (this.progress == 120) {
            this.activity.handler.removeCallbacks(this.activity.progressTask);
            return;
        }
        this.activity.handler.sendMessage(msg);
    }
}
