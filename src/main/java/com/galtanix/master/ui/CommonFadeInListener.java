/*
 * When the animation it listens to ends, makes both app name views of CommonInstallProgress
 * visible; start and repeat events are ignored.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.view.animation.Animation;

class CommonFadeInListener implements Animation.AnimationListener {
    final CommonInstallProgress activity;

    CommonFadeInListener(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.appNameSub.setVisibility(View.VISIBLE);
        this.activity.appName.setVisibility(View.VISIBLE);
    }
}
