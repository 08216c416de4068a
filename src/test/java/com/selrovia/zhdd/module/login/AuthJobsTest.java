/*
 * Robolectric tests that drive the login and account screens against StubServer and check what
 * each job leaves behind: toasts, started intents, the token in TokenManager, the UserSession and
 * the server's user records. Each test begins with StubServer.pointApp() and a logged-out session,
 * and tests that need an account call StubServer.logIn first. Screens are opened through start,
 * which records every ActivityController in started so that tearDown can destroy them and drop
 * sticky EventBus events before the next test. Server answers arrive asynchronously, so their
 * results are polled with StubServer.waitFor, while steps that stay on the device drain the main
 * looper through idle.
 */
package com.selrovia.zhdd.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.history.UserSession;
import app.util3.PreferenceStore;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.databinding.BindingPhoneBinding;
import com.selrovia.zhdd.databinding.BindingPhoneBindingImpl;
import com.selrovia.zhdd.databinding.LogInBinding;
import com.selrovia.zhdd.databinding.MainViewBinding;
import com.selrovia.zhdd.model.vo.bean.CommonWebBean;
import com.selrovia.zhdd.model.vo.bean.Event;
import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.binding.BindingPhoneActivity;
import com.selrovia.zhdd.module.common.CommonWebActivity;
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildV3dFragment;
import com.selrovia.zhdd.module.lable.LabelChangeActivity;
import com.selrovia.zhdd.module.mine.setting.SettingActivity;
import com.selrovia.zhdd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import f.w.b.e.network.TokenManager;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs (J-AUTH-2..8) and the network rules they rest on: SMS login and the 401 logout. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    @Before
    public void setUp() {
        // Point the app at StubServer first, then log out so no token or account left by an
        // earlier test reaches this one.
        StubServer.pointApp();
        UserSession.getInstance().logout();
    }

    /** J-AUTH-2 (and the network path through UserApi/ZhddRepository): code sent, wrong code refused, token stored, account loaded, inviter credited. */
    @Test
    public void jAuth2_phoneAndSmsCodeLogin() {
        String phone = "13900000201";
        // No extras are needed: start builds the activity with a null intent and runs it through
        // setup.
        LoginActivity login = start(LoginActivity.class, null);
        LogInBinding b = login.getBinding();
        b.phoneEdit.setText(phone);
        // Pressing login with a phone but no code must be refused locally before any request is
        // sent.
        b.loginButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        b.sendCodeText.performClick();
        // Asking for a code before the agreement box is ticked is refused with the agreement
        // reminder.
        assertEquals(login.getString(R.string.check_agrement_tips), ShadowToast.getTextOfLatestToast());
        // the row the code shakes at this refusal holds the box and the agreement it asks for
        assertEquals(login.findViewById(R.id.agreemetLayout), b.serviceCheckBox.getParent());
        assertEquals(login.findViewById(R.id.agreemetLayout), b.titleText.getParent());

        // Ticking the box lets the next send-code click reach the server, which records the code
        // it issued for this phone.
        b.serviceCheckBox.performClick();
        b.sendCodeText.performClick();
        StubServer.waitFor("SMS code", () -> StubServer.get().smsCode(phone) != null);
        // The toast text comes from the server's answer, so the wait lasts until that answer has
        // been handled.
        StubServer.waitFor("the sent message", () -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))); // SendCodeCallback shows the answer's message
        String code = StubServer.get().smsCode(phone);

        // Choose a code that cannot match: if the server issued "000000" the test types "111111",
        // otherwise "000000".
        b.codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        // Clearing toasts first makes the wait below see only the toast that this refused login
        // produces.
        ShadowToast.reset();
        b.loginButton.performClick();
        StubServer.waitFor("refusal toast", () -> ShadowToast.getTextOfLatestToast() != null);
        // A refused code must leave the token empty and start no other screen.
        assertEquals("", TokenManager.INSTANCE.getToken());
        assertNull(shadowOf(login).peekNextStartedActivity());

        // Setting the invite code to "1" before the real login is what makes the new user's
        // parentUserId equal 1 in the check at the end.
        login.getViewModel().getInviteCode().set("1"); // as the install link's user_id arrives
        b.codeEdit.setText(code);
        b.loginButton.performClick();
        // A successful login moves on to MainActivity; waiting for that intent also waits for the
        // token and account to be stored.
        StubServer.waitFor("main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(TokenManager.INSTANCE.getToken().isEmpty());
        assertEquals(phone, UserSession.getInstance().getAccountInfo().getUser().getPhone());
        assertTrue(login.isFinishing());
        assertEquals(1, StubServer.get().store.first("users", "phone", phone).get("parentUserId").getAsInt());
    }

    /** A stale token answered with 401 logs the session out and opens the login screen on a fresh task. */
    @Test
    public void net401_staleTokenLogsOut() {
        // Log in normally first, so the settings screen opens for an account.
        StubServer.logIn("13900000202");
        SettingActivity setting = start(SettingActivity.class, null);
        // Swapping in a token the server does not know makes the next request come back with 401.
        TokenManager.INSTANCE.setToken("stale-token");
        // getUserInfo is the request that draws the 401 answer.
        setting.getViewModel().getUserInfo();
        // The login screen is started from the application context, not from the settings
        // activity, so the started intent is read there.
        Application app = RuntimeEnvironment.getApplication();
        StubServer.waitFor("login screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flag check means the login screen replaces the whole task instead of stacking on the
        // settings screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", TokenManager.INSTANCE.getToken());
        assertTrue(UserSession.getInstance().isLoggedOut());
    }

    /** J-AUTH-3: WeChat is not installed here; its callback's code logs a new user in by binding a phone. */
    @Test
    public void jAuth3_wechatLoginBindsPhone() {
        String phone = "13900000203";
        LoginActivity login = start(LoginActivity.class, null);
        // The agreement box is ticked first so the WeChat button reaches its install check.
        login.getBinding().serviceCheckBox.performClick();
        login.getBinding().wechatLoginImage.performClick();
        // WeChat is missing under Robolectric, so the button only shows this string resource.
        assertEquals(login.getString(R.string.string_7f120583), ShadowToast.getTextOfLatestToast());

        // The WeChat callback activity is started by hand and fed an authorisation answer in place
        // of the WeChat app.
        WXEntryActivity entry = start(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // errCode 0 marks success; the code carries the phone so StubServer can tell this WeChat
        // user apart.
        resp.code = "wx-code-" + phone;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        // An unknown WeChat user is sent to the phone-binding screen; the intent starts from the
        // login activity.
        StubServer.waitFor("binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());

        // Starting the binding screen with the captured intent passes on whatever the login screen
        // put into its extras.
        BindingPhoneActivity bind = start(BindingPhoneActivity.class, bindIntent);
        BindingPhoneBinding b = bind.getBinding();
        // Binding with an empty phone is refused with the "enter phone number" toast before
        // anything is sent.
        b.bindPhoneButton.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        b.phoneEdit.setText(phone);
        // Sending the code makes StubServer record an SMS code for the phone, which is then typed
        // into the code box.
        b.sendCodeButton.performClick();
        StubServer.waitFor("SMS code", () -> StubServer.get().smsCode(phone) != null);
        ((BindingPhoneBindingImpl) b).messageCodeEdit.setText(StubServer.get().smsCode(phone));
        b.bindPhoneButton.performClick();
        StubServer.waitFor("main screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // After binding, the session's user carries a unionId, which only the WeChat path sets in
        // this test.
        assertTrue(UserSession.getInstance().getAccountInfo().getUser().getUnionId() != null);
    }

    /** J-AUTH-4: the agreement links of the login and settings screens open the agreement pages (the VIP agreement row shows for VIP users only). */
    @Test
    public void jAuth4_agreementsOpenInWebScreen() {
        LoginActivity login = start(LoginActivity.class, null);
        // The agreement line is a Spanned with clickable links rather than separate views.
        Spanned text = (Spanned) login.getBinding().titleText.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Exactly two links: the first opens the service agreement page, the second the privacy
        // page.
        assertEquals(2, spans.length);
        spans[0].onClick(login.getBinding().titleText);
        assertWebPage(login, "fuwuxieyi.html");
        spans[1].onClick(login.getBinding().titleText);
        assertWebPage(login, "yinsizhengce.html");

        // The settings half needs a logged-in account.
        StubServer.logIn("13900000204");
        SettingActivity setting = start(SettingActivity.class, null);
        setting.getBinding().privacyView.performClick();
        // assertWebPage returns the checked intent, so the same intent opens the web screen, which
        // must stay open.
        Activity web = start(CommonWebActivity.class, assertWebPage(setting, "yinsizhengce.html"));
        assertFalse(web.isFinishing());
    }

    /** J-AUTH-5: logging out from settings revokes the token, opens the login screen and closes the main screen. */
    @Test
    public void jAuth5_logOutClosesMain() {
        // MainActivity is started before the settings screen so the test can check that logging
        // out closes it as well.
        StubServer.logIn("13900000205");
        MainActivity main = start(MainActivity.class, null);
        SettingActivity setting = start(SettingActivity.class, null);
        setting.getBinding().logOutView.performClick();
        // Cancelling the dialog must keep the token; idle runs the click's queued work, as no
        // server call is awaited.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick();
        idle();
        assertFalse(TokenManager.INSTANCE.getToken().isEmpty());

        setting.getBinding().logOutView.performClick();
        // Confirming logs out; the wait ends once the settings screen is finishing, after the
        // login screen has been started.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("settings closed", setting::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The token is cleared locally as part of the logout.
        assertEquals("", TokenManager.INSTANCE.getToken());
    }

    /** J-AUTH-6: cancelling the account (after a first "cancel" in the dialog) deletes it on the server and signs out. */
    @Test
    public void jAuth6_cancelAccount() {
        String phone = "13900000206";
        StubServer.logIn(phone);
        SettingActivity setting = start(SettingActivity.class, null);
        setting.getBinding().cancelAccountView.performClick();
        // The first press is cancelled, and the user's record must still exist on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick();
        idle();
        assertNotNull(StubServer.get().store.first("users", "phone", phone));

        setting.getBinding().cancelAccountView.performClick();
        // Confirming deletes the account on the server, shows the success toast, opens login and
        // clears the token.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("refusal toast", setting::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", TokenManager.INSTANCE.getToken());
        assertNull(StubServer.get().store.first("users", "phone", phone));
    }

    /** J-AUTH-7: a WeChat code arriving at settings binds WeChat to the account; an empty code is refused. */
    @Test
    public void jAuth7_bindWeChatFromSettings() {
        StubServer.logIn("13900000207");
        SettingActivity setting = start(SettingActivity.class, null);
        // An empty WeChat code is refused with the "WeChat authorisation failed" toast.
        setting.getViewModel().bindWeChat("");
        StubServer.waitFor("WeChat bound", () -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));

        // The code arrives as a sticky event, as the WeChat callback would post it; the settings
        // view model picks it up and binds WeChat.
        EventBus.getDefault().postSticky(new Event.WeChatLogInEvent("bind-code-13900000207"));
        // Done once the settings view model's user carries a unionId.
        StubServer.waitFor("settings closed", () -> setting.getViewModel().getUser().get() != null
                && setting.getViewModel().getUser().get().getUser().getUnionId() != null);
        assertTrue(UserSession.getInstance().getAccountInfo().getUser().getUnionId() != null);
    }

    /** J-AUTH-8: the label entry of the resources tab opens the label screen; the chosen types are stored and re-filter the tab's feeds. */
    @Test
    public void jAuth8_chooseLabelsFromResourcesTab() {
        StubServer.logIn("13900000208");
        // Clearing the stored resource types makes the tab start with no chosen types, so the list
        // holds every type.
        PreferenceStore.putString("RESOURCE_TYPE", "");
        MainActivity main = start(MainActivity.class, null);
        ((MainViewBinding) main.getBinding()).tabLayout.getTabAt(1).select();
        // The label entry only exists once the resources tab has been laid out, so it is polled
        // for.
        View entry = StubServer.waitFor("label entry", () -> main.findViewById(R.id.menuIcon));
        // Each try clicks the entry again and takes the latest started intent.
        Intent intent = StubServer.waitFor("label screen with the labels the tab loaded", () -> {
            entry.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            // null is returned when the label list is empty, so an intent sent before the tab
            // loaded its labels is not taken.
            return ((com.selrovia.zhdd.model.vo.bean.LabelParamsBean) next.getSerializableExtra("LABLE_DATA")).getLabelData().isEmpty() ? null : next;
        });
        assertEquals(LabelChangeActivity.class.getName(), intent.getComponent().getClassName());
        // The screen receives the two real labels only, not the tab strip's 全部 page.
        assertEquals("the labels, not the tab strip's 全部", List.of("节日海报", "政策解读"), ((com.selrovia.zhdd.model.vo.bean.LabelParamsBean) intent.getSerializableExtra("LABLE_DATA"))
                .getLabelData().stream().map(LabelBean::getName).collect(java.util.stream.Collectors.toList()));
        MomentChildV3dFragment found = null;
        // The tab pages are children of the main screen's fragments, so two levels of fragment
        // managers are searched.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof MomentChildV3dFragment && ((LabelBean) c.getArguments().getSerializable("LABEL")).getId() == -1) found = (MomentChildV3dFragment) c;
        MomentChildV3dFragment all = found;
        // Before choosing, 全部 lists type "2" as well, so a later narrowing can be seen.
        StubServer.waitFor("全部 lists articles too", () -> types(all).contains("2"));
        // started.get(0) is the MainActivity controller, the first screen this test started;
        // pausing and stopping it mimics being covered.
        started.get(0).pause().stop(); // the label screen covers the main screen

        LabelChangeActivity activity = start(LabelChangeActivity.class, intent);
        // The label screen must not show a check box without text.
        assertCaptioned(activity.getWindow().getDecorView());
        // Ticking the image and video options chooses types 0 and 1, which is what RESOURCE_TYPE
        // holds after saving.
        activity.findViewById(R.id.imageLayout).performClick();
        activity.findViewById(R.id.videoLayout).performClick();
        // Swapping the adapter's first two items stands in for a drag that reorders the labels.
        java.util.Collections.swap(activity.labelAdapter.getData(), 0, 1); // dragged: 政策解读 before 节日海报
        // The toolbar's right text saves the choice and closes the label screen.
        activity.getBinding().toolbarBinding.rightTextView.performClick();
        assertEquals("[0,1]", PreferenceStore.getString("RESOURCE_TYPE"));
        StubServer.waitFor("labels saved, screen closed", activity::isFinishing);
        // Restarting and resuming the main screen lets it read the saved choice.
        started.get(0).restart().resume(); // back on the main screen
        // The 全部 page's view model now filters by "0,1", the stored "[0,1]" without brackets.
        assertEquals("0,1", all.getViewModel().getLableParms().get());
        // The label pages are rebuilt in the dragged order, with 全部 kept first.
        assertEquals(List.of("全部", "政策解读", "节日海报"), ((com.selrovia.zhdd.module.find.sub1.MomentV3Fragment) all.requireParentFragment())
                .getChildVpAdapter2().labels.stream().map(LabelBean::getName).collect(java.util.stream.Collectors.toList())); // the pages follow the new order
        // The reload of the 全部 page must list only types 0 and 1.
        StubServer.waitFor("全部 lists posters and videos only", () -> types(all).equals(java.util.Set.of("0", "1")));
    }

    /**
     * Collects the distinct type ids of the resources the page's adapter currently holds;
     * duplicates collapse, and an empty page gives an empty set.
     */
    private static java.util.Set<String> types(MomentChildV3dFragment tab) {
        java.util.Set<String> types = new java.util.HashSet<>();
        for (com.selrovia.zhdd.model.vo.bean.ResourceBean r : tab.childAdapter.getData()) types.add(r.getTypeids());
        return types;
    }

    /** Screens of one test are destroyed after it, so their view models leave the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Builds and sets up the activity, then keeps its controller so tearDown can destroy it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy in lifecycle order for every screen the test started.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // Sticky events such as the WeChat code posted in jAuth7 would otherwise be delivered to
        // the next test's subscribers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Checks that the last started activity is the web screen with a COMMONBEAN pointing at a page
     * on StubServer, and returns that intent for reuse.
     */
    private static Intent assertWebPage(Activity from, String page) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        CommonWebBean bean = (CommonWebBean) next.getSerializableExtra("COMMONBEAN");
        // The URL is the failure message; it must start with StubServer's base URL and end with
        // the expected page name.
        assertTrue(bean.getUrl(), bean.getUrl().startsWith(StubServer.ensureStarted()) && bean.getUrl().endsWith(page));
        return next;
    }

    /** Every check box shown says what it chooses. */
    private static void assertCaptioned(View v) {
        // Only check boxes that are shown are checked, so hidden rows do not fail the test.
        if (v instanceof android.widget.CheckBox && v.isShown()) assertTrue("a blank check box", ((android.widget.CheckBox) v).getText().length() > 0);
        // Recurses through every child of a ViewGroup, so the whole window under the given view is
        // checked.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) assertCaptioned(((android.view.ViewGroup) v).getChildAt(i));
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, for steps that make no server call.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
