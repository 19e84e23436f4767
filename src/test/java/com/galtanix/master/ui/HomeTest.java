/*
 * Tests the home screen. install() registers fake packages with the shadow package manager, and
 * startHome() builds MainActivity through setup() and waits until its loadTask is null. The tests
 * check the recommended-app card against the add entry, and that writes to the static appInfoMap
 * happen on the main looper's thread. They also check that the menu popup opens SettingActivity,
 * whose switch state outlives the instance, and AboutActivity, which shows a version.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtanix.master.StartApp;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.setting.AboutActivity;
import com.galtanix.master.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import info.cloneapp.master.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Installs an app with the given application flags. */
    static PackageInfo install(String pkg, String label, int flags) {
        // The label comes from nonLocalizedLabel, so no string resource is needed; flags let
        // callers mark a system app, as the list test does with FLAG_SYSTEM.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Installing through the shadow makes the package visible to the app's own PackageManager
        // queries; the info is returned for callers that need it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        return info;
    }

    static MainActivity startHome() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting on loadTask keeps the assertions from running before the screen's load has
        // finished.
        StartApp.runUntil(() -> UiAccess.homeLoaded(home));
        return home;
    }

    @Test
    public void recommendsAnInstalledMonitoredApp() throws Exception {
        install("com.tencent.mm", "WeChat", 0);
        MainActivity home = startHome();
        assertEquals("WeChat", ((TextView) home.findViewById(R.id.main_recommend_app_1_name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_top_part).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_common_add).getVisibility());
    }

    @Test
    public void recommendationsAreStoredOnTheMainThreadOnly() throws Exception {
        install("com.tencent.mm", "WeChat", 0);
        List<Thread> writers = new ArrayList<>();
        // appInfoMap is static and outlives the test, so the original is kept here and restored in
        // the finally block.
        LinkedHashMap<String, AppInfo> shared = MainActivity.appInfoMap;
        // The replacement records the calling thread on every put() so the loop below can compare
        // each writer with the main looper's thread.
        MainActivity.appInfoMap = new LinkedHashMap<String, AppInfo>() {
            @Override
            public AppInfo put(String key, AppInfo value) {
                writers.add(Thread.currentThread());
                return super.put(key, value);
            }
        };
        try {
            StartApp.launch();
            startHome();
            assertEquals("WeChat", MainActivity.appInfoMap.get("com.tencent.mm").getAppName());
            // The lookup above proves the entry arrived; this loop then requires every recorded
            // put() to have come from the main thread.
            for (Thread writer : writers) {
                assertEquals(Looper.getMainLooper().getThread(), writer);
            }
        } finally {
            MainActivity.appInfoMap = shared;
        }
    }

    @Test
    public void withoutRecommendationsShowsTheAddEntry() throws Exception {
        // No package is installed, so there is nothing to recommend.
        MainActivity home = startHome();
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_common_add).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_top_part).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_cloned_ll_empty).getVisibility());
        home.findViewById(R.id.main_common_add).performClick();
        assertEquals(CloneAppListActivity.class.getName(), Shadows.shadowOf(home)
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuOpensSettingsWhoseSwitchStaysFlipped() throws Exception {
        MainActivity home = startHome();
        home.findViewById(R.id.main_titlebar_menu_button).performClick();
        // menuPopup is package-private and readable because this test shares the ui package; the
        // item is looked up in the popup's own content view, not the activity's.
        home.menuPopup.getContentView().findViewById(R.id.main_menu_item_setting).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        ImageView autoSwitch = settings.findViewById(R.id.setting_accessibility_auto_switch);
        // getCreatedFromResId tells which mipmap the ImageView shows: off at first, on after one
        // click.
        assertEquals(R.mipmap.common_switch_off, Shadows.shadowOf(autoSwitch.getDrawable()).getCreatedFromResId());
        autoSwitch.performClick();
        assertEquals(R.mipmap.common_switch_on, Shadows.shadowOf(autoSwitch.getDrawable()).getCreatedFromResId());

        // A fresh instance built from the same intent must still show on, so the click's state
        // outlives the first activity.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        ImageView againSwitch = again.findViewById(R.id.setting_accessibility_auto_switch);
        assertEquals(R.mipmap.common_switch_on, Shadows.shadowOf(againSwitch.getDrawable()).getCreatedFromResId());
        again.findViewById(R.id.setting_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void menuOpensAboutWithTheVersion() throws Exception {
        MainActivity home = startHome();
        home.findViewById(R.id.main_titlebar_menu_button).performClick();
        home.menuPopup.getContentView().findViewById(R.id.main_menu_item_about).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        String version = ((TextView) about.findViewById(R.id.app_about_version)).getText().toString();
        // The version text is passed as the failure message; the check only needs "1.0" somewhere
        // in it.
        assertTrue(version, version.contains("1.0"));
    }
}
