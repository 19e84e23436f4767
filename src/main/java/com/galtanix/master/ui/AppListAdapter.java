/*
 * Adapter that shows the activity's appList, one row per AppInfo with icon, name and version text.
 * It reads the list owned by CloneAppListActivity instead of keeping its own copy, so whoever
 * changes appList must call notifyDataSetChanged afterwards. Rows are inflated from
 * clone_app_list_item and reused through a ViewHolder kept in the view tag.
 */
package com.galtanix.master.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galtanix.master.app.AppInfo;

import info.cloneapp.master.R;

class AppListAdapter extends BaseAdapter {
    private Context context;
    final CloneAppListActivity activity;

    public AppListAdapter(CloneAppListActivity cloneAppListActivity, Context context) {
        this.activity = cloneAppListActivity;
        this.context = context;
    }

    public int getCount() {
        // The count comes straight from the shared appList, so it changes as soon as that list
        // does.
        return this.activity.appList.size();
    }

    public AppInfo getAppInfo(int position) {
        return this.activity.appList.get(position);
    }

    public Object getItem(int position) {
        return getAppInfo(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so an id moves with its row when items before it are
        // removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row to reuse; otherwise the holder in its
        // tag spares the three findViewById lookups.
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.clone_app_list_item, null);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.item_app_icon);
            holder.name = convertView.findViewById(R.id.item_app_name);
            holder.descriptor = convertView.findViewById(R.id.item_app_descriptor);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AppInfo appInfo = getAppInfo(position);
        holder.name.setText(appInfo.getAppName());
        holder.icon.setImageDrawable(appInfo.getIcon());
        // The text is the fixed prefix followed by versionName.
        holder.descriptor.setText("版本号:" + appInfo.getVersionName());
        return convertView;
    }

}
