package com.selrovia.zhdd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.config.MyConfig;
import java.util.function.Supplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The older Java app's jobs, under its own application (MyApplication), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class LegacyAppJobsTest {

    /** Phone + SMS login: the code is sent, a wrong code is refused, the right one keeps the token and opens the tabs. */
    @Test
    public void jLeg1_phoneAndSmsLoginOpensTheTabs() {
        StubServer.pointApp();
        String phone = "13900000761";
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.<android.widget.CheckBox>findViewById(R.id.cbXy).setChecked(true);
        login.findViewById(R.id.tvSend).performClick();
        Intent next = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(UserNoteInputActivity.class.getName(), next.getComponent().getClassName());

        UserNoteInputActivity input = Robolectric.buildActivity(UserNoteInputActivity.class, next).setup().get();
        String code = StubServer.get().smsCode(phone);
        EditText codeField = codeField(input.findViewById(R.id.vCodeView));
        codeField.setText(code.equals("111111") ? "222222" : "111111");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertTrue(SystemPreferences.getString(MyConfig.KEY_USER_TOKEN).isEmpty());

        codeField.setText(code);
        Intent tabs = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        assertFalse(SystemPreferences.getString(MyConfig.KEY_USER_TOKEN).isEmpty());
    }

    private static EditText codeField(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++)
            if (view.getChildAt(i) instanceof EditText) return (EditText) view.getChildAt(i);
        throw new AssertionError("no code field");
    }

    private static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
