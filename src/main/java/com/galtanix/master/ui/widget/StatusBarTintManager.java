/*
 * Adds plain views to the window's decor view and colours them, so a bar-high strip sits behind
 * the system status bar and, once enabled, behind the navigation bar. The constructor creates the
 * top strip at once, hidden. The bottom strip is created on its first enable and takes the colour
 * set most recently, so colour and enable calls may come in either order. Both strips share one
 * tint colour.
 */
package com.galtanix.master.ui.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Paints coloured views behind a translucent status bar and, if asked, navigation bar.
 */
public class StatusBarTintManager {

    private final Activity activity;
    private final ViewGroup decorView;
    private final View statusBarView;
    private View navigationBarView;
    private int tintColor;

    public StatusBarTintManager(Activity activity) {
        this.activity = activity;
        // The decor view is cast to ViewGroup so tint views can be added to it as children; the
        // FrameLayout params set below give each strip its gravity inside it.
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The height comes from the system dimen, or 25dp if there is none. The view starts GONE,
        // so nothing shows until setStatusBarTintEnabled(true).
        statusBarView = createTintView(barHeight("status_bar_height", 25), Gravity.TOP);
    }

    public void setStatusBarTintColor(int color) {
        // Kept so that a navigation strip created later starts with the same colour.
        tintColor = color;
        statusBarView.setBackgroundColor(color);
        if (navigationBarView != null) {
            navigationBarView.setBackgroundColor(color);
        }
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Enabling adds a tint view at the bottom; disabling hides it if it exists, else does nothing.
     */
    public void setNavigationBarTintEnabled(boolean enabled) {
        if (enabled && navigationBarView == null) {
            navigationBarView = createTintView(barHeight("navigation_bar_height", 48), Gravity.BOTTOM);
            // Uses the colour saved by an earlier setStatusBarTintColor; before any such call it
            // is 0, which as ARGB is fully transparent.
            navigationBarView.setBackgroundColor(tintColor);
        }
        if (navigationBarView != null) {
            navigationBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    private View createTintView(int height, int gravity) {
        View view = new View(activity);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.gravity = gravity;
        view.setLayoutParams(params);
        // New strips start hidden; the enable methods are the only place that makes them visible.
        view.setVisibility(View.GONE);
        decorView.addView(view);
        return view;
    }

    /** Reads an android dimen by name, falling back to the given dp value. */
    private int barHeight(String name, int fallbackDp) {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the resource does not exist, so only a positive id is
        // looked up.
        int id = res.getIdentifier(name, "dimen", "android");
        if (id > 0) {
            return res.getDimensionPixelSize(id);
        }
        // Example: a 25dp fallback on a density-2.0 screen gives 50 pixels; the float result is
        // truncated by the cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fallbackDp,
                res.getDisplayMetrics());
    }
}
