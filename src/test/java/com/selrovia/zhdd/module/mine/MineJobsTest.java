/*
 * Robolectric tests for the profile centre, business card, micro-site, messages, invitations,
 * certification, settings pages and VIP purchases, run against StubServer's store on a fixed
 * 360x640dp xhdpi screen, mostly as the user PHONE. setUp logs that user in and registers the test
 * instance on the default EventBus, so onPay collects every PayEvent posted while a test runs, and
 * tearDown unregisters it. Tests open screens through start, read the next started screen through
 * next, read or seed the user's server record through me() and StubServer.get().store, and call
 * account() first where a screen needs an account in UserSession. Popups live in their own windows
 * and are found through popupWith.
 */
package com.selrovia.zhdd.module.mine;

import static com.selrovia.zhdd.Screens.drawnRow;
import static com.selrovia.zhdd.Screens.shownText;
import static com.selrovia.zhdd.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.history.UserSession;
import com.google.gson.JsonObject;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.common.FragmentHostActivity;
import com.selrovia.zhdd.component.pay.PayActivity;
import com.selrovia.zhdd.databinding.CardCodeBindingImpl;
import com.selrovia.zhdd.databinding.MessageHomeBindingImpl;
import com.selrovia.zhdd.databinding.MineBindingV2;
import com.selrovia.zhdd.model.vo.bean.Event;
import com.selrovia.zhdd.module.mine.auth.AuthCompanyActivity;
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity;
import com.selrovia.zhdd.module.mine.card.BusinessCardViewModel;
import com.selrovia.zhdd.module.mine.card.primier.BusinessCardAdvancedSettingsActivity;
import com.selrovia.zhdd.module.mine.invite.InviteActivity;
import com.selrovia.zhdd.module.mine.invite.download.PersonalDownloadCodeActivity;
import com.selrovia.zhdd.module.mine.invite.linked.ResourceLinkedActivity;
import com.selrovia.zhdd.module.mine.message.MessageHomeActivity;
import com.selrovia.zhdd.module.mine.message.history.ViewerHistoryActivity;
import com.selrovia.zhdd.module.mine.message.notifcation.NotificationMessageActivity;
import com.selrovia.zhdd.module.mine.message.system.SystemMessageActivity;
import com.selrovia.zhdd.module.mine.micweb.MicWebSiteActivity;
import com.selrovia.zhdd.module.mine.micweb.template.ChooseTemplateActivity;
import com.selrovia.zhdd.module.mine.qrcode.CardCodeActivity;
import com.selrovia.zhdd.module.mine.setting.ContactUsActivity;
import com.selrovia.zhdd.module.mine.setting.SettingActivity;
import com.selrovia.zhdd.module.mine.us.AboutUsActivity;
import com.selrovia.zhdd.module.mine.us.WhiteBookActivity;
import com.selrovia.zhdd.module.mine.version.VersionInfoActivity;
import com.selrovia.zhdd.module.vip.lead.CompanyVipFragment;
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity;
import com.selrovia.zhdd.module.vip.lead.PersonalVipFragment;
import com.selrovia.zhdd.module.vip.temporary.TemporaryVipActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine and VIP jobs (J-MINE-1..8, J-VIP-1..2) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobsTest {
    /**
     * The default user; its last four digits make the default name checked in jMine1.
     */
    private static final String PHONE = "13900000130";
    /**
     * Filled by onPay while the test is registered on the EventBus; the pay tests read the first
     * entry.
     */
    private final List<Event.PayEvent> payEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // Every test begins logged in as PHONE; tests that switch users log out and log in again
        // themselves.
        StubServer.logIn(PHONE);
        // Registering the test instance is what routes PayEvents to onPay.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPay(Event.PayEvent e) {
        payEvents.add(e);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Unlike the login tests, these screens are not kept for destruction after the test.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // Builds an explicit intent for the class, for screens that need no extras.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Returns the class name of the next activity the given screen started, or null when none was
     * started or the intent has no component.
     */
    private static String next(Activity a) {
        // Queued work runs first, so a start posted to the main looper is already recorded when
        // the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    private static String toast() {
        // Turns the latest toast into a String so it compares with equals, and gives null when no
        // toast was shown.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private static JsonObject me() {
        // The server-side record of the default user, matched by phone.
        return StubServer.get().store.first("users", "phone", PHONE);
    }

    /**
     * Opens the profile centre inside FragmentHostActivity by naming TYPE_MINE_FRAGMENT in
     * FRAGMENT_TYPE.
     */
    private static FragmentHostActivity mine() {
        // the home header's avatar (HomeV3ViewModel.userInfoAction) opens the profile centre this way
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra("FRAGMENT_TYPE", FragmentHostActivity.TYPE_MINE_FRAGMENT);
        return start(FragmentHostActivity.class, i);
    }

    /** The login screen leaves the account in the session; the profile centre loads it the same way. */
    private static void account() {
        // Only when the session holds no account does it open the profile centre, whose load fills
        // the session; otherwise nothing is done.
        if (UserSession.getInstance().getAccountInfo() == null) {
            mine();
            StubServer.waitFor("account", () -> UserSession.getInstance().getAccountInfo() != null);
        }
    }

    /**
     * Searches only the activity's top-level fragments and fails the test with an AssertionError
     * when none is of the class.
     */
    private static <F> F fragment(androidx.fragment.app.FragmentActivity a, Class<F> cls) {
        for (Object f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    @Test
    public void jMine1_profileCentre() {
        account();
        FragmentHostActivity host = mine();
        MineV2Fragment f = fragment(host, MineV2Fragment.class);
        MineBindingV2 b = f.getBinding();
        // The default name is 用户 plus PHONE.substring(7): for "13900000130" that is "0130", giving
        // "用户0130".
        StubServer.waitFor("name shown", () -> ("用户" + PHONE.substring(7)).equals(b.limitNameText.getText().toString()));
        StubServer.waitFor("balance shown", () -> b.balanceText.getText().toString().startsWith("¥"));
        tap(b.balanceText);
        assertEquals(com.selrovia.zhdd.module.workbench.balance.BalanceActivity.class.getName(), next(host));
        // The workbench grid holds eight entries.
        assertEquals(8, f.workBenchManagerAdapter.getItemCount());
        View shop = shownText(host.getWindow().getDecorView(), "我的小店");
        android.graphics.Rect shown = new android.graphics.Rect();
        // The visible rect equals the full height only when the second row is not clipped on this
        // screen size.
        assertTrue("the grid's second row shows whole", shop.getGlobalVisibleRect(shown) && shown.height() == shop.getHeight());
        // The default user starts without VIP, which decides the VIP entry's target below.
        assertEquals(0, UserSession.getInstance().getAccountInfo().getUser().getIsvip());

        assertNotNull("the settings entry shows a picture", b.settingView.getDrawable());
        tap(b.settingView);
        assertEquals(SettingActivity.class.getName(), next(host));
        android.widget.ImageView card = ((com.selrovia.zhdd.databinding.MineBindingV2Impl) b).mboundView3;
        assertNotNull("the card entry shows a picture", card.getDrawable());
        tap(card);
        assertEquals(BusinessCardActivity.class.getName(), next(host));
        // not VIP: the open-VIP entry leads to the VIP guide without a preselected tab
        f.getViewModel().getOpenVipAction().execute();
        shadowOf(Looper.getMainLooper()).idle();
        Intent vip = shadowOf(host).getNextStartedActivity();
        assertEquals(GuideVipActivity.class.getName(), vip.getComponent().getClassName());
        // Without VIP the guide opens with no SELECT_INDEX extra.
        assertFalse(vip.hasExtra("SELECT_INDEX"));
    }

    @Test
    public void jMine2_editBusinessCard() throws Exception {
        // Seed one enterprise service with two product pictures and status 1, and turn enterprise
        // services on.
        me().addProperty("newEnterpriseServices", "[{\"name\":\"代理记账\",\"img\":\"img/service-account.png\",\"products\":\"img/attached/service-account-1.png,img/attached/service-account-2.png\",\"serviceStatues\":1}]");
        me().addProperty("isEnterpriseServices", 1);
        BusinessCardActivity card = start(BusinessCardActivity.class);
        BusinessCardViewModel vm = card.getViewModel();
        // The card screen's data loads from the server before any action.
        StubServer.waitFor("card info", () -> vm.getBusinessCardInfoBean().get() != null);
        tap(card, "高级设置");
        Intent advanced = shadowOf(card).getNextStartedActivity();
        assertEquals(BusinessCardAdvancedSettingsActivity.class.getName(), advanced.getComponent().getClassName());
        BusinessCardAdvancedSettingsActivity settings = start(BusinessCardAdvancedSettingsActivity.class, advanced);
        // a shown service, renamed and saved, stays shown (the saved item lost its status)
        tap(settings, "代理记账");
        com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceActivity service = start(
                com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceActivity.class, shadowOf(settings).getNextStartedActivity());
        ((TextView) shownText(service.getWindow().getDecorView(), "代理记账")).setText("代理记账服务");
        // a new icon, uploaded as the picker's choice is, is the one saved
        java.io.File icon = java.io.File.createTempFile("icon", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(icon));
        // The icon is uploaded through the view model, as a picked file would be.
        service.getViewModel().uploadFile(icon.getAbsolutePath(), "png", "icon_res", 100);
        // Done once the icon URL no longer ends with the seeded image path.
        StubServer.waitFor("icon uploaded", () -> !service.getViewModel().getUploadedServiceIconUrl().get().endsWith("img/service-account.png"));
        List<JsonObject> uploads = StubServer.get().store.all("uploads");
        // The newest upload record holds the path the saved icon must carry.
        String iconPath = uploads.get(uploads.size() - 1).get("path").getAsString();
        // both stored product pictures show; a picture added, then the first stored one taken out
        androidx.recyclerview.widget.RecyclerView photos = service.findViewById(com.selrovia.zhdd.R.id.categoryLayout);
        shadowOf(Looper.getMainLooper()).idle();
        // The two seeded product pictures are both listed.
        assertEquals(2, photos.getAdapter().getItemCount());
        // Granting storage and camera permissions lets the image picker start without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        service.getViewModel().getChooseServiceImageAction().execute();
        // The picker's result is answered with the temp PNG, as if the user had chosen it.
        shadowOf(service).receiveResult(shadowOf(service).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(icon)));
        // Two seeded pictures plus the upload make three.
        StubServer.waitFor("picture uploaded", () -> service.getViewModel().getServiceProductUrl().getValue().size() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        String added = uploads.get(uploads.size() - 1).get("path").getAsString();
        // Removing position 0 drops service-account-1, leaving service-account-2 followed by the
        // new upload.
        tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(com.selrovia.zhdd.R.id.closeIcon));
        tap(service, "提交");
        assertEquals("img/attached/service-account-2.png," + added,
                settings.getViewModel().getCompanyServiceData().getValue().get(0).getProducts());
        // The saved service carries the uploaded icon, not the seeded one.
        assertEquals(iconPath, settings.getViewModel().getCompanyServiceData().getValue().get(0).getImg());
        assertNotNull(shownText(settings.getWindow().getDecorView(), "代理记账服务"));
        // The renamed service stays shown after saving.
        assertNotNull(shownText(settings.getWindow().getDecorView(), "显示"));
        TextView serviceShow = ((com.selrovia.zhdd.databinding.BusinessCardAdvancedSettingsBindingImpl) settings.getBinding()).serviceModuleStatus;
        android.graphics.drawable.Drawable.ConstantState serviceShown = serviceShow.getBackground().getConstantState();
        tap(settings, "隐藏校企通");
        // Toggling the school module must not change the look of the service toggle.
        assertEquals("the service toggle keeps its own look", serviceShown, serviceShow.getBackground().getConstantState());
        tap(settings, "隐藏服务模块");
        // Hiding the service module clears its status in the settings view model.
        assertFalse(settings.getViewModel().getServiceModuleStatues().get());
        vm.getCompanyName().set("");
        tap(card, "保存");
        // Saving the card with an empty company name is refused with a toast.
        assertEquals("请填写公司名称", toast());

        vm.getCompanyName().set("测试财税");
        vm.getUserName().set("张三");
        vm.getUserPhone().set(PHONE);
        vm.getUserAvatar().set("img/avatar.png");
        // Using the example fills in the main business text, which is why the saved record
        // contains 记账报税.
        tap(card, "使用示例");
        tap(card, "保存");
        StubServer.waitFor("card saved toast", () -> "更新名片成功".equals(toast()));
        assertEquals("张三", me().get("share_name").getAsString());
        assertEquals("测试财税", me().get("nickname").getAsString());
        // The server stores the card's name as share_name and the company as nickname.
        assertTrue(me().get("main_business").getAsString().contains("记账报税"));
    }

    @Test
    public void jMine3_cardQrNeedsCompleteCard() {
        account();
        CardCodeActivity code = start(CardCodeActivity.class);
        // Dialogs are reset so the latest dialog read below is one opened by this screen.
        ShadowDialog.reset();
        ((CardCodeBindingImpl) code.getBinding()).saveCardCodeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The seeded user's card is incomplete, so saving the QR card asks for completion first.
        assertNotNull("an incomplete card asks to complete it first", ask);
        ((CardCodeBindingImpl) code.getBinding()).saveToWeChatText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The WeChat save asks as well, giving at least two dialogs.
        assertTrue(ShadowDialog.getShownDialogs().size() >= 2);
        // The session's completeness figure for this user is below 0.6.
        assertTrue(UserSession.getInstance().getAccountInfo().getUserZddPercentComplete() < 0.6);
    }

    @Test
    public void jMine4_microWebsiteTemplate() throws Exception {
        account();
        MicWebSiteActivity site = start(MicWebSiteActivity.class);
        StubServer.waitFor("site config", () -> site.getViewModel().getDefaultWebSiteConfig().get() != null);
        // Emptying the banner list makes save refuse with the "at least one picture" toast.
        site.getViewModel().getBannerUpLoadedImageUrl().setValue(new ArrayList<>());
        tap(site, "保存");
        assertEquals("请上传至少1张宣传图片", toast());

        // The toolbar's right action opens the template chooser.
        site.getViewModel().getRightTextClick().execute();
        assertEquals(ChooseTemplateActivity.class.getName(), next(site));
        ChooseTemplateActivity choose = start(ChooseTemplateActivity.class);
        StubServer.waitFor("templates", () -> choose.getViewModel().getMicTemplate().getValue() != null
                && !choose.getViewModel().getMicTemplate().getValue().isEmpty());
        assertNotNull("the template label", shownText(choose.getWindow().getDecorView(), "模版一"));
        assertTrue("the confirm shows its word", shownText(choose.getWindow().getDecorView(), "确认").getHeight() > 0);
        tap(choose, "确认");
        // Confirming a template fills the site's banner list.
        StubServer.waitFor("template banners", () -> !site.getViewModel().getBannerUpLoadedImageUrl().getValue().isEmpty());

        tap(site, "保存");
        StubServer.waitFor("site saved toast", () -> "更新微官网成功".equals(toast()));
        // The saved site stores non-empty promotional pictures on the server.
        assertFalse(me().getAsJsonObject("microSite").get("promotional_pictures").getAsString().isEmpty());

        // a site with two services draws both rows, under the counters' labels
        UserSession.getInstance().logout();
        // Switch to 13800000001, a user whose micro-site holds two services.
        StubServer.logIn("13800000001");
        account();
        MicWebSiteActivity two = start(MicWebSiteActivity.class);
        StubServer.waitFor("two services", () -> two.getViewModel().getDefaultService().getValue() != null
                && two.getViewModel().getDefaultService().getValue().size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Both service rows are drawn in the list, not only held in the data.
        assertEquals(2, two.getBinding().serviceList.getChildCount());
        assertNotNull(shownText(two.getWindow().getDecorView(), "企业服务"));
        // 添加服务 shows and opens the service form (it stayed hidden: nothing set showAddService)
        tap(two, "添加服务");
        assertEquals(com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceActivity.class.getName(), next(two));
        // 重置 clears a service's form (nothing observed it)
        tap(two, "代理记账");
        com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceActivity form = start(
                com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceActivity.class, shadowOf(two).getNextStartedActivity());
        // Resetting clears the form: neither name nor description stays, and the picture count
        // reads 0/5.
        tap(form, "重置");
        View formView = form.getWindow().getDecorView();
        assertTrue(shownText(formView, "代理记账") == null && shownText(formView, "专职会计按月记账报税") == null);
        assertNotNull(shownText(formView, "0/5"));

        // a picture added, then a stored one taken out: the service keeps the other stored one and the upload
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        tap(two, "代理记账");
        com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceActivity edit = start(
                com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceActivity.class, shadowOf(two).getNextStartedActivity());
        androidx.recyclerview.widget.RecyclerView photos = edit.findViewById(com.selrovia.zhdd.R.id.categoryLayout); // the product pictures
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 follows the two stored pictures and is the cell that adds one.
        photos.findViewHolderForAdapterPosition(2).itemView.performClick(); // the add cell opens the album
        java.io.File png = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "service-3.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(png)));
        // Done once any product URL starts with uploads/, the prefix StubServer gives uploaded
        // files.
        StubServer.waitFor("uploaded picture", () -> edit.getViewModel().getServiceProductUrl().getValue().stream().anyMatch(u -> u.startsWith("uploads/")));
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking position 0 removes the first stored picture.
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<String> kept = new ArrayList<>(edit.getViewModel().getServiceProductUrl().getValue());
        // Drops one empty entry before counting; List.remove(Object) removes only the first.
        kept.remove("");
        assertEquals(kept.toString(), 2, kept.size());
        // The kept list is service-account-2 followed by the upload, in that order.
        assertTrue(kept.toString(), kept.get(0).endsWith("service-account-2.png") && kept.get(1).startsWith("uploads/"));

        // a banner picture whose upload fails (the host refuses it) still ends its batch: the loading closes
        androidx.recyclerview.widget.RecyclerView banners = two.getBinding().bannerList;
        // The banner list's last cell opens the album.
        banners.findViewHolderForAdapterPosition(banners.getAdapter().getItemCount() - 1).itemView.performClick(); // the add cell opens the album
        // Port 1 on the loopback address refuses connections, so the next upload fails.
        app.util3.HostConfig.INSTANCE.setBaseUrl("http://127.0.0.1:1/");
        // Cached API services are dropped, so the next call is made for the new base URL instead
        // of reusing an earlier one.
        f.w.b.e.network.ApiServiceCache.INSTANCE.getMap().clear();
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // The failure shows the network toast and the loading dialog must no longer be showing.
        StubServer.waitFor("the loading closed", () -> "网络连接失败，请检查网络".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void jMine5_messages() {
        MessageHomeActivity home = start(MessageHomeActivity.class);
        StubServer.waitFor("message home", () -> home.getViewModel().getMessageHomeData().get() != null);
        // With no new messages the home shows the empty-message text.
        assertEquals("暂无新消息", home.getViewModel().getMessageContent().get());
        ((MessageHomeBindingImpl) home.getBinding()).viewerHistoryLayout.performClick();
        assertEquals(ViewerHistoryActivity.class.getName(), next(home));
        ((MessageHomeBindingImpl) home.getBinding()).systemMessageLayout.performClick();
        assertEquals(SystemMessageActivity.class.getName(), next(home));
        ((MessageHomeBindingImpl) home.getBinding()).notificationLayout.performClick();
        assertEquals(NotificationMessageActivity.class.getName(), next(home));
        // A visit by 访客丙 is stored for this user with eventType 2, then the viewer history screen
        // must draw that row.
        StubServer.get().store.add("visits", com.google.gson.JsonParser.parseString("{\"userId\":" + me().get("id")
                + ",\"openId\":\"oviewer-5\",\"wxName\":\"访客丙\",\"eventType\":2}").getAsJsonObject());
        drawnRow(start(ViewerHistoryActivity.class).findViewById(com.selrovia.zhdd.R.id.recyclerView), "访客丙");
        // The system and notification screens are only started, which checks that they open.
        start(SystemMessageActivity.class);
        start(NotificationMessageActivity.class);
    }

    @Test
    public void jMine6_recommendationsAndInvites() {
        account();
        int myId = me().get("id").getAsInt();
        // Two invitees with this user as parent are added, each only when the phone is not stored
        // yet, so a rerun adds no duplicates.
        for (String p : new String[]{"13900000901", "13900000902"})
            if (StubServer.get().store.first("users", "phone", p) == null)
                StubServer.get().store.add("users", com.google.gson.JsonParser.parseString("{\"phone\":\"" + p + "\",\"nickname\":\"好友\",\"parentUserId\":"
                        + myId + ",\"sourceType\":1,\"sourceId\":1,\"createTime\":\"2026-01-01 10:00:00\",\"headimgurl\":\"\"}").getAsJsonObject());
        ResourceLinkedActivity linked = start(ResourceLinkedActivity.class);
        com.selrovia.zhdd.module.mine.invite.linked.child.SharedLinkedFragment child =
                fragment(linked, com.selrovia.zhdd.module.mine.invite.linked.child.SharedLinkedFragment.class);
        StubServer.waitFor("linked users", () -> child.getViewModel().getResourceLinkedData().getValue() != null
                && child.getViewModel().getResourceLinkedData().getValue().size() == 2);
        // The rows are drawn after the queued layout work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("both rows drawn", 2, child.getBinding().recyclerView.getChildCount());
        // sourceType 1 is a course (the 课程 tab): the source reads the course's name
        String course = StubServer.get().store.get("courses", 1).get("course_name").getAsString();
        assertTrue("sources read " + course, child.getViewModel().getResourceLinkedData().getValue().stream().allMatch(u -> course.equals(u.getSourceContent())));
        tap(linked, "推广下载");
        assertEquals(PersonalDownloadCodeActivity.class.getName(), next(linked));
        PersonalDownloadCodeActivity code = start(PersonalDownloadCodeActivity.class);
        com.selrovia.zhdd.databinding.PersonalDownloadCodingImpl b = (com.selrovia.zhdd.databinding.PersonalDownloadCodingImpl) code.getBinding();
        View qr = b.codeImage;
        while (qr != null && qr != b.containerLayout) qr = qr.getParent() instanceof View ? (View) qr.getParent() : null;
        assertNotNull("the shared view holds the QR", qr);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(b.codeImage2);
        // Sharing the code starts a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(code).getNextStartedActivity().getAction());

        InviteActivity invite = start(InviteActivity.class);
        StubServer.waitFor("invite data", () -> invite.getViewModel().getInviteData().getValue() != null);
        drawnRow(invite.findViewById(com.selrovia.zhdd.R.id.rv_invite), "13900000901");
    }

    @Test
    public void jMine7_companyCertification() {
        account();
        WhiteBookActivity book = start(WhiteBookActivity.class);
        // The right action of the white book opens company certification.
        book.getViewModel().getRightTextClick().execute();
        assertEquals(AuthCompanyActivity.class.getName(), next(book));
        AuthCompanyActivity auth = start(AuthCompanyActivity.class);
        auth.getBinding().hintView.performClick();
        // An empty company name is refused with a toast.
        assertEquals("请输入认证的公司名字", toast());
        auth.getViewModel().getCompanyName().set("测试财税有限公司");
        auth.getBinding().hintView.performClick();
        // Sending a name closes the screen, stores company_apply on the server and sets it to "1"
        // in the session.
        StubServer.waitFor("certification sent", auth::isFinishing);
        assertEquals("测试财税有限公司", me().get("company_apply").getAsString());
        assertEquals("1", UserSession.getInstance().getAccountInfo().getUser().getCompany_apply());
    }

    @Test
    public void jMine8_settingsVersionContactAbout() {
        VersionInfoActivity version = start(VersionInfoActivity.class);
        StubServer.waitFor("version", () -> version.getViewModel().getVersion().get() != null);
        tap(version, "检查更新");
        View update = StubServer.waitFor("the update offered", () -> popupWith(com.selrovia.zhdd.R.id.tvVersion)); // the seeded 5.2.1 is newer than 5.2.0
        assertEquals("5.2.1", ((TextView) update.findViewById(com.selrovia.zhdd.R.id.tvVersion)).getText().toString());
        ContactUsActivity contact = start(ContactUsActivity.class);
        // CALL_PHONE is granted before tapping the contact button, which then starts an
        // ACTION_DIAL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        tap(contact, "联系客服");
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        AboutUsActivity about = start(AboutUsActivity.class);
        StubServer.waitFor("about us", () -> about.getViewModel().getAboutUsData().getValue() != null);
        assertFalse(about.getViewModel().getAboutUsData().getValue().isEmpty());
        // The seeded about-us entries include a row titled 标题一.
        drawnRow(about.findViewById(com.selrovia.zhdd.R.id.aboutRv), "标题一");
    }

    @Test
    public void jVip1_buyPersonalVipUnpaid() {
        account();
        GuideVipActivity guide = start(GuideVipActivity.class);
        PersonalVipFragment personal = fragment(guide, PersonalVipFragment.class);
        StubServer.waitFor("VIP config", () -> personal.getViewModel().getVipConfigBean().get() != null);
        tap(guide, "立即开通");
        View popup = popupWith(com.selrovia.zhdd.R.id.bottomButtonLayout);
        // The popup's button text starts with a space; without the agreement ticked it only shows
        // the agreement toast.
        tap(shownText(popup, " 立即开通 ¥365"));
        assertEquals("请阅读并同意《青禾会员协议》", toast());

        // The order count before buying is the index of the order this purchase creates.
        int orders = StubServer.get().store.all("orders").size();
        ((android.widget.CheckBox) popup.findViewById(com.selrovia.zhdd.R.id.hahah)).setChecked(true);
        tap(shownText(popup, " 立即开通 ¥365"));
        Intent[] pay = new Intent[1];
        StubServer.waitFor("pay screen", () -> (pay[0] = shadowOf(guide).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        JsonObject order = StubServer.get().store.all("orders").get(orders);
        // The new order starts unpaid.
        assertEquals(0, order.get("isPayment").getAsInt());

        // Under Robolectric the pay screen cannot finish a payment, so it posts a failed PayEvent
        // with code -2.
        start(PayActivity.class, pay[0]);
        StubServer.waitFor("pay event", () -> !payEvents.isEmpty());
        assertFalse(payEvents.get(0).getPayStatues());
        assertEquals(-2, payEvents.get(0).getCode());
        // The failed payment closes the guide and leaves the user without VIP.
        StubServer.waitFor("guide closed", guide::isFinishing);
        assertEquals(0, UserSession.getInstance().getAccountInfo().getUser().getIsvip());

        // the company tab's 立即开通 opens the popup at the company price
        GuideVipActivity companyGuide = start(GuideVipActivity.class);
        // Switching to the company tab shows CompanyVipFragment, whose price reads ¥1999.
        tap(companyGuide, "企业VIP");
        CompanyVipFragment company = fragment(companyGuide, CompanyVipFragment.class);
        StubServer.waitFor("company config", () -> company.getViewModel().getVipConfigBean().get() != null);
        tap(shownText(company.requireView(), "立即开通"));
        // One second of main-looper time lets the popup finish showing before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(shownText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), " 立即开通 ¥1999"));
    }

    /** Alipay leg of the pay path: an order that is not paid ends in the failure PayEvent and RESULT_CANCELED. */
    @Test
    public void payAlipayNotPaidPostsFailure() {
        GuideVipActivity guide = start(GuideVipActivity.class);
        // An order string goes to the Alipay launcher, which must start PayActivity.
        pay.launch.PayLauncher.payAlipay(guide, "app_id=0&biz_content={}&sign=x");
        Intent i = shadowOf(guide).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), i.getComponent().getClassName());
        // The controller is kept so the finished activity's result code can be read.
        org.robolectric.android.controller.ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, i).setup();
        StubServer.waitFor("pay event", () -> !payEvents.isEmpty());
        assertFalse(payEvents.get(0).getPayStatues());
        StubServer.waitFor("pay screen closed", () -> c.get().isFinishing());
        // An unpaid order ends with RESULT_CANCELED as well as the failed PayEvent.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(c.get()).getResultCode());
    }

    /**
     * Returns the first direct child of any window's root view that contains the given id; popups
     * sit in windows of their own, so searching the activity's view would miss them.
     */
    private static View popupWith(int id) {
        // One second of main-looper time first, so a popup that was just asked for is attached.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        try {
            // WindowManagerGlobal is a hidden platform class, so it is reached by reflection to
            // list every window's root view.
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            for (String name : (String[]) wmg.getMethod("getViewRootNames").invoke(global)) {
                View v = (View) wmg.getMethod("getRootView", String.class).invoke(global, name);
                if (v instanceof android.view.ViewGroup)
                    for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                        View c = ((android.view.ViewGroup) v).getChildAt(k);
                        if (c.findViewById(id) != null) return c;
                    }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked so the test fails with the cause.
            throw new RuntimeException(e);
        }
        // Reached when no window holds the id.
        throw new IllegalStateException("no popup shown");
    }

    @Test
    public void jVip2_temporaryVipCard() {
        account();
        // MEMBER_CARD_ID 1 is a card priced 99.0, which the subtitle must show.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TemporaryVipActivity.class).putExtra("MEMBER_CARD_ID", 1);
        TemporaryVipActivity t = start(TemporaryVipActivity.class, i);
        StubServer.waitFor("card data", () -> t.getViewModel().getMemberData().get() != null);
        com.selrovia.zhdd.databinding.TemporaryVipBindingImpl b = (com.selrovia.zhdd.databinding.TemporaryVipBindingImpl) t.getBinding();
        StubServer.waitFor("price shown", () -> "99.0".equals(b.subtitle.getText().toString()));
        int orders = StubServer.get().store.all("orders").size();
        b.buyButton.performClick();
        Intent[] pay = new Intent[1];
        StubServer.waitFor("pay screen", () -> (pay[0] = shadowOf(t).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        JsonObject order = StubServer.get().store.all("orders").get(orders);
        // The order is bound to card 1 and starts unpaid.
        assertEquals("1", order.get("bindingId").getAsString());
        assertEquals(0, order.get("isPayment").getAsInt());
        start(PayActivity.class, pay[0]);
        StubServer.waitFor("pay event", () -> !payEvents.isEmpty());
        // As in jVip1, the pay screen reports failure with code -2.
        assertEquals(-2, payEvents.get(0).getCode());

        // the share control reads 分享 and opens the share choices
        tap(t, "分享");
        // The share popup offers copying the link.
        assertNotNull(shownText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "复制链接"));

        // a free card (price 0) takes the code's free path: no payment, the days the card reads (元/7天)
        UserSession.getInstance().logout();
        // Another user is used for the free card, so the membership granted there starts from no
        // VIP.
        StubServer.logIn("13900000132");
        account();
        // Card 3 is free, and its text reads 元/7天.
        TemporaryVipActivity free = start(TemporaryVipActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemporaryVipActivity.class).putExtra("MEMBER_CARD_ID", 3));
        StubServer.waitFor("free card", () -> shownText(free.getWindow().getDecorView(), "元/7天"));
        tap(free, "立即开通"); // the word the binding shows a non-member
        // The free path makes the user VIP without any payment.
        StubServer.waitFor("membership", () -> UserSession.getInstance().getAccountInfo().getUser().getIsvip() == 1);
        // The stop date is seven days after today in ISO form, followed by 23:59:59.
        assertEquals(java.time.LocalDate.now().plusDays(7) + " 23:59:59", StubServer.get().store.first("users", "phone", "13900000132").get("vip_stop_date").getAsString());
    }
}
