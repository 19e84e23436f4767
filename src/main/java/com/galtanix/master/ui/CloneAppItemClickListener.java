/*
 * Handles a tap on a row of the app list. It logs a "clone_app_btn" analytics event with the
 * package name, stops with a toast when no network is available, and otherwise opens a progress
 * screen for the chosen AppInfo. One package name gets IMInstallProgress and every other one
 * CommonInstallProgress; both are started for result under REQUEST_CODE_CLONE.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galtanix.master.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

import java.util.HashMap;

class CloneAppItemClickListener implements AdapterView.OnItemClickListener {

    final CloneAppListActivity activity;

    CloneAppItemClickListener(CloneAppListActivity cloneAppListActivity) {
        this.activity = cloneAppListActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent;
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("apk_pkg_name", this.activity.appList.get(position).getPackageName());
        // The event is sent before the network check, so it is logged even when the tap ends in
        // the toast.
        MobclickAgent.onEvent(this.activity, "clone_app_btn", dataMap);
        if (!CommonUtils.isNetworkAvailable()) {
            Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.cm_clone_err_5), Toast.LENGTH_SHORT).show();
            return;
        }
        // Set only after the network check passes, so a refused tap leaves the earlier value in
        // place.
        CloneAppListActivity.lastClickedPosition = position;
        if ("com.tencent.mm".equals(this.activity.appList.get(position).getPackageName())) {
            intent = new Intent(this.activity, IMInstallProgress.class);
        } else {
            intent = new Intent(this.activity, CommonInstallProgress.class);
        }
        // The whole AppInfo of the tapped row travels as the "clone_app" extra.
        intent.putExtra("clone_app", this.activity.appList.get(position));
        // The progress screens answer with result code 1 and a "cloned_app"
        // extra.
        this.activity.startActivityForResult(intent, CloneAppListActivity.REQUEST_CODE_CLONE);
    }
}
