/*
 * When a row's removal animation ends, removes the item at the saved position from appList,
 * refreshes the adapter and clears the cloning flag. The position is fixed when the listener is
 * built, so appList must not shift before the animation ends.
 */
package com.galtanix.master.ui;

import android.view.animation.Animation;

class ItemRemoveAnimationListener implements Animation.AnimationListener {
    final CloneAppListActivity activity;
    final int position;

    ItemRemoveAnimationListener(CloneAppListActivity cloneAppListActivity, int lastClickedPos) {
        this.activity = cloneAppListActivity;
        this.position = lastClickedPos;
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.appList.remove(this.position);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.cloning = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
