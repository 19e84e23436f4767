/*
 * Plays the closing half of a flip on IMInstallProgress's icon container: a 500 ms decelerating
 * rotation to 0 degrees about the container's centre, held at its end. The degree argument picks
 * the starting side and sets the activity's finished flag.
 */
package com.galtanix.master.ui;

import android.view.animation.DecelerateInterpolator;

final class FlipAnimationRunnable implements Runnable {
    final IMInstallProgress activity;
    private final int degree;

    public FlipAnimationRunnable(IMInstallProgress activity, int degree) {
        this.activity = activity;
        this.degree = degree;
    }

    @Override
    public void run() {
        FlipAnimation rotation;
        // The centre is measured when run() executes. If this runs before layout, width and height
        // are 0 and the pivot falls on the corner.
        final float centerX = activity.iconContainer.getWidth() / 2.0f;
        final float centerY = activity.iconContainer.getHeight() / 2.0f;
        float depthZ = 310.0f;
        // A degree of 0 starts from 90 and marks the activity finished. Any other value, for
        // example 90, starts from -90 and leaves finished false.
        if (degree == 0) {
            // 从 90 度转到 0 度
            rotation = new FlipAnimation(activity, 90, 0, centerX, centerY,
                    depthZ, false);
            activity.finished = true;
        } else {
            // 从 -90 度转到 0 度
            rotation = new FlipAnimation(activity, -90, 0, centerX, centerY,
                    depthZ, false);
            activity.finished = false;
        }
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new DecelerateInterpolator());

        activity.iconContainer.startAnimation(rotation);
    }
}
