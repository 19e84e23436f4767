package com.galtanix.master.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small wrapper over the app's shared preferences, e.g. the "clone_agreement" flag.
 */
public class PreferenceHelper {
    private static final String PREFS_NAME = "clone_prefs";

    private static PreferenceHelper instance;

    /**
     * Read from the application context on each call, so a new application never sees old values.
     */
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
