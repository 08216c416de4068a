package com.selrovia.zhdd.activity;

import static com.selrovia.zhdd.Screens.shownText;
import static com.selrovia.zhdd.StubServer.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.config.MyConfig;
import java.io.IOException;
import org.junit.Before;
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

    @Before
    public void allowPrompts() {
        StubServer.pointApp();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Phone + SMS login: the code is sent, a wrong code is refused, the right one keeps the token and opens the tabs. */
    @Test
    public void jLeg1_phoneAndSmsLoginOpensTheTabs() {
        String phone = "13900000761";
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etPhone)).setText(phone);
        login.<android.widget.CheckBox>findViewById(R.id.cbXy).setChecked(true);
        login.findViewById(R.id.tvSend).performClick();
        Intent next = waitFor("code screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(UserNoteInputActivity.class.getName(), next.getComponent().getClassName());

        UserNoteInputActivity input = Robolectric.buildActivity(UserNoteInputActivity.class, next).setup().get();
        String code = StubServer.get().smsCode(phone);
        EditText codeField = codeField(input.findViewById(R.id.vCodeView));
        codeField.setText(code.equals("111111") ? "222222" : "111111");
        waitFor("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SystemPreferences.getString(MyConfig.KEY_USER_TOKEN).isEmpty());

        codeField.setText(code);
        Intent tabs = waitFor("tabs", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        assertFalse(SystemPreferences.getString(MyConfig.KEY_USER_TOKEN).isEmpty());
    }

    /** Home tab: a video, a message (web page) and a document open their screens; a member's poster is shared and counted. */
    @Test
    public void jLeg1_homeOpensVideoWebDocumentAndSharesPoster() throws IOException {
        TabActivity tabs = signedInTabs("13800000001");
        RecyclerView list = waitFor("list", () -> firstList(tabs));

        assertEquals(PlayerActivity.class.getName(), open(list, R.id.rlayVideo).getComponent().getClassName());
        Intent web = open(list, R.id.llayMsg);
        assertTrue(web.getStringExtra("data").startsWith(MyConfig.ZIYUANDETAIL + "?id="));
        assertEquals("13800000001", web.getStringExtra("key0"));
        Intent doc = open(list, R.id.rlayFile);
        assertEquals(WebFileReaderActivity.class.getName(), doc.getComponent().getClassName());
        assertTrue(doc.getStringExtra("url").startsWith("docs/"));
        WebFileReaderActivity reader = Robolectric.buildActivity(WebFileReaderActivity.class, doc).setup().get();
        java.io.File shown = waitFor("document downloaded and opened", () -> reader.shareFile);
        assertArrayEquals(read(java.nio.file.Paths.get("stubs/server/files", doc.getStringExtra("url"))), read(shown.toPath()));
        assertSame(reader.mTbsReaderView, reader.bind.llayBody.getChildAt(0));
        // a second document of the same title and extension shows (and shares) its own file, under the same name
        WebFileReaderActivity first = Robolectric.buildActivity(WebFileReaderActivity.class, new Intent(doc).putExtra("url", "docs/contracts.zip")).setup().get();
        waitFor("first document", () -> first.shareFile);
        WebFileReaderActivity second = Robolectric.buildActivity(WebFileReaderActivity.class, new Intent(doc).putExtra("url", "docs/contract-pack.zip")).setup().get();
        java.io.File own = waitFor("second document", () -> second.shareFile);
        assertArrayEquals(read(java.nio.file.Paths.get("stubs/server/files/docs/contract-pack.zip")), read(own.toPath()));
        assertEquals(first.shareFile.getName(), own.getName());
        // shared from the list under one title, each document's own file is downloaded and shared
        for (String path : new String[] {"docs/contracts.zip", "docs/contract-pack.zip"}) {
            android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            com.selrovia.zhdd.utils.share.ShareUtils.toShare(tabs, "3", "合同", path, "", "", "5");
            android.widget.PopupWindow hint = waitFor("share hint", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before
                    ? shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() : null);
            hint.getContentView().findViewById(R.id.tvBtn).performClick();
            Intent send = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            try (java.io.InputStream in = tabs.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
                assertArrayEquals(read(java.nio.file.Paths.get("stubs/server/files", path)), in.readAllBytes());
            }
        }

        Intent poster = open(list, R.id.tvShareNum, R.id.ivSinglePic);
        assertEquals(CompoundHBActivity.class.getName(), poster.getComponent().getClassName());
        CompoundHBActivity hb = Robolectric.buildActivity(CompoundHBActivity.class, poster).setup().get();
        hb.findViewById(R.id.tvShare).performClick();
        Intent chooser = waitFor("share sheet", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("分享文案已自动复制", ShadowToast.getTextOfLatestToast());

        // the type chips filter by the codes the rows are drawn by: 文章 (after 全部 海报 视频) leaves article rows only
        ((RecyclerView) tabs.findViewById(R.id.rvHor)).findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor("article rows only", () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (list.getChildAt(i).findViewById(R.id.llayMsg).getVisibility() != View.VISIBLE) return false;
            return list.getChildCount() > 0;
        });
    }

    /** The share button is for members (is_company 1): anyone else is shown the about page instead. */
    @Test
    public void jLeg1_shareIsForMembersOnly() {
        TabActivity tabs = signedInTabs("13900000762");
        Intent about = open(waitFor("list", () -> firstList(tabs)), R.id.tvShareNum);
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(MyConfig.ABOUT, about.getStringExtra("data"));
    }

    /** Me tab: poster settings save and preview; settings log out, which clears the session here and on the server. */
    @Test
    public void jLeg1_meTabPosterSettingsAndLogout() {
        String token = logIn("13800000001");
        TabActivity tabs = tabsWithToken(token);
        tabs.findViewById(R.id.menu2).performClick();
        View hbRow = waitFor("me tab", () -> shownText(tabs.findViewById(android.R.id.content), "海报设置"));

        hbRow.performClick();
        Intent setHb = shadowOf(tabs).getNextStartedActivity();
        SetHBActivity hb = Robolectric.buildActivity(SetHBActivity.class, setHb).setup().get();
        hb.findViewById(R.id.tvSave).performClick();
        Intent preview = waitFor("poster saved", () -> shadowOf(hb).getNextStartedActivity());
        assertEquals(CompoundHBActivity.class.getName(), preview.getComponent().getClassName());

        shownText(tabs.findViewById(android.R.id.content), "设置").performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        shownText(settings.findViewById(android.R.id.content), "退出登录").performClick();
        Intent login = waitFor("login screen", () -> shadowOf(settings).getNextStartedActivity());
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(SystemPreferences.getString(MyConfig.KEY_USER_TOKEN).isEmpty());
        assertNull(MyApplication.getInstance().userInfo);
        assertFalse(legacyPost("api/system/muser", "token=" + token).contains("\"code\":\"0\""));
    }

    /** The demo screen, started as the host starts it: its event-bus button writes on its button, another opens the refresh screen. */
    @Test
    public void demoButtonsPostOnTheEventBusAndOpenTheRefreshScreen() {
        System.setProperty("https.proxyHost", "127.0.0.1"); // the demo's picture is on an outside host: refused here, not fetched
        System.setProperty("https.proxyPort", "9");
        try {
            com.selrovia.zhdd.MainActivity demo = Robolectric.buildActivity(com.selrovia.zhdd.MainActivity.class).setup().get();
            com.selrovia.zhdd.databinding.ActivityMainBinding b =
                    androidx.databinding.DataBindingUtil.getBinding(((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0));
            b.button6.performClick();
            waitFor("event shown", () -> "LiveEventBus测试".equals(b.button6.getText().toString()));
            b.button4.performClick();
            assertEquals(com.selrovia.commonlib.activity.test.RefreshTestActivity.class.getName(),
                    shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    private static byte[] read(java.nio.file.Path file) {
        try {
            return java.nio.file.Files.readAllBytes(file);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static TabActivity signedInTabs(String phone) {
        return tabsWithToken(logIn(phone));
    }

    /** The old app's SMS login on the stand-in (form posts as its OkGo calls send them); returns the token. */
    private static String logIn(String phone) {
        legacyPost("api/smsSending", "phone=" + phone);
        String body = legacyPost("api/system/msmsLogin", "phone=" + phone + "&smscode=" + StubServer.get().smsCode(phone));
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data").getAsString();
    }

    /** Keeps the token as the code screen does, then opens the tabs and waits for the user info (muser). */
    private static TabActivity tabsWithToken(String token) {
        SystemPreferences.save(MyConfig.KEY_USER_TOKEN, token);
        MyApplication.getInstance().userInfo = null;
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        waitFor("user info", () -> MyApplication.getInstance().userInfo);
        return tabs;
    }

    /** The first home page's list, once it holds rows. */
    private static RecyclerView firstList(Activity tabs) {
        RecyclerView rv = tabs.findViewById(R.id.rv);
        return rv.getAdapter().getItemCount() > 0 ? rv : null;
    }

    private static Intent open(RecyclerView list, int id) {
        return open(list, id, id);
    }

    /** Scrolls row by row to the first row that shows view {@code kind}, taps its view {@code id} and returns the screen it starts. */
    private static Intent open(RecyclerView list, int id, int kind) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            int position = i;
            View row = waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(position)).itemView;
            if (row.findViewById(kind).getVisibility() == View.VISIBLE) {
                row.findViewById(id).performClick();
                return waitFor("started screen", () -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
        throw new AssertionError("no row shows " + list.getResources().getResourceEntryName(id));
    }

    private static EditText codeField(ViewGroup view) {
        for (int i = 0; i < view.getChildCount(); i++)
            if (view.getChildAt(i) instanceof EditText) return (EditText) view.getChildAt(i);
        throw new AssertionError("no code field");
    }

    /** A form post as the OkGo screens send it (token as a parameter), answered by the stand-in. */
    private static String legacyPost(String path, String form) {
        StubServer.pointApp();
        return StubServer.call(path, form, "application/x-www-form-urlencoded", null);
    }
}
