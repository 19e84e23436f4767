package com.galtanix.master.ui;

import android.os.Message;

import java.io.OutputStream;

/**
 * OutputStream whose write(int) does no I/O: each int written is sent as a what 2 message to the
 * IMInstallProgress handler as a progress value.
 */
class IMProgressOutputStream extends OutputStream {

    IMProgressOutputStream(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
    }

    final IMInstallProgress activity;

    public void write(int progress) {
        Message msg = this.activity.handler.obtainMessage(2);
        msg.arg1 = progress;
        this.activity.handler.sendMessage(msg);
    }
}
