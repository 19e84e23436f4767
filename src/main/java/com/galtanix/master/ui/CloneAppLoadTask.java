/*
 * Builds, off the UI thread, the list of installed apps that can still be cloned and hands it to
 * CloneAppListActivity. onPreExecute shows the loading view and empties appList, doInBackground
 * scans the package manager, and onPostExecute shows either the empty view or the filled list.
 * Packages that pass SignatureChecker.isTrustedPackage count as clones: they are not listed, and
 * the package they were made from is removed from the result. The task clears activity.loadTask
 * when it finishes.
 */
package com.galtanix.master.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.view.View;

import com.galtanix.master.app.AppInfo;
import com.galtanix.master.clone.SignatureChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

class CloneAppLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {
    final CloneAppListActivity activity;

    CloneAppLoadTask(CloneAppListActivity cloneAppListActivity) {
        this.activity = cloneAppListActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.loadingView.setVisibility(View.VISIBLE);
        this.activity.listContainer.setVisibility(View.GONE);
        // Emptied before the scan starts; it is refilled only in onCloneAppsLoaded.
        this.activity.appList.clear();
    }

    protected List<AppInfo> doInBackground(Void... params) {
        return loadCloneApps(params);
    }

    protected void onPostExecute(List<AppInfo> list) {
        onCloneAppsLoaded(list);
    }

    /**
     * Runs on the UI thread with the scan result. An empty result shows emptyView and keeps the
     * list hidden; otherwise the apps are appended to appList and the adapter is notified before
     * the list is shown.
     */
    protected void onCloneAppsLoaded(List<AppInfo> apps) {
        this.activity.loadingView.setVisibility(View.GONE);
        if (apps.size() == 0) {
            this.activity.emptyView.setVisibility(View.VISIBLE);
            this.activity.listContainer.setVisibility(View.GONE);
        } else {
            this.activity.emptyView.setVisibility(View.GONE);
            this.activity.appList.addAll(apps);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.listContainer.setVisibility(View.VISIBLE);
        }
        // Cleared in both branches, so the activity no longer holds a reference to a finished
        // task.
        this.activity.loadTask = null;
    }

    /**
     * Works in two passes. The first collects candidate apps and the origin names of trusted
     * clones, and the second drops every candidate whose name is in that set. Two passes are
     * needed because a clone may come before or after its origin in installedPackages. For
     * example, a trusted "com.foo.bar_cm" records "com.foo.bar", and that app is then left out.
     */
    protected List<AppInfo> loadCloneApps(Void... voids) {
        List<AppInfo> list = new ArrayList<>();
        HashSet<String> clonedOrigins = new HashSet<>();
        List<PackageInfo> installedPackages = this.activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo info = installedPackages.get(i);
            String packageName = info.packageName;
            // Skips system apps and packages under these two prefixes.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0 && !info.packageName.startsWith("com.samsung.")
                    && !info.packageName.startsWith("com.sec.android.")) {
                // The own-package test applies only to packages that are not trusted, so the app's
                // own package is never added as a candidate.
                if (SignatureChecker.isTrustedPackage(packageName)) {
                    // Remember the original package name, without the 3-character clone suffix
                    clonedOrigins.add(packageName.substring(0, packageName.length() - 3));
                } else if (!info.packageName.equals(this.activity.getPackageName())) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.setPackageName(info.packageName);
                    appInfo.setAppName(info.applicationInfo.loadLabel(this.activity.getPackageManager()).toString());
                    appInfo.setIcon(info.applicationInfo.loadIcon(this.activity.getPackageManager()));
                    appInfo.setVersionName(info.versionName);
                    list.add(appInfo);
                }
            }
        }
        // Drop apps that already have a clone installed
        Iterator<AppInfo> iterator = list.iterator();
        // Iterator.remove is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            if (clonedOrigins.contains(iterator.next().getPackageName())) {
                iterator.remove();
            }
        }
        return list;
    }
}
