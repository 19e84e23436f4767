/*
 * Scans installed packages off the UI thread for MainActivity and then updates its views.
 * onPreExecute clears clonedApps, doInBackground builds the cloned list and the recommendations,
 * and onPostExecute merges the recommendations into the static appInfoMap, fills clonedApps, and
 * shows either the grid or the empty layout. It shares fromSplashRec, loadTask and clonedApps with
 * the activity. On finish it clears loadTask, so the next onResume may start a new scan, and
 * resets fromSplashRec.
 */
package com.galtanix.master.ui;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.view.View;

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
 * 在后台线程加载本机已经 克隆和已经安装推荐的app的 名称 版本 图标 包名 .
 * <p>
 * 且根据是否从启动页推荐进入，填充不同的显示 .
 * <p>
 * 判断是否已经有克隆好的app，显示空白节点 或 列表
 */
class InstalledAppsLoadTask extends AsyncTask<Void, Void, List<AppInfo>> {
    /**
     * The task reads and writes the activity's package-visible fields directly, both from the
     * background scan and from the UI-thread callbacks.
     */
    final MainActivity activity;
    /** Filled on the background thread; onLoadFinished copies it into appInfoMap on the UI thread. */
    final LinkedHashMap<String, AppInfo> recApps = new LinkedHashMap<String, AppInfo>();

    InstalledAppsLoadTask(MainActivity act) {
        activity = act;
    }

    /**
     * Runs on the background thread. It returns the trusted-signature packages other than this
     * app. Unless fromSplashRec is set, it also collects details of recommendable monitored
     * packages into recApps.
     */
    protected List<AppInfo> loadApps(Void... args) {
        List<AppInfo> installedApps = new ArrayList<AppInfo>();
        List<PackageInfo> packages = activity.getPackageManager()
                .getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            String pkg = packageInfo.packageName;
            // Gives constant-time membership tests against App.MONITORED_PACKAGES; the set's
            // contents are the same on every pass.
            Set<String> recSet = new HashSet<String>(Arrays.asList(App.MONITORED_PACKAGES));

            // 只处理推荐集合中的app 或 非系统app
            if (!recSet.contains(pkg)
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                continue;
            }

            // 不是从启动页推荐进入，包名在推荐集合中 且 没有安装过：加入推荐的app详细信息
            if (!activity.fromSplashRec
                    && recSet.contains(pkg)
                    && !CommonUtils.isPackageInstalled(pkg + "_cm")
                    && !SignatureChecker.isTrustedPackage(pkg + "_cm")) {
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageInfo.packageName);
                appInfo.setAppName(packageInfo.applicationInfo.loadLabel(
                        activity.getPackageManager()).toString());
                appInfo.setIcon(packageInfo.applicationInfo
                        .loadIcon(activity.getPackageManager()));
                appInfo.setVersionName(packageInfo.versionName);
                recApps.put(pkg, appInfo);
            } else if (SignatureChecker.isTrustedPackage(pkg)
                    && !packageInfo.packageName.equals(activity
                            .getPackageName())) {
                // 已经克隆好的app 加入本地app列表
                AppInfo appInfo = new AppInfo();
                appInfo.setPackageName(packageInfo.packageName);
                appInfo.setAppName(packageInfo.applicationInfo.loadLabel(
                        activity.getPackageManager()).toString());
                appInfo.setIcon(packageInfo.applicationInfo
                        .loadIcon(activity.getPackageManager()));
                appInfo.setVersionName(packageInfo.versionName);
                installedApps.add(appInfo);
            }
        }
        return installedApps;
    }

    protected void onLoadFinished(List<AppInfo> result) {
        // putAll replaces the placeholder values stored under each monitored package.
        // LinkedHashMap keeps a key's original position when its value is replaced, so
        // recommendation slots follow App.MONITORED_PACKAGES order.
        MainActivity.appInfoMap.putAll(recApps);
        // On a splash launch, checkSplashRec has already shown the recommendations, so they are
        // left untouched here.
        if (!activity.fromSplashRec) {
            activity.recLoadingView.setVisibility(View.GONE);
            activity.topPart.setVisibility(View.VISIBLE);
            activity.refreshRecommend();
        }

        activity.mainLoadingView.setVisibility(View.GONE);
        if (result.size() == 0) {
            activity.clonedEmptyLayout.setVisibility(View.VISIBLE);
            activity.clonedListLayout.setVisibility(View.GONE);
        } else {
            activity.clonedEmptyLayout.setVisibility(View.GONE);
            activity.clonedApps.addAll(result);
            activity.clonedAdapter.notifyDataSetChanged();
            activity.clonedListLayout.setVisibility(View.VISIBLE);
        }

        // Nulling loadTask lets the next onResume start a new scan. Resetting fromSplashRec sends
        // later scans down the recommendation path.
        activity.loadTask = null;
        activity.fromSplashRec = false;

    }

    @Override
    protected List<AppInfo> doInBackground(Void... params) {
        return loadApps(params);
    }

    @Override
    protected void onPostExecute(List<AppInfo> result) {
        onLoadFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only on the splash path does this show the main loading view and hide the grid;
        // onLoadFinished hides the loading view again.
        if (activity.fromSplashRec) {
            activity.mainLoadingView.setVisibility(View.VISIBLE);
            activity.clonedListLayout.setVisibility(View.GONE);
        }
        // Runs on the UI thread before the scan, so a repeat load does not append duplicates to
        // clonedApps.
        activity.clonedApps.clear();
    }

}
