/*
 * Routes splash Handler messages: MSG_JUMP calls SplashActivity.jumpToNext, and other codes are
 * ignored. Every message is reported as handled, so the Handler's own handleMessage is never
 * reached.
 */
package com.galtanix.master.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Handles splash handler messages.
 */
class SplashHandlerCallback implements Handler.Callback {
    final SplashActivity activity;

    SplashHandlerCallback(SplashActivity act) {
        activity = act;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        // 跳转到下一个页面
        case SplashActivity.MSG_JUMP:
            activity.jumpToNext();
            break;
        default:
            break;
        }
        return true;
    }
}
