/*
 * Holds one row's icon and name views so adapters can skip repeated findViewById lookups.
 */
package com.galtanix.master.ui;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {

    ImageView icon;

    TextView name;
}
