/*
 * When an animation ends, swaps the icon of IMInstallProgress and posts a FlipAnimationRunnable to
 * iconContainer. While finished is false it shows wc_icon_sub and posts with 0; once finished is
 * true it shows wc_icon_ori and posts with 1. Posting runs the next step later from the message
 * queue, after this callback returns.
 */
package com.galtanix.master.ui;

import android.view.animation.Animation;

import info.cloneapp.master.R;

final class IMAnimationEndListener implements Animation.AnimationListener {
    final IMInstallProgress activity;

    IMAnimationEndListener(IMInstallProgress installProgressActivity) {
        this.activity = installProgressActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        if (!this.activity.finished) {
            this.activity.appIcon.setImageResource(R.mipmap.wc_icon_sub);
            this.activity.iconContainer.post(new FlipAnimationRunnable(this.activity, 0));
            return;
        }
        this.activity.appIcon.setImageResource(R.mipmap.wc_icon_ori);
        this.activity.iconContainer.post(new FlipAnimationRunnable(this.activity, 1));
    }
}
