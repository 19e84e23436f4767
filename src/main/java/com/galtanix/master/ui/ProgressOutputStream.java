/*
 * OutputStream whose write(int) does no I/O: it sends each value as a what 2 message to the
 * CommonInstallProgress handler, where it counts as install progress.
 */
package com.galtanix.master.ui;

import android.os.Message;

import java.io.OutputStream;

class ProgressOutputStream extends OutputStream {
    final CommonInstallProgress activity;

    ProgressOutputStream(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public void write(int progress) {
        Message msg = this.activity.handler.obtainMessage(2);
        msg.arg1 = progress;
        this.activity.handler.sendMessage(msg);
    }
}
