/*
 * Drives the app's shop, order, expert and group screens end to end under Robolectric, with
 * StubServer providing login, HTTP answers and a JSON store the tests read and change directly.
 * Each test logs a user in by phone, opens screens through `start` or Robolectric.buildActivity,
 * then polls with StubServer.waitFor until adapters or view models hold the expected data, because
 * loads finish asynchronously. Navigation is checked through `started`/`startedOrNull`, which
 * drain Robolectric's queue of started activities, so each check only sees intents started since
 * the previous drain. Rows are clicked only after `laidOut` forces a measure and layout, since a
 * list gets no child views otherwise.
 */
package com.selrovia.zhdd.module.youliao;

import static com.selrovia.zhdd.Screens.shownText;
import static com.selrovia.zhdd.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.util3.PreferenceStore;
import backend.Store;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.common.FragmentHostActivity;
import com.selrovia.zhdd.databinding.ConfirmOrderBindingImpl;
import com.selrovia.zhdd.component.pay.PayActivity;
import com.selrovia.zhdd.model.vo.bean.Event;
import com.selrovia.zhdd.model.vo.bean.ExpertBean;
import com.selrovia.zhdd.model.vo.bean.GroupBean;
import com.selrovia.zhdd.model.vo.bean.OrderBean;
import com.selrovia.zhdd.model.vo.bean.kt.ProductSpecificationBean;
import com.selrovia.zhdd.model.vo.bean.kt.ShopProductBean;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.common.FileOnlineActivity;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity;
import com.selrovia.zhdd.module.expert.ExpertFragment;
import com.selrovia.zhdd.module.expert.choose.ChooseExpertActivity;
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity;
import com.selrovia.zhdd.module.expert.search.ExpertSearchActivity;
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity;
import com.selrovia.zhdd.module.group.GroupFragment;
import com.selrovia.zhdd.module.group.PublicGroupAdapter;
import com.selrovia.zhdd.module.group.details.GroupCodeActivity;
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity;
import com.selrovia.zhdd.module.group.details.child.GroupCourseFragment;
import com.selrovia.zhdd.module.group.details.child.GroupFileFragment;
import com.selrovia.zhdd.module.group.member.MemberHomeActivity;
import com.selrovia.zhdd.module.group.square.GroupSquareActivity;
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity;
import com.selrovia.zhdd.module.mine.order.OrderChildFragment;
import com.selrovia.zhdd.module.mine.order.OrderRecordActivity;
import com.selrovia.zhdd.module.youliao.child.YouLiaoChildFragment;
import com.selrovia.zhdd.module.youliao.comfirm.ConfirmOrderActivity;
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity;
import com.selrovia.zhdd.module.youliao.statues.PayStateActivity;
import com.selrovia.zhdd.widget.pop.ChooseProductSpecificationBottomPopup;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Solutions shop, orders, experts and groups (J-SHOP-1..5, J-EXPERT-1..3, J-GROUP-1..3), run against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShopJobsTest {
    /**
     * Set only by tests that later post through `call`, which sends it as the user's token; JUnit
     * builds a fresh instance per test method, so in the other tests it stays null.
     */
    private String token;

    @Before
    public void setUp() {
        // Clearing the toast and dialog shadows first means every "latest toast" or "latest
        // dialog" read below can only come from this test.
        ShadowToast.reset();
        ShadowDialog.reset();
    }

    @Test
    public void jShop1_browseSolutionTabs() {
        token = StubServer.logIn("13900001201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 4 hosts YouLiaoFragment; the wait that follows finds it with `fragment`, which
        // only returns an instance whose view already exists.
        main.getBinding().tabLayout.getTabAt(4).select();
        YouLiaoFragment shop = (YouLiaoFragment) StubServer.waitFor("shop tab", () -> fragment(main, YouLiaoFragment.class));
        ViewPager pager = shop.requireView().findViewById(R.id.chidlVp);
        // The pager only reaches four pages once the tab list has loaded, so waiting for count 4
        // keeps the title assertion below from reading a half-built list.
        StubServer.waitFor("shop tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // the hidden tab (isShow 0) is left out; live and events tabs get their own pages
        assertEquals("[方案中心, 进阶产品, 直播, 活动]", shop.childVpAdapter2.tabs.stream().map(t -> t.getCateName()).collect(Collectors.toList()).toString());
        // ViewPager keeps neighbouring pages added as well, so only the visible
        // YouLiaoChildFragment is the first tab's page.
        YouLiaoChildFragment first = (YouLiaoChildFragment) StubServer.waitFor("first tab", () -> shop.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YouLiaoChildFragment && f.isVisible()).findFirst().orElse(null));
        RecyclerView list = first.getBinding().recyclerView;
        StubServer.waitFor("products", () -> list.getAdapter().getItemCount() == 2);
        // Index 1 is read as the product row; the next asserts check its name and that it is not a
        // header.
        ShopProductBean product = ((YouLiaoContentAdapter) list.getAdapter()).getData().get(1);
        assertEquals("小规模代理记账（年）", product.getStoreName());
        assertFalse(product.isHeader());
        StubServer.waitFor("banner", () -> first.getBinding().container.getVisibility() == View.VISIBLE);
        // the banner's picture is shown and its tap lands on the frame the adapter listens on
        tap(laidOut((RecyclerView) first.getMBanner().getViewPager2().getChildAt(0)).getChildAt(0).findViewById(R.id.id_7f0a00ae));
        clickRow(list, 1);
        // 0 is the default for a missing extra, so this fails both when no detail screen starts
        // and when the id is not passed.
        assertEquals(1, started(GoodsDetailsActivity.class).getIntExtra("SHOP_PRODUCT_ID", 0));

        // Passing false switches pages without a smooth scroll, so no animation has to run before
        // the live fragment becomes visible.
        pager.setCurrentItem(2, false);
        Fragment live = (Fragment) StubServer.waitFor("live tab", () -> shop.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.selrovia.zhdd.module.course.LiveV3Fragment && f.isVisible()).findFirst().orElse(null));
        // the news line opens the news it shows
        tap(StubServer.waitFor("news line", () -> shownText(live.requireView(), "个税汇算开始办理")));
        // its courses (course module "4") and its banner (typeId 13)
        StubServer.waitFor("live course and banner", () -> shownText(live.requireView(), "小规模纳税人季度申报直播") != null && shownText(live.requireView(), "即将开始") != null);
        assertNotNull(started(ArticlesAndNewsDetailsActivity.class));
        for (int k = 0; k < 10; k++) { // eleven past events: a full first page and one more
            // Each copy is taken from the stored event at 2, loses its "id" and "associationIds",
            // and is added back, giving ten more past events like it.
            JsonObject past = StubServer.get().store.get("events", 2).deepCopy();
            past.remove("id");
            past.remove("associationIds");
            StubServer.get().store.add("events", past);
        }
        // The events are added before this tab is first shown, so its first load already includes
        // them.
        pager.setCurrentItem(3, false);
        com.selrovia.zhdd.module.youliao.child.YouLiaoEventFragment events = (com.selrovia.zhdd.module.youliao.child.YouLiaoEventFragment) StubServer.waitFor("events tab",
                () -> shop.getChildFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof com.selrovia.zhdd.module.youliao.child.YouLiaoEventFragment && f.isVisible()).findFirst().orElse(null));
        // past events under a "往期回顾" header
        StubServer.waitFor("past events", () -> events.getBinding().recyclerView.getAdapter().getItemCount() >= 2);
        assertTrue("the events list has room on screen", events.getBinding().recyclerView.getHeight() > 0);
        // 11 items are the header plus a first page of ten events; the eleventh past event is not
        // loaded yet.
        StubServer.waitFor("ten events under the header", () -> events.getBinding().recyclerView.getAdapter().getItemCount() == 11);
        assertTrue("a full page lets the list load more", events.getBinding().refreshLayout.autoLoadMore());
        // After autoLoadMore the next page brings the remaining event, so the count rises from 11
        // to 12.
        StubServer.waitFor("the eleventh event", () -> events.getBinding().recyclerView.getAdapter().getItemCount() == 12);
    }

    @Test
    public void jShop2_productSpecification() {
        StubServer.logIn("13900001202");
        GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, product(1));
        StubServer.waitFor("product", () -> goods.getViewModel().getShopProductBean().get() != null);
        // The product opens with the "小规模" specification already chosen before any popup is shown.
        assertEquals("小规模", goods.getViewModel().getDefaultProductSpecification().get().getSku());
        tap(shownText(goods.getWindow().getDecorView(), "选择规格"));
        ChooseProductSpecificationBottomPopup popup = goods.chooseSpecificationPopup;
        assertNotNull(popup);
        List<ProductSpecificationBean> specs = popup.getAdapter().getItems();
        assertEquals(2, specs.size());
        // The adapter's click listener is called directly for index 1, and the view model's chosen
        // specification changes with it, as the next assert shows.
        popup.getAdapter().getMItemClickListener().onItemClick(specs.get(1), 1);
        assertEquals("一般纳税人", goods.getViewModel().getDefaultProductSpecification().get().getSku());
        tap(shownText(popup.getContentView(), "下一步"));
        // The specification passed on carries the product name joined to the chosen spec with "-",
        // its price and its unique code.
        ProductSpecificationBean chosen = (ProductSpecificationBean) started(ConfirmOrderActivity.class).getSerializableExtra("SHOP_PRODUCT_SPECIFICATION");
        assertEquals("小规模代理记账（年）-一般纳税人", chosen.getSku());
        assertEquals(4800.0, chosen.getPrice(), 0.001);
        assertEquals("p1-general", chosen.getUnique());
        tap(shownText(popup.getContentView(), "下一步")); // back from the order (the popup stays open), 下一步 again
        assertEquals("小规模代理记账（年）-一般纳税人", ((ProductSpecificationBean) started(ConfirmOrderActivity.class).getSerializableExtra("SHOP_PRODUCT_SPECIFICATION")).getSku());
        tap(shownText(goods.getWindow().getDecorView(), "立即购买"));
        assertEquals("小规模代理记账（年）-一般纳税人", ((ProductSpecificationBean) started(ConfirmOrderActivity.class).getSerializableExtra("SHOP_PRODUCT_SPECIFICATION")).getSku());

        // share: the toolbar's share icon opens the share popup; "复制链接" copies the product's H5 link
        ((View) goods.findViewById(R.id.toolbar_right_img).getParent()).performClick();
        // Row 1 of the share popup's list is the copy-link entry, checked by the toast and
        // clipboard below.
        clickRow((RecyclerView) StubServer.<View>waitFor("share popup", () -> shown(R.id.commonRv)), 1);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = goods.getSystemService(android.content.ClipboardManager.class);
        // The copied link must carry the product id 1 followed by further query parameters, hence
        // the trailing "&".
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("goodsDetails?id=1&"));

        // a product the shop does not hold: the stand-in refuses and nothing is shown
        GoodsDetailsActivity missing = start(GoodsDetailsActivity.class, product(999));
        // With product 999 the only sign of the refusal is a toast; waiting for it makes sure the
        // load has finished before the empty view model is checked.
        StubServer.waitFor("error toast", () -> ShadowToast.getLatestToast() != null);
        assertNull(missing.getViewModel().getShopProductBean().get());
    }

    @Test
    public void jShop3_askAboutProduct() {
        StubServer.logIn("13900001203");
        // The same flow runs once with "openaiShow" 0 and once with 1, written into the stored
        // splash JSON before each screen is opened.
        for (int openaiShow : new int[] {0, 1}) {
            PreferenceStore.putString("LAST_SPLASH_BG", "{\"openaiShow\":" + openaiShow + "}");
            GoodsDetailsActivity goods = start(GoodsDetailsActivity.class, product(2));
            StubServer.waitFor("product", () -> goods.getViewModel().getShopProductBean().get() != null);
            tap(shownText(goods.getWindow().getDecorView(), "咨询客服"));
            // no IM user is logged in and no WeChat is installed: the customer-service path opens nothing here
            assertNull(startedOrNull(com.tencent.qcloud.tuikit.tuichat.minimalistui.page.TUIC2CChatMinimalistActivity.class));
        }
        // Emptying the preference again keeps this setting out of later tests that share the app's
        // preference store.
        PreferenceStore.putString("LAST_SPLASH_BG", "");
    }

    @Test
    public void jShop4_confirmOrderPayAndResult() {
        String phone = "13900001204";
        StubServer.logIn(phone);
        // The user's id is looked up in the store, so order rows can be filtered by "userId"
        // below.
        int uid = uid(phone);
        Bundle extras = new Bundle();
        // The bean's 2 ends up as the order's "bindingId" and "p2-std" as its unique code; the
        // order screen needs only this extra.
        extras.putSerializable("SHOP_PRODUCT_SPECIFICATION", new ProductSpecificationBean("财税实务手册-标准版", 68.0, true, "img/product-handbook.png", 2, "p2-std"));
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class, extras);
        tap(shownText(confirm.getWindow().getDecorView(), "确认支付"));
        // waitFor returns once the lambda gives a non-null result, here the intent for
        // PayActivity.
        StubServer.waitFor("payment", () -> startedOrNull(PayActivity.class));
        JsonObject order = orders(uid).get(0);
        // Right after the order is placed it is still unpaid; only `markPaid` below changes this.
        assertEquals(0, Store.i(order, "isPayment"));
        assertEquals("2", Store.s(order, "bindingId"));

        // the test plays the payment provider: it marks the order paid and reports success
        assertTrue(StubServer.get().markPaid(Store.s(order, "outTradeNo")));
        // The payment result reaches the app as an EventBus event; idle then runs the main-thread
        // work the event posts.
        EventBus.getDefault().post(new Event.PayEvent(true, 1, "支付成功"));
        idle();
        started(PayStateActivity.class);
        // A fresh PayStateActivity is built without the started intent; its button does not need
        // the extras to open the order list.
        PayStateActivity result = Robolectric.buildActivity(PayStateActivity.class).setup().get();
        ((com.selrovia.zhdd.databinding.PayStateBindingImpl) result.getBinding()).mboundView1.performClick();
        idle();
        assertNotNull(started(OrderRecordActivity.class));

        // without a specification there is nothing to order
        ConfirmOrderActivity empty = start(ConfirmOrderActivity.class, new Bundle());
        ((ConfirmOrderBindingImpl) empty.getBinding()).confirmPayButton.performClick();
        idle();
        assertEquals("商品抢光了", ShadowToast.getTextOfLatestToast());
        // Still one order for this user: the refused attempt created nothing in the store.
        assertEquals(1, orders(uid).size());
    }

    @Test
    public void jShop5_purchaseRecords() {
        String phone = "13900001205";
        token = StubServer.logIn(phone);
        // The first order is created through the API and its outTradeNo read from the response, so
        // it can be marked paid; the second order stays unpaid.
        String paid = JsonParser.parseString(call("api/shopApp/createOrder", "{\"productId\":2,\"unique\":\"p2-std\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("outTradeNo").getAsString();
        StubServer.get().markPaid(paid);
        call("api/shopApp/createOrder", "{\"productId\":1,\"unique\":\"p1-small\"}");
        OrderRecordActivity records = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        OrderChildFragment all = (OrderChildFragment) StubServer.waitFor("all orders", () -> records.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderChildFragment && f.isVisible()).findFirst().orElse(null));
        RecyclerView list = all.requireView().findViewById(R.id.orderRv);
        StubServer.waitFor("orders", () -> all.multiOrderAdapter.getItems().size() > 0);
        // only the paid order is a purchase record
        List<OrderBean> items = all.multiOrderAdapter.getItems();
        assertEquals(1, items.size());
        // Type 6 is the value the list gives this shop purchase.
        assertEquals(6, items.get(0).getType());
        clickRow(list, 0);
        assertEquals(2, started(GoodsDetailsActivity.class).getIntExtra("SHOP_PRODUCT_ID", 0));
    }

    @Test
    public void jExpert1_browseByFieldAndSearch() {
        StubServer.logIn("13900001206");
        // reached from the live tab of the solutions tab: its expert row loads with home data, "更多专家" opens the list
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getBinding().tabLayout.getTabAt(4).select();
        YouLiaoFragment shop = (YouLiaoFragment) StubServer.waitFor("shop tab", () -> fragment(main, YouLiaoFragment.class));
        ViewPager pager = shop.requireView().findViewById(R.id.chidlVp);
        StubServer.waitFor("shop tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        pager.setCurrentItem(2, false);
        com.selrovia.zhdd.module.course.LiveV3Fragment live = StubServer.waitFor("live tab", () -> (com.selrovia.zhdd.module.course.LiveV3Fragment)
                shop.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof com.selrovia.zhdd.module.course.LiveV3Fragment && f.isVisible()).findFirst().orElse(null));
        StubServer.waitFor("expert row", () -> live.expertAdapter.getItemCount() > 0);
        assertNotNull(shownText(live.requireView(), "财税专家"));
        tap(shownText(live.requireView(), "更多专家"));
        // The host activity is built from the intent "更多专家" just started, so its extras choose
        // ExpertFragment.
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, started(FragmentHostActivity.class)).setup().get();
        ExpertFragment experts = (ExpertFragment) StubServer.waitFor("experts", () -> fragment(host, ExpertFragment.class));
        StubServer.waitFor("all experts", () -> experts.expertAdapter.getData().size() == 2);
        clickRow(experts.requireView().findViewById(R.id.expertRv), 1);
        assertEquals(experts.expertAdapter.getData().get(1).getId().intValue(), started(ExpertDetailsActivity.class).getIntExtra("EXPERT_ID", 0));
        StubServer.waitFor("fields", () -> experts.expertFlitterAdapter.getItems().size() == 2);
        // The field filter's listener is called directly with the first field, which narrows the
        // list from two experts to one.
        experts.expertFlitterAdapter.getMItemClickListener().onItemClick(experts.expertFlitterAdapter.getItems().get(0), 0);
        StubServer.waitFor("experts of the first field", () -> experts.expertAdapter.getData().size() == 1);
        assertEquals("陈税", experts.expertAdapter.getData().get(0).getName());
        assertEquals("税务筹划", experts.expertAdapter.getData().get(0).getLabels());
        tap(shownText(experts.requireView(), "搜索专家"));
        assertNotNull(started(ExpertSearchActivity.class));

        // The search screen is built on its own rather than from the started intent and starts
        // with the full list of two experts.
        ExpertSearchActivity search = Robolectric.buildActivity(ExpertSearchActivity.class).setup().get();
        StubServer.waitFor("search list", () -> search.expertAdapter.getData().size() == 2);
        search.getBinding().searchEdit.setText("周");
        // onEditorAction with IME_ACTION_SEARCH runs the search the way the keyboard's search key
        // would.
        search.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.waitFor("found", () -> search.expertAdapter.getData().size() == 1);
        assertEquals("周会计", search.expertAdapter.getData().get(0).getName());
        clickRow(search.getBinding().secondRecyclerView, 0);
        assertEquals(search.expertAdapter.getData().get(0).getId().intValue(), started(ExpertDetailsActivity.class).getIntExtra("EXPERT_ID", 0));
        search.getBinding().searchEdit.setText("无此人");
        search.getBinding().searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A term that matches no one leaves the list empty rather than keeping the previous
        // result.
        StubServer.waitFor("none found", () -> search.expertAdapter.getData().isEmpty());
    }

    @Test
    public void jExpert2_expertProfile() {
        StubServer.logIn("13900001207");
        ExpertDetailsActivity details = start(ExpertDetailsActivity.class, expert(1));
        StubServer.waitFor("profile", () -> details.getViewModel().getExpertInfo().get() != null);
        assertEquals("陈税", details.getViewModel().getExpertInfo().get().getName());
        // Expert 1 belongs to exactly one group in the store, and it is the one group 1 details
        // open below.
        StubServer.waitFor("groups", () -> details.groupAdapter.getItems().size() == 1);
        assertEquals("杭州财税圈", details.groupAdapter.getItems().get(0).getAssociation_name());
        StubServer.waitFor("courses", () -> details.courseAdapter.getItems().size() > 0);
        // The course and group listeners are called directly with the first item; idle lets the
        // start request reach the queue.
        details.courseAdapter.getMItemClickListener().onItemClick(details.courseAdapter.getItems().get(0), 0);
        idle();
        assertNotNull(started(CourserDetailsV2Activity.class));
        details.groupAdapter.getMItemClickListener().onItemClick(details.groupAdapter.getItems().get(0), 0);
        idle();
        assertEquals(1, started(GroupDetailsActivity.class).getIntExtra("CIRCLE_GROUP_ID", 0));

        ExpertDetailsActivity second = start(ExpertDetailsActivity.class, expert(2));
        StubServer.waitFor("second profile", () -> second.getViewModel().getExpertInfo().get() != null);
        assertEquals("周会计", second.getViewModel().getExpertInfo().get().getName());
    }

    @Test
    public void jExpert3_inviteAndRemoveExperts() {
        String phone = "13900001208";
        StubServer.logIn(phone);
        int uid = uid(phone);
        ChooseExpertActivity choose = Robolectric.buildActivity(ChooseExpertActivity.class).setup().get();
        StubServer.waitFor("experts", () -> choose.chooseExpertAdapter.getItems().size() == 2);
        // The list order is fixed by the store: index 0 and index 1 are kept as separate beans for
        // the invite and removal steps.
        ExpertBean zhou = choose.chooseExpertAdapter.getItems().get(1);
        ExpertBean chen = choose.chooseExpertAdapter.getItems().get(0);

        // The "+邀请" label is found in row 1's view after layout; the tap only opens a confirmation
        // dialog, and nothing changes until its confirm button is clicked.
        tap(shownText(laidOut(choose.getBinding().expertList).findViewHolderForAdapterPosition(1).itemView, "+邀请"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("invited", () -> "邀请成功".equals(ShadowToast.getTextOfLatestToast()));
        // Expert links are "marks" of kind "expert" whose target is kept as a string, so the id is
        // compared through String.valueOf.
        assertEquals(List.of(String.valueOf(zhou.getId())), myExperts(uid));

        // a mis-tap: cancelling the dialog invites no one
        choose.onExpertStatusClick(chen);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancel).performClick();
        idle();
        assertEquals(1, myExperts(uid).size());

        // The same status handler on an expert who is already invited asks to remove them;
        // confirming deletes the mark.
        choose.onExpertStatusClick(zhou);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("removed", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(myExperts(uid).isEmpty());
    }

    @Test
    public void jGroup1_myAndPublicGroups() {
        token = StubServer.logIn("13900001209");
        // Joining group 2 through the API before the screen opens lets the lists below show one
        // group as the user's own.
        call("api/association/joinAssociation", "{\"association_id\":2}");
        FragmentHostActivity host = start(FragmentHostActivity.class, host("TYPE_TAX_HOME_FRAGMENT"));
        GroupFragment groups = (GroupFragment) StubServer.waitFor("groups", () -> fragment(host, GroupFragment.class));
        PublicGroupAdapter publicGroups = (PublicGroupAdapter) groups.getBinding().memberList.getAdapter();
        StubServer.waitFor("public groups", () -> publicGroups.getItems().size() == 2);
        StubServer.waitFor("my groups", () -> groups.mineGroupAdapter.getItems().size() == 1);
        assertEquals("个税研究会", groups.mineGroupAdapter.getItems().get(0).getAssociation_name());
        // A public group has status 0 exactly when it is group 2, the one joined above; every
        // other public group shows a different status.
        for (GroupBean g : publicGroups.getItems()) assertEquals(g.getId() == 2, g.getStatus() == 0);
        clickRow(groups.getBinding().memberList, 0);
        assertEquals(publicGroups.getItems().get(0).getId().intValue(), started(GroupDetailsActivity.class).getIntExtra("CIRCLE_GROUP_ID", 0));
        // The view model's group action is run directly; it must start GroupSquareActivity.
        groups.getViewModel().getGroupAction().execute();
        idle();
        assertNotNull(started(GroupSquareActivity.class));

        GroupSquareActivity square = Robolectric.buildActivity(GroupSquareActivity.class).setup().get();
        StubServer.waitFor("square", () -> square.groupAdapter.getItems().size() == 2);
        Bundle mine = new Bundle();
        // With "MINE_GROUP" true the square lists only the user's own groups: one, against two
        // without it.
        mine.putBoolean("MINE_GROUP", true);
        GroupSquareActivity mySquare = start(GroupSquareActivity.class, mine);
        StubServer.waitFor("my square", () -> mySquare.groupAdapter.getItems().size() == 1);
    }

    @Test
    public void jGroup2_groupDetailsJoinAndLeave() {
        StubServer.logIn("13900001210");
        // The group is opened from a deep link whose "id" query picks group 1, rather than from an
        // extra.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).setData(Uri.parse("zhdd://group?id=1"));
        GroupDetailsActivity details = Robolectric.buildActivity(GroupDetailsActivity.class, link).setup().get();
        StubServer.waitFor("details", () -> details.getViewModel().getGroupData().get() != null);
        assertEquals("杭州财税圈", details.getBinding().nameText.getText().toString());
        assertFalse(member(details));

        tap(shownText(details.getWindow().getDecorView(), "加入小组"));
        // The join tap only opens a dialog; confirming it sends the join, and `member` turns true
        // once the reloaded details show status 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("joined", () -> member(details));
        details.getViewModel().getAllMemberAction().execute();
        idle();
        assertNotNull(started(MemberHomeActivity.class));
        assertNotNull("the QR entry draws", details.getBinding().backgroundImage.getBackground());
        tap(details.getBinding().backgroundImage);
        Intent code = started(GroupCodeActivity.class);
        GroupCodeActivity qr = Robolectric.buildActivity(GroupCodeActivity.class, code).setup().get();
        assertEquals("杭州财税圈", qr.getViewModel().getGroupData().get().getAssociation_name());
        // Both storage permissions are granted up front so saving the card is not stopped by a
        // permission request.
        shadowOf(qr.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(shownText(qr.getWindow().getDecorView(), "保存至图库"));
        StubServer.waitFor("card saved", () -> "图片已保存至图库".equals(ShadowToast.getTextOfLatestToast()));
        // Saved cards are found by their "qr_code_" prefix; the largest path by File's ordering is
        // decoded, and a height above 1 shows a real bitmap was written.
        java.io.File[] saved = new java.io.File(app.util3.FilePathUtils.INSTANCE.getImageDir()).listFiles((d, n) -> n.startsWith("qr_code_"));
        assertTrue("the card holds the name and the code", android.graphics.BitmapFactory.decodeFile(java.util.Collections.max(java.util.Arrays.asList(saved)).getPath()).getHeight() > 1);

        // leaving goes through the toolbar menu's popup
        ((View) details.findViewById(R.id.toolbar_right_img).getParent()).performClick();
        // The menu opens a popup window, found through `shown` by its confirm view; the "退出小组"
        // text inside it is what gets tapped.
        tap(shownText(StubServer.<View>waitFor("leave popup", () -> shown(R.id.confirm)), "退出小组"));
        StubServer.waitFor("left", () -> !member(details));

        // a group that needs an event sign-up first: without one the user is sent to the event, not joined
        Intent other = new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).putExtra("CIRCLE_GROUP_ID", 2);
        GroupDetailsActivity signUpFirst = Robolectric.buildActivity(GroupDetailsActivity.class, other).setup().get();
        StubServer.waitFor("details 2", () -> signUpFirst.getViewModel().getGroupData().get() != null);
        signUpFirst.getViewModel().getTobeMemberAction().execute();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        idle();
        assertFalse(member(signUpFirst));
        assertEquals(2, started(EventDetailsActivity.class).getIntExtra("EVENT_ID", 0));

        // the member page counts the group's members
        Bundle circle = new Bundle();
        circle.putInt("CIRCLE_ID", 1);
        MemberHomeActivity home = start(MemberHomeActivity.class, circle);
        // The expected count is taken from the store's group marks for group 1 at this point,
        // after the join and the leave above, and compared with the text shown in emptyView.
        String members = String.valueOf(StubServer.get().store.where("marks", m -> Store.eq(m, "kind", "group") && Store.eq(m, "target", 1)).size());
        StubServer.waitFor("member count", () -> members.equals(home.getBinding().emptyView.getText().toString()));
    }

    @Test
    public void jGroup3_groupCoursesAndFiles() {
        token = StubServer.logIn("13900001211");
        // Opened before joining, the group lets the user see its files but not open them.
        GroupDetailsActivity outsider = start(GroupDetailsActivity.class, group(1));
        GroupFileFragment files = (GroupFileFragment) StubServer.waitFor("files", () -> fragment(outsider, GroupFileFragment.class));
        StubServer.waitFor("file list", () -> files.groupFileAdapter.getItems().size() == 2);
        clickRow(files.getBinding().fileList, 0);
        assertEquals("需要先加入小组", ShadowToast.getTextOfLatestToast());
        assertNull(startedOrNull(FileOnlineActivity.class));

        // After joining through the API a new details screen is opened, since the first one keeps
        // the outsider state it loaded.
        call("api/association/joinAssociation", "{\"association_id\":1}");
        GroupDetailsActivity member = start(GroupDetailsActivity.class, group(1));
        GroupFileFragment memberFiles = (GroupFileFragment) StubServer.waitFor("files", () -> fragment(member, GroupFileFragment.class));
        StubServer.waitFor("member file list", () -> memberFiles.groupFileAdapter.getItems().size() == 2);
        // Waiting for the membership flag matters: clicking a file before it is set would still
        // give the join-first toast.
        StubServer.waitFor("member", () -> memberFiles.getViewModel().getGroupStatues().get());
        clickRow(memberFiles.getBinding().fileList, 1);
        assertNotNull(started(FileOnlineActivity.class));
        GroupCourseFragment courses = (GroupCourseFragment) StubServer.waitFor("courses", () -> fragment(member, GroupCourseFragment.class));
        StubServer.waitFor("course list", () -> courses.courseAdapter.getItems().size() > 0);
        courses.courseAdapter.getMItemClickListener().onItemClick(courses.courseAdapter.getItems().get(0), 0);
        idle();
        assertNotNull(started(CourserDetailsV2Activity.class));

        // a group tied to events shows each event's resources
        GroupDetailsActivity eventGroup = start(GroupDetailsActivity.class, group(2));
        com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment event =
                (com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment) StubServer.waitFor("group event",
                        () -> fragment(eventGroup, com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment.class));
        StubServer.waitFor("event resources", () -> event.groupEventMarketAdapter.getItemCount() == 2);
        assertEquals(0, event.groupEventMarketAdapter.getItemViewType(0)); // a picture review shows as a post, not a video
        // a resource row reads 转发 (an outsider is told to join first); its picture opens the preview
        View row = laidOut(event.getBinding().recyclerView).findViewHolderForAdapterPosition(0).itemView;
        tap(shownText(row, "转发"));
        assertEquals("你还没有加入小组,无法转发资源", ShadowToast.getTextOfLatestToast());
        tap(row.findViewById(R.id.postIv));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the group's audio course draws in the side-by-side list and opens from there
        RecyclerView audio = ((GroupCourseFragment) StubServer.waitFor("courses 2", () -> fragment(eventGroup, GroupCourseFragment.class))).requireView().findViewById(R.id.audioRv);
        // The audio course list sits in its own RecyclerView; exactly one course appears there,
        // and clicking it opens course 2.
        StubServer.waitFor("audio course", () -> audio.getAdapter().getItemCount() == 1);
        clickRow(audio, 0);
        assertEquals(2, started(CourserDetailsV2Activity.class).getIntExtra("COURSE_ID", 0));
        // a member who opens the group may share them (the page learns the membership from the details it loaded)
        call("api/association/joinAssociation", "{\"association_id\":2}");
        GroupDetailsActivity joined = start(GroupDetailsActivity.class, group(2));
        com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment joinedEvent =
                (com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment) StubServer.waitFor("group event",
                        () -> fragment(joined, com.selrovia.zhdd.module.group.details.child.event.GroupEventChildFragment.class));
        StubServer.waitFor("member", () -> Boolean.TRUE.equals(joinedEvent.getViewModel().getGroupStatues().get()));
        StubServer.waitFor("joined event resources", () -> joinedEvent.groupEventMarketAdapter.getItemCount() == 2);
        // Clearing the toasts first means a null latest toast proves the member's "转发" tap showed
        // no refusal.
        ShadowToast.reset();
        tap(shownText(laidOut(joinedEvent.getBinding().recyclerView).findViewHolderForAdapterPosition(0).itemView, "转发"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- helpers

    private static boolean member(GroupDetailsActivity details) {
        // Status 0 in the loaded group data means the user is a member; details not yet loaded
        // count as not a member.
        return details.getViewModel().getGroupData().get() != null && details.getViewModel().getGroupData().get().getGroupData().getStatus() == 0;
    }

    /**
     * The bundle helpers put a single extra under the key each screen reads its id from.
     */
    private static Bundle product(int id) {
        Bundle b = new Bundle();
        b.putInt("SHOP_PRODUCT_ID", id);
        return b;
    }

    private static Bundle expert(int id) {
        Bundle b = new Bundle();
        b.putInt("EXPERT_ID", id);
        return b;
    }

    private static Bundle group(int id) {
        Bundle b = new Bundle();
        b.putInt("CIRCLE_GROUP_ID", id);
        return b;
    }

    private static Bundle host(String type) {
        Bundle b = new Bundle();
        b.putString("FRAGMENT_TYPE", type);
        return b;
    }

    /**
     * Idling after setup runs the main-thread work the activity posted while starting, such as its
     * first load requests.
     */
    private static <A extends Activity> A start(Class<A> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        A a = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return a;
    }

    /**
     * Breadth-first search through nested child fragments, returning the first instance of the
     * type whose view exists; only added fragments are looked into, and null means none yet, so it
     * can be polled by waitFor.
     */
    private static Fragment fragment(FragmentActivity a, Class<?> type) {
        List<Fragment> queue = new ArrayList<>(a.getSupportFragmentManager().getFragments());
        while (!queue.isEmpty()) {
            Fragment f = queue.remove(0);
            if (type.isInstance(f) && f.getView() != null) return f;
            if (f.isAdded()) queue.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** A view with this id in the popup window shown last, or null. */
    private static View shown(int id) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that is dismissed counts as absent, so waitFor keeps polling until one is
        // showing.
        return popup == null || !popup.isShowing() ? null : popup.getContentView().findViewById(id);
    }

    private static int uid(String phone) {
        // Looks up the user row by phone and returns its "id" field.
        return Store.i(StubServer.get().store.first("users", "phone", phone), "id");
    }

    private static List<JsonObject> orders(int uid) {
        // Every order in the store whose "userId" equals this user, in store order.
        return StubServer.get().store.where("orders", o -> Store.i(o, "userId") == uid);
    }

    private static List<String> myExperts(int uid) {
        // Targets come back as strings, so callers compare them with String.valueOf of an id.
        return StubServer.get().store.where("marks", m -> Store.i(m, "userId") == uid && Store.eq(m, "kind", "expert"))
                .stream().map(m -> Store.s(m, "target")).collect(Collectors.toList());
    }

    /** Taps a row the way the user does: lays the list out and clicks the row's view. */
    private static void clickRow(RecyclerView list, int position) {
        // Without layout a RecyclerView has no view holders, so the row is laid out first and a
        // missing row fails with its position in the message.
        RecyclerView.ViewHolder row = laidOut(list).findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        row.itemView.performClick();
        idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // 720 px is 360dp at xhdpi, the width set in the test's qualifiers; height may grow to
        // 4000 px so several rows get built.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        // The height is at least 1 px, so a list measured at 0 still gets a layout pass.
        list.layout(0, 0, 720, Math.max(list.getMeasuredHeight(), 1));
        return list;
    }

    /** The last activity the app asked to start, if it is of the given type; drains the queue. */
    private static Intent startedOrNull(Class<?> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent found = null;
        // Every queued intent is taken off, so a second call for the same start returns null; when
        // several match, the last one is kept.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found = i;
        }
        return found;
    }

    private static Intent started(Class<?> type) {
        Intent i = startedOrNull(type);
        // Fails with the activity's simple name when no matching start was queued.
        assertNotNull("started " + type.getSimpleName(), i);
        return i;
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as posted clicks and event deliveries,
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts to the stand-in as the signed-in user (for data the job reads, e.g. an order to list). */
    private String call(String path, String json) {
        // The body is sent as JSON with the token the test stored, so the server acts as that
        // user.
        return StubServer.call(path, json, "application/json; charset=utf-8", token);
    }
}
