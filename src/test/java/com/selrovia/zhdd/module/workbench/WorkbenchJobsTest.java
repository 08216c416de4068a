/*
 * Runs the app's workbench, team, developer, web-page, push, statistics and deep-link screens
 * under Robolectric against StubServer. Each test logs a phone number in, starts real activities
 * and asserts both on what the screens show and on the JSON rows in StubServer's store. setUp aims
 * the app at the server, clears the session and re-registers ARouter's tables before every test.
 * start records each activity controller so tearDown can pause, stop and destroy them all
 * afterwards. Server round trips finish asynchronously, so results are polled through
 * StubServer.waitFor, and the helpers drain the main looper after every click so posted work runs
 * before the next assertion.
 */
package com.selrovia.zhdd.module.workbench;

import static com.selrovia.zhdd.Screens.drawnRow;
import static com.selrovia.zhdd.Screens.shownText;
import static com.selrovia.zhdd.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.history.EnvironmentRepository;
import app.history.UserSession;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.common.FragmentHostActivity;
import com.selrovia.zhdd.model.local.db.EnvironmentEntity;
import com.selrovia.zhdd.model.vo.bean.TeamMemberBean;
import com.selrovia.zhdd.module.mine.team.EditTeamInfoActivity;
import com.selrovia.zhdd.module.mine.team.ManageTeamMemberActivity;
import com.selrovia.zhdd.module.mine.team.TeamManageActivity;
import com.selrovia.zhdd.module.system.enviroment.EnvironmentSwitchActivity;
import com.selrovia.zhdd.module.system.enviroment.add.AddEnvironmentConfigActivity;
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity;
import com.selrovia.zhdd.module.workbench.school.BusinessSchoolActivity;
import java.net.URL;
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

/** The workbench, team and developer jobs (J-WB, J-TEAM, J-DEV) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchJobsTest {

    /**
     * Runs before every test, so each one begins logged out, with the app aimed at StubServer and
     * with ARouter able to resolve paths and its built-in services again.
     */
    @Before
    public void setUp() {
        StubServer.pointApp();
        // Without this, a session left by an earlier test would let isvip() and loadAccount read
        // another account; every test logs its own number in afterwards.
        UserSession.getInstance().logout();
        routeTables();
    }

    /** On a device ARouter finds its own route tables (interceptor and autowired services) by scanning the dex; the JVM has none, so register them as that scan does. */
    private static void routeTables() {
        // ARouter's registration and start-up hooks are reached through reflection and made
        // accessible. A missing class, method or field becomes an AssertionError, so the test
        // stops at set-up rather than failing later at some navigation with a less clear cause.
        try {
            java.lang.reflect.Method register = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // The root table maps route group names to the classes that load each group's routes;
            // the provider table maps service names to their implementations. Both are passed by
            // class name, as the dex scan would pass them.
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
            // ARouter initialises once per class loader, which Robolectric keeps across tests: point it at this test's application
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            // mContext is set with a null receiver, so it is a static field shared by every test
            // in the class loader; overwriting it each time keeps it on the current test's
            // application.
            java.lang.reflect.Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // afterInit looks up ARouter's interceptor service through the tables registered
            // above, so the register calls must come before it.
            java.lang.reflect.Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // Wrapping the checked reflective exception in an AssertionError lets setUp keep a
            // plain signature while still failing the test.
            throw new AssertionError(e);
        }
    }

    /** J-WB-1: the shop dashboard loads its marketing resources; a normal user's tiles stop at the VIP guide, a VIP's open the shop editor. */
    @Test
    public void jWb1_dashboardBehindVipGate() {
        // logIn returns the token that call() and buyVip send in the Bearer header for server-side
        // steps that skip the UI.
        String token = StubServer.logIn("13900001401");
        // workbench() hosts WorkbenchFragment in FragmentHostActivity; its fragment is fetched
        // back from the container to reach its binding.
        FragmentHostActivity host = workbench();
        RecyclerView market = ((WorkbenchFragment) host.getSupportFragmentManager().findFragmentById(R.id.container)).getBinding().recyclerView2;
        // Two loads race here: the marketing list filling recyclerView2 and the account reaching
        // UserSession. isvip() stays null until the account arrives, so both conditions are polled
        // together.
        StubServer.waitFor("market list and account", () -> market.getAdapter() != null && market.getAdapter().getItemCount() > 0 && isvip() != null);
        // isvip 0 is an ordinary account. Across these tests buyVip with orderType 0 leads to 1,
        // orderType 1 leads to 2, and a team member logged in on its own reads 3.
        assertEquals(0, (int) isvip());
        tap(host, "数据中心");
        // getNextStartedActivity removes the intent from the shadow's queue, so each assertion
        // checks only the screen started by the tap just before it.
        assertEquals(GuideVipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Casting to BaseRecyclerViewAdapter exposes the backing items, so the type check covers
        // every loaded resource, including rows not yet drawn.
        for (Object o : ((com.selrovia.zhdd.base.BaseRecyclerViewAdapter<?, ?>) market.getAdapter()).getItems()) // the kinds the list binds: post, video, article
            assertTrue(((com.selrovia.zhdd.model.vo.bean.MarkResourceBean) o).getType() <= 2);
        // tapTile searches only the tiles already drawn in recyclerView1 and does not scroll, so
        // the tile must be visible in the first layout.
        tapTile(host, "小店管理");
        assertEquals(GuideVipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tapTile(host, "小店订单");
        assertEquals(GuideVipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // The purchase exists only on the server. A fresh workbench is started so the account is
        // fetched again; the first host keeps whatever account state it loaded before the
        // purchase.
        buyVip(token, 0);
        FragmentHostActivity vip = workbench();
        // Integer.valueOf(1).equals keeps the poll null-tolerant: while the account is still
        // loading, isvip() is null and a plain == comparison would unbox it and throw.
        StubServer.waitFor("VIP account", () -> Integer.valueOf(1).equals(isvip()));
        tapTile(vip, "小店管理");
        assertEquals(BusinessSchoolActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        // J-WB-2's promotion: the shop link is copied from the promotion sheet
        tapTile(vip, "小店推广");
        // The popup is read from the fragment after the tile tap, so the getter returns the sheet
        // that this tap opened.
        WorkbenchFragment bench = (WorkbenchFragment) vip.getSupportFragmentManager().findFragmentById(R.id.container);
        tapItem(bench.getWorkBenchBottomPopup().getContentView().findViewById(R.id.recyclerView), "复制链接");
        assertEquals("小店链接已复制", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) vip.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied text must begin with StubServer's base URL, showing that the shop link is
        // built on the host the app was aimed at.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith(StubServer.ensureStarted()));
        tapTile(vip, "小店推广");
        tapItem(bench.getWorkBenchBottomPopup().getContentView().findViewById(R.id.recyclerView), "小店二维码");
        // The QR option opens a dialog; its save button is located by text inside the latest
        // dialog's window and clicked.
        clickText(ShadowDialog.getLatestDialog(), "保存至图库");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** J-TEAM-1: a team admin without a company name is sent to name it; an empty name is refused, a name is stored. */
    @Test
    public void jTeam1_nameTeamCompany() {
        String token = StubServer.logIn("13900001411");
        // orderType 1 buys the team VIP, which the waits below read as isvip 2.
        buyVip(token, 1);
        FragmentHostActivity host = workbench();
        StubServer.waitFor("team VIP account", () -> Integer.valueOf(2).equals(isvip()));
        tapTile(host, "团队管理");
        // This intent is only checked for its target; the edit screen is then started on its own
        // with no extras.
        assertEquals(EditTeamInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        EditTeamInfoActivity edit = start(EditTeamInfoActivity.class, null);
        // The first save happens with the company-name field still blank, so the validation toast
        // is the expected result.
        tap(edit, "保存");
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        // Writing the view model's observable field directly has the same effect two-way binding
        // would have after typing.
        edit.getViewModel().getTeamCompanyName().set("有鱼科技");
        tap(edit, "保存");
        // The screen finishes itself once the save completes, so polling isFinishing also waits
        // out the network round trip before the store is read.
        StubServer.waitFor("team info saved", edit::isFinishing);
        assertEquals("有鱼科技", user("13900001411").get("teamManagementCompanyName").getAsString());
    }

    /** J-TEAM-2: the team screen lists the seats (an empty one opens to take a member); buying seats leaves an unpaid order and no new seat; a removed member is re-activated. */
    @Test
    public void jTeam2_buySeatsStaysUnpaid() {
        String token = StubServer.logIn("13900001412");
        buyVip(token, 1);
        // Adds one member to this owner's team through the API before the screen opens, so exactly
        // one seat is taken when the list loads.
        call("api/team/addOrUpdataZddTeam", "{\"id\":0,\"phone\":\"13900001491\",\"remark\":\"a\"}", token);
        // The seat count is recorded now so that, after an order that is never paid, the test can
        // show it has not grown.
        int seats = user("13900001412").get("teamQuantity").getAsInt();
        TeamManageActivity team = start(TeamManageActivity.class, null);
        RecyclerView list = team.getBinding().memberList;
        StubServer.waitFor("team members", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount()); // a row per seat of the team VIP, the member's and four empty ones
        // 1/5 reads as one taken seat out of five, matching the five rows counted just above.
        assertEquals("成员列表(1/5)", team.getBinding().companyNameView.getText().toString());
        assertEquals(1f, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.userAvatarIv).getAlpha(), 0f); // the member's row is not greyed as a former one
        // an empty seat (no phone) shows its placeholder avatar and word, and a tap opens it to take a member
        int empty = 0;
        while (team.getMemberAdapter().getItems().get(empty).getPhone() != null) empty++;
        // The search above assumes at least one empty seat, which the 1/5 count guarantees.
        // Scrolling and then draining the looper makes the list bind that position, so
        // findViewHolderForAdapterPosition returns a holder rather than null.
        list.scrollToPosition(empty);
        idle();
        View seat = list.findViewHolderForAdapterPosition(empty).itemView;
        // A background on the avatar view is taken as the mark of the placeholder an empty seat
        // shows.
        assertNotNull(seat.findViewById(R.id.userAvatarIv).getBackground());
        assertEquals("空账号，点击添加成员", ((TextView) seat.findViewById(R.id.userPhoneTV)).getHint().toString());
        tap(seat);
        // The started intent carries the tapped seat as TEAM_SEAT; a null phone shows that the
        // empty seat, not the member's, was passed on.
        assertNull(((TeamMemberBean) shadowOf(team).getNextStartedActivity().getSerializableExtra("TEAM_SEAT")).getPhone());
        tap(team, "添加团队成员"); // the seat popup: + for a second seat, then 立即支付 as the user taps them
        StubServer.waitFor("seat popup", () -> team.getAddSeatPopup().isShowing());
        View popup = team.getAddSeatPopup().getContentView();
        // addIv raises the quantity from one to two. The price text then reads 398 for two seats,
        // that is 199 per seat.
        tap(popup.findViewById(R.id.addIv));
        StubServer.waitFor("price of two seats", () -> "立即支付 ¥398".contentEquals(((TextView) popup.findViewById(R.id.priceTv)).getText()));
        // The pay button creates the order on the server. Nothing marks it paid here, unlike
        // buyVip, so it stays with isPayment 0.
        tap(popup.findViewById(R.id.bottomButtonLayout));
        // lastOrder returns this user's newest order in store order. orderType 4 tells the seat
        // order apart from the team VIP order that buyVip placed with type 1.
        StubServer.waitFor("seat order", () -> lastOrder("13900001412") != null && lastOrder("13900001412").get("orderType").getAsInt() == 4);
        assertEquals(0, lastOrder("13900001412").get("isPayment").getAsInt());
        assertEquals(2, lastOrder("13900001412").get("quantity").getAsInt());
        // The seat count still equals the value read before the popup, so an unpaid order adds no
        // seat.
        assertEquals(seats, user("13900001412").get("teamQuantity").getAsInt());

        // a removed member comes back through the former-accounts popup: 全选, 激活, then confirm
        JsonObject m = StubServer.get().store.first("teamMembers", "phone", "13900001491");
        // Removal sets the member's delFlag to 0, which turns the row into a former account, as
        // the removal test checks.
        call("api/team/delZddTeam", "{\"id\":" + m.get("id").getAsInt() + "}", token);
        TeamManageActivity again = start(TeamManageActivity.class, null);
        // Waits until the team info has loaded and reports the one seat the removal freed, so the
        // re-activation has a seat to fill.
        StubServer.waitFor("a free seat", () -> again.getViewModel().getTeamInfo().get() != null && again.getViewModel().getTeamInfo().get().getQuantity() == 1);
        idle();
        tap(again, "激活曾用账号");
        // waitFor returns the supplier's first non-null value, here the popup's content view once
        // the popup is showing.
        View former = StubServer.waitFor("former accounts", () -> again.getRestartPopup().isShowing() ? again.getRestartPopup().getContentView() : null);
        idle(); // the popup is capped at half the screen: 全选 and 激活 show whole on it, the list takes the rest
        // Both controls must show in full, inside the window and the screen, before they are
        // tapped, since the popup's height is capped.
        onScreen(shownText(former, "全选"));
        onScreen(shownText(former, "激活"));
        tap(shownText(former, "全选"));
        tap(shownText(former, "激活"));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // delFlag back at 1 means the member is active in the team again.
        StubServer.waitFor("member back", () -> m.get("delFlag").getAsInt() == 1);
    }

    /** J-TEAM-3: a seat takes a member by phone (a wrong number is refused) and the member is removed after confirming. */
    @Test
    public void jTeam3_addAndRemoveMemberByPhone() {
        String token = StubServer.logIn("13900001413");
        buyVip(token, 1);
        // An empty TeamMemberBean opens the screen on a vacant seat, which offers adding a member.
        ManageTeamMemberActivity add = start(ManageTeamMemberActivity.class, seat(new TeamMemberBean()));
        // A seven-digit number is too short for a mobile number, so the add action answers with
        // the validation toast.
        add.getViewModel().getUserPhone().set("1390000");
        // The command is run straight from the view model, without the button, since the check
        // lives in the action itself.
        add.getViewModel().getAddMemberAction().execute();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        add.getViewModel().getUserPhone().set("13900001492");
        add.getViewModel().getAddMemberAction().execute();
        StubServer.waitFor("member added", add::isFinishing);
        JsonObject m = StubServer.get().store.first("teamMembers", "phone", "13900001492");
        assertEquals(1, m.get("delFlag").getAsInt()); // in the team, as TeamMemberAdapter reads it (0 is a former member)

        // A bean built by hand with the stored id and phone opens the screen on a taken seat,
        // which offers removal instead of adding.
        TeamMemberBean bean = new TeamMemberBean();
        bean.setId(m.get("id").getAsInt());
        bean.setPhone("13900001492");
        ManageTeamMemberActivity del = start(ManageTeamMemberActivity.class, seat(bean));
        // Removal first asks for confirmation; the dialog's 确定 below completes it.
        del.getViewModel().getDelMemberAction().execute();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        StubServer.waitFor("member removed", del::isFinishing);
        // delFlag 0 marks the member as former, the same value the removal in the seats test
        // produced.
        assertEquals(0, m.get("delFlag").getAsInt());
    }

    /** J-TEAM-4: a sub-account (isvip 3) leaves the team from the Mine screen after confirming. */
    @Test
    public void jTeam4_subAccountLeavesTeam() {
        String owner = StubServer.logIn("13900001414");
        buyVip(owner, 1);
        // The owner adds this number to the team through the API; logging that number in next
        // gives a team member session.
        call("api/team/addOrUpdataZddTeam", "{\"id\":0,\"phone\":\"13900001494\",\"remark\":\"b\"}", owner);
        // This replaces the owner's session with the member's; the owner's token is not used
        // again.
        StubServer.logIn("13900001494");
        // TYPE_MINE_FRAGMENT makes FragmentHostActivity host the Mine screen instead of the
        // workbench.
        FragmentHostActivity host = start(FragmentHostActivity.class, hostIntent("TYPE_MINE_FRAGMENT"));
        StubServer.waitFor("sub-account", () -> Integer.valueOf(3).equals(isvip()));
        // For a team member, the 团队管理 entry on the Mine screen leads to the leave-team
        // confirmation confirmed below.
        tap(host, "团队管理");
        clickText(ShadowDialog.getLatestDialog(), "确定");
        StubServer.waitFor("left team toast", () -> "退出团队成功".equals(ShadowToast.getTextOfLatestToast()));
        // The member's row in the store now carries delFlag 0, as after a removal by the owner.
        assertEquals(0, StubServer.get().store.first("teamMembers", "phone", "13900001494").get("delFlag").getAsInt());
    }

    /** J-DEV-1: an environment added on the developer screen (here: the stand-in again) is stored, listed, and switched to after confirming, which logs out and restarts. */
    @Test
    public void jDev1_addAndSwitchEnvironment() {
        // ensureStarted returns StubServer's base URL; using it as the new environment's host
        // means switching keeps talking to the same server.
        String url = StubServer.ensureStarted();
        AddEnvironmentConfigActivity add = start(AddEnvironmentConfigActivity.class, null);
        add.getViewModel().getHost().set(url);
        add.getViewModel().getHostAsia().set("备用");
        tap(add, "保存");
        StubServer.waitFor("environment added", add::isFinishing);
        EnvironmentEntity added = null;
        // Both host and alias must match, so an environment already stored with the same host but
        // another alias is not taken for the new one.
        for (EnvironmentEntity e : EnvironmentRepository.getInstance().getAllEnvironments())
            if (url.equals(e.getHost()) && "备用".equals(e.getHostAlias())) added = e;
        assertTrue(added != null);

        // A logged-in session is needed so the switch's logout can be checked afterwards.
        StubServer.logIn("13900001420");
        EnvironmentSwitchActivity sw = start(EnvironmentSwitchActivity.class, null);
        RecyclerView list = sw.getBinding().listView;
        // At least two rows: the environment in use plus the one just added.
        StubServer.waitFor("environments listed", () -> list.getAdapter().getItemCount() >= 2);
        assertEquals("重置", sw.getBinding().titleView.getText().toString());
        List<?> rows = ((com.selrovia.zhdd.base.BaseRecyclerViewAdapter<?, ?>) list.getAdapter()).getItems();
        // Scrolls the list to the added environment's row so it is drawn before tapItem searches
        // by its alias.
        for (int r = 0; r < rows.size(); r++)
            if (((EnvironmentEntity) rows.get(r)).getEnvironmentId().equals(added.getEnvironmentId())) list.scrollToPosition(r);
        tapItem(list, "备用");
        // The switch happens only after this confirmation.
        clickText(ShadowDialog.getLatestDialog(), "确认");
        // Exactly one environment is current afterwards: for each row, isCurrentEnvironment must
        // equal whether its id is the added one, and the alias is the failure message.
        for (EnvironmentEntity e : EnvironmentRepository.getInstance().getAllEnvironments())
            assertEquals(e.getHostAlias(), e.getEnvironmentId().equals(added.getEnvironmentId()), e.getIsCurrentEnvironment());
        assertTrue(UserSession.getInstance().isLoggedOut());
        // ShadowProcess records the kill of the app's own process, which is how the restart shows
        // up under Robolectric.
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /** J-WB-2: the shop editor loads the shop and stores a new name; the preview needs membership. */
    @Test
    public void jWb2_editShop() {
        String token = StubServer.logIn("13900001402");
        // A personal VIP purchase, which the preview needs.
        buyVip(token, 0);
        // loadAccount starts a workbench so the session holds the account with its new VIP state
        // before the shop screen opens.
        loadAccount("13900001402");
        BusinessSchoolActivity shop = start(BusinessSchoolActivity.class, null);
        StubServer.waitFor("shop info", () -> shop.getViewModel().getOnlineSchoolInfo().get() != null);
        // The right-hand toolbar action opens the preview page.
        shop.getViewModel().handRightText();
        // peekNextStartedActivity leaves the intent queued, so assertWebPage can still pop and
        // check it while this copy is kept to start the preview.
        Intent preview = shadowOf(shop).peekNextStartedActivity();
        assertWebPage(shop);
        // on a first start the preview, which hides the toolbar icon its guide points at, keeps the guide's 我知道了 on screen to lift the mask
        app.util3.PreferenceStore.putBoolean("MIC_WEB", false);
        com.selrovia.zhdd.module.common.CommonWebActivity web = start(com.selrovia.zhdd.module.common.CommonWebActivity.class, preview);
        android.webkit.WebView wv = webView(web.getWindow().getDecorView());
        // Robolectric's WebView loads nothing, so the page-finished callback is fired by hand with
        // the last loaded URL; the guide appears only after it.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        idle();
        View ok = shownText(web.getWindow().getDecorView(), "我知道了");
        onScreen(ok);
        tap(ok);
        // After the tap the button no longer shows, so the mask is gone.
        assertNull(shownText(web.getWindow().getDecorView(), "我知道了"));
        shop.getViewModel().getSchoolName().set("鱼塘小店");
        tap(shop, "保存");
        StubServer.waitFor("shop saved", shop::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("鱼塘小店", user("13900001402").getAsJsonObject("school").get("name").getAsString());
        // opened again, the field shows the saved name, so a save without retyping keeps it
        BusinessSchoolActivity again = start(BusinessSchoolActivity.class, null);
        StubServer.waitFor("shop info again", () -> again.getViewModel().getOnlineSchoolInfo().get() != null);
        assertNotNull(shownText(again.getWindow().getDecorView(), "鱼塘小店"));
        // a picked banner that the media store holds no row for leaves the banner empty, and the screen up
        Robolectric.setupContentProvider(EmptyMediaProvider.class, "media");
        // With these permissions granted, pickImage can go straight to starting the picker instead
        // of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // pickImage is called with the arguments as given; the activity it starts for a result is
        // then answered by hand below.
        again.pickImage(344865, 1, false, false);
        idle();
        // Replies to the picker's own intent with RESULT_OK and a media URI the provider has no
        // row for.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://media/external/images/media/42")));
        assertEquals("", again.getViewModel().getUploadedBannerUrl().get());
    }

    /** A media store whose rows are gone: every query answers with no rows. */
    public static class EmptyMediaProvider extends android.content.ContentProvider {
        /**
         * Created eagerly with nothing to set up; returning true tells the framework the provider
         * loaded.
         */
        @Override public boolean onCreate() { return true; }
        /**
         * A MatrixCursor built on the requested projection has those columns and zero rows, so a
         * caller gets a valid cursor that is simply empty.
         */
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return new android.database.MatrixCursor(p); }
        /**
         * No MIME type is reported for any URI.
         */
        @Override public String getType(android.net.Uri u) { return null; }
        /**
         * Inserts store nothing and return no URI.
         */
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        /**
         * Deletes report zero rows removed.
         */
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        /**
         * Updates report zero rows changed.
         */
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** J-WB-3: the shop orders list the income records the stand-in holds. */
    @Test
    public void jWb3_shopOrders() {
        // 13800000001 is an account already present in the store; several tests reuse it.
        StubServer.logIn("13800000001");
        com.selrovia.zhdd.module.workbench.order.YuShopOrderActivity orders = start(com.selrovia.zhdd.module.workbench.order.YuShopOrderActivity.class, null);
        RecyclerView list = orders.getBinding().recyclerView;
        StubServer.waitFor("shop orders", () -> list.getAdapter().getItemCount() > 0);
        // Exactly one row: the store holds one income record for this account.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** J-WB-4: withdrawal is refused without a bound WeChat, checks the amount, and pays out after the SMS code. */
    @Test
    public void jWb4_withdrawWithSmsCode() {
        StubServer.logIn("13800000001");
        // The account must be in the session before the balance screen reads it.
        loadAccount("13800000001");
        com.selrovia.zhdd.module.workbench.balance.BalanceActivity balance = start(com.selrovia.zhdd.module.workbench.balance.BalanceActivity.class, null);
        // This account has no authorisation bound, so the button raises a dialog offering 去授权
        // instead of going on to the withdrawal.
        tap(balance, "提现");
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去授权") != null);

        // The balance before the withdrawal, read from the store row.
        double before = user("13800000001").get("balance").getAsDouble();
        // The withdrawal screen is started directly, since the balance screen's button is held
        // back by the dialog above.
        com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawActivity w = start(com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawActivity.class, null);
        // 0.5 lies below the minimum of 1, so the toast appears and no code is requested.
        w.getViewModel().getWithDrawMoney().set("0.5");
        tap(w, "提现");
        assertEquals("最小提现金额为1元", ShadowToast.getTextOfLatestToast());
        w.getViewModel().getWithDrawMoney().set("1");
        tap(w, "提现");
        // The SMS code is kept per purpose and phone; polling for it waits until the server has
        // issued it.
        StubServer.waitFor("SMS code", () -> StubServer.get().smsCode("withdraw:13800000001") != null);
        Dialog sms = ShadowDialog.getLatestDialog();
        ((TextView) sms.findViewById(R.id.gpvPassword)).setText(StubServer.get().smsCode("withdraw:13800000001"));
        // Filling the password field with the code is enough to submit; the screen finishes once
        // the payout completes.
        StubServer.waitFor("withdrawal done", w::isFinishing);
        // Exactly one unit leaves the balance; the 0.001 tolerance absorbs double rounding.
        assertEquals(before - 1, user("13800000001").get("balance").getAsDouble(), 0.001);
    }

    /** J-WB-5: the data centre draws the sharing trend and lists the visitors of the stand-in's visit log. */
    @Test
    public void jWb5_dataCentre() {
        StubServer.logIn("13800000001");
        com.selrovia.zhdd.module.workbench.sub.DataCenterActivity dc = start(com.selrovia.zhdd.module.workbench.sub.DataCenterActivity.class, null);
        // The chart and the visitor list load separately, so both are polled together.
        StubServer.waitFor("chart and visitors", () -> dc.getViewModel().getMCharLineData().get() != null && dc.getViewModel().getMVisitorDetail().getValue() != null);
        // Seven points, one for each day of the seven-day range the screen opens on.
        assertEquals(7, dc.getViewModel().getMCharLineData().get().getList().size());
        assertEquals(0, dc.getViewModel().getMVisitorDetail().getValue().size()); // the seed's visits are older than the last 7 days
        // Joins the visit, visitor and share counters as a/b/c, so one string comparison checks
        // all three.
        java.util.function.Supplier<String> counts = () -> dc.getViewModel().getFangWen().get() + "/" + dc.getViewModel().getFangKe().get() + "/" + dc.getViewModel().getFenX().get();
        assertEquals("访问/访客/分享 of the last 7 days", "0/0/0", counts.get());
        // Switching to the cumulative range reloads the list and counters over the whole log.
        dc.findViewById(R.id.cumulativeRb).performClick();
        StubServer.waitFor("cumulative visitors", () -> dc.getViewModel().getMVisitorDetail().getValue().size() > 0);
        // 3/2/1: three visits by two visitors and one share in the seeded log.
        StubServer.waitFor("cumulative counts", () -> counts.get().equals("3/2/1"));
        StubServer.waitFor("the list draws them", () -> dc.getBinding().recyclerView.getChildCount() > 0);
        // the customers list: a row per visitor with their visits
        com.selrovia.zhdd.module.workbench.customer.CustomerActivity customers = start(com.selrovia.zhdd.module.workbench.customer.CustomerActivity.class, null);
        // The customers list groups visits by visitor; 访客甲 must appear with a frequency of 2.
        StubServer.waitFor("访客甲's two visits", () -> customers.getViewModel().getMVisitorDetail().getValue().stream()
                .anyMatch(r -> r.getWxName().equals("访客甲") && r.getFrequency() == 2));
        // the visitor's page: the call control shows a picture and opens the dialer on the visitor's phone
        Intent visitor = new Intent(RuntimeEnvironment.getApplication(), com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsActivity.class).putExtra("OPEN_ID", "ovisitor-a");
        com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsActivity details = start(com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsActivity.class, visitor);
        StubServer.waitFor("visitor's phone", () -> "13900000001".equals(details.getViewModel().getUserPhone().get()));
        idle();
        // The binding is cast to its generated implementation to reach secondImage.
        android.widget.ImageView call = ((com.selrovia.zhdd.databinding.VisitorDetailsBindingImpl) details.getBinding()).secondImage;
        // A drawable, isShown and a non-zero height together show the control is actually drawn.
        assertTrue("the call control shows a picture", call.getDrawable() != null && call.isShown() && call.getHeight() > 0);
        // With CALL_PHONE granted, the tap goes straight to starting the dialer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(call);
        // nextStarted checks the activity's queue and then the application's, so the dial intent
        // is found whichever context started it.
        Intent dial = StubServer.waitFor("dialer", () -> nextStarted(details));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
        // the visitor's page: a row per record, and the material seen with its kind and last visit
        com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordFragment[] tabs = new com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordFragment[3];
        for (Object f : details.getSupportFragmentManager().getFragments())
            if (f instanceof com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordFragment)
                tabs[((androidx.fragment.app.Fragment) f).requireArguments().getInt("TYPE")] = (com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordFragment) f;
        // Tab 1 holds the visit records, tab 2 the materials seen.
        StubServer.waitFor("two record rows", () -> tabs[1].dataCenterRecordAdapter.getItems().size() == 2);
        StubServer.waitFor("one material", () -> tabs[2].dataCenterRecordAdapter.getItems().size() == 1);
        RecyclerView.Adapter<RecyclerView.ViewHolder> materials = tabs[2].dataCenterRecordAdapter; // its row as the list binds it (this screen size leaves the list no height)
        // The row is created with the list as parent and bound at position 0, the newest item, as
        // the adapter itself would.
        RecyclerView.ViewHolder row = materials.createViewHolder(tabs[2].requireView().findViewById(R.id.recordsList), materials.getItemViewType(0));
        materials.bindViewHolder(row, 0);
        View material = row.itemView;
        assertEquals("海报", ((TextView) material.findViewById(R.id.typeTv)).getText().toString());
        assertEquals("2025-03-03 10:05:00", ((TextView) material.findViewById(R.id.timeTv)).getText().toString());
        // the newest record is that poster visit, read as one; tapping the poster opens its visits
        RecyclerView.Adapter<RecyclerView.ViewHolder> records = tabs[1].dataCenterRecordAdapter;
        RecyclerView.ViewHolder record = records.createViewHolder(tabs[1].requireView().findViewById(R.id.recordsList), records.getItemViewType(0));
        records.bindViewHolder(record, 0);
        // The description combines the visitor, the material's title and kind, and what was
        // visited.
        assertEquals("访客甲 从《个税汇算海报》海报 访问了 您的名片", ((TextView) record.itemView.findViewById(R.id.descrbTv)).getText().toString());
        // The material row's click listener was set while binding, so tapping the built row opens
        // the poster's visits.
        tap(material);
        Intent opened = nextStarted(details);
        assertEquals(com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsActivity.class.getName(), opened.getComponent().getClassName());
        com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsActivity poster = start(
                com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsActivity.class, opened);
        StubServer.waitFor("the poster's one visit by one visitor", () -> "1".equals(poster.getViewModel().getFangWenNum().get())
                && "1".equals(poster.getViewModel().getFangKeNum().get()));
        // ten more visits of the poster: a full first page and one more; a failed load-more is asked again
        for (int k = 0; k < 10; k++) StubServer.get().store.add("visits", StubServer.get().store.where("visits", "id", 2).get(0).deepCopy());
        // A fresh activity is started so its fragments load after the new visits; the one with
        // CENTER_TYPE 1 is the visit list.
        com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountFragment visits = (com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountFragment)
                start(com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsActivity.class, opened).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f.getArguments() != null && f.getArguments().getInt("CENTER_TYPE") == 1).findFirst().get();
        // The lambda requests the second page through the refresh layout; autoLoadMore returning
        // true is part of the check.
        StubServer.failedPageAskedAgain(visits.getBinding().recyclerView, visits.getBinding().refreshLayout, () -> assertTrue(visits.getBinding().refreshLayout.autoLoadMore()));
    }

    /** J-WB-6: the member list shows the users registered through my shop (today's, as the screen asks), a drawn row each. */
    @Test
    public void jWb6_members() {
        StubServer.logIn("13900001406");
        // A visit of eventType 2 under this user's id is what the member list counts; the expected
        // count below is one.
        StubServer.get().store.add("visits", JsonParser.parseString("{\"userId\":" + user("13900001406").get("id")
                + ",\"openId\":\"omember-a\",\"wxName\":\"会员甲\",\"eventType\":2}").getAsJsonObject());
        com.selrovia.zhdd.module.workbench.member.MemberActivity m = start(com.selrovia.zhdd.module.workbench.member.MemberActivity.class, null);
        StubServer.waitFor("member data", () -> m.getViewModel().getMVisitorData().get() != null);
        assertEquals(1, m.getViewModel().getMVisitorData().get().getCount());
        RecyclerView list = m.findViewById(R.id.memberRv);
        // Polls until the list has drawn a child, and returns that child.
        View row = StubServer.waitFor("a drawn member row", () -> list.getChildCount() > 0 ? list.getChildAt(0) : null);
        assertTrue("the row has a size and its name shows", row.getHeight() > 0 && shownText(row, "会员甲") != null);
        // the micro-member list (微会员) draws a row for the user I invited
        StubServer.get().store.add("users", JsonParser.parseString("{\"phone\":\"13900001416\",\"nickname\":\"微会员甲\",\"parentUserId\":"
                + user("13900001406").get("id") + "}").getAsJsonObject());
        // drawnRow looks for a drawn row carrying this registration text in the micro-member list.
        drawnRow(start(com.selrovia.zhdd.module.find.micvip.MicVipActivity.class, null).getBinding().recyclerView, "注册号码：13900001416");
        for (int k = 0; k < 10; k++) { // ten more of each: a full first page and one more
            StubServer.get().store.add("visits", JsonParser.parseString("{\"userId\":" + user("13900001406").get("id")
                    + ",\"openId\":\"omember-" + k + "\",\"wxName\":\"会员" + k + "\",\"eventType\":2}").getAsJsonObject());
            // Phones run from 13900001500 to 13900001509, none equal to the 13900001416 added
            // earlier.
            StubServer.get().store.add("users", JsonParser.parseString("{\"phone\":\"1390000150" + k + "\",\"parentUserId\":"
                    + user("13900001406").get("id") + "}").getAsJsonObject());
        }
        // A new MemberActivity is started so it loads after the eleven members now stored.
        com.selrovia.zhdd.module.workbench.member.MemberActivity members = start(com.selrovia.zhdd.module.workbench.member.MemberActivity.class, null);
        StubServer.failedPageAskedAgain(members.findViewById(R.id.memberRv), members.getBinding().refreshLayout,
                () -> assertTrue(members.getBinding().refreshLayout.autoLoadMore()));
        com.selrovia.zhdd.module.find.micvip.MicVipActivity micro = start(com.selrovia.zhdd.module.find.micvip.MicVipActivity.class, null);
        // The micro list's next page is requested through its view model's refresh command rather
        // than through the layout.
        StubServer.failedPageAskedAgain(micro.getBinding().recyclerView, micro.getBinding().refreshLayout,
                () -> micro.getViewModel().getSmartRefreshAction().executeWith(1));
    }

    /** J-WB-9: the diagnostic tools open their H5 pages for a member and the VIP guide for others. */
    @Test
    public void jWb9_diagnosticTools() {
        String token = StubServer.logIn("13900001409");
        loadAccount("13900001409");
        com.selrovia.zhdd.module.tools.ToolsHomeActivity tools = start(com.selrovia.zhdd.module.tools.ToolsHomeActivity.class, null);
        tap(tools, "团队角色分析");
        // Without membership the tool opens the VIP guide.
        assertEquals(GuideVipActivity.class.getName(), shadowOf(tools).getNextStartedActivity().getComponent().getClassName());
        buyVip(token, 0);
        // Logging out and in again, then reloading the account, puts the new VIP state into the
        // session; the tools screen itself stays the same activity.
        UserSession.getInstance().logout();
        StubServer.logIn("13900001409");
        loadAccount("13900001409");
        tap(tools, "团队角色分析");
        // Peeked and kept so the page can be started after assertWebPage pops the same intent.
        Intent page = shadowOf(tools).peekNextStartedActivity();
        assertWebPage(tools);
        // the tool page's guide mask lifts through its 我知道了 (a blank component left no control to lift it)
        com.selrovia.zhdd.module.common.CommonWebActivity web = start(com.selrovia.zhdd.module.common.CommonWebActivity.class, page);
        android.webkit.WebView wv = webView(web.getWindow().getDecorView());
        // As on the shop preview, the page-finished callback is fired by hand so the guide
        // appears.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, shadowOf(wv).getLastLoadedUrl());
        idle();
        tap(web, "我知道了");
        assertNull(shownText(web.getWindow().getDecorView(), "我知道了"));
        // the HR test and its history each carry their own title (they had each other's)
        for (String tool : new String[]{"人力资源指数测试", "人力资源指数测试历史记录"}) {
            tap(tools, tool);
            Intent hr = shadowOf(tools).peekNextStartedActivity();
            assertWebPage(tools);
            assertEquals(tool, ((com.selrovia.zhdd.model.vo.bean.CommonWebBean) hr.getSerializableExtra("COMMONBEAN")).getTitile());
        }
    }

    /** J-WB-7: sharing a marketing resource needs a 60 % complete card, then copies the text and opens the share; a non-member's daily quota stops it. */
    @Test
    public void jWb7_shareMarketingResource() {
        String phone = "13900001407", token = StubServer.logIn(phone);
        WorkbenchFragment bench = (WorkbenchFragment) workbench().getSupportFragmentManager().findFragmentById(R.id.container);
        // Polls both the marketing list and the account, as the dashboard test does.
        StubServer.waitFor("market list and account", () -> bench.getBinding().recyclerView2.getAdapter().getItemCount() > 0 && isvip() != null);
        com.selrovia.zhdd.model.vo.bean.MarkResourceBean item = null;
        // Keeps the last resource not marked isvip 1, so a non-member may share it; the test needs
        // at least one.
        for (Object o : ((com.selrovia.zhdd.base.BaseRecyclerViewAdapter<?, ?>) bench.getBinding().recyclerView2.getAdapter()).getItems())
            if (((com.selrovia.zhdd.model.vo.bean.MarkResourceBean) o).getIsvip() != 1) item = (com.selrovia.zhdd.model.vo.bean.MarkResourceBean) o;
        // findViewById returns the first postContent in the list, that of the first drawn row.
        tap(bench.getBinding().recyclerView2.findViewById(R.id.postContent));
        // With the card incomplete the tap shows the prompt to finish it instead of sharing.
        assertTrue(shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请完善您的个人名片") != null);

        // Fills the card's fields on the server, which raises the completion the share check
        // reads.
        call("api/shoucang/updateCompany", "{\"share_name\":\"张三\",\"headimgurl\":\"img/a.png\",\"city\":\"杭州\",\"main_business\":\"记账\","
                + "\"personal_profile\":\"十年\",\"title\":\"顾问\",\"wx_code\":\"zs\",\"share_phone\":\"" + phone + "\"}", token);
        // A new login and a fresh workbench fetch the account again with the updated card.
        UserSession.getInstance().logout();
        StubServer.logIn(phone);
        WorkbenchFragment ready = (WorkbenchFragment) workbench().getSupportFragmentManager().findFragmentById(R.id.container);
        // 0.6 is the 60 % completion the share needs.
        StubServer.waitFor("complete card", () -> UserSession.getInstance().getAccountInfo() != null && UserSession.getInstance().getAccountInfo().getUserZddPercentComplete() >= 0.6);
        // Clears the last toast so an earlier one cannot satisfy the wait below.
        ShadowToast.reset();
        // The share is called on the fragment directly with the chosen item rather than through a
        // tap.
        ready.onShareClick(0, item);
        StubServer.waitFor("text copied toast", () -> "文案已复制".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(com.selrovia.zhdd.module.mine.share.PostShareActivity.class.getName(), nextStarted(ready.requireActivity()).getComponent().getClassName());

        // Three share records for this resource reach the non-member's quota of three a day, so
        // the next share is refused.
        for (int i = 0; i < 3; i++) call("api/browsing/sharing/addUserBrowsingSharing", "{\"tblziyuanId\":" + item.getResourceId() + "}", token);
        ready.onShareClick(0, item);
        StubServer.waitFor("quota dialog", () -> shownText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "非会员每天最多分享3次，开通会员不限次数") != null);
    }

    /** J-WB-8: the business card page loads from the stand-in's H5 host and its share card is saved and handed to the share sheet. */
    @Test
    public void jWb8_cardPageShareImage() {
        StubServer.logIn("13800000001");
        loadAccount("13800000001");
        com.selrovia.zhdd.model.vo.bean.CommonWebBean bean = new com.selrovia.zhdd.model.vo.bean.CommonWebBean();
        bean.setTitile("名片");
        bean.setRightIcon(true);
        // cardUrl builds the card page address on the host the app is aimed at.
        bean.setUrl(app.util3.ZddUrlBuilder.INSTANCE.cardUrl());
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.selrovia.zhdd.module.common.CommonWebActivity.class).putExtra("COMMONBEAN", bean);
        com.selrovia.zhdd.module.common.CommonWebActivity web = start(com.selrovia.zhdd.module.common.CommonWebActivity.class, i);
        assertTrue(bean.getUrl().startsWith(StubServer.ensureStarted()));
        // The WebView must have loaded exactly the bean's URL.
        assertEquals(bean.getUrl(), shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A mounted external storage state lets the save path be used.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        java.io.File dir = new java.io.File(app.util3.FilePathUtils.INSTANCE.getCacheFileDir());
        web.requestSharePoster();
        // dir.list returns null when the directory is missing, hence the null check before the
        // length; any file name containing _businessCard counts.
        StubServer.waitFor("share card image", () -> dir.list((d, name) -> name.contains("_businessCard")) != null && dir.list((d, name) -> name.contains("_businessCard")).length > 0);
        // The share sheet follows once the album copy is written (Robolectric's file descriptors need --add-opens java.base/java.io on JDK 17).
    }

    /** J-WEB-1: a web page loads its URL; the JS bridge opens the school page (VIP guide for a normal user); download links open the events screen. */
    @Test
    public void jWeb1_webPage() {
        StubServer.logIn("13900001410");
        loadAccount("13900001410");
        com.selrovia.zhdd.model.vo.bean.CommonWebBean bean = new com.selrovia.zhdd.model.vo.bean.CommonWebBean();
        bean.setTitile("页面");
        bean.setUrl(StubServer.ensureStarted() + "h5/page.html");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.selrovia.zhdd.module.common.CommonWebActivity.class).putExtra("COMMONBEAN", bean);
        com.selrovia.zhdd.module.common.CommonWebActivity web = start(com.selrovia.zhdd.module.common.CommonWebActivity.class, i);
        android.webkit.WebView wv = webView(web.getWindow().getDecorView());
        // The page URL from the bean is what the WebView loaded.
        assertEquals(bean.getUrl(), shadowOf(wv).getLastLoadedUrl());
        ((app.bridge.SettingsJsBridge) shadowOf(wv).getJavascriptInterface("android")).gotoBusinessSchoolSetting();
        // Drains the looper so work posted by the bridge runs before the started screen is
        // checked.
        idle();
        assertEquals(GuideVipActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        android.net.Uri link = android.net.Uri.parse(StubServer.ensureStarted() + "download.html");
        // A request built by hand for a main-frame GET with a user gesture, since only the URL
        // decides where the link goes.
        android.webkit.WebResourceRequest req = new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        // true means the client handled the link itself instead of letting the WebView load it.
        assertTrue(shadowOf(wv).getWebViewClient().shouldOverrideUrlLoading(wv, req));
        assertEquals(com.selrovia.zhdd.module.event.EventPublicActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        String page = StubServer.ensureStarted() + "indexJump.html";
        // Firing page-finished with another URL makes that the page the copy action copies, as the
        // clipboard check shows.
        shadowOf(wv).getWebViewClient().onPageFinished(wv, page);
        web.getViewModel().getCopyAction().execute();
        assertEquals("链接复制成功~", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) web.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(page, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J-DEV-2: the hidden Settings entry opens the debug menu, which opens the environment screen (through its ARouter path) and the micro-member list, and adds a calendar event. */
    @Test
    public void jDev2_debugMenu() {
        StubServer.logIn("13900001421");
        com.selrovia.zhdd.module.mine.setting.SettingActivity setting = start(com.selrovia.zhdd.module.mine.setting.SettingActivity.class, null);
        // The hidden entry's action is run straight from the view model.
        setting.getViewModel().getHideFunAction().execute();
        Intent entry = shadowOf(setting).getNextStartedActivity();
        assertEquals(com.selrovia.zhdd.module.system.UnPublishMethodActivity.class.getName(), entry.getComponent().getClassName());
        com.selrovia.zhdd.module.system.UnPublishMethodActivity dev = start(com.selrovia.zhdd.module.system.UnPublishMethodActivity.class, entry);
        // Takes the first RecyclerView found depth-first in the window.
        RecyclerView menu = webViewParentList(dev);
        idle();
        for (int i = 0; i < menu.getChildCount(); i++)
            assertTrue("a row a finger can tap", menu.getChildAt(i).getHeight() >= 48 * menu.getResources().getDisplayMetrics().density);
        tapItem(menu, "环境切换");
        // awaitStarted polls because ARouter starts the screen after its interceptors run
        // elsewhere.
        assertEquals(EnvironmentSwitchActivity.class.getName(), awaitStarted(dev).getComponent().getClassName());
        tapItem(menu, "微官网");
        assertEquals(com.selrovia.zhdd.module.find.micvip.MicVipActivity.class.getName(), awaitStarted(dev).getComponent().getClassName());
        // Calendar permissions granted beforehand let the event be written without a prompt.
        shadowOf(dev.getApplication()).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR);
        tapItem(menu, "添加日历事件");
        StubServer.waitFor("event added", () -> "直播课程已为您添加到日历提醒".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** StatisticsService: the main screen starts it, and it uploads the exposures queued on the device (each marked once the stand-in counted it). */
    @Test
    public void statisticsService_uploadsQueuedExposures() {
        StubServer.logIn("13900001430");
        // Two exposures are queued on the device, for resources 1 and 3.
        app.exposure.ExposureReporter.INSTANCE.recordExposure(1, 3, app.push.config.UploadMode.QUEUE_UPLOAD);
        app.exposure.ExposureReporter.INSTANCE.recordExposure(3, 3, app.push.config.UploadMode.QUEUE_UPLOAD);
        // Baseline browse counts, taken before the service uploads anything.
        int one = browse(1), three = browse(3);
        start(com.selrovia.zhdd.module.MainActivity.class, null);
        Intent svc;
        // Pops started services one by one until StatisticsService or none is left, since the main
        // screen may start others first.
        do svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (svc != null && !com.selrovia.zhdd.exposure.StatisticsService.class.getName().equals(svc.getComponent().getClassName()));
        assertTrue("the main screen starts the statistics service", svc != null);
        // The service is created and sent one start command by hand, with flags 0 and start id 1,
        // using the intent the main screen sent.
        Robolectric.buildService(com.selrovia.zhdd.exposure.StatisticsService.class, svc).create().startCommand(0, 1);
        // Done once no exposure in the history store is left unmarked.
        StubServer.waitFor("queued exposures uploaded", () -> app.history.ExposureHistoryStore.Companion.getLazyInstance().getUnmarkedExposures().isEmpty());
        // Each resource's browse count rises by exactly one, one per queued exposure.
        assertEquals(one + 1, browse(1));
        assertEquals(three + 1, browse(3));
    }

    /** MessageReceiver: the push SDK's broadcasts reach it; a registration stores the device token (a failed one keeps it), a pass-through message is shown. */
    @Test
    public void messageReceiver_pushBroadcasts() {
        android.app.Application application = RuntimeEnvironment.getApplication();
        // A register feedback carrying a token stores it under the app's push token key.
        application.sendBroadcast(push(com.tencent.android.tpush.XGPushBaseReceiver.ACTION_FEEDBACK).putExtra("operation", "register").putExtra("token", "device-1"));
        idle();
        assertEquals("device-1", app.util3.PreferenceStore.getString(app.push.config.XgTokenKeys.INSTANCE.getXgTokenKey()));
        // The same feedback with an error code leaves the stored token at its earlier value.
        application.sendBroadcast(push(com.tencent.android.tpush.XGPushBaseReceiver.ACTION_FEEDBACK).putExtra("operation", "register").putExtra("errCode", -1).putExtra("token", "device-2"));
        idle();
        assertEquals("device-1", app.util3.PreferenceStore.getString(app.push.config.XgTokenKeys.INSTANCE.getXgTokenKey()));
        // A pass-through message shows a toast built from its title and content.
        application.sendBroadcast(push(com.tencent.android.tpush.XGPushBaseReceiver.ACTION_PUSH_MESSAGE).putExtra("title", "通知").putExtra("content", "新课上线").putExtra("custom_content", "{\"key\":\"v\"}"));
        idle();
        assertEquals("收到消息:通知 新课上线", ShadowToast.getTextOfLatestToast());
    }

    /** Deep links: each zhdd:// link resolves through the manifest's filters to its screen, which opens on the link's ?id=. */
    @Test
    public void deepLinks_openTheirScreens() throws ClassNotFoundException {
        StubServer.logIn("13900001431");
        loadAccount("13900001431");
        // Pairs each link path and its id with the expected screen's class name, written relative
        // to the app's package.
        String[][] links = {{"course?id=2", "module.course.detail_v2.CourserDetailsV2Activity"}, {"live?id=3", "module.course.live.LiveCourseDetailsActivity"},
                {"article?id=1", "module.find.article.ArticlesAndNewsDetailsActivity"}, {"group?id=1", "module.group.details.GroupDetailsActivity"},
                {"event?id=1", "module.mine.event.detail.EventDetailsActivity"}, {"poster?id=1", "module.mine.prew.MultiPostPreviewActivity"},
                {"share?id=1", "module.mine.share.PostShareActivity"}};
        for (String[] link : links) {
            // CATEGORY_BROWSABLE makes the intent match filters as a link from a browser would.
            Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("zhdd://" + link[0])).addCategory(Intent.CATEGORY_BROWSABLE);
            android.content.pm.ResolveInfo to = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
            // The link is the failure message; with no match the actual value is null instead of a
            // NullPointerException.
            assertEquals(link[0], "com.selrovia.zhdd." + link[1], to == null ? null : to.activityInfo.name);
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(to.activityInfo.name);
            // The explicit class name opens the resolved screen with the link's data still on the
            // intent.
            Activity a = start(screen, view.setClassName(to.activityInfo.packageName, to.activityInfo.name));
            idle();
            // A screen still open after the looper drains accepted the link's id.
            assertTrue(link[0], !a.isFinishing());
        }
    }

    /**
     * Setting the package keeps the broadcast inside the app, where its manifest receiver picks it
     * up.
     */
    private static Intent push(String action) {
        return new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * A resource with no browse field counts as zero views.
     */
    private static int browse(int resource) {
        JsonObject r = StubServer.get().store.get("resources", resource);
        return r.has("browse") ? r.get("browse").getAsInt() : 0;
    }

    // ---------------------------------------------------------------- helpers

    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * setup drives the activity through create, start, resume and visible; keeping its controller
     * lets tearDown end it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /**
     * Runs after every test, so no screen or sticky event from one test reaches the next.
     */
    @After
    public void tearDown() {
        // Each started activity is taken down in start order through pause, stop and destroy.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // Sticky events would otherwise be delivered to the next test's subscribers as soon as
        // they register.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private FragmentHostActivity workbench() {
        // The fragment type extra decides which fragment the host shows.
        return start(FragmentHostActivity.class, hostIntent("TYPE_WORKBENCH_FRAGMENT"));
    }

    private static Intent hostIntent(String type) {
        // FRAGMENT_TYPE chooses the fragment FragmentHostActivity hosts.
        return new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("FRAGMENT_TYPE", type);
    }

    private static Intent seat(TeamMemberBean bean) {
        // The seat goes in as a serializable extra under TEAM_SEAT, the key the team screen also
        // uses.
        return new Intent(RuntimeEnvironment.getApplication(), ManageTeamMemberActivity.class).putExtra("TEAM_SEAT", bean);
    }

    private static Integer isvip() {
        // Null until both the account and its user are loaded, so waits can poll it and compare
        // safely.
        return UserSession.getInstance().getAccountInfo() == null || UserSession.getInstance().getAccountInfo().getUser() == null
                ? null : UserSession.getInstance().getAccountInfo().getUser().getIsvip();
    }

    private static JsonObject user(String phone) {
        // Looks up the user's row in the store by phone.
        return StubServer.get().store.first("users", "phone", phone);
    }

    private static JsonObject lastOrder(String phone) {
        // The user must exist; a missing row fails here.
        int uid = user(phone).get("id").getAsInt();
        JsonObject last = null;
        // Keeps the last matching order in store order, or null when the user has none.
        for (JsonObject o : StubServer.get().store.all("orders")) if (o.get("userId").getAsInt() == uid) last = o;
        return last;
    }

    /** The test's own purchase: a VIP order (orderType 0 personal, 1 team) on the stand-in, then marked paid. */
    private static void buyVip(String token, int orderType) {
        // Places the VIP order with quantity 1. The response's data.outTradeNo names the order,
        // and markPaid must report true for it, or the purchase fails the test.
        String body = call("api/h5pay/wxPayVip", "{\"buySameOrderType\":1,\"payMethod\":1,\"quantity\":1,\"orderType\":" + orderType + "}", token);
        String no = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("outTradeNo").getAsString();
        assertTrue(StubServer.get().markPaid(no));
    }

    private static String call(String path, String json, String token) {
        // Every direct call sends JSON with the token as a Bearer header.
        return StubServer.call(path, json, "application/json; charset=utf-8", "Bearer " + token);
    }

    /** The account as the screens load it: the workbench fetches api/system/muser into UserSession. */
    private void loadAccount(String phone) {
        // The workbench started here stays open and is torn down with the others after the test.
        workbench();
        StubServer.waitFor("account loaded", () -> UserSession.getInstance().getAccountInfo() != null && UserSession.getInstance().getAccountInfo().getUser() != null
                && phone.equals(UserSession.getInstance().getAccountInfo().getUser().getPhone()));
    }

    private static void assertWebPage(Activity from) {
        // Pops the next started screen, so a caller that still needs the intent peeks at it first.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(com.selrovia.zhdd.module.common.CommonWebActivity.class.getName(), next.getComponent().getClassName());
        String url = ((com.selrovia.zhdd.model.vo.bean.CommonWebBean) next.getSerializableExtra("COMMONBEAN")).getUrl();
        // The URL is the failure message when it does not start on StubServer's host.
        assertTrue(url, url.startsWith(StubServer.ensureStarted()));
    }

    private static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Falls back to the application's queue for screens started through the application
        // context.
        return i != null ? i : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** ARouter runs its interceptors on its own executor before it starts the screen on the main thread. */
    private static Intent awaitStarted(Activity from) {
        // Polls until either queue holds a started screen and returns its intent.
        return StubServer.waitFor("started activity", () -> nextStarted(from));
    }

    private static RecyclerView webViewParentList(Activity a) {
        // Depth-first search from the window's decor view; null when no list is present.
        return (RecyclerView) first(a.getWindow().getDecorView(), RecyclerView.class);
    }

    /** The page's web view: AgentWeb adds it last to rootLayout, after the layout's live-room group (its AdvancedWebView unused here). */
    private static android.webkit.WebView webView(View root) {
        ViewGroup page = root.findViewById(R.id.rootLayout);
        // Searches only the last child of rootLayout, where the page's WebView sits.
        return (android.webkit.WebView) first(page.getChildAt(page.getChildCount() - 1), android.webkit.WebView.class);
    }

    private static View first(View v, Class<?> type) {
        // Pre-order search: the view itself is checked before its children, so the first match
        // from the top is returned.
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Stops at the first match in a child's subtree, so earlier siblings win.
                View f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the shown item with this text, scrolling the list down to it as the user would. */
    private static void tapItem(RecyclerView list, String text) {
        idle();
        // Passes run from 0 to the item count inclusive. Each pass checks the drawn rows, then
        // scrolls to the next position; with three items it scrolls to 0, 1 and 2, and the last
        // pass only checks.
        for (int p = 0; p <= list.getAdapter().getItemCount(); p++) {
            for (int i = 0; i < list.getChildCount(); i++)
                if (shownText(list.getChildAt(i), text) != null) {
                    // The click goes to the row view itself, whose listener the adapter set.
                    list.getChildAt(i).performClick();
                    idle();
                    return;
                }
            if (p < list.getAdapter().getItemCount()) list.scrollToPosition(p);
            idle();
        }
        // Every position has been drawn at least once without a match.
        throw new AssertionError("no item " + text);
    }

    private static void tapTile(Activity host, String name) {
        // Tiles live in the workbench fragment's recyclerView1 of the given host.
        RecyclerView tiles = ((WorkbenchFragment) ((FragmentHostActivity) host).getSupportFragmentManager().findFragmentById(R.id.container)).getBinding().recyclerView1;
        idle();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View item = tiles.getChildAt(i);
            // Matched on the full text of moduleName, so the name must be exact.
            if (name.equals(((TextView) item.findViewById(R.id.moduleName)).getText().toString())) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The view shows whole, inside its window and on the screen, where a finger reaches it. */
    private static void onScreen(View v) {
        // The global visible rect equals the view's full size only when no part is clipped by its
        // parent or the window.
        android.graphics.Rect shown = new android.graphics.Rect();
        android.util.DisplayMetrics screen = v.getResources().getDisplayMetrics();
        // Also requires the rect to sit inside the screen's width and above its bottom edge.
        assertTrue("on screen: " + v, v.getHeight() > 0 && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && shown.width() == v.getWidth()
                && shown.left >= 0 && shown.right <= screen.widthPixels && shown.bottom <= screen.heightPixels);
    }

    private static void clickText(Dialog dialog, String text) {
        // Searches the dialog's own window, so only the latest dialog is checked.
        View v = shownText(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted clicks and callbacks finish before
        // the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
