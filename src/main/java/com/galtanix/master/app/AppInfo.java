/*
 * Holds an installed app's package name, label, version and icon and carries them through a
 * Parcel. writeToParcel writes the three strings and then the icon converted by toBitmap; the
 * Parcel constructor reads them back in that same order and wraps the bitmap in a BitmapDrawable,
 * which needs App's stored context.
 */
package com.galtanix.master.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed app: package name, label, version and icon. The icon travels through a parcel as
 * a Bitmap.
 */
public class AppInfo implements Parcelable {
    /**
     * Stands in for any non-positive intrinsic dimension; a drawable reporting width -1 and height
     * -1 is drawn at 96x96.
     */
    private static final int FALLBACK_ICON_SIZE = 96;

    private String packageName;
    private String appName;
    private String versionName;
    private Drawable icon;

    public AppInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a null bitmap leaves icon null.
     */
    protected AppInfo(Parcel in) {
        packageName = in.readString();
        appName = in.readString();
        versionName = in.readString();
        Bitmap bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        if (bitmap != null) {
            // App.getContext() is set only in App.onCreate; if it is still null here, getResources
            // throws a NullPointerException.
            icon = new BitmapDrawable(App.getContext().getResources(), bitmap);
        }
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    /**
     * Reuses a BitmapDrawable's own bitmap when it has one; any other drawable is rendered onto a
     * new ARGB_8888 bitmap.
     */
    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                return bitmap;
            }
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0) {
            width = FALLBACK_ICON_SIZE;
        }
        if (height <= 0) {
            height = FALLBACK_ICON_SIZE;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds are set before drawing because a drawable paints into its bounds rectangle.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        dest.writeString(versionName);
        // A null icon gives a null bitmap, which the reading constructor turns back into a null
        // icon.
        dest.writeParcelable(toBitmap(icon), flags);
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
