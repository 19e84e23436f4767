/*
 * Launches the cloned app at the tapped grid position using its package's launch intent. If the
 * lookup or the launch throws, a short error toast is shown instead.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.galtanix.master.app.AppInfo;

import info.cloneapp.master.R;

class LaunchAppItemClickListener implements OnItemClickListener {
    final MainActivity activity;

    LaunchAppItemClickListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        try {

            // The position indexes clonedApps directly, so it must follow the same order the grid
            // adapter shows.
            AppInfo appInfo = activity.clonedApps.get(position);

            activity.startActivity(activity.getPackageManager()
                    .getLaunchIntentForPackage(appInfo.getPackageName()));
        } catch (Exception e) {
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(
                            R.string.app_toast_err_hint), Toast.LENGTH_SHORT)
                    .show();
        }

    }

}
