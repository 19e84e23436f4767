/*
 * Closes the given CloneAppListActivity whenever the view it is attached to is clicked.
 */
package com.galtanix.master.ui;

import android.view.View;
import android.view.View.OnClickListener;

class FinishOnClickListener implements OnClickListener {
    final CloneAppListActivity activity;

    FinishOnClickListener(CloneAppListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
