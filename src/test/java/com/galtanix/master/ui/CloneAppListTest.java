/*
 * Checks the clone picker: of two installed apps, only the one without FLAG_SYSTEM is listed.
 * Tapping it starts CommonInstallProgress with the app as "clone_app", and a returned "cloned_app"
 * must delete that app's built APK and empty the list.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.widget.ListView;

import com.galtanix.master.StartApp;
import com.galtanix.master.app.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;

import info.cloneapp.master.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class CloneAppListTest {

    @Test
    public void listsUserAppsAndRemovesTheClonedOne() throws Exception {
        HomeTest.install("com.example.notes", "Notes", 0);
        HomeTest.install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        CloneAppListActivity list = Robolectric.buildActivity(CloneAppListActivity.class).setup().get();
        // The condition turns true once the activity's loadTask is null.
        StartApp.runUntil(() -> UiAccess.listLoaded(list));
        assertEquals(1, list.appList.size());
        assertEquals("com.example.notes", list.appList.get(0).getPackageName());

        ListView listView = list.findViewById(R.id.clone_app_list);
        // Clicks position 0 with id 0; the row view exists because setup() made the activity
        // visible.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent intent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CommonInstallProgress.class.getName(), intent.getComponent().getClassName());
        AppInfo picked = intent.getParcelableExtra("clone_app");
        assertEquals("com.example.notes", picked.getPackageName());

        // The name is the package name plus "_cm.apk" in the files dir, and the file is created
        // empty so its deletion can be seen.
        File built = new File(list.getFilesDir(), "com.example.notes_cm.apk");
        built.createNewFile();
        // Replays result code 1 for the intent started above, as if the progress screen had
        // returned it.
        Shadows.shadowOf(list).receiveResult(intent, 1, new Intent().putExtra("cloned_app", picked));
        assertFalse(built.exists());
        StartApp.runUntil(() -> list.appList.isEmpty());
    }
}
