/*
 * Drives SplashActivity through three starts in one Robolectric test, and the "key_agree_xieyi"
 * preference links them. The first start's consent dialog is cancelled, and the test checks that
 * the screen finishes with nothing stored and nothing started. The second start's dialog is
 * confirmed, which must store the flag, set UMConfigure.sAppkey and open LoginActivity. The third
 * start relies on the flag stored by the second, so it must show no dialog and go straight to
 * login. The steps therefore have to run in this order.
 */
package com.selrovia.zhdd.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import app.util3.PreferenceStore;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.login.LoginActivity;
import com.umeng.commonsdk.UMConfigure;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J-AUTH-1: the first start asks for consent; agreeing is remembered and starts analytics; refusing closes. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest {

    @Test
    public void consentIsAskedUntilAgreedAndRefusingCloses() {
        // setup() runs the activity through create, start and resume, so the consent dialog is
        // already showing when the next line reads the latest dialog.
        ActivityController<SplashActivity> refused = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick();
        // Idling the main looper runs the work posted by the click, so finishing and any activity
        // start are settled before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.get().isFinishing());
        assertFalse(PreferenceStore.getBoolean("key_agree_xieyi"));
        assertNull(shadowOf(refused.get()).getNextStartedActivity());

        // Resetting ShadowDialog forgets the first run's dialog, so getLatestDialog below can only
        // return a dialog shown by this second start.
        ShadowDialog.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Before consent the key must not yet be set, which shows that analytics configuration
        // waits for the confirm path.
        assertFalse("YOUR_UMENG_APP_KEY".equals(UMConfigure.sAppkey));

        dialog.findViewById(R.id.dialogConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PreferenceStore.getBoolean("key_agree_xieyi"));
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The reset makes the null check below meaningful: a dialog from the third start would be
        // the only one recorded.
        ShadowDialog.reset();
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
