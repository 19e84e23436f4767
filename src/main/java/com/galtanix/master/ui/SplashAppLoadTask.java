package com.galtanix.master.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.util.CommonUtils;
import com.galtanix.master.clone.SignatureChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Fills SplashActivity.apps with trusted packages, and MainActivity.appInfoMap with monitored
 * packages that have no "_cm" counterpart yet.
 */
class SplashAppLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {
    final SplashActivity activity;
    /** Filled on the background thread; onPostExecute copies it into appInfoMap on the UI thread. */
    final LinkedHashMap<String, AppInfo> recApps = new LinkedHashMap<>();

    SplashAppLoadTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * Runs on the background thread through doInBackground. A monitored package lands in at most
     * one place: recApps when no "_cm" counterpart passes the checks, otherwise the list if
     * trusted.
     */
    protected List<AppInfo> loadInstalledApps(Void... voids) {
        List<AppInfo> list = new ArrayList<>();
        List<PackageInfo> installedPackages = this.activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo info = installedPackages.get(i);
            String packageName = info.packageName;
            Set<String> monitored = new HashSet<>(Arrays.asList(App.MONITORED_PACKAGES));
            // Monitored packages are always checked, other packages only when they are not system apps
            if (monitored.contains(packageName) || (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                // The counterpart is looked up as the package name plus "_cm", e.g.
                // "com.example.app" becomes "com.example.app_cm".
                if (monitored.contains(packageName) && !CommonUtils.isPackageInstalled(packageName + "_cm")
                        && !SignatureChecker.isTrustedPackage(packageName + "_cm")) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setPackageName(info.packageName);
                    appInfo.setAppName(info.applicationInfo.loadLabel(this.activity.getPackageManager()).toString());
                    appInfo.setIcon(info.applicationInfo.loadIcon(this.activity.getPackageManager()));
                    appInfo.setVersionName(info.versionName);
                    recApps.put(packageName, appInfo);
                    // Set whenever at least one monitored package lacks its "_cm" counterpart.
                    this.activity.splashRecCheck = true;
                } else if (SignatureChecker.isTrustedPackage(packageName)
                        && !info.packageName.equals(this.activity.getPackageName())) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setPackageName(info.packageName);
                    appInfo.setAppName(info.applicationInfo.loadLabel(this.activity.getPackageManager()).toString());
                    appInfo.setIcon(info.applicationInfo.loadIcon(this.activity.getPackageManager()));
                    appInfo.setVersionName(info.versionName);
                    list.add(appInfo);
                }
            }
        }
        return list;
    }

    protected void onPostExecute(List<AppInfo> list) {
        MainActivity.appInfoMap.putAll(recApps);
        if (list.size() != 0) {
            this.activity.apps.addAll(list);
        }
        // Drops the activity's reference to this task once the result is delivered.
        this.activity.appLoader = null;
        // MSG_JUMP reaches the activity handler 500 ms later, even when the list is empty.
        this.activity.handler.sendEmptyMessageDelayed(SplashActivity.MSG_JUMP, 500);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared on the main thread before loading starts, so a rerun does not duplicate entries.
        this.activity.apps.clear();
    }

    protected List<AppInfo> doInBackground(Void... params) {
        return loadInstalledApps(params);
    }
}
