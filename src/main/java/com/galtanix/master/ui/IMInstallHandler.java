/*
 * Message handling for IMInstallProgress. It follows CommonInstallHandler except for the timer
 * steps and the hint texts. what 1 ticks come from IMProgressRunnable: steps under 150 go to
 * notifyProgress, and the steps 150, 180, 200, 230, 250 and 290 each start one stage of the chat
 * animation, with progressTask reposted after 500 ms every time. what 2 carries install progress
 * and what 3 carries the install result.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galtanix.master.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

import java.util.HashMap;

class IMInstallHandler implements Handler.Callback {
    final IMInstallProgress activity;

    IMInstallHandler(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int step = msg.arg1;
                // Steps rise by 10, so each value below is reached once: slide out at 150, then
                // chat, sub chat, thanks and question, and at 290 the chat views explode and the
                // content slides back in. Steps in between only repost.
                if (step < 150) {
                    IMInstallProgress.notifyProgress(this.activity, step);
                } else if (step == 150) {
                    this.activity.animateSlideOut();
                } else if (step == 180) {
                    this.activity.showWechatChat();
                } else if (step == 200) {
                    this.activity.showWechatChatSub();
                } else if (step == 230) {
                    this.activity.setWechatChatThanks();
                } else if (step == 250) {
                    this.activity.setWechatChatQuestion();
                } else if (step == 290) {
                    this.activity.explodeChatViews();
                    this.activity.animateSlideIn();
                }
                // The repost runs for every step, including those with no action.
                this.activity.handler.postDelayed(this.activity.progressTask, 500);
                break;
            case 2:
                int toProgress = msg.arg1;
                // Nothing is set up to 20 here; 21 to 50 shows hint 3, 51 to 80 wc hint 1 and 81
                // to 99 hint 2.
                if (toProgress > 20 && toProgress <= 50) {
                    this.activity.hintText.setText(this.activity.getResources().getString(R.string.cm_clone_hint_3));
                }
                if (toProgress > 50 && toProgress <= 80) {
                    this.activity.hintText.setText(this.activity.getResources().getString(R.string.wc_clone_hint_1));
                }
                if (toProgress > 80 && toProgress <= 99) {
                    this.activity.hintText.setText(this.activity.getResources().getString(R.string.cm_clone_hint_2));
                }
                // At 100 the app goes back as "cloned_app" with result code 1, and a
                // "repack_success" event is logged before finish.
                if (toProgress == 100) {
                    Intent result = new Intent();
                    result.putExtra("cloned_app", this.activity.cloneApp);
                    this.activity.setResult(1, result);
                    HashMap<String, String> dataMap = new HashMap<String, String>();
                    dataMap.put("apk_pkg_name", this.activity.cloneApp.getPackageName());
                    MobclickAgent.onEvent(this.activity, "repack_success", dataMap);
                    this.activity.finish();
                }
                this.activity.arcProgress.setProgress(toProgress);
                this.activity.setProgressDigits(toProgress);
                break;
            case 3:
                // arg1 of 1 is success from IMInstallResultCallback and only clears installDone.
                if (msg.arg1 == 1) {
                    this.activity.installDone = false;
                    break;
                }
                // On failure the error code from arg2 is shown, code 5 adds the detail text, and
                // installDone becomes true so that IMCancelClickListener finishes without asking.
                this.activity.hintText.setText(String.format("出现错误，错误码：%d", msg.arg2));
                if (msg.arg2 == 5) {
                    this.activity.errorDetailText.setVisibility(View.VISIBLE);
                    this.activity.errorDetailText.setText(this.activity.getResources().getString(R.string.cm_clone_err_5));
                }
                this.activity.installDone = true;
                HashMap<String, String> dataMap2 = new HashMap<String, String>();
                // The event value joins the package name, the error code and the MD5 of apkPath
                // with dashes.
                dataMap2.put("pkg_errcode_md5", this.activity.cloneApp.getPackageName() + "-" + msg.arg2 + "-" + CommonUtils.getFileMd5(this.activity.apkPath));
                MobclickAgent.onEvent(this.activity, "repack_failed", dataMap2);
                break;
        }
        return true;
    }
}
