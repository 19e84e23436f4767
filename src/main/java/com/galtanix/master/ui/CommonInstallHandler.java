/*
 * Handler callback for CommonInstallProgress that deals with three message kinds. what 1 is the
 * timer tick from CommonProgressRunnable: it forwards the step and reposts progressTask after 500
 * ms. what 2 carries install progress from ProgressOutputStream: it sets the hint text by range
 * and updates the arc and the digits, and at 100 it returns the app as "cloned_app" with result
 * code 1 and finishes. what 3 carries the install result and sets installDone, reporting failures.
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

class CommonInstallHandler implements Handler.Callback {
    final CommonInstallProgress activity;

    CommonInstallHandler(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int step = msg.arg1;
                // Steps of 150 and above are not forwarded, but the task is still reposted.
                if (step < 150) {
                    CommonInstallProgress.notifyProgress(this.activity, step);
                }
                // Reposting keeps the tick going every 500 ms; CommonProgressRunnable ends the
                // chain itself.
                this.activity.handler.postDelayed(this.activity.progressTask, 500);
                break;
            case 2:
                int toProgress = msg.arg1;
                // Ranges: up to 20 shows pageTitle formatted with the app name, 21 to 50 hint 3,
                // 51 to 80 hint 1 and 81 to 99 hint 2. At 100 no hint is set.
                if (toProgress <= 20) {
                    this.activity.hintText.setText(String.format(this.activity.pageTitle, this.activity.cloneApp.getAppName()));
                }
                if (toProgress > 20 && toProgress <= 50) {
                    this.activity.hintText.setText(this.activity.getResources().getString(R.string.cm_clone_hint_3));
                }
                if (toProgress > 50 && toProgress <= 80) {
                    this.activity.hintText.setText(this.activity.getResources().getString(R.string.cm_clone_hint_1));
                }
                if (toProgress > 80 && toProgress <= 99) {
                    this.activity.hintText.setText(this.activity.getResources().getString(R.string.cm_clone_hint_2));
                }
                // finish is called here, but the arc and digit updates below still run for this
                // message.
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
                // arg1 of 1 means success: installDone is set to false and the failure branch is
                // skipped.
                if (msg.arg1 == 1) {
                    this.activity.installDone = false;
                    break;
                }
                // On failure the hint shows the error code from arg2, code 5 also reveals the
                // cm_clone_err_5 detail text, and installDone becomes true, which lets
                // InstallCancelClickListener finish the screen without asking.
                this.activity.hintText.setText(String.format("出现错误，错误码：%d", msg.arg2));
                if (msg.arg2 == 5) {
                    this.activity.errorDetailText.setVisibility(View.VISIBLE);
                    this.activity.errorDetailText.setText(this.activity.getResources().getString(R.string.cm_clone_err_5));
                }
                this.activity.installDone = true;
                HashMap<String, String> dataMap2 = new HashMap<String, String>();
                // The event value joins the package name, the error code and the file MD5 of
                // apkPath with dashes, in the form "pkg-5-<md5>".
                dataMap2.put("pkg_errcode_md5", this.activity.cloneApp.getPackageName() + "-" + msg.arg2 + "-" + CommonUtils.getFileMd5(this.activity.apkPath));
                MobclickAgent.onEvent(this.activity, "repack_failed", dataMap2);
                break;
        }
        // Returning true marks every message as handled, including unknown what values.
        return true;
    }
}
