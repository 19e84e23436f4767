/*
 * Startup screen. It seeds MainActivity's static appInfoMap with a placeholder for each monitored
 * package and starts SplashAppLoadTask. The handler calls jumpToNext on MSG_JUMP. jumpToNext opens
 * MainActivity with the splashRecCheck flag once the agreement preference is true, and
 * AgreementActivity otherwise.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.app.PreferenceHelper;
import com.galtanix.master.ui.widget.StatusBarTintManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
    static final int MSG_JUMP = 1;
    /**
     * Forwarded as the splashRecCheck extra, which makes MainActivity show recommendations
     * straight from appInfoMap.
     */
    boolean splashRecCheck;

    List<AppInfo> apps = new ArrayList<AppInfo>();

    /**
     * Created during field initialisation on the main thread, so MSG_JUMP reaches jumpToNext on
     * the main looper.
     */
    final Handler handler = new Handler(new SplashHandlerCallback(this));

    SplashAppLoadTask appLoader;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusBar() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            StatusBarTintManager tintManager = new StatusBarTintManager(this);
            tintManager.setStatusBarTintColor(getResources().getColor(
                    R.color.clone_white));

            tintManager.setStatusBarTintEnabled(true);

            tintManager.setNavigationBarTintEnabled(false);
        }
    }

    final void jumpToNext() {
        Intent intent;
        if (PreferenceHelper.getInstance().getBoolean(AgreementActivity.KEY_AGREEMENT,
                false)) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("splashRecCheck", splashRecCheck);
        } else {
            intent = new Intent(this, AgreementActivity.class);
        }
        startActivity(intent);
        // finish follows startActivity so the splash drops out of the back stack.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish to take effect. Passing 0 gives the next screen no enter
        // animation, while the splash fades out.
        overridePendingTransition(0, R.anim.abc_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setTranslucentStatusBar();
        AnalyticsConfig.enableEncrypt(true);
        // A new instance starts with no loader, so seeding and loading run once per creation,
        // including after recreation.
        if (appLoader == null) {

            for (String pkg : App.MONITORED_PACKAGES) {
                MainActivity.appInfoMap.put(pkg, new AppInfo());
            }
            appLoader = new SplashAppLoadTask(this);
            appLoader.execute();
        }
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
