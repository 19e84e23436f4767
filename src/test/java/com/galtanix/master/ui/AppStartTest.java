/*
 * Drives the first-launch flow: the first StartApp.launch() must yield AgreementActivity, and
 * clicking agree must store "clone_agreement" as true, record a start of MainActivity and finish
 * the agreement screen. A later launch must then yield MainActivity.
 */
package com.galtanix.master.ui;

import android.app.Activity;

import com.galtanix.master.StartApp;
import com.galtanix.master.app.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import info.cloneapp.master.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartShowsAgreementAndAgreeingReachesHome() throws Exception {
        Activity agreement = StartApp.launch();
        assertEquals(AgreementActivity.class, agreement.getClass());

        agreement.findViewById(R.id.agreement_agree_btn).performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean("clone_agreement", false));
        // The shadow records the started intent instead of running it, so the target is checked by
        // class name.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(agreement)
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(agreement.isFinishing());

        assertEquals(MainActivity.class, StartApp.launch().getClass());
    }
}
