package com.galtanix.master.app;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps the context that the static helpers use and the packages recommended
 * for cloning; only the first slot can route to the IM install screen, so com.tencent.mm leads.
 */
public class App extends Application {
    public static final String[] MONITORED_PACKAGES = { "com.tencent.mm",
            "com.tencent.mobileqq", "com.sina.weibo" };

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
