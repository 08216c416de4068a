package com.selrovia.zhdd.module.workbench;

import static org.junit.Assert.assertEquals;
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
import com.selrovia.zhdd.module.mine.MineV2Fragment;
import com.selrovia.zhdd.module.mine.team.EditTeamInfoActivity;
import com.selrovia.zhdd.module.mine.team.ManageTeamMemberActivity;
import com.selrovia.zhdd.module.mine.team.TeamManageActivity;
import com.selrovia.zhdd.module.system.enviroment.EnvironmentSwitchActivity;
import com.selrovia.zhdd.module.system.enviroment.add.AddEnvironmentConfigActivity;
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity;
import com.selrovia.zhdd.module.workbench.school.BusinessSchoolActivity;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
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

    @Before
    public void setUp() {
        StubServer.pointApp();
    }

    /** J-WB-1: the shop dashboard loads its marketing resources; a normal user's tiles stop at the VIP guide, a VIP's open the shop editor. */
    @Test
    public void jWb1_dashboardBehindVipGate() {
        String token = StubServer.logIn("13900001401");
        FragmentHostActivity host = workbench();
        RecyclerView market = ((WorkbenchFragment) host.getSupportFragmentManager().findFragmentById(R.id.container)).getBinding().recyclerView2;
        waitFor(() -> market.getAdapter() != null && market.getAdapter().getItemCount() > 0 && isvip() != null);
        assertEquals(0, (int) isvip());
        tapTile(host, "小店管理");
        assertEquals(GuideVipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        tapTile(host, "小店订单");
        assertEquals(GuideVipActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        buyVip(token, 0);
        FragmentHostActivity vip = workbench();
        waitFor(() -> Integer.valueOf(1).equals(isvip()));
        tapTile(vip, "小店管理");
        assertEquals(BusinessSchoolActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    /** J-TEAM-1: a team admin without a company name is sent to name it; an empty name is refused, a name is stored. */
    @Test
    public void jTeam1_nameTeamCompany() {
        String token = StubServer.logIn("13900001411");
        buyVip(token, 1);
        FragmentHostActivity host = workbench();
        waitFor(() -> Integer.valueOf(2).equals(isvip()));
        tapTile(host, "团队管理");
        assertEquals(EditTeamInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        EditTeamInfoActivity edit = start(EditTeamInfoActivity.class, null);
        edit.getViewModel().getUpdateTeamInfoAction().execute();
        assertEquals("请填写公司名称", ShadowToast.getTextOfLatestToast());
        edit.getViewModel().getTeamCompanyName().set("有鱼科技");
        edit.getViewModel().getUpdateTeamInfoAction().execute();
        waitFor(edit::isFinishing);
        assertEquals("有鱼科技", user("13900001411").get("teamManagementCompanyName").getAsString());
    }

    /** J-TEAM-2: the team screen lists the seats; buying seats leaves an unpaid order and no new seat. */
    @Test
    public void jTeam2_buySeatsStaysUnpaid() {
        String token = StubServer.logIn("13900001412");
        buyVip(token, 1);
        call("api/team/addOrUpdataZddTeam", "{\"id\":0,\"phone\":\"13900001491\",\"remark\":\"a\"}", token);
        int seats = user("13900001412").get("teamQuantity").getAsInt();
        TeamManageActivity team = start(TeamManageActivity.class, null);
        RecyclerView list = team.getBinding().memberList;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        team.getViewModel().createVipOrder(4, 1.0, 2);
        waitFor(() -> lastOrder("13900001412") != null && lastOrder("13900001412").get("orderType").getAsInt() == 4);
        assertEquals(0, lastOrder("13900001412").get("isPayment").getAsInt());
        assertEquals(2, lastOrder("13900001412").get("quantity").getAsInt());
        assertEquals(seats, user("13900001412").get("teamQuantity").getAsInt());
    }

    /** J-TEAM-3: a seat takes a member by phone (a wrong number is refused) and the member is removed after confirming. */
    @Test
    public void jTeam3_addAndRemoveMemberByPhone() {
        String token = StubServer.logIn("13900001413");
        buyVip(token, 1);
        ManageTeamMemberActivity add = start(ManageTeamMemberActivity.class, seat(new TeamMemberBean()));
        add.getViewModel().getUserPhone().set("1390000");
        add.getViewModel().getAddMemberAction().execute();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        add.getViewModel().getUserPhone().set("13900001492");
        add.getViewModel().getAddMemberAction().execute();
        waitFor(add::isFinishing);
        JsonObject m = StubServer.get().store.first("teamMembers", "phone", "13900001492");
        assertEquals(0, m.get("delFlag").getAsInt());

        TeamMemberBean bean = new TeamMemberBean();
        bean.setId(m.get("id").getAsInt());
        bean.setPhone("13900001492");
        ManageTeamMemberActivity del = start(ManageTeamMemberActivity.class, seat(bean));
        del.getViewModel().getDelMemberAction().execute();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor(del::isFinishing);
        assertEquals(1, m.get("delFlag").getAsInt());
    }

    /** J-TEAM-4: a sub-account (isvip 3) leaves the team from the Mine screen after confirming. */
    @Test
    public void jTeam4_subAccountLeavesTeam() {
        String owner = StubServer.logIn("13900001414");
        buyVip(owner, 1);
        call("api/team/addOrUpdataZddTeam", "{\"id\":0,\"phone\":\"13900001494\",\"remark\":\"b\"}", owner);
        StubServer.logIn("13900001494");
        FragmentHostActivity host = start(FragmentHostActivity.class, hostIntent("TYPE_MINE_FRAGMENT"));
        MineV2Fragment mine = (MineV2Fragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> Integer.valueOf(3).equals(isvip()));
        mine.getViewModel().getTeamManageAction().execute();
        clickText(ShadowDialog.getLatestDialog(), "确定");
        waitFor(() -> "退出团队成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.get().store.first("teamMembers", "phone", "13900001494").get("delFlag").getAsInt());
    }

    /** J-DEV-1: an environment added on the developer screen is stored and listed beside the current one (the stand-in). */
    @Test
    public void jDev1_addEnvironment() {
        AddEnvironmentConfigActivity add = start(AddEnvironmentConfigActivity.class, null);
        add.getViewModel().getHost().set("127.0.0.1:9");
        add.getViewModel().getHostAsia().set("备用");
        add.getViewModel().getAddEnvironmentAction().execute();
        waitFor(add::isFinishing);
        boolean stored = false;
        for (EnvironmentEntity e : EnvironmentRepository.getInstance().getAllEnvironments())
            stored |= "http://127.0.0.1:9/".equals(e.getHost()) && "备用".equals(e.getHostAlias());
        assertTrue(stored);

        EnvironmentSwitchActivity sw = start(EnvironmentSwitchActivity.class, null);
        RecyclerView list = sw.getBinding().listView;
        waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("重置", sw.getBinding().titleView.getText().toString());
    }

    // ---------------------------------------------------------------- helpers

    private final List<ActivityController<?>> started = new ArrayList<>();

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private FragmentHostActivity workbench() {
        return start(FragmentHostActivity.class, hostIntent("TYPE_WORKBENCH_FRAGMENT"));
    }

    private static Intent hostIntent(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class).putExtra("FRAGMENT_TYPE", type);
    }

    private static Intent seat(TeamMemberBean bean) {
        return new Intent(RuntimeEnvironment.getApplication(), ManageTeamMemberActivity.class).putExtra("TEAM_SEAT", bean);
    }

    private static Integer isvip() {
        return UserSession.getInstance().getAccountInfo() == null || UserSession.getInstance().getAccountInfo().getUser() == null
                ? null : UserSession.getInstance().getAccountInfo().getUser().getIsvip();
    }

    private static JsonObject user(String phone) {
        return StubServer.get().store.first("users", "phone", phone);
    }

    private static JsonObject lastOrder(String phone) {
        int uid = user(phone).get("id").getAsInt();
        JsonObject last = null;
        for (JsonObject o : StubServer.get().store.all("orders")) if (o.get("userId").getAsInt() == uid) last = o;
        return last;
    }

    /** The test's own purchase: a VIP order (orderType 0 personal, 1 team) on the stand-in, then marked paid. */
    private static void buyVip(String token, int orderType) {
        String body = call("api/h5pay/wxPayVip", "{\"buySameOrderType\":1,\"payMethod\":1,\"quantity\":1,\"orderType\":" + orderType + "}", token);
        String no = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("outTradeNo").getAsString();
        assertTrue(StubServer.get().markPaid(no));
    }

    private static String call(String path, String json, String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.ensureStarted() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void tapTile(Activity host, String name) {
        RecyclerView tiles = ((WorkbenchFragment) ((FragmentHostActivity) host).getSupportFragmentManager().findFragmentById(R.id.container)).getBinding().recyclerView1;
        idle();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View item = tiles.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.moduleName)).getText().toString())) {
                item.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static void clickText(Dialog dialog, String text) {
        View v = find(dialog.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text);
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
