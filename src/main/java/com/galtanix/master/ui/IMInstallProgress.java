/*
 * Runs the same build-and-progress flow with a flip-and-chat animation. onCreate reads the
 * "clone_app" extra and starts a PackageBuilder that writes through IMProgressOutputStream and
 * reports to IMInstallResultCallback. It also posts progressTask on a handler served by
 * IMInstallHandler. notifyProgress maps values to steps: the icon container flips at 10, 40 and
 * 70, the two wechat layouts split apart at 100, and their names appear at 130. The
 * package-visible final methods slide the split layouts further out and back and set or explode
 * the chat bubbles. Helper classes that receive this activity can call them; slide out starts
 * exactly where the split leaves the layouts.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.master.app.AppInfo;
import com.galtanix.master.clone.PackageBuilder;
import com.galtanix.master.clone.ResultListener;
import com.galtanix.master.ui.widget.ArcProgress;
import com.galtanix.master.ui.widget.ExplosionField;
import com.galtanix.master.ui.widget.NotifyDialog;
import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.galtanix.master.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

public class IMInstallProgress extends Activity {
	private final String TAG = IMInstallProgress.class.getSimpleName();

	private final boolean enabled = false;

	TextView hintText;
	TextView errorDetailText;
	private ImageView tensImage, onesImage;
	ArcProgress arcProgress;

	boolean finished;

	/**
	 * Stays null when no app was passed or its path was not found, so it is null-checked before
	 * cancel.
	 */
	PackageBuilder installer;
	ImageView appIcon;
	FrameLayout iconContainer;
	private RelativeLayout wechatLayout, wechatSubLayout;
	private TextView wechatName, wechatNameSub;
	private TextView wechatChat, wechatChatSub;

	private final int STEP_INSTALLING = 0x01;
	private final int STEP_ANIMATE = 0x02;
	private final int STEP_DONE = 0x03;

	NotifyDialog dialog;

	String apkPath;

	AppInfo cloneApp;

	private ExplosionField explosionField;

	private int screenWidthDp;

	/**
	 * Picks the back-key behaviour: false shows the cancel dialog, true cancels the builder and
	 * closes.
	 */
	boolean installDone;

	/**
	 * Indexed by digit value 0 to 9, one image per decimal place.
	 */
	private int[] digitImages = { R.drawable.repack_percent_num_0,
			R.drawable.repack_percent_num_1, R.drawable.repack_percent_num_2,
			R.drawable.repack_percent_num_3, R.drawable.repack_percent_num_4,
			R.drawable.repack_percent_num_5, R.drawable.repack_percent_num_6,
			R.drawable.repack_percent_num_7, R.drawable.repack_percent_num_8,
			R.drawable.repack_percent_num_9 };

	/**
	 * Obtain the APK file path by package name.
	 */
	private String getApkPath(String packageName) {
		PackageManager pm = getPackageManager();
		String result = null;
		try {
			// Flags 0 ask for no extra package data; sourceDir is the installed base APK file
			// handed to the builder.
			ApplicationInfo info = pm.getPackageInfo(packageName, 0).applicationInfo;
			result = info.sourceDir;
		} catch (NameNotFoundException e) {
			// Package not installed: no path.
		}
		return result;
	}

	@TargetApi(19)
	private void initStatusBarTint() {
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older releases keep the default
		// status bar.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			StatusBarTintManager statusBarTint = new StatusBarTintManager(this);
			statusBarTint.setStatusBarTintColor(getResources().getColor(
					R.color.clone_transparent_half));
			statusBarTint.setStatusBarTintEnabled(true);
			statusBarTint.setNavigationBarTintEnabled(false);
		}
	}

	private void onProgressChanged(int progress) {
		// Each flip starts at 0 degrees; the end angle alternates -90, 90, -90. The checks use
		// exact matches, so a skipped value skips its flip.
		if (progress == 10) {
			animateFlip(0, 0, -90);
		}
		if (progress == 40) {
			animateFlip(0, 0, 90);
		}
		if (progress == 70) {
			animateFlip(0, 0, -90);
		}
		if (progress == 100) {// Show the sub layout and slide both apart.
			// Drops the last flip, whose fillAfter would otherwise keep holding the icon container
			// rotated.
			iconContainer.clearAnimation();
			wechatSubLayout.setVisibility(View.VISIBLE);

			final IMSigmoidInterpolator interpolator = new IMSigmoidInterpolator(
					this);

			// At 360 dp wide, each layout moves 90 dp in opposite directions, ending 180 dp apart.
			TranslateAnimation anim = new TranslateAnimation(0,
					CommonUtils.dp2px(screenWidthDp / 4), 0, 0);
			anim.setDuration(1500);
			anim.setInterpolator(interpolator);
			anim.setFillAfter(true);
			wechatLayout.startAnimation(anim);

			anim = new TranslateAnimation(0, -CommonUtils.dp2px(screenWidthDp / 4),
					0, 0);
			anim.setDuration(1500);
			anim.setInterpolator(interpolator);
			anim.setFillAfter(true);
			wechatSubLayout.startAnimation(anim);

		}
		// Only values above 100 reach this step. setProgressDigits accepts at most 100, so such
		// values must not be passed to it.
		if (progress == 130) {// Wechat layouts in place, start to show text.
			wechatName.clearAnimation();
			wechatNameSub.clearAnimation();
			wechatName.setVisibility(View.VISIBLE);
			wechatNameSub.setVisibility(View.VISIBLE);
		}

	}

	private void animateFlip(int position, float start, float end) {
		// The pivot is the container's centre at call time; an unmeasured container has size 0 and
		// would turn about its top-left corner.
		float centerX = iconContainer.getWidth() / 2.0f;
		float centerY = iconContainer.getHeight() / 2.0f;
		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final FlipAnimation rotation = new FlipAnimation(this, start, end,
				centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		// Keeps the end rotation drawn until the next flip or the clearAnimation at 100 replaces
		// it.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new IMAnimationEndListener(this));
		iconContainer.startAnimation(rotation);
	}

	// Lets the progress handler drive the animations.
	static void notifyProgress(IMInstallProgress activity, int progress) {
		// Static and package-private so helper classes can reach the private onProgressChanged.
		activity.onProgressChanged(progress);
	}

	private void initViews() {

		findViewById(R.id.im_clone_progress_back).setOnClickListener(
				new IMCancelClickListener(this));

		appIcon = findViewById(R.id.parallel_wc_app_icon);
		wechatLayout = findViewById(R.id.parallel_wc_app);
		wechatSubLayout = findViewById(R.id.parallel_wc_app_sub);
		iconContainer = findViewById(R.id.parallel_wc_app_icon_container);
		wechatName = findViewById(R.id.parallel_wc_app_name);
		wechatNameSub = findViewById(R.id.parallel_wc_app_name_sub);
		wechatChat = findViewById(R.id.parallel_wc_app_chat);
		wechatChatSub = findViewById(R.id.parallel_wc_app_chat_sub);

		hintText = findViewById(R.id.im_clone_progress_hint);
		tensImage = findViewById(R.id.im_clone_progress_imageView_tens);
		onesImage = findViewById(R.id.im_clone_progress_imageView_ones);
		errorDetailText = findViewById(R.id.clone_progress_hint_err_detail);
		arcProgress = findViewById(R.id.im_clone_progress_arc_progress);

		// Used for the quarter and three-eighths slide distances.
		screenWidthDp = CommonUtils.px2dp(getResources().getDisplayMetrics().widthPixels);

		// Created once and reused by explodeChatViews.
		explosionField = ExplosionField.attach2Window(this);
	}

	/**
	 * Precondition: progress 0 to 99 or exactly 100, since both digits index the ten-element
	 * array; 100 shows 9 and 9.
	 */
	final void setProgressDigits(int progress) {
		if (progress == 100) {// Cloning finished.
			tensImage.setImageResource(digitImages[9]);
			onesImage.setImageResource(digitImages[9]);
		} else {
			tensImage.setImageResource(digitImages[progress / 10]);
			onesImage.setImageResource(digitImages[progress % 10]);
		}
	}

	final void showCancelDialog() {
		// Kept in a field so onDestroy can dismiss it if the screen goes away while it is open.
		dialog = NotifyDialog.getInstance(this);
		dialog.setIconInvisible()
				.withTitle(
						getResources()
								.getString(R.string.wc_clone_dialog_title))
				.withMessage(
						getResources().getString(
								R.string.wc_clone_dialog_progress_msg))
				.withButton1Text(
						getResources()
								.getString(R.string.opt_progress_dialog_cancel))
				.setButton1Click(new IMDismissClickListener(this))
				.withButton2Text(
						getResources().getString(
								R.string.opt_progress_dialog_ok))
				.setButton2Click(new IMDismissAndFinishClickListener(this))
				.isCancelableOnTouchOutside(true).show();
	}

	/**
	 * Starts at the quarter-width offset where the split left each layout, so nothing jumps.
	 * wechatLayout moves to three eighths of the width and 55 dp down, and the sub layout mirrors
	 * it left and up. At 360 dp the horizontal offset goes from 90 to 135 dp.
	 */
	final void animateSlideOut() {
		final IMSigmoidInterpolator interpolator = new IMSigmoidInterpolator(this);

		TranslateAnimation anim = new TranslateAnimation(
				CommonUtils.dp2px(screenWidthDp / 4),
				CommonUtils.dp2px((screenWidthDp * 3) / 8), 0,
				CommonUtils.dp2px(55));
		anim.setDuration(1000);
		anim.setInterpolator(interpolator);
		anim.setFillAfter(true);
		wechatLayout.startAnimation(anim);

		anim = new TranslateAnimation(-CommonUtils.dp2px(screenWidthDp / 4),
				-CommonUtils.dp2px((screenWidthDp * 3) / 8), 0,
				-CommonUtils.dp2px(55));
		anim.setDuration(1000);
		anim.setInterpolator(interpolator);
		anim.setFillAfter(true);
		wechatSubLayout.startAnimation(anim);
	}

	/**
	 * Reverses animateSlideOut's end points over 1500 ms, returning both layouts to the split
	 * position.
	 */
	final void animateSlideIn() {
		final IMSigmoidInterpolator interpolator = new IMSigmoidInterpolator(this);

		TranslateAnimation anim = new TranslateAnimation(
				CommonUtils.dp2px((screenWidthDp * 3) / 8),
				CommonUtils.dp2px(screenWidthDp / 4),
				CommonUtils.dp2px(55), 0);
		anim.setDuration(1500);
		anim.setInterpolator(interpolator);
		anim.setFillAfter(true);
		wechatLayout.startAnimation(anim);

		anim = new TranslateAnimation(-CommonUtils.dp2px((screenWidthDp * 3) / 8),
				-CommonUtils.dp2px(screenWidthDp / 4), -CommonUtils.dp2px(55), 0);
		anim.setDuration(1500);
		anim.setInterpolator(interpolator);
		anim.setFillAfter(true);
		wechatSubLayout.startAnimation(anim);
	}

	final void showWechatChat() {
		wechatChat.setVisibility(View.VISIBLE);
	}

	final void showWechatChatSub() {
		wechatChatSub.setVisibility(View.VISIBLE);
	}

	final void setWechatChatThanks() {
		// Stops any running animation on the bubble before its text changes.
		wechatChat.clearAnimation();
		wechatChat.setText("多谢老板！");
	}

	final void setWechatChatQuestion() {
		wechatChatSub.clearAnimation();
		wechatChatSub.setText("约吗？");
	}

	final void explodeChatViews() {
		// Both bubbles burst through the same field created in initViews.
		explosionField.explode(wechatChat);
		explosionField.explode(wechatChatSub);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.common_launch_exit);
	}

	/**
	 * Field initializers run at construction, so handler, installCallback and progressTask exist
	 * before onCreate uses them. The handler is bound to the creating thread's looper.
	 */
	final Handler handler = new Handler(new IMInstallHandler(this));

	private ResultListener installCallback = new IMInstallResultCallback(this);

	Runnable progressTask = new IMProgressRunnable(this);

	@Override
	public void onBackPressed() {
		if (!installDone) {
			showCancelDialog();
		} else {
			if (installer != null) {
				installer.cancel();
			}
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the enter transition applies to this launch.
		overridePendingTransition(R.anim.common_launch_enter, 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_install_progress);
		Intent intent = getIntent();
		cloneApp = intent.getParcelableExtra("clone_app");
		initStatusBarTint();
		initViews();
		// Without the extra nothing starts: no builder and no progress task.
		if (cloneApp != null) {
			apkPath = getApkPath(cloneApp.getPackageName());
			// If the package is not installed, only the progress task is posted.
			if (apkPath != null) {
				installer = PackageBuilder.create(new IMProgressOutputStream(
						this), this.installCallback, apkPath);
				installer.start();
			}
			handler.post(progressTask);
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissing here avoids leaking the dialog's window when the activity is destroyed with
		// it open.
		if (dialog != null) {
			dialog.dismiss();
		}
		// A null token removes every pending callback and message, so the progress task will not
		// run against destroyed views.
		handler.removeCallbacksAndMessages(null);
		// A recreated screen starts its own build, so this one's stops with the screen.
		if (installer != null) {
			installer.cancel();
		}
		super.onDestroy();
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

	@Override
	protected void onStart() {
		super.onStart();
	}
}
