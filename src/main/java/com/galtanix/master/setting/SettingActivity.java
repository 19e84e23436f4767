/*
 * Toggles the stored auto_install flag through PreferenceHelper and shows it as an on or off
 * switch image; the flag defaults to false.
 */
package com.galtanix.master.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.galtanix.master.app.PreferenceHelper;
import com.galtanix.master.ui.BaseActivity;

import info.cloneapp.master.R;

/**
 * Settings screen with the auto-install switch.
 */
public class SettingActivity extends BaseActivity {
    public static final String KEY_AUTO_INSTALL = "auto_install";

    private ImageView autoSwitch;

    private void updateSwitch(boolean on) {
        autoSwitch.setImageResource(on ? R.mipmap.common_switch_on
                : R.mipmap.common_switch_off);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        findViewById(R.id.setting_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        autoSwitch = findViewById(R.id.setting_accessibility_auto_switch);
        // The initial image comes from storage, off when nothing is saved yet.
        updateSwitch(PreferenceHelper.getInstance().getBoolean(KEY_AUTO_INSTALL, false));
        autoSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceHelper prefs = PreferenceHelper.getInstance();
                // Reads the saved value rather than the image, so each tap flips what is stored.
                // The image is updated right after putBoolean, whose apply() writes to disk
                // asynchronously.
                boolean on = !prefs.getBoolean(KEY_AUTO_INSTALL, false);
                prefs.putBoolean(KEY_AUTO_INSTALL, on);
                updateSwitch(on);
            }
        });
    }
}
