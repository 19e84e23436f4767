package com.galtanix.master.ui;

import android.os.Message;

import com.galtanix.master.clone.ResultListener;

/**
 * Turns the installer's result callback into a what 3 message on the IMInstallProgress handler, so
 * that IMInstallHandler updates the views from the handler. arg1 is 1 for success and 0 otherwise;
 * arg2 is the error code.
 */
class IMInstallResultCallback implements ResultListener {
    final IMInstallProgress activity;

    IMInstallResultCallback(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
    }

    @Override
    public void onResult(boolean success, int errorCode) {
        Message msg = this.activity.handler.obtainMessage(3);
        msg.arg1 = success ? 1 : 0;
        msg.arg2 = errorCode;
        this.activity.handler.sendMessage(msg);
    }
}
