/*
 * Gives every screen that extends it the same launch enter and exit transitions, a green status
 * bar tint on API 19 and later, and MobclickAgent pause and resume reporting. Subclasses keep this
 * only by calling super in each lifecycle method they override.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

public class BaseActivity extends Activity {
	/**
	 * Stays null below API 19, so subclasses must null-check it before use.
	 */
	protected StatusBarTintManager statusBarTint;

	@TargetApi(19)
	private void initStatusBarTint() {
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			statusBarTint = new StatusBarTintManager(this);
			statusBarTint.setStatusBarTintColor(getResources().getColor(
					R.color.clone_bg_color_green));
			statusBarTint.setStatusBarTintEnabled(true);
			statusBarTint.setNavigationBarTintEnabled(false);
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.common_launch_exit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the enter transition applies to this launch.
		overridePendingTransition(R.anim.common_launch_enter, 0);
		super.onCreate(savedInstanceState);
		initStatusBarTint();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
