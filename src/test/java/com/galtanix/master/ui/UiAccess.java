package com.galtanix.master.ui;

import info.cloneapp.master.R;

/**
 * Lets tests in other packages read the screens' package-private state.
 */
public class UiAccess {
    public static boolean listLoaded(CloneAppListActivity list) {
        return list.loadTask == null;
    }

    public static boolean homeLoaded(MainActivity home) {
        return home.loadTask == null;
    }

    public static void dialogOk(CommonInstallProgress progress) {
        progress.dialog.findViewById(R.id.dialog_confirm).performClick();
    }
}
