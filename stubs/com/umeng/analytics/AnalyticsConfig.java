package com.umeng.analytics;

/**
 * Stand-in for Umeng's analytics settings, which no registry serves: it only keeps the value.
 */
public class AnalyticsConfig {
    static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
