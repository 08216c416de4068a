/*
 * Drives old or unreachable screens and fragments under Robolectric against StubServer, one screen
 * flow per test. Activities are started through Robolectric's activity controller, and fragments
 * are attached to a bare AppCompatActivity. Each test logs in with a fixed phone number first. It
 * then polls StubServer.waitFor until asynchronous data reaches the views, taps views found by
 * text or id, and checks the next started intent, stored orders, dialogs, popups or toasts. The
 * helpers idle the main looper before reading results so that posted work has run, and they walk
 * view trees by hand so that views outside the activity window can be found.
 */
package com.selrovia.zhdd.module.deprecated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.history.LocalSearchHistoryStore;
import app.history.UserSession;
import com.selrovia.zhdd.common.FragmentHostActivity;
import com.easefun.polyv.livecloudclass.modules.chatroom.report.LiveRoomReportDetailsActivity;
import com.easefun.polyv.livecloudclass.modules.chatroom.report.LiveRoomReportTypeActivity;
import com.easefun.polyv.livecloudclass.modules.chatroom.report.ReportPersonContentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.component.pay.PayActivity;
import com.selrovia.zhdd.databinding.CourserHomeV2Binding;
import com.selrovia.zhdd.databinding.MineBinding;
import com.selrovia.zhdd.databinding.TestBindingImpl;
import com.selrovia.zhdd.databinding.VipRightBindingImpl;
import com.selrovia.zhdd.model.vo.bean.Event;
import com.selrovia.zhdd.model.vo.bean.LocalVideoBean;
import com.selrovia.zhdd.model.vo.bean.VipRightsBean;
import com.selrovia.zhdd.module.course.home.CourseHomeFragment;
import com.selrovia.zhdd.module.course.local.audio.LocalAudioPlayActivity;
import com.selrovia.zhdd.module.expert.details.ExpertDetailsActivity;
import com.selrovia.zhdd.module.expert.details.child.ExpertCourseFragment;
import com.selrovia.zhdd.module.expert.details.child.ExpertIntroduceFragment;
import com.selrovia.zhdd.module.file.FileChildV2Fragment;
import com.selrovia.zhdd.module.find.HomeFragment;
import com.selrovia.zhdd.module.find.search.child.SimpleExpertFragment;
import com.selrovia.zhdd.module.find.sub1.FixedPagerAdapterIml;
import com.selrovia.zhdd.module.find.sub1.MomentFragment;
import com.selrovia.zhdd.module.find.sub1.MomentV2Fragment;
import com.selrovia.zhdd.module.find.v2.HomeV2Fragment;
import com.selrovia.zhdd.module.mine.MineFragment;
import com.selrovia.zhdd.module.mine.message.MessageHomeActivity;
import com.selrovia.zhdd.module.mine.qrcode.CardCodeActivity;
import com.selrovia.zhdd.module.system.physicsLayout.PhysicsLayoutActivity;
import com.selrovia.zhdd.module.test.TestActivity;
import com.selrovia.zhdd.module.test.VideoPlayerTestActivity;
import com.selrovia.zhdd.module.vip.details.VipRightDetailsActivity;
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity;
import com.selrovia.zhdd.module.vip.right.VipRightActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The deprecated MVVM shell and the screens nothing opens, each started as its host would start it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeprecatedJobsTest {
    /**
     * The phone number every test logs in with; me() finds the stored user by it, and jDep1 and
     * jDep8 compare the session's phone against it.
     */
    private static final String PHONE = "13900000091";

    @Before
    public void setUp() {
        // Runs before each test, so every screen starts with a logged-in session; account loading
        // and order creation in the tests depend on it.
        StubServer.logIn(PHONE);
    }

    /**
     * setup() creates, starts and resumes the activity; the intent is passed on unchanged, so a
     * test can replay an intent captured from another screen together with its extras.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        // An explicit intent built with the application context, for screens that need no extras.
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** A fragment nothing hosts any more goes into a plain activity, as the tab shells did. */
    private static <F extends Fragment> F host(F f) {
        // The bare activity has no layout, so the fragment goes into android.R.id.content;
        // commitNow attaches it synchronously, and the idle afterwards runs work posted during
        // view creation before the caller reads any views.
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }

    private static Intent next(Activity a) {
        // Clicks may start activities from posted runnables, so the looper is drained first;
        // getNextStartedActivity consumes the intent, so each call returns the following one or
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    private static String nextName(Activity a) {
        Intent i = next(a);
        // Null when nothing has started yet or the intent names no component; this lets nextName
        // serve as a waitFor condition that keeps polling until a screen opens, as in jDep4.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /**
     * Pre-order, depth-first collection of the text in every shown TextView; isShown leaves out
     * views that are hidden themselves or sit under a hidden ancestor. Results follow child order,
     * which is why tests can compare a tab strip with an exact ordered list.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) texts(((ViewGroup) v).getChildAt(k), out);
        return out;
    }

    private static List<String> texts(View v) {
        return texts(v, new ArrayList<>());
    }

    private static View byText(View v, String text) {
        // Returns the first TextView in pre-order whose text matches exactly, or null; unlike
        // texts() it ignores visibility, so a hidden match can be returned.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = byText(((ViewGroup) v).getChildAt(k), text);
                if (f != null) return f;
            }
        return null;
    }

    private static RecyclerView filled(RecyclerView rv) {
        // A RecyclerView that has not been laid out binds no rows. Measuring it at exactly 1080 px
        // wide and at most 1920 px high, then laying it out, makes the adapter bind them. The
        // method returns null until the adapter reports items and at least one child is bound, so
        // waitFor retries until the data has arrived.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0 ? rv : null;
    }

    private static View popupWith(int id) {
        // Popups attach to their own windows after a delay, so one simulated second passes first.
        // WindowManagerGlobal is hidden API and is reached by reflection. Every registered root
        // view is scanned, and the first root that contains the id is returned, or null if none
        // does.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object global = wmg.getMethod("getInstance").invoke(null);
            for (String name : (String[]) wmg.getMethod("getViewRootNames").invoke(global)) {
                View v = (View) wmg.getMethod("getRootView", String.class).invoke(global, name);
                if (byId(v, id) != null) return v;
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked, so the test fails instead of treating
            // the failure as no popup.
            throw new RuntimeException(e);
        }
        return null;
    }

    private static View byId(View v, int id) { // razerdp's PopupDecorViewProxy hides its content from findViewById
        // Compares each view's own id while descending, so views that findViewById would not reach
        // are still found.
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = byId(((ViewGroup) v).getChildAt(k), id);
                if (f != null) return f;
            }
        return null;
    }

    private static boolean isInside(View v, ViewGroup parent) {
        // Climbs the ViewParent chain; true only when parent is a real ancestor, so v itself never
        // counts.
        for (Object p = v.getParent(); p != null; p = ((android.view.ViewParent) p).getParent()) if (p == parent) return true;
        return false;
    }

    private static JsonObject me() {
        // Reads the user record straight from StubServer's store, so assertions see server-side
        // fields such as id and isvip rather than what the app cached.
        return StubServer.get().store.first("users", "phone", PHONE);
    }

    @Test
    public void jDep1_deprecatedShellTabsToMine() {
        DeprecatedMainActivity main = start(DeprecatedMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The last of the five tabs, index 4, carries the 我的 label; selecting it adds MineFragment
        // under the tag "Tab4", which the lookup below relies on.
        assertEquals(5, tabs.getTabCount());
        assertEquals("我的", ((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tv_text)).getText().toString());
        // The first tab's fragment is placed in fragment_container at startup, before any tab is
        // selected.
        assertTrue(StubServer.waitFor("home tab", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)) instanceof DeprecatedHomeFragment);
        tabs.getTabAt(4).select();
        MineFragment mine = StubServer.waitFor("mine tab", () -> (MineFragment) main.getSupportFragmentManager().findFragmentByTag("Tab4"));
        MineBinding b = mine.getBinding();
        // A non-empty score view shows the user info has loaded, so the session phone can be
        // checked after this.
        StubServer.waitFor("user info", () -> b.scoreView.getText().length() > 0);
        assertEquals(PHONE, UserSession.getInstance().getAccountInfo().getUser().getPhone());
        assertTrue(texts(b.menuList).contains("历史下载"));
        b.imageView.performClick();
        // Each click's intent is read straight away, because next() consumes one intent per call;
        // both intents are replayed afterwards to start the target screens with the extras the
        // shell attached.
        Intent code = next(main);
        assertEquals(CardCodeActivity.class.getName(), code.getComponent().getClassName());
        b.container.performClick();
        Intent message = next(main);
        assertEquals(MessageHomeActivity.class.getName(), message.getComponent().getClassName());
        CardCodeActivity card = start(CardCodeActivity.class, code);
        assertFalse(card.isFinishing());
        MessageHomeActivity home = start(MessageHomeActivity.class, message);
        // Polls until the view model's message-home flag turns true.
        StubServer.waitFor("message home", () -> home.getViewModel().getMessageHomeData().get());
    }

    @Test
    public void jDep2_homeV2TopTabs() {
        HomeV2Fragment home = host(new HomeV2Fragment());
        // The adapter fills asynchronously; the test polls until it holds four pages.
        StubServer.waitFor("four pages", () -> home.getBinding().viewPager.getAdapter().getCount() == 4);
        assertTrue(texts(home.getBinding().indicator).contains("有财有课"));
        // the indicator wires its title clicks while it draws
        home.getBinding().indicator.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 120, android.graphics.Bitmap.Config.ARGB_8888)));
        // Tapping the 有财有课 title moves the pager to index 1.
        byText(home.getBinding().indicator, "有财有课").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getBinding().viewPager.getCurrentItem());
        // the course page binds its continue click to its bound text and the course name to its first row
        CourserHomeV2Binding course = ((CourseHomeFragment) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof CourseHomeFragment).findFirst().get()).getBinding();
        assertNull(course.getRoot().findViewWithTag("binding_2"));
        assertEquals(R.id.id_7f0a01b8, course.firstText.getId());
        // the resource page's label screen gets the labels, not the tab strip's 全部
        home.getBinding().viewPager.setCurrentItem(0);
        MomentV2Fragment momentPage = (MomentV2Fragment) home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MomentV2Fragment).findFirst().get();
        // The label pager only gets an adapter once the labels have loaded; the view id is used as
        // spelled.
        StubServer.waitFor("label pages", () -> ((androidx.viewpager.widget.ViewPager) momentPage.requireView().findViewById(R.id.chidlVp)).getAdapter() != null);
        momentPage.getBinding().imageView.performClick();
        // The image click starts the label screen; the LABLE_DATA extra must list the two labels
        // in server order, without the tab strip's 全部.
        assertEquals(List.of("节日海报", "政策解读"), ((com.selrovia.zhdd.model.vo.bean.LabelParamsBean) next(home.requireActivity()).getSerializableExtra("LABLE_DATA"))
                .getLabelData().stream().map(com.selrovia.zhdd.model.vo.bean.LabelBean::getName).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void jDep3_findHomeNewsAndExperts() {
        HomeFragment home = host(new HomeFragment());
        // Non-empty text in text14 shows the news request has completed.
        StubServer.waitFor("news", () -> home.getBinding().text14.getText().length() > 0);
        assertTrue("the home content sits in its pull-to-refresh layout", isInside(home.getBinding().recyclerView, home.getBinding().refreshLayout));
        // filled() is retried until expert rows are bound, and tapping the first row must open
        // ExpertDetailsActivity.
        RecyclerView experts = StubServer.waitFor("experts", () -> filled(home.getBinding().recyclerView));
        experts.getChildAt(0).performClick();
        assertEquals(ExpertDetailsActivity.class.getName(), nextName(home.requireActivity()));
        // 资料 opens the resource home in FragmentHostActivity, which hosts DeprecatedHomeFragment
        com.selrovia.zhdd.Screens.tap(com.selrovia.zhdd.Screens.shownText(home.requireView(), "资料"));
        Intent i = next(home.requireActivity());
        // FRAGMENT_TYPE chooses the fragment FragmentHostActivity shows; replaying the intent
        // brings up the resource home inside it.
        assertEquals(FragmentHostActivity.TYPE_RESOURCE_HOME_FRAGMENT, i.getStringExtra("FRAGMENT_TYPE"));
        FragmentHostActivity host = start(FragmentHostActivity.class, i);
        DeprecatedHomeFragment resources = StubServer.waitFor("resource home", () -> (DeprecatedHomeFragment) host.getSupportFragmentManager().findFragmentById(R.id.container));
        StubServer.waitFor("resource pages", () -> resources.getBinding().viewPager.getAdapter().getCount() > 0);
        // its 素材库 page: a 全部 tab and one per label the stand-in serves, each with its page
        MomentFragment momentPage = (MomentFragment) resources.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof MomentFragment).findFirst().get();
        View moment = momentPage.requireView();
        // Three pages means 全部 plus one page for each of the two labels.
        StubServer.waitFor("label pages", () -> ((androidx.viewpager.widget.ViewPager) moment.findViewById(R.id.chidlVp)).getAdapter().getCount() == 3);
        assertEquals(List.of("全部", "节日海报", "政策解读"), texts(moment.findViewById(R.id.recommendedTopTab)));
        momentPage.getBinding().imageView.performClick(); // the label screen gets the labels, not the tab strip's 全部
        assertEquals(List.of("节日海报", "政策解读"), ((com.selrovia.zhdd.model.vo.bean.LabelParamsBean) next(host).getSerializableExtra("LABLE_DATA"))
                .getLabelData().stream().map(com.selrovia.zhdd.model.vo.bean.LabelBean::getName).collect(java.util.stream.Collectors.toList()));
        // the label screen saves 政策解读 before 节日海报 (its event, as the bus hands it to the page): titles and pages take the new order
        FixedPagerAdapterIml pages = (FixedPagerAdapterIml) ((androidx.viewpager.widget.ViewPager) moment.findViewById(R.id.chidlVp)).getAdapter();
        // Calls tabRefreshEvent directly with the labels at index 2 and 1, in that order, instead
        // of going through the bus.
        momentPage.getViewModel().tabRefreshEvent(new Event.LiableChangeEvent(0, new ArrayList<>(List.of(pages.labels.get(2), pages.labels.get(1)))));
        shadowOf(Looper.getMainLooper()).idle();
        // 全部 stays first, and only the labels after it follow the new order.
        assertEquals(List.of("全部", "政策解读", "节日海报"), texts(moment.findViewById(R.id.recommendedTopTab)));
        // The adapter's own label list is reordered too, so the pages match their titles and not
        // just the tab texts.
        assertEquals("政策解读", pages.labels.get(1).getName());
        resources.getBinding().searchEditText.setText("个税");
        // Sending IME_ACTION_SEARCH runs the editor's action listener; after the idle, the local
        // search history must hold an entry for 个税.
        resources.getBinding().searchEditText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LocalSearchHistoryStore.Companion.getLazyInstance().getSearchHistory().stream().anyMatch(h -> "个税".equals(h.getContent())));
    }

    @Test
    public void jDep4_fileChildV2ListAndGates() {
        FileChildV2Fragment files = host(new FileChildV2Fragment());
        RecyclerView list = StubServer.waitFor("documents", () -> filled(files.getBinding().recyclerView));
        // a paid document asks to pay first; buying makes an unpaid order and hands it to WeChat Pay
        int orders = StubServer.get().store.all("orders").size();
        byText(list, "购买").performClick();
        // The pay prompt is a dialog, so its decor view is searched rather than the fragment's
        // views.
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(pay).contains("查看《税务申报表格汇编》需要先支付¥9.9才能查看文件"));
        byText(pay, "购买").performClick();
        // nextName stays null until the pay screen starts, so waitFor polls it.
        assertEquals(PayActivity.class.getName(), StubServer.waitFor("pay screen", () -> nextName(files.requireActivity())));
        // isPayment 0 means the order was created but not paid.
        assertEquals(0, StubServer.get().store.all("orders").get(orders).get("isPayment").getAsInt());
        // a members-only document leads a non-member to the VIP guide
        byText(list, "预览").performClick();
        // The latest dialog is the members-only prompt, and its 去开通 button leads to the VIP guide.
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去开通").performClick();
        assertEquals(GuideVipActivity.class.getName(), nextName(files.requireActivity()));
    }

    @Test
    public void jDep5_simpleExpertSearchOpensExpert() {
        SimpleExpertFragment search = host(new SimpleExpertFragment());
        RecyclerView list = StubServer.waitFor("experts", () -> filled(search.requireView().findViewById(R.id.expertRv)));
        list.getChildAt(0).performClick();
        Intent i = next(search.requireActivity());
        assertEquals(ExpertDetailsActivity.class.getName(), i.getComponent().getClassName());
        // With a default of 0, a missing EXPERT_ID extra fails this check.
        assertTrue(i.getIntExtra("EXPERT_ID", 0) > 0);
    }

    @Test
    public void jDep6_expertIntroduceAndCourses() {
        ExpertIntroduceFragment intro = host(ExpertIntroduceFragment.Companion.newInstance(1));
        // Polls until the loaded introduction contains the expected phrase.
        StubServer.waitFor("introduction", () -> intro.getBinding().expertIntroduceTv.getText().toString().contains("二十年税务经验"));
        ExpertCourseFragment courses = host(ExpertCourseFragment.Companion.newInstance(2)); // 周会计 teaches the audio course
        // Waits for the view model's totalData flag, then for rows to be bound in the audio list.
        StubServer.waitFor("courses", () -> courses.getViewModel().getTotalData().get());
        StubServer.waitFor("audio rows", () -> filled(courses.getBinding().audioRv));
    }

    @Test
    public void jDep7_testScreensPopups() {
        TestActivity test = start(TestActivity.class);
        // Cast to the generated binding class so the chooseTypeText view can be reached.
        TestBindingImpl b = (TestBindingImpl) test.getBinding();
        b.chooseTypeText.performClick();
        // The popup lives in its own window, so popupWith scans every window root for the
        // view-type list.
        View types = popupWith(R.id.viewTypeRv);
        assertNotNull("the view-type popup shows", types);
        byId(types, R.id.rightTv).performClick();
        // Confirming with rightTv must open a second popup that holds calendarView; each waitFor
        // try idles one more simulated second.
        assertNotNull("confirming opens the date-range popup", StubServer.waitFor("range", () -> popupWith(R.id.calendarView)));
        // The remaining test screens only have to start without finishing.
        assertFalse(start(VideoPlayerTestActivity.class).isFinishing());
        assertFalse(start(PhysicsLayoutActivity.class).isFinishing());
    }

    @Test
    public void jDep8_localAudioPlays() {
        // Hosting MineFragment loads the account into UserSession; the wait holds until the
        // session's phone matches before the audio screen starts.
        host(MineFragment.Companion.newInstance());
        StubServer.waitFor("account", () -> UserSession.getInstance().getAccountInfo() != null && PHONE.equals(UserSession.getInstance().getAccountInfo().getUser().getPhone()));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LocalAudioPlayActivity.class)
            .putExtra(LocalAudioPlayActivity.EXTRA_LOCAL_AUDIO, new LocalVideoBean("第一章 录音", "/sdcard/zhdd/a.mp3", "img/course.png", 2));
        LocalAudioPlayActivity audio = start(LocalAudioPlayActivity.class, i);
        // The player title shows the bean's first argument.
        assertEquals("第一章 录音", audio.getBinding().audioPlayer.getTitleTextView().getText().toString());
        audio.getBinding().audioPlayer.getBackButton().performClick();
        // The player's back button finishes the activity.
        assertTrue(audio.isFinishing());
    }

    @Test
    public void jDep9_vipRightsToDetailsAndPayGate() {
        VipRightActivity rights = start(VipRightActivity.class);
        RecyclerView list = StubServer.waitFor("rights", () -> filled(rights.findViewById(R.id.benefit_list)));
        // Taps the second right, index 1.
        list.getChildAt(1).performClick();
        Intent i = next(rights);
        assertEquals(VipRightDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The tapped item is read from the same intent that starts the details screen.
        VipRightsBean item = (VipRightsBean) i.getSerializableExtra("VIP_RIGHT_ITEM");
        VipRightDetailsActivity details = start(VipRightDetailsActivity.class, i);
        // The details pager opens on the index of the tapped row.
        assertEquals("details open on the tapped right", 1, ((androidx.viewpager2.widget.ViewPager2) details.findViewById(R.id.chidlVp)).getCurrentItem());
        // turning the screen rebuilds the details with the pages it held
        VipRightDetailsActivity turned = Robolectric.buildActivity(VipRightDetailsActivity.class, i).setup().recreate().get();
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) turned.findViewById(R.id.chidlVp)).getCurrentItem());
        // The order count before the buy click, so the new order can be found at this index.
        int orders = StubServer.get().store.all("orders").size();
        ((VipRightBindingImpl) rights.getBinding()).mboundView3.performClick();
        StubServer.waitFor("vip order", () -> StubServer.get().store.all("orders").size() > orders);
        JsonObject order = StubServer.get().store.all("orders").get(orders);
        // The order belongs to the logged-in user, and because nothing pays it, the user's isvip
        // stays 0.
        assertEquals(me().get("id").getAsInt(), order.get("userId").getAsInt());
        assertEquals("the order stays unpaid", 0, order.get("isPayment").getAsInt());
        assertEquals(0, me().get("isvip").getAsInt());
        assertNotNull(item);
    }

    @Test
    public void jDep10_polyvReportScreens() {
        LiveRoomReportTypeActivity type = start(LiveRoomReportTypeActivity.class);
        RecyclerView list = StubServer.waitFor("report types", () -> filled(type.findViewById(R.id.typeRv)));
        // Seven report types are listed.
        assertEquals(7, list.getAdapter().getItemCount());
        // The third type, index 2, is tapped; the details title must quote that type's text.
        list.getChildAt(2).performClick();
        Intent i = next(type);
        assertEquals(LiveRoomReportDetailsActivity.class.getName(), i.getComponent().getClassName());
        LiveRoomReportDetailsActivity details = start(LiveRoomReportDetailsActivity.class, i);
        assertEquals("举报“该直播间传播谣言信息”的原因", ((TextView) details.findViewById(R.id.typeTv)).getText().toString());

        ReportPersonContentActivity person = start(ReportPersonContentActivity.class);
        // The toast record is cleared so the next assertion sees only the toast from this click.
        ShadowToast.reset();
        person.findViewById(R.id.tvSave).performClick();
        // Saving with no type selected shows a toast and does not go on.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        person.findViewById(R.id.r2).performClick();
        // Clicking r2 marks it selected; after another reset, saving shows no toast.
        assertTrue(person.findViewById(R.id.r2).isSelected());
        person.findViewById(R.id.tvSave).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
