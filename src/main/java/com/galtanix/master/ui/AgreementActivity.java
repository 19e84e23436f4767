/*
 * Shows the agreement layout; the agree button stores clone_agreement as true and replaces this
 * screen with MainActivity.
 */
package com.galtanix.master.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galtanix.master.app.PreferenceHelper;

import info.cloneapp.master.R;

/**
 * Shows the user agreement. Agreeing stores "clone_agreement" and moves on to MainActivity.
 */
public class AgreementActivity extends BaseActivity {
    public static final String KEY_AGREEMENT = "clone_agreement";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        findViewById(R.id.agreement_agree_btn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before leaving, so the flag is written whether or not
                        // MainActivity starts.
                        PreferenceHelper.getInstance().putBoolean(KEY_AGREEMENT, true);
                        startActivity(new Intent(AgreementActivity.this,
                                MainActivity.class));
                        // finish() removes this screen from the back stack, so back from
                        // MainActivity does not return here.
                        finish();
                    }
                });
    }
}
