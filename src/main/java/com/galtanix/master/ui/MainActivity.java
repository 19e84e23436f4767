/*
 * Main screen: up to three recommended apps to clone sit above a grid of apps already cloned.
 * onCreate binds the views and, when the splash passed splashRecCheck, shows recommendations from
 * the static appInfoMap at once. Each onResume with no task running resets appInfoMap to
 * placeholders and starts InstalledAppsLoadTask, which refills clonedApps and may call
 * refreshRecommend. The recommendation buttons start an install-progress screen for result, and
 * onActivityResult deletes the leftover APK copy when the result code is 1.
 */
package com.galtanix.master.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtanix.master.app.App;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.util.CommonUtils;
import com.galtanix.master.ui.widget.main_bg.CloneMainBgView;
import com.galtanix.master.ui.widget.main_bg.generator.color.ColorBrewer;
import com.umeng.analytics.MobclickAgent;

import info.cloneapp.master.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity implements OnClickListener {
    private static String TAG = MainActivity.class
            .getSimpleName();

    /**
     * initViews picks from this array with nextInt(9), which covers exactly these nine entries; a
     * tenth entry would never be chosen.
     */
    public static ColorBrewer colorPalettes[] = { ColorBrewer.Blues,
            ColorBrewer.YlOrRd, ColorBrewer.PuRd, ColorBrewer.PuOr,
            ColorBrewer.Spectral, ColorBrewer.Paired, ColorBrewer.Set1,
            ColorBrewer.RdYlBu, ColorBrewer.RdYlGn };

    private final boolean recCheckDone = false;

    /**
     * Static, so SplashActivity shares it and it outlives this activity. Keys are monitored
     * package names, and values stay placeholder AppInfo objects with no package name until a load
     * fills them. Insertion order decides slot order.
     */
    public static LinkedHashMap<String, AppInfo> appInfoMap = new LinkedHashMap<String, AppInfo>();
    LinearLayout recLoadingView;
    LinearLayout mainLoadingView;
    RelativeLayout topPart;

    LinearLayout clonedEmptyLayout;
    LinearLayout clonedListLayout;
    private GridView clonedGridView;
    private LinearLayout commonAddLayout;

    private LinearLayout recommendApp1Layout;
    private LinearLayout recommendApp2Layout;
    private LinearLayout recommendApp3Layout;

    private ImageView recommendApp1Icon;
    private ImageView recommendApp2Icon;
    private ImageView recommendApp3Icon;

    private TextView recommendApp1Name;
    private TextView recommendApp2Name;
    private TextView recommendApp3Name;

    private Button recommendApp1Button;
    private Button recommendApp2Button;
    private Button recommendApp3Button;

    private CloneMainBgView topBgView;

    ClonedAppGridAdapter clonedAdapter;
    /**
     * Backs clonedAdapter and LaunchAppItemClickListener. InstalledAppsLoadTask changes it only in
     * its UI-thread callbacks.
     */
    List<AppInfo> clonedApps = new ArrayList<AppInfo>();

    /**
     * True when launched with the splashRecCheck extra. InstalledAppsLoadTask sets it back to
     * false once its first load finishes.
     */
    boolean fromSplashRec;

    /**
     * Non-null while a scan is running; onResume uses this to avoid starting a second scan.
     */
    InstalledAppsLoadTask loadTask;

    /**
     * Created on the first menu-button tap and reused after that. Both menu item listeners dismiss
     * it.
     */
    PopupWindow menuPopup;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS only exists from API 19, hence the runtime check alongside
        // @TargetApi.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void showMenuPopup(View anchor) {
        // The content view and its two item listeners are built on the first show only. Later
        // shows reuse them.
        if (menuPopup == null) {
            View contentView = View.inflate(this,
                    R.layout.clone_main_menu_content, null);
            menuPopup = new MenuPopupWindow(this, contentView,
                    CommonUtils.dp2px(150.0F), LayoutParams.WRAP_CONTENT, false);

            contentView.findViewById(R.id.main_menu_item_setting)
                    .setOnClickListener(new SettingMenuClickListener(this));

            contentView.findViewById(R.id.main_menu_item_about)
                    .setOnClickListener(new AboutMenuClickListener(this));
        }

        menuPopup.setFocusable(true);
        menuPopup.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a non-null background lets a tap outside
        // or the back key dismiss the popup.
        menuPopup.setBackgroundDrawable(new BitmapDrawable());
        // The negative y offset lifts the popup 15dp so it overlaps the bottom edge of the menu
        // button.
        menuPopup.showAsDropDown(anchor, 0, -CommonUtils.dp2px(15.0F));
    }

    private void initViews() {
        recLoadingView = findViewById(R.id.rec_loading_view);
        mainLoadingView = findViewById(R.id.main_loading_view);
        topPart = findViewById(R.id.main_top_part);
        clonedEmptyLayout = findViewById(R.id.main_cloned_ll_empty);
        clonedListLayout = findViewById(R.id.main_cloned_ll);
        findViewById(R.id.main_titlebar_menu_button).setOnClickListener(this);
        findViewById(R.id.main_clone_add).setOnClickListener(this);
        commonAddLayout = findViewById(R.id.main_common_add);
        commonAddLayout.setOnClickListener(this);
        topBgView = findViewById(R.id.main_top_bg);
        // nextInt(9) yields 0..8, one index per colorPalettes entry, so the top background colour
        // can differ on each creation.
        ColorBrewer currentColor = colorPalettes[new Random().nextInt(9)];
        topBgView.setColor(currentColor);
        clonedGridView = findViewById(R.id.main_cloned_gv);
        clonedAdapter = new ClonedAppGridAdapter(this, this);
        clonedGridView.setAdapter(clonedAdapter);
        clonedGridView.setOnItemClickListener(new LaunchAppItemClickListener(
                this));
        recommendApp1Layout = findViewById(R.id.main_recommend_app_1);
        recommendApp2Layout = findViewById(R.id.main_recommend_app_2);
        recommendApp3Layout = findViewById(R.id.main_recommend_app_3);

        recommendApp1Icon = findViewById(R.id.main_recommend_app_1_icon);
        recommendApp2Icon = findViewById(R.id.main_recommend_app_2_icon);
        recommendApp3Icon = findViewById(R.id.main_recommend_app_3_icon);

        recommendApp1Name = findViewById(R.id.main_recommend_app_1_name);
        recommendApp2Name = findViewById(R.id.main_recommend_app_2_name);
        recommendApp3Name = findViewById(R.id.main_recommend_app_3_name);

        recommendApp1Button = findViewById(R.id.main_recommend_app_1_btn);
        recommendApp2Button = findViewById(R.id.main_recommend_app_2_btn);
        recommendApp3Button = findViewById(R.id.main_recommend_app_3_btn);
    }

    private void checkSplashRec() {
        Intent intent = getIntent();
        // A missing extra defaults to false, so any other launch waits for the load task before
        // showing recommendations.
        this.fromSplashRec = intent.getBooleanExtra("splashRecCheck",
                false);

        // Shows whatever appInfoMap holds from the splash phase and skips the recommendation
        // spinner.
        if (fromSplashRec) {
            recLoadingView.setVisibility(View.GONE);
            topPart.setVisibility(View.VISIBLE);
            refreshRecommend();
        }
    }

    private void resetAppMap() {
        // Placeholders go in App.MONITORED_PACKAGES order. Later putAll calls only replace values,
        // so this order fixes which app lands in which slot.
        appInfoMap.clear();
        for (String pkg : App.MONITORED_PACKAGES) {
            appInfoMap.put(pkg, new AppInfo());
        }
    }

    /**
     * Fills the three fixed slots from appInfoMap entries that have a package name, in map order.
     * For example, with two filled entries, slots 1 and 2 show them and slot 3 turns INVISIBLE.
     * With none, the top part is hidden and the generic add layout is shown. Entries after the
     * third are not shown.
     */
    final void refreshRecommend() {
        LinkedList<AppInfo> recAppList = new LinkedList<AppInfo>();
        for (AppInfo appInfo : appInfoMap.values()) {
            if (!TextUtils.isEmpty(appInfo.getPackageName())) {
                recAppList.add(appInfo);
            }
        }

        int recSize = recAppList.size();
        if (recSize == 0) {
            commonAddLayout.setVisibility(View.VISIBLE);
            topPart.setVisibility(View.GONE);
        } else {
            commonAddLayout.setVisibility(View.GONE);
            recommendApp1Layout.setVisibility(View.VISIBLE);
            AppInfo recApp = recAppList.get(0);
            recommendApp1Icon.setImageDrawable(recApp.getIcon());
            recommendApp1Name.setText(recApp.getAppName());
            // The listener is replaced on each refresh, so the button always clones the app
            // currently shown in its slot.
            recommendApp1Button.setOnClickListener(new RecommendApp1CloneListener(
                    this, recApp));
            if (recSize == 1) {
                // INVISIBLE rather than GONE keeps the space of the unused slots in the layout.
                recommendApp2Layout.setVisibility(View.INVISIBLE);
                recommendApp3Layout.setVisibility(View.INVISIBLE);
            } else {
                recommendApp2Layout.setVisibility(View.VISIBLE);
                recApp = recAppList.get(1);
                recommendApp2Icon.setImageDrawable(recApp.getIcon());
                recommendApp2Name.setText(recApp.getAppName());
                recommendApp2Button.setOnClickListener(new RecommendApp2CloneListener(
                        this, recApp));
                if (recSize == 2) {
                    recommendApp3Layout.setVisibility(View.INVISIBLE);
                } else {
                    recommendApp3Layout.setVisibility(View.VISIBLE);
                    recApp = recAppList.get(2);
                    recommendApp3Icon.setImageDrawable(recApp.getIcon());
                    recommendApp3Name.setText(recApp.getAppName());
                    recommendApp3Button.setOnClickListener(new RecommendApp3CloneListener(
                            this, recApp));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CLONE is the one the recommendation listeners use. Only result code 1
        // carrying a "cloned_app" extra leads to cleanup.
        if (CloneAppListActivity.REQUEST_CODE_CLONE == requestCode
                && 1 == resultCode) {
            AppInfo cloned = data.getParcelableExtra("cloned_app");
            if (cloned != null) {
                // The APK copy is looked for at <files dir>/<package>_cm.apk, the same _cm suffix
                // the load task uses for clone package names. The result of delete is ignored.
                String fileName = cloned.getPackageName() + "_cm";
                String targetPath = String.format("%s/%s.apk", this
                        .getFilesDir().getAbsolutePath(), fileName);
                File targetFile = new File(targetPath);
                if (targetFile.exists()) {
                    targetFile.delete();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
        case R.id.main_titlebar_menu_button:
            showMenuPopup(v);
            break;
        case R.id.main_common_add:
            // Both add controls open the full clone list with a plain startActivity, so
            // onActivityResult never sees those launches.
            startActivity(new Intent(this, CloneAppListActivity.class));
            break;
        case R.id.main_clone_add:
            startActivity(new Intent(this, CloneAppListActivity.class));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTranslucentStatusBar();
        initViews();
        checkSplashRec();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the analytics onResume call, so time in this screen is counted as a session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A resume while a scan is running leaves that scan alone; onLoadFinished nulls loadTask
        // when done.
        if (loadTask == null) {
            resetAppMap();
            loadTask = new InstalledAppsLoadTask(this);
            loadTask.execute();
        }
    }
}
