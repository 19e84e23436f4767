/*
 * Backs a list-style view of MainActivity's clonedApps, one row per cloned app, using the
 * list-item layout. The shared list is read live, so any change to it needs notifyDataSetChanged.
 * Rows are recycled through an AppViewHolder stored as the view tag.
 */
package com.galtanix.master.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtanix.master.app.AppInfo;

import info.cloneapp.master.R;

class ClonedAppListAdapter extends BaseAdapter {
    final MainActivity activity;
    private Context context;

    public ClonedAppListAdapter(MainActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    public AppInfo getAppInfo(int position) {
        // Indexes the activity's list directly, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return activity.clonedApps.get(position);
    }

    @Override
    public int getCount() {
        return activity.clonedApps.size();
    }

    @Override
    public Object getItem(int position) {
        return getAppInfo(position);
    }

    @Override
    public long getItemId(int position) {

        // The position is used as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AppViewHolder viewHolder = null;
        // A recycled row already holds its AppViewHolder in the tag. Only newly inflated rows
        // build one, and that is why setTag must run before the row is returned.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.cloned_app_list_item,
                    null);
            viewHolder = new AppViewHolder();
            viewHolder.icon = convertView
                    .findViewById(R.id.item_app_icon);
            viewHolder.name = convertView
                    .findViewById(R.id.item_app_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AppViewHolder) convertView.getTag();
        }
        AppInfo appInfo = getAppInfo(position);

        viewHolder.name.setText(appInfo.getAppName());

        viewHolder.icon.setImageDrawable(appInfo.getIcon());
        return convertView;
    }

}
