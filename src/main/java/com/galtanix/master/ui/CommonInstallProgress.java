/*
 * Shows progress while one installed app is rebuilt. onCreate reads the "clone_app" AppInfo extra
 * and resolves its installed APK path. It then starts a PackageBuilder that writes through
 * ProgressOutputStream and reports to InstallResultCallback, and posts progressTask on a handler
 * whose messages go to CommonInstallHandler. Those helpers receive this activity, and
 * notifyProgress turns the values they pass into animation steps: the icon drops at 20, the
 * background varies from 40 to 79, the icon explodes at 80 and the app splits in two at 100. Until
 * installDone is set, the back key asks for confirmation. onDestroy dismisses the dialog, drops
 * queued handler work and cancels the builder.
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
import com.galtanix.master.ui.widget.main_bg.CloneMainBgView;
import com.galtanix.master.util.CommonUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

import java.util.Random;

public class CommonInstallProgress extends Activity {
	private final String TAG = CommonInstallProgress.class.getSimpleName();

	private final boolean enabled = false;

	TextView hintText;
	TextView errorDetailText;
	private ImageView tensImage, onesImage;
	ArcProgress arcProgress;
	private FrameLayout iconContainer;
	private ImageView appIconCloning, appIconTag;
	private RelativeLayout appLayout, appSubLayout;
	TextView appNameSub, appName;

	/**
	 * Stays null when no app was passed or its path was not found, so it is null-checked before
	 * cancel.
	 */
	PackageBuilder installer;

	private final int STEP_INSTALLING = 0x01;
	private final int STEP_ANIMATE = 0x02;
	private final int STEP_DONE = 0x03;

	NotifyDialog dialog;

	String apkPath;

	AppInfo cloneApp;

	private CloneMainBgView mainBgView;
	private ExplosionField explosionField;

	private int screenWidthDp;

	/**
	 * Picks the back-key behaviour: false shows the cancel dialog, true cancels the builder and
	 * closes at once.
	 */
	boolean installDone;

	String pageTitle;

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
			// Flags 0 ask for no extra package data; sourceDir is the installed base APK file,
			// which is passed to the builder.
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
		// The checks use exact matches, so the steps at 20, 80 and 100 run only if that exact
		// value is passed; a skipped value skips its step.
		if (progress == 20) {
			animateIconDrop();
		}
		if (progress >= 40 && progress < 80) {
			// Example: 40 gives variance 200 and 79 gives 395; outside this range the last
			// variance stays.
			mainBgView.setVariance(progress * 5);
		}
		if (progress == 80) {
			explosionField.explode(findViewById(R.id.clone_progress_app_cloning));
		}
		if (progress == 100) {
			showAppSplit();
		}
	}

	// Lets the progress handler drive the animations.
	static void notifyProgress(CommonInstallProgress activity, int progress) {
		// Static and package-private so helper classes can reach the private onProgressChanged.
		activity.onProgressChanged(progress);
	}

	private void initViews() {

		findViewById(R.id.clone_progress_back).setOnClickListener(
				new InstallCancelClickListener(this));

		hintText = findViewById(R.id.clone_progress_hint);
		tensImage = findViewById(R.id.clone_progress_imageView_tens);
		onesImage = findViewById(R.id.clone_progress_imageView_ones);
		errorDetailText = findViewById(R.id.clone_progress_hint_err_detail);
		arcProgress = findViewById(R.id.clone_progress_arc_progress);

		appIconCloning = findViewById(R.id.clone_progress_app_icon_cloning);
		appIconTag = findViewById(R.id.clone_progress_app_icon_tag);
		mainBgView = findViewById(R.id.clone_progress_app_cloning_bg);
		// Picks one of the first nine entries of MainActivity.colorPalettes at random each time
		// the screen is built.
		mainBgView.setColor(MainActivity.colorPalettes[new Random()
				.nextInt(9)]);

		iconContainer = findViewById(R.id.clone_progress_app_icon_container);
		appLayout = findViewById(R.id.clone_progress_app);
		appSubLayout = findViewById(R.id.clone_progress_app_sub);
		appNameSub = findViewById(R.id.clone_progress_app_name_sub);
		appName = findViewById(R.id.clone_progress_app_name);

		if (cloneApp != null) {
			appIconCloning.setImageDrawable(cloneApp.getIcon());
			appNameSub.setText(cloneApp.getAppName());
			// Only the main name gets the fixed suffix; the sub copy keeps the plain app name.
			appName.setText(cloneApp.getAppName() + "小号");
			((ImageView) findViewById(R.id.clone_progress_app_icon))
					.setImageDrawable(cloneApp.getIcon());
			((ImageView) findViewById(R.id.clone_progress_app_icon_sub))
					.setImageDrawable(cloneApp.getIcon());
		}
		// Used by showAppSplit to work out slide distances.
		screenWidthDp = CommonUtils.px2dp(getResources().getDisplayMetrics().widthPixels);

		// Created once here and reused for the explosion at 80.
		explosionField = ExplosionField.attach2Window(this);

		// Setup localized text strings.
		pageTitle = getResources().getString(R.string.clone_page_title_txt);
	}

	/**
	 * Precondition: progress must be 0 to 99 or exactly 100, since progress / 10 and progress % 10
	 * index the ten-element array. For example, 47 shows 4 then 7. At 100 both places show 9,
	 * because two digits cannot show 100.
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
						getResources().getString(R.string.cm_clone_dialog_title))
				.withMessage(
						getResources().getString(
								R.string.cm_clone_dialog_progress_msg))
				.withButton1Text(
						getResources()
								.getString(R.string.opt_progress_dialog_cancel))
				.setButton1Click(new DismissClickListener(this))
				.withButton2Text(
						getResources().getString(
								R.string.opt_progress_dialog_ok))
				.setButton2Click(new DismissAndFinishClickListener(this))
				.isCancelableOnTouchOutside(true).show();
	}

	private void animateIconDrop() {
		final SigmoidInterpolator interpolator = new SigmoidInterpolator(this);
		// Moves the cloning icon 120 dp straight down over one second. fillAfter keeps it drawn at
		// the end point, though its layout position does not change.
		TranslateAnimation anim = new TranslateAnimation(0, 0, 0,
				CommonUtils.dp2px(120));
		anim.setDuration(1000);
		anim.setInterpolator(interpolator);
		anim.setFillAfter(true);
		appIconCloning.startAnimation(anim);
	}

	private void showAppSplit() {
		iconContainer.setVisibility(View.VISIBLE);
		appSubLayout.setVisibility(View.VISIBLE);
		final SigmoidInterpolator interpolator = new SigmoidInterpolator(this);

		// The two layouts slide a quarter of the screen width in opposite directions. At 360 dp
		// wide, each moves 90 dp and they end 180 dp apart.
		TranslateAnimation anim = new TranslateAnimation(0,
				CommonUtils.dp2px(screenWidthDp / 4), 0, 0);
		anim.setDuration(1500);
		anim.setInterpolator(interpolator);
		anim.setFillAfter(true);
		appLayout.startAnimation(anim);

		TranslateAnimation subAnim = new TranslateAnimation(0,
				-CommonUtils.dp2px(screenWidthDp / 4), 0, 0);
		subAnim.setDuration(1500);
		subAnim.setInterpolator(interpolator);
		subAnim.setFillAfter(true);
		appSubLayout.startAnimation(subAnim);
		// Attached only to the right-moving animation; both animations start together and last
		// 1500 ms.
		anim.setAnimationListener(new CommonFadeInListener(this));

		animateTagPop();
	}

	private void animateTagPop() {
		// Drops any leftover view animation so it cannot combine with the property animators'
		// transform.
		appIconTag.clearAnimation();
		AnimatorSet animSet = new AnimatorSet();
		// The set's duration applies to all three animators.
		animSet.setDuration(1000);

		ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(appIconTag, "scaleX",
				new float[] { 0.3f, 1.1f, 0.9f, 1.0f });
		scaleXAnim.setInterpolator(new AccelerateInterpolator(1.2f));

		ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(appIconTag, "scaleY",
				new float[] { 0.3f, 1.1f, 0.9f, 1.0f });
		scaleYAnim.setInterpolator(new AccelerateInterpolator(1.2f));

		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(appIconTag, "alpha",
				new float[] { 0.0f, 1.0f, 1.0f, 1.0f });

		animSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim);
		animSet.start();

		appIconTag.setVisibility(View.VISIBLE);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.common_launch_exit);
	}

	/**
	 * Field initializers run at construction, before onCreate, so handler, installCallback and
	 * progressTask already exist when onCreate uses them. The handler is bound to the looper of
	 * the thread that creates the activity.
	 */
	final Handler handler = new Handler(new CommonInstallHandler(this));

	private ResultListener installCallback = new InstallResultCallback(this);

	Runnable progressTask = new CommonProgressRunnable(this);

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
		setContentView(R.layout.activity_common_install_progress);
		Intent intent = getIntent();
		cloneApp = intent.getParcelableExtra("clone_app");
		initStatusBarTint();
		initViews();
		// Without the extra nothing starts: no builder and no progress task.
		if (cloneApp != null) {
			apkPath = getApkPath(cloneApp.getPackageName());
			// If the package is not installed, only the progress task is posted.
			if (apkPath != null) {
				installer = PackageBuilder.create(new ProgressOutputStream(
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
		// A null token removes every pending callback and message, so progressTask will not run
		// against destroyed views.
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
