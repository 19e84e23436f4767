/*
 * Animation that shrinks a view's layout height linearly from originHeight to zero and then hides
 * the view with GONE. Each frame writes the new height into the view's LayoutParams and requests a
 * layout pass; willChangeBounds returns true because the view's bounds change.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {

    final CloneAppListActivity activity;

    CollapseAnimation(CloneAppListActivity cloneAppListActivity, View view, int originHeight) {
        this.activity = cloneAppListActivity;
        this.view = view;
        this.originHeight = originHeight;
    }


    final View view;


    final int originHeight;

    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the last frame the height is left alone and the view is set to GONE instead. Example:
        // with originHeight 200, time 0.25 gives 200 - 50 = 150.
        if (interpolatedTime == 1.0f) {
            this.view.setVisibility(View.GONE);
            return;
        }
        this.view.getLayoutParams().height = this.originHeight - ((int) (this.originHeight * interpolatedTime));
        this.view.requestLayout();
    }

    public boolean willChangeBounds() {
        return true;
    }
}
