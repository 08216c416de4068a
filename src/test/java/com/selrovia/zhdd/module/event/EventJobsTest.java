/*
 * Drives the event screens end to end under Robolectric, with each test logging in through
 * StubServer under its own phone numbers. Each test builds activities, taps views found by their
 * text, and checks toasts, started intents and rows in StubServer's store. The private helpers at
 * the end look for text in every shown window, so popups and dialogs are searched as well as the
 * activity. `tap` climbs to a clickable ancestor and then idles the main looper, so the work a
 * click posts has run before the next check. Some tests add extra store rows, and jEvent6 removes
 * its rows again before it ends.
 */
package com.selrovia.zhdd.module.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.history.UserSession;
import app.privacy.PrivacyAgreement;
import backend.Store;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.tabs.TabLayout;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.component.pay.PayActivity;
import com.selrovia.zhdd.databinding.EventDetailsBindingImpl;
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.EventBean;
import com.selrovia.zhdd.module.address.ChooseAddressActivity;
import com.selrovia.zhdd.module.mine.event.create.EventCreateActivity;
import com.selrovia.zhdd.module.mine.event.create.EventCreateViewModel;
import com.selrovia.zhdd.module.mine.event.publish.EventManageActivity;
import com.selrovia.zhdd.module.mine.event.publish.code.EventSignedCodeActivity;
import com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoActivity;
import com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoChildFragment;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoActivity;
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity;
import com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryActivity;
import com.selrovia.zhdd.module.mine.event.ticket.TicketsTypeMangeActivity;
import com.selrovia.zhdd.module.mine.event.mine.MineEventActivity;
import com.selrovia.zhdd.module.mine.event.mine.share.SigintFormMeActivity;
import com.selrovia.zhdd.module.mine.event.post.EventPostActivity;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The events area (J-EVENT-1..8), each job from its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EventJobsTest {

    @Test
    public void jEvent1_browseByCategoryAndFilterByStatus() {
        StubServer.logIn("13900000030");
        // Sticky EventBus events left by earlier tests are dropped before MainActivity is built,
        // so the new screen's subscribers do not receive them on registering.
        EventBus.getDefault().removeAllStickyEvents();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // `views` walks depth-first, so `get(0)` is the first TabLayout in the window, and tab
        // index 2 is selected; jHome1 in HomeJobsTest ties the home's event shortcut to the same
        // index.
        views(main.getWindow().getDecorView(), TabLayout.class).get(0).getTabAt(2).select();
        // The listing arrives asynchronously, so the badge check below only runs once the offline
        // event's title is on screen.
        StubServer.waitFor("offline events listed", () -> onScreen("杭州财税沙龙") != null);
        assertNotNull("the status badge's yellow ground", onScreen("未开始").getBackground());

        // the filter row of the shown category: a city (CityRepository's hot cities), then the whole country again
        tap(onScreen("全国"));
        // Here the condition yields the view itself, so `waitFor` serves for lookups as well as
        // for boolean checks.
        View provinces = StubServer.waitFor("provinces", () -> onScreen("热门城市"));
        View list = provinces;
        while (list.getId() != R.id.recyclerView) list = (View) list.getParent();
        assertNotNull(((View) list.getParent()).getBackground()); // the popup's own background, not the grey mask
        // The text itself need not be clickable, because `tap` climbs to the clickable row.
        tap(provinces);
        tap(StubServer.waitFor("hot cities", () -> onScreen("深圳")));
        // Both must hold: the popup has closed and the Hangzhou event is no longer listed for the
        // chosen city.
        StubServer.waitFor("no event in 深圳", () -> onScreen("杭州财税沙龙") == null && onScreen("热门城市") == null);
        // The filter row now shows the chosen city's name, so tapping it reopens the popup, where
        // 全国 is offered again.
        tap(onScreen("深圳"));
        tap(StubServer.waitFor("cities again", () -> onScreen("全国")));
        StubServer.waitFor("every city again", () -> onScreen("杭州财税沙龙") != null);

        // Switching to the online category replaces the list, which the wait below checks.
        tap(onScreen("线上分享"));
        StubServer.waitFor("online events listed", () -> onScreen("线上汇算答疑会") != null);
        assertNotNull("the ended badge's grey ground", onScreen("已结束").getBackground());
        // The status filter starts at 全部状态. Choosing 报名中 must drop the ended online event from the
        // list.
        tap(onScreen("全部状态"));
        StubServer.waitFor("status choices", () -> onScreen("报名中") != null);
        tap(onScreen("报名中"));
        StubServer.waitFor("ended event filtered out", () -> onScreen("线上汇算答疑会") == null);

        // the older list (a web page's download.html opens it): open events now, past ones on the second tab
        Robolectric.buildActivity(EventPublicActivity.class).setup().visible();
        // Building the activity is enough; the wait only checks that its first list shows the
        // offline event.
        StubServer.waitFor("older list", () -> onScreen("杭州财税沙龙") != null);
    }

    @Test
    public void jEvent2_detailsByLinkAndNavigateToVenue() {
        StubServer.logIn("13900000031");
        // `details` sets the component, so this deep-link intent keeps its action and `id=1` data
        // but is routed explicitly to EventDetailsActivity.
        EventDetailsActivity details = details(new Intent(Intent.ACTION_VIEW, Uri.parse("zhdd://event/detail?id=1")));
        tap(((EventDetailsBindingImpl) details.getBinding()).addressView);
        tap(onScreen("高德地图"));
        // With no map app installed, choosing it only raises this toast and starts nothing.
        assertEquals("高德地图未安装", ShadowToast.getTextOfLatestToast());

        // Registering a PackageInfo under the map app's package name in the shadow package manager
        // makes the same choice go on to a route intent.
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(details.getPackageManager()).installPackage(gaode);
        tap(((EventDetailsBindingImpl) details.getBinding()).addressView);
        tap(onScreen("高德地图"));
        // The route intent is taken from the application's shadow rather than the activity's. Its
        // data string carries the venue's coordinates as `dlat` and `dlon`.
        String route = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // The whole route string is the failure message, so a mismatch shows what was sent.
        assertTrue(route, route.contains("dlat=30.28") && route.contains("dlon=120.13"));
    }

    @Test
    public void jEvent3_buyTicketNeedsWeChatPaidStaysUnpaidFreeSucceeds() {
        String token = StubServer.logIn("13900000032");
        // Loads the account into UserSession as the app does after login. This is done before any
        // binding, so the first tap meets the binding dialog.
        refreshAccount(token);
        EventDetailsActivity details = details(eventIntent(1));
        tap(details.getBinding().signView);
        StubServer.waitFor("WeChat binding asked", () -> onScreen("购买门票需要授权并绑定微信") != null);
        // 算啦 dismisses the dialog without binding.
        tap(onScreen("算啦"));

        // Binds directly through the API with a wx code. The account is then reloaded so that the
        // details screen sees the binding.
        call("api/system/updateWxInfo", "{\"wxCode\":\"code-32\"}", token);
        refreshAccount(token);
        tap(details.getBinding().signView);
        tap(onScreen("标准票"));
        tap(onScreen("下一步"));
        // After a ticket type and 下一步, the next started activity is the form, and its intent is
        // reused for both forms below.
        Intent fill = shadowOf(details).getNextStartedActivity();
        assertEquals(TypePersonInfoActivity.class.getName(), fill.getComponent().getClassName());

        TypePersonInfoActivity paid = Robolectric.buildActivity(TypePersonInfoActivity.class, fill).setup().visible().get();
        tap(onScreen("提交订单"));
        // Submitting the form empty is refused with a toast and starts nothing.
        StubServer.waitFor("incomplete form refused", () -> "请完整填写报名信息".equals(ShadowToast.getTextOfLatestToast()));
        // For this ticket only `idInput` is filled, and submitting then starts PayActivity.
        paid.getBinding().idInput.setText("李雷");
        tap(onScreen("提交订单"));
        StubServer.waitFor("pay screen started", () -> shadowOf(paid).peekNextStartedActivity() != null);
        assertEquals(PayActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        int uid = UserSession.getInstance().getAccountInfo().getUser().getUserId();
        // This user has exactly one order, and its `isPayment` stays 0 because the pay screen is
        // never completed.
        List<JsonObject> orders = StubServer.get().store.where("orders", o -> Store.i(o, "userId") == uid);
        assertEquals(1, orders.size());
        assertEquals(0, Store.i(orders.get(0), "isPayment"));

        // The same intent is reused with `price_data` replaced by the first ticket type of the
        // loaded event. The rest of the test expects that type to finish without a pay screen.
        fill.putExtra("price_data", details.getViewModel().getEventData().get().getUserActivityTypeList().get(0));
        TypePersonInfoActivity free = Robolectric.buildActivity(TypePersonInfoActivity.class, fill).setup().visible().get();
        free.getBinding().idInput.setText("李雷");
        free.getBinding().nameInput.setText("明远财税");
        tap(onScreen("提交订单"));
        // The finishing form itself is the condition, so the test waits until the screen has
        // closed.
        StubServer.waitFor("free ticket screen closes", free::isFinishing);
        // The details button's text changing to 查看报名信息 and exactly one signup with `paid` 1 show
        // that the ticket was recorded.
        StubServer.waitFor("details show my ticket", () -> "查看报名信息".contentEquals(details.getBinding().signView.getText()));
        assertEquals(1, StubServer.get().store.where("signups", s -> Store.i(s, "userId") == uid && Store.i(s, "paid") == 1).size());
    }

    @Test
    public void jEvent4_seeMyTicketAndLiveRoomNeedsSignUp() {
        String token = StubServer.logIn("13900000033");
        // The signup is made through the API before the details screen opens, so the screen loads
        // already showing the ticket.
        signUpFree(token, "13900000033");
        EventDetailsActivity signed = details(eventIntent(1));
        // Both must hold before tapping: the button text, and the bought info that the tap shows.
        StubServer.waitFor("my ticket on the details", () -> "查看报名信息".contentEquals(signed.getBinding().signView.getText()) && signed.getViewModel().getBoughtInfo().get() != null);
        tap(signed.getBinding().signView);
        StubServer.waitFor("ticket shown", () -> onScreen("普通票") != null);

        // Event 2 has ended. Its sign button gives only a toast, and the live room is refused to a
        // user who has not signed up.
        EventDetailsActivity online = details(eventIntent(2));
        tap(online.getBinding().signView);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        tap(((EventDetailsBindingImpl) online.getBinding()).enterLiveRoomView);
        assertEquals("您现在不能观看该课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jEvent5_shareLinkIsRecordedAndPosterOpens() {
        StubServer.logIn("13900000034");
        EventDetailsActivity details = details(eventIntent(1));
        // Counting first makes the check relative, so share rows recorded earlier do not affect
        // it.
        int before = StubServer.get().store.where("eventShares", "eventId", 1).size();
        tap(details.getBinding().shareView);
        tap(onScreen("复制链接"));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        StubServer.waitFor("share recorded", () -> StubServer.get().store.where("eventShares", "eventId", 1).size() == before + 1);

        tap(details.getBinding().shareView);
        tap(onScreen("生成海报"));
        // 生成海报 starts EventPostActivity with the poster's address in `POST_IMAGE_URL`.
        Intent post = shadowOf(details).getNextStartedActivity();
        assertEquals(EventPostActivity.class.getName(), post.getComponent().getClassName());
        assertTrue(post.getStringExtra("POST_IMAGE_URL").endsWith("event-salon-poster.png"));

        // the poster screen: refused without storage permission, saved to the album with it, then shared
        EventPostActivity poster = Robolectric.buildActivity(EventPostActivity.class, post).setup().visible().get();
        // Waits for both images, the QR code and the `id_7f0a0579` view, before any button is
        // used.
        StubServer.waitFor("poster and its QR code", () -> ((android.widget.ImageView) poster.findViewById(R.id.qrCodeIv)).getDrawable() != null
                && ((android.widget.ImageView) poster.findViewById(R.id.id_7f0a0579)).getDrawable() != null);
        tap(onScreen("分享海报"));
        // The request that 分享海报 made is answered with every permission denied. The result array
        // matches the requested list in length.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(poster).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        poster.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        StubServer.waitFor("share refused", () -> "未授予SD卡读写权限".equals(ShadowToast.getTextOfLatestToast()));
        // With both storage permissions granted on the application, 保存海报 is expected to save
        // without asking again.
        shadowOf(poster.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(onScreen("保存海报"));
        StubServer.waitFor("poster saved", () -> "图片已保存至图库".equals(ShadowToast.getTextOfLatestToast()));
        // Looks in FilePathUtils' image directory for files named `qr_code_…`. `listFiles` returns
        // null when the directory is missing, hence the null check in the assertion.
        java.io.File[] saved = new java.io.File(app.util3.FilePathUtils.INSTANCE.getImageDir()).listFiles((d, n) -> n.startsWith("qr_code_"));
        assertTrue(saved != null && saved.length > 0 && saved[0].length() > 0);
    }

    @Test
    public void jEvent6_myEventsAndWhoSignedUpThroughMyShare() {
        // 韩梅梅 signs up on the page 13900000035 shared (the sign-up holds the sharer, as the shared page sends it)
        signUpFree(StubServer.logIn("13900000039"), "13900000039");
        // Another account has already signed up for event 1; this account becomes the sharer.
        String token = StubServer.logIn("13900000035");
        // The user id comes from the `users` table and is written below into the other account's
        // signups as `sharerId`.
        int me = Store.i(StubServer.get().store.where("users", "phone", "13900000035").get(0), "id");
        StubServer.get().store.where("signups", "phone", "13900000039").forEach(su -> su.addProperty("sharerId", me));
        // The sharer also signs up and records a share. The event therefore appears on both the
        // signed-up tab and the 已分享 tab.
        signUpFree(token, "13900000035");
        call("api/addUserActivitySharing", "{\"userActivitySubjectId\":1}", token);

        MineEventActivity mine = Robolectric.buildActivity(MineEventActivity.class).setup().visible().get();
        StubServer.waitFor("signed-up events listed", () -> onScreen("杭州财税沙龙") != null);
        tap(onScreen("已分享"));
        // Waits for the pager to be on index 1 as well as for the title. Otherwise the title from
        // the first tab would satisfy the check at once.
        StubServer.waitFor("shared events listed", () -> ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.eventVp)).getCurrentItem() == 1 && onScreen("杭州财税沙龙") != null);
        // The count text is 1 because only the one signup linked through `sharerId` counts for
        // this sharer.
        tap(onScreen("已有1人报名您分享的活动"));
        Intent fromShare = shadowOf(mine).getNextStartedActivity();
        assertEquals(SigintFormMeActivity.class.getName(), fromShare.getComponent().getClassName());
        Robolectric.buildActivity(SigintFormMeActivity.class, fromShare).setup().visible();
        // The condition yields the view, as at the provinces lookup above.
        StubServer.waitFor("who signed up through my share", () -> onScreen("用户0039"));
        // ten more: a full first page and one more; a load-more that fails (the host refuses it) ends the spinner, and the next asks for that page again
        JsonObject shared = StubServer.get().store.where("signups", "phone", "13900000039").get(0);
        // `deepCopy` keeps `sharerId`, so every copy counts for this sharer. `store.add` returns
        // the stored row, whose id is used for the removal below.
        List<JsonObject> more = new ArrayList<>();
        for (int k = 0; k < 10; k++) more.add(StubServer.get().store.add("signups", shared.deepCopy()));
        // A fresh screen is built, so its first load sees the eleven rows.
        SigintFormMeActivity who = Robolectric.buildActivity(SigintFormMeActivity.class, fromShare).setup().visible().get();
        // `failedPageAskedAgain` gets the list, its refresh layout and a trigger that starts a
        // load-more and asserts that `autoLoadMore` accepted it.
        StubServer.failedPageAskedAgain(who.getBinding().recyclerView, who.getBinding().refreshLayout, () -> assertTrue(who.getBinding().refreshLayout.autoLoadMore()));
        more.forEach(su -> StubServer.get().store.remove("signups", Store.i(su, "id"))); // later jobs' attendee lists stay as seeded
    }

    @Test
    public void jEvent7_publishEventGoesToReview() throws Exception {
        StubServer.logIn("13900000036");
        EventCreateActivity create = Robolectric.buildActivity(EventCreateActivity.class).setup().visible().get();
        EventCreateViewModel vm = create.getViewModel();
        // The button is kept in a variable so that it can be tapped again at the end, once the
        // form is filled.
        TextView commit = (TextView) onScreen("提交审核");
        tap(commit);
        // An empty form is refused first on the missing picture.
        assertEquals("请选择活动图片", ShadowToast.getTextOfLatestToast());

        // An 8×8 PNG written to a temp file serves as the cover picture to compress and upload.
        java.io.File cover = java.io.File.createTempFile("cover", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(cover));
        vm.getEventPostPath().set(cover.getAbsolutePath());
        // `compressAndUpload` is called directly. The path set above is what it reads, and the
        // upload address lands in `getEventPostUrl`.
        create.compressAndUpload(34);
        StubServer.waitFor("cover uploaded", () -> !vm.getEventPostUrl().get().isEmpty());
        vm.getEventName().set("企业年报辅导会");
        vm.getEventStartText().set("2031.01.10 09:00");
        // Each time is set both as text and as a Date. The end is 10,000,000 ms after the start
        // and the sign-up end 10,000,000 ms before it, so the order is sign-up end, start, end.
        vm.getEventStartDate().set(new java.util.Date(1925000000000L));
        vm.getEventEndText().set("2031.01.10 12:00");
        vm.getEventEndDate().set(new java.util.Date(1925010000000L));
        vm.getEventSignEndText().set("2031.01.09 18:00");
        vm.getEventSignEndDate().set(new java.util.Date(1924990000000L));
        tap(onScreen("活动费用类型"));
        Intent types = shadowOf(create).getNextStartedActivity();
        assertEquals(TicketsTypeMangeActivity.class.getName(), types.getComponent().getClassName());
        TicketsTypeMangeActivity ticketTypes = Robolectric.buildActivity(TicketsTypeMangeActivity.class, types).setup().visible().get();
        tap(onScreen("创建门票"));
        TicketFactoryActivity factory = Robolectric.buildActivity(TicketFactoryActivity.class, shadowOf(ticketTypes).getNextStartedActivity()).setup().visible().get();
        // Fills every field of the ticket form by its hint: 门票名称 gets 免费票, 门票数量 gets 30, and every
        // other field gets 0.
        for (android.widget.EditText e : views(factory.getWindow().getDecorView(), android.widget.EditText.class))
            e.setText("门票名称".contentEquals(e.getHint()) ? "免费票" : "门票数量".contentEquals(e.getHint()) ? "30" : "0");
        tap(onScreen("创建门票"));
        tap(onScreen("完成"));
        // 完成 returns the created ticket to the create screen, where it shows up in the view
        // model's `getTicket` LiveData.
        StubServer.waitFor("ticket chosen", () -> vm.getTicket().getValue() != null);
        // 线上活动 and then 线下活动 leave the offline type chosen before the venue is picked.
        tap(onScreen("线上活动"));
        tap(onScreen("线下活动"));
        tap(onScreen("活动地点"));
        assertEquals(ChooseAddressActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        PrivacyAgreement.Companion.getInstance().onAgreed(); // as at the first start
        // The address screen is built after agreeing to the privacy terms, the state the app
        // reaches at its first start.
        ChooseAddressActivity address = Robolectric.buildActivity(ChooseAddressActivity.class).setup().visible().get();
        // AMap's search servers can't be reached here: the row is the one such a search lists
        PoiItem poi = new PoiItem("B0", new LatLonPoint(30.27, 120.15), "黄龙时代广场", "文三路");
        // City and district are set on the row as a search result carries them. A one-item list is
        // then handed to the adapter.
        poi.setCityName("杭州市");
        poi.setAdName("西湖区");
        address.choiceLocationAdapter.setData(new ArrayList<>(java.util.Collections.singletonList(poi)), true);
        // Idling lays out the new row so that `onScreen` can find it.
        shadowOf(Looper.getMainLooper()).idle();
        tap(onScreen("黄龙时代广场"));
        // Tapping the row writes its title into the view model's address.
        assertEquals("黄龙时代广场", vm.getAddress().get());
        vm.getEventType().set(1);
        tap(commit);
        // The new event is stored with `auditStatus` 0 and exactly one ticket row under its id.
        StubServer.waitFor("event saved", () -> !StubServer.get().store.where("events", "activityName", "企业年报辅导会").isEmpty());
        JsonObject saved = StubServer.get().store.where("events", "activityName", "企业年报辅导会").get(0);
        assertEquals(0, Store.i(saved, "auditStatus"));
        assertEquals(1, StubServer.get().store.where("tickets", "eventId", Store.i(saved, "id")).size());
    }

    @Test
    public void jEvent8_ownerSeesAttendeesOthersAreRefused() {
        String other = StubServer.logIn("13900000037");
        // Another user signs up first, so the owner's attendee list has an entry to show.
        signUpFree(other, "13900000037");
        StubServer.logIn("13800000001");
        // The manage screen lists the events published by the account just logged in, both seeded
        // events here.
        EventManageActivity manage = Robolectric.buildActivity(EventManageActivity.class).setup().visible().get();
        StubServer.waitFor("my published events", () -> onScreen("杭州财税沙龙") != null && onScreen("线上汇算答疑会") != null);
        tap(onScreen("杭州财税沙龙"));
        assertEquals(EventDetailsActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        // The `singInCode` control on the manage screen opens the sign-in code screen.
        tap(manage.findViewById(R.id.singInCode));
        Intent code = shadowOf(manage).getNextStartedActivity();
        assertEquals(EventSignedCodeActivity.class.getName(), code.getComponent().getClassName());
        EventSignedCodeActivity qr = Robolectric.buildActivity(EventSignedCodeActivity.class, code).setup().visible().get();
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.qrCodeIv)).getDrawable());
        tap(onScreen("保存至图库"));
        StubServer.waitFor("code saved", () -> "图片已保存至图库".equals(ShadowToast.getTextOfLatestToast()));
        java.io.File[] saved = new java.io.File(app.util3.FilePathUtils.INSTANCE.getImageDir()).listFiles((d, n) -> n.startsWith("qr_code_"));
        // `Collections.max` over Files picks the lexicographically greatest path. That file must
        // decode to an image wider than 1 pixel.
        assertTrue(android.graphics.BitmapFactory.decodeFile(java.util.Collections.max(java.util.Arrays.asList(saved)).getPath()).getWidth() > 1);

        // An EventBean carrying only id 1 is the extra the members screen is given.
        EventBean salon = new EventBean();
        salon.setId(1);
        Intent members = new Intent().putExtra("event_info", salon);
        org.robolectric.android.controller.ActivityController<MemberInfoActivity> info = Robolectric.buildActivity(MemberInfoActivity.class, members).setup().visible();
        StubServer.waitFor("attendee listed", () -> onScreen("13900000037") != null);
        info.recreate(); // a turned phone rebuilds the screen, its pages restored by the fragment manager
        // eleven signed in: a full first page and one more; a failed load-more on the signed-in tab is asked again
        JsonObject attendee = StubServer.get().store.where("signups", "phone", "13900000037").get(0);
        // Eleven copies of the attendee's signup are added, each marked `signIn` 1, so the
        // signed-in tab has more than one page.
        for (int k = 0; k < 11; k++) StubServer.get().store.add("signups", attendee.deepCopy()).addProperty("signIn", 1);
        // Picks, from a freshly built members screen, the child fragment whose `MEMBER_TYPE`
        // argument is 1, the signed-in tab. `findFirst().get()` throws if there is none.
        MemberInfoChildFragment signedIn = (MemberInfoChildFragment) Robolectric.buildActivity(MemberInfoActivity.class, members).setup().visible().get()
                .getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MemberInfoChildFragment && f.requireArguments().getInt("MEMBER_TYPE") == 1).findFirst().get();
        StubServer.failedPageAskedAgain(signedIn.getBinding().recyclerView, signedIn.getBinding().refreshLayout, () -> assertTrue(signedIn.getBinding().refreshLayout.autoLoadMore()));

        StubServer.logIn("13900000037");
        // The same screen opened by the attendee, who did not publish the event, only shows a
        // refusal toast.
        Robolectric.buildActivity(MemberInfoActivity.class, members).setup().visible();
        StubServer.waitFor("others refused", () -> "只有活动发布者可以查看报名信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ helpers

    private static Intent eventIntent(int id) {
        // Builds the two extras the details screen is given: the event id, and `EVENT_MANAGE` set
        // to false.
        return new Intent().putExtra("EVENT_ID", id).putExtra("EVENT_MANAGE", false);
    }

    /**
     * Opens event details from any intent and returns once the event data has loaded, so callers
     * can read the binding and view model straight away.
     */
    private static EventDetailsActivity details(Intent intent) {
        // The component is set here, so deep-link intents built without one also open
        // EventDetailsActivity.
        intent.setClassName("com.selrovia.zhdd", EventDetailsActivity.class.getName());
        EventDetailsActivity a = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().visible().get();
        StubServer.waitFor("event details loaded", () -> a.getViewModel().getEventData().get() != null);
        return a;
    }

    /** A free ticket (ticket 1 of event 1) bought straight on the stand-in, as another device would. */
    private static void signUpFree(String token, String phone) {
        // Posts a purchase for subject 1 with the given phone. The JSON is built by string
        // concatenation, so the phone is inserted as given.
        call("api/h5pay/wxPayVip", "{\"buySameOrderType\":0,\"userActivitySubjectId\":1,\"money\":1,\"phone\":\"" + phone + "\",\"name\":\"韩梅梅\",\"enterpriseName\":\"明远\"}", token);
    }

    /** The account as the app keeps it after api/system/muser. */
    private static void refreshAccount(String token) {
        String body = call("api/system/muser", "{}", token);
        // The account is the `data` member of the response. Gson maps it onto AccountInfoBean
        // before it replaces the session's account.
        JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        UserSession.getInstance().updateAccountInfo(new Gson().fromJson(data, AccountInfoBean.class));
    }

    private static String call(String path, String json, String token) {
        // Every call is sent as JSON in UTF-8 with the session token.
        return StubServer.call(path, json, "application/json; charset=utf-8", token);
    }

    private static void tap(View v) {
        // On a missing view, the failure message lists every text on screen, with hidden ones
        // marked.
        assertNotNull("on screen: " + texts(), v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // After the click the main looper is idled, so handlers, dialogs and posted work it
        // started have run.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> roots() {
        try {
            // WindowManagerGlobal is reached by reflection to list every window root, including
            // dialogs and popups, not just the activity's.
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            List<View> roots = new ArrayList<>();
            for (String name : (String[]) wmg.getMethod("getViewRootNames").invoke(global)) {
                View v = (View) wmg.getMethod("getRootView", String.class).invoke(global, name);
                // Inserting at index 0 reverses the list, so the newest window is searched first.
                // Roots that are not shown are skipped.
                if (v != null && v.isShown()) roots.add(0, v);
            }
            return roots;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked, so callers need no `throws` clause.
            throw new RuntimeException(e);
        }
    }

    /** The text view showing exactly this text inside the visible part of the newest window that has one, or null. */
    private static View onScreen(String text) {
        for (View root : roots())
            for (TextView t : views(root, TextView.class))
                if (text.contentEquals(t.getText()) && t.getGlobalVisibleRect(new Rect())) return t;
        return null;
    }

    private static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots())
            for (TextView t : views(root, TextView.class))
                if (t.getText().length() > 0) out.add(t.getText() + (t.getGlobalVisibleRect(new Rect()) ? "" : "(hidden)"));
        return out;
    }

    private static <T extends View> List<T> views(View v, Class<T> cls) {
        List<T> out = new ArrayList<>();
        // A subtree that is not shown is skipped whole, so views hidden through an ancestor are
        // never returned.
        if (!v.isShown()) return out;
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i), cls));
        return out;
    }
}
