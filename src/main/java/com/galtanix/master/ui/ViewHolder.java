/*
 * Holds the three views of a list row, so AppListAdapter looks them up only once for each inflated
 * row.
 */
package com.galtanix.master.ui;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;

    ViewHolder() {
    }

    TextView name;

    TextView descriptor;
}
