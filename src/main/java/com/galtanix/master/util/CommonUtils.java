/*
 * Static helpers that read from the application context returned by App.getContext():
 * density-based unit conversion, a connectivity check, a package lookup and a file digest. Each
 * call fetches its resources or service anew, so no state is kept between calls.
 */
package com.galtanix.master.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galtanix.master.app.App;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Static helpers on the application context.
 */
public class CommonUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds a positive value to the nearest pixel: 10dp at density
        // 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(float px) {
        return (int) (px / App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            // Only the exception signals absence; flags 0 asks for no extra package details.
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The MD5 of a file as lower-case hex, or null when it cannot be read.
     */
    public static String getFileMd5(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            // Reads in 8 KiB blocks, so a large file is never held in memory all at once.
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                // Masking with 0xff turns the signed byte into 0..255, so each byte prints as
                // exactly two hex digits, 32 characters in all.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
