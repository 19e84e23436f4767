/*
 * Shows this app's version name on the about screen and closes on the back control.
 */
package com.galtanix.master.setting;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galtanix.master.ui.BaseActivity;

import info.cloneapp.master.R;

/**
 * About screen showing the app version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        findViewById(R.id.app_about_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Stays empty if the package manager cannot find this package, so the version text is
        // formatted with an empty value.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the empty version.
        }
        TextView versionView = findViewById(R.id.app_about_version);
        // app_version is a format string that takes the version name as its argument.
        versionView.setText(getString(R.string.app_version, versionName));
    }
}
