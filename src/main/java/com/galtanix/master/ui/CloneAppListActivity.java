/*
 * Lists the apps that can be cloned. The list is loaded once by a CloneAppLoadTask started in
 * onStart, shown through AppListAdapter, and item clicks go to CloneAppItemClickListener. When a
 * clone request returns result code 1 with a "cloned_app" extra, the row at lastClickedPosition is
 * dimmed and collapsed over one second. The APK built for that package is then deleted from the
 * app's files directory. lastClickedPosition is static and reachable from other classes in this
 * package; -1 means no row was chosen.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.galtanix.master.app.AppInfo;

import info.cloneapp.master.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CloneAppListActivity extends BaseActivity {
	private final String TAG = CloneAppListActivity.class.getSimpleName();
	private static final boolean DEBUG = false;

	public static final int REQUEST_CODE_CLONE = 100;

	/**
	 * Save the view position which user clicked on.
	 */
	static int lastClickedPosition = -1;

	/**
	 * Loading view
	 */
	LinearLayout loadingView;

	/**
	 * Empty result view
	 */
	LinearLayout emptyView;

	LinearLayout listContainer;

	private ListView appListView;

	AppListAdapter adapter;

	List<AppInfo> appList = new ArrayList<AppInfo>();

	CloneAppLoadTask loadTask;

	boolean cloning;

	/**
	 * Maps an adapter position to a row view. For an on-screen row the child index is position
	 * minus firstVis: with firstVis 5 and 4 children, lastVis is 8 and position 7 is child 2. For
	 * an off-screen row the adapter builds a new view that is not attached to the list.
	 */
	private View getViewAt(int position, ListView listView) {
		View theView = null;
		try {
			int firstVis = listView.getFirstVisiblePosition();
			int lastVis = firstVis + listView.getChildCount() - 1;
			if (position >= firstVis && position <= lastVis) {
				theView = listView.getChildAt(position - firstVis);
			} else {
				theView = listView.getAdapter().getView(position, null, listView);
			}
		} catch (Exception e) {
			// Returns null when the view cannot be obtained.
		}
		return theView;
	}

	private void initViews() {

		findViewById(R.id.clone_app_list_back).setOnClickListener(
				new FinishOnClickListener(this));

		loadingView = findViewById(R.id.clone_loading_view);
		emptyView = findViewById(R.id.clone_empty_linear);
		listContainer = findViewById(R.id.clone_all_list);

		appListView = findViewById(R.id.clone_app_list);
		adapter = new AppListAdapter(this, this);
		appListView.setAdapter(adapter);
		appListView
				.setOnItemClickListener(new CloneAppItemClickListener(this));
	}

	private void playItemAnimation(View view, int position) {
		startCollapseAnimation(view, new ItemRemoveAnimationListener(this,
				position));
	}

	private void startCollapseAnimation(View view,
			Animation.AnimationListener animationListener) {
		// set the Animation for the view, so that they know how to animate.
		int origHeight = view.getMeasuredHeight();
		// Height is read before the collapse starts, so CollapseAnimation gets the full original
		// size.
		Animation animation = new CollapseAnimation(this, view, origHeight);
		if (animationListener != null) {
			animation.setAnimationListener(animationListener);
		}
		// One second, matching the fade started by the caller.
		animation.setDuration(1000);
		view.startAnimation(animation);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (REQUEST_CODE_CLONE == requestCode) {
			// Result code 1 marks a finished clone; any other code leaves the list and files
			// unchanged.
			if (1 == resultCode) {
				AppInfo app = data.getParcelableExtra("cloned_app");
				// Both checks are needed: without a cloned app nothing is removed, and -1 means no
				// row was recorded.
				if (app != null && lastClickedPosition != -1) {
					View view = getViewAt(lastClickedPosition, appListView);
					if (view != null) {
						// Fade the view out
						cloning = true;
						view.setAlpha(0.7f);
						playItemAnimation(view, lastClickedPosition);
					}
					// Example: package com.example.app gives "<filesDir>/com.example.app_cm.apk".
					String path = String
							.format("%s/%s.apk", getFilesDir()
									.getAbsolutePath(), app.getPackageName()
									+ "_cm");
					// Delete the generated APK.
					File tempFile = new File(path);
					if (tempFile.exists()) {
						tempFile.delete();
					}
				}

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clone_app_list);
		initViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Guarded so the list loads once per activity instance, not on every return to this
		// screen.
		if (loadTask == null) {
			loadTask = new CloneAppLoadTask(this);
			loadTask.execute();
		}
	}
}
