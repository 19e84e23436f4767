/*
 * Handles the clone button of the third recommendation slot. It sends a clone_app_btn analytics
 * event with the package name, then starts CommonInstallProgress for result carrying the AppInfo
 * under "clone_app". Without a network it only shows the error toast.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.galtanix.master.app.AppInfo;
import com.galtanix.master.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

import java.util.HashMap;
import java.util.Map;

class RecommendApp3CloneListener implements OnClickListener {

    final MainActivity activity;
    final AppInfo appInfo;

    RecommendApp3CloneListener(MainActivity act, AppInfo appInfo) {
        activity = act;
        this.appInfo = appInfo;
    }

    @Override
    public void onClick(View v) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("apk_pkg_name", appInfo.getPackageName());
        // Sent before the network check, so offline taps are included in the count.
        MobclickAgent.onEvent(activity, "clone_app_btn", map);
        if (!CommonUtils.isNetworkAvailable()) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.cm_clone_err_5),
                    Toast.LENGTH_SHORT).show();
        } else {
            // No package gets special routing in this slot; all go to CommonInstallProgress.
            Intent intent = new Intent(activity, CommonInstallProgress.class);
            intent.putExtra("clone_app", appInfo);
            // MainActivity.onActivityResult handles only this request code.
            activity.startActivityForResult(intent, CloneAppListActivity.REQUEST_CODE_CLONE);
        }
    }

}
