/*
 * Logistic easing 1 / (e^(4 - 8v) + 1): 0 maps to about 0.018, 0.5 to 0.5 and 1 to about 0.982.
 */
package com.galtanix.master.ui;

import android.view.animation.Interpolator;

class SigmoidInterpolator implements Interpolator {
    final CommonInstallProgress activity;

    public SigmoidInterpolator(CommonInstallProgress commonInstallProgress) {
        this.activity = commonInstallProgress;
    }

    public float getInterpolation(float v) {
        return (float) (1.0d / (Math.pow(Math.E, (-8.0f * v) + 4.0f) + 1.0d));
    }
}
