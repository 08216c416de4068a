/*
 * Robolectric tests that drive the course screens against StubServer and check both the visible
 * text and the rows the server's store holds. Each test starts logged in as PHONE, and uid records
 * that user's id, which orders and marked filter by. Screen text is read by collect, which joins
 * the text of every visible TextView with "|". awaitText, tapText and clickRow match against that
 * string, waiting through StubServer.waitFor. Tests that change shared store data (extra courses,
 * a promotion's end time, the news list) put it back in finally blocks.
 */
package com.selrovia.zhdd.module.course;

import static com.selrovia.zhdd.Screens.shownText;
import static com.selrovia.zhdd.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import backend.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.common.FragmentHostActivity;
import com.selrovia.zhdd.databinding.CourseChildIndexBindingImpl;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.course.child.audio.SecondAudioCourseChildFragment;
import com.selrovia.zhdd.module.course.child.index.CourseChildIndexFragment;
import com.selrovia.zhdd.module.course.collection.CourseCollectionActivity;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity;
import com.selrovia.zhdd.module.course.hall.PromotionActivity;
import com.selrovia.zhdd.module.course.live.LiveCourseDetailsActivity;
import com.selrovia.zhdd.module.course.payed.PayedCourserActivity;
import com.selrovia.zhdd.module.course.search.CourserSearchActivity;
import com.selrovia.zhdd.module.course.select.SelectedMenuActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J-COURSE-1..12: the course home, search, details, purchase gate, favourites, downloads, lives and my course lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CourseJobsTest {
    /**
     * The user logged in before every test. Only the downloads and purchases tests switch to
     * another phone.
     */
    private static final String PHONE = "13900000901";
    /**
     * JUnit builds a new instance for each test method, so a test that reassigns this for another
     * user does not affect the others.
     */
    private int uid;

    @Before
    public void setUp() {
        StubServer.logIn(PHONE);
        // The logged-in user's id, read from the first users row with this phone.
        uid = Store.i(StubServer.get().store.first("users", "phone", PHONE), "id");
    }

    @Test
    public void jCourse1_browseCourseHomeByTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 3 is the course home, as the other course-home tests also select it.
        tabs.getTabAt(3).select();
        awaitText(main, "税务实操", "精彩直播", "年度汇算直播答疑", "增值税申报实操", "个税政策精讲");
        tapText(main, "更多"); // the news card's 更多 opens the news list
        assertEquals(com.selrovia.zhdd.module.news.NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickRow(main.getWindow().getDecorView(), "资料"); // the course home's "file" tab shows the file home
        awaitText(main, "全部", "税务申报表格汇编");
        // a live row that the list recycles from a booked live shows the next, unbooked one as 预约, without the grey outline
        rebindLiveRow(new com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter(main), main);
        // The same recycling check runs on both adapters that draw live rows.
        rebindLiveRow(new com.selrovia.zhdd.module.course.child.index.CourserChildIndexLiveCourserAdapter(main), main);
        withTenMoreCourses(4, more -> { // the 会员专享 tab's list (course 4's kind) then holds a full first page and one more
            com.selrovia.zhdd.module.course.child.common.SecondCourseChildFragment list = com.selrovia.zhdd.module.course.child.common.SecondCourseChildFragment.Companion.newInstance("2", "");
            failedPageAskedAgain(list, list::getSecondCourserAdapter);
        });
    }

    /**
     * The adapter is used raw, so CourseBean rows can be set on an adapter of any item type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void rebindLiveRow(com.selrovia.zhdd.base.BaseRecyclerViewAdapter adapter, Activity a) {
        // Two live courses in the same live state. Only booked is marked as ordered, so the second
        // bind must undo the booked look.
        com.selrovia.zhdd.model.vo.bean.CourseBean booked = new com.selrovia.zhdd.model.vo.bean.CourseBean(), open = new com.selrovia.zhdd.model.vo.bean.CourseBean();
        for (com.selrovia.zhdd.model.vo.bean.CourseBean c : new com.selrovia.zhdd.model.vo.bean.CourseBean[] {booked, open}) {
            c.setCourseType(3);
            c.setLiveState(5);
        }
        booked.setOrdered(1);
        adapter.setData(new java.util.ArrayList<>(java.util.Arrays.asList(booked, open)), false);
        // A single holder bound to position 0 and then position 1 plays out a recycled row.
        // Whatever the first bind set on the label must be reset by the second.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(a), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        TextView label = row.itemView.findViewById(R.id.liveOrderStatuesIv);
        assertEquals("预约", label.getText().toString());
        // The label's background must not keep the grey outline colour after rebinding to the
        // unbooked row.
        assertTrue(shadowOf((android.graphics.drawable.GradientDrawable) label.getBackground()).getStrokeColor() != 0xFFCCCCCC);
    }

    @Test
    public void jCourse2_searchCoursesWithHistory() {
        CourserSearchActivity a = Robolectric.buildActivity(CourserSearchActivity.class).setup().get();
        EditText input = a.getBinding().searchInput;
        assertEquals("搜索课程", String.valueOf(input.getHint()));
        awaitText(a, "搜索历史");
        input.setText("个税");
        // Sending the search IME action runs the search without tapping any button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.waitFor("search results", () -> screen(a).contains("个税政策精讲"));
        // The search input is itself a TextView, so its own text counts toward screen.
        assertTrue(screen(a).contains("个税"));

        input.setText("没有这门课");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The emptiness is read from the view model's unfiltered result, not from the rows, so it
        // does not wait on layout.
        StubServer.waitFor("empty result", () -> a.getViewModel().getOriginalResult().getValue().isEmpty());
        assertEquals(View.GONE, a.getBinding().filterLayout.getVisibility());
        assertTrue(!screen(a).contains("个税政策精讲"));

        // Three or more video hits: their count opens the list of that one type.
        input.setText("发票");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count text "3个" shows only once the "发票" search has returned its three video hits.
        StubServer.waitFor("video count", () -> a.getBinding().emptyAction.isShown() && a.getBinding().emptyAction.getText().toString().equals("3个"));
        tap(a.getBinding().emptyAction);
        Intent single = shadowOf(a).getNextStartedActivity();
        assertEquals(com.selrovia.zhdd.module.course.single.SingleTypeCourserActivity.class.getName(), single.getComponent().getClassName());
        awaitText(Robolectric.buildActivity(com.selrovia.zhdd.module.course.single.SingleTypeCourserActivity.class, single).setup().get(),
                "一分钟看懂发票", "发票抬头怎么开", "会员专享：发票风险防控");
    }

    @Test
    public void jCourse3_watchCourseAndReportProgress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get(); // loads the account (its media root), as after a login
        StubServer.waitFor("the account", () -> app.history.UserSession.getInstance().getAccountInfo() != null);
        // Opens course 2 through its deep link rather than by a COURSE_ID extra.
        ActivityController<CourserDetailsV2Activity> c = Robolectric.buildActivity(CourserDetailsV2Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zhdd://course?id=2"))).setup();
        CourserDetailsV2Activity a = c.get();
        awaitText(a, "个税政策精讲", "专项附加扣除");
        com.tencent.liteav.superplayer.SuperPlayerView player = a.getBinding().playerView;
        player.getChildAt(1).performClick(); // the play button
        // Waits until the player has loaded the media and reports its full length.
        StubServer.waitFor("playing", () -> player.getTotalDuration() == 480f);
        // Advances the main looper's clock 90 seconds, so the player's position moves about that
        // far before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(90));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)); // the back key
        // A full down and up pair, since the screen reacts to the back key only through
        // dispatchKeyEvent.
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        // The first viewings row for this user, written when back reports progress.
        JsonObject seen = StubServer.waitFor("progress on the stand-in", () -> StubServer.get().store.first("viewings", "userId", uid));
        StubServer.waitFor("the screen closes", a::isFinishing);
        assertEquals(3, Store.i(seen, "chapterId"));
        double watched = Store.d(seen, "watchLongtime");
        // With 90 seconds idled, the reported watch time lands between 90 and just under 100,
        // allowing for the time taken to start playing.
        assertTrue(String.valueOf(watched), watched >= 90 && watched < 100);

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select(); // the course home offers to go on
        tapText(main, "继续学习");
        // 继续学习 must start the course last watched, course 2, carried in the COURSE_ID extra.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("COURSE_ID", 0));
    }

    @Test
    public void jCourse3_playEndBeforeLockedChapterKeepsProgressOnWatchedOne() {
        Robolectric.buildActivity(MainActivity.class).setup(); // loads the account (its media root), as after a login
        StubServer.waitFor("the account", () -> app.history.UserSession.getInstance().getAccountInfo() != null);
        CourserDetailsV2Activity a = details(1); // unpaid: chapter 1 is free, chapter 2 locked
        StubServer.waitFor("chapters", () -> a.getMCurrentChapter() != null);
        com.tencent.liteav.superplayer.SuperPlayerView player = a.getBinding().playerView;
        player.getChildAt(1).performClick();
        StubServer.waitFor("playing", () -> player.getTotalDuration() > 0);
        // Idles one second past the media's length so playback reaches its end and the screen
        // tries to move to the next chapter.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds((long) player.getTotalDuration() + 1)); // plays to the end
        assertEquals(1, a.getMCurrentChapter().getId()); // the locked next chapter only offers the purchase
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)); // the back key reports progress
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        StubServer.waitFor("the screen closes", a::isFinishing);
        // Runs the work posted after finishing, so any progress report has reached the store
        // before it is checked.
        idle();
        // No viewing may name chapter 2: the end of playback must not move progress onto the
        // locked chapter.
        assertTrue(StubServer.get().store.where("viewings", w -> Store.i(w, "userId") == uid && Store.i(w, "chapterId") == 2).isEmpty());
    }

    @Test
    public void jCourse4_buyPaidCourseStaysUnpaid() {
        CourserDetailsV2Activity a = details(1);
        StringBuilder bar = new StringBuilder();
        // collect writes each visible text of the bottom bar followed by "|", so the whole bar
        // reads as one string.
        collect(a.getBinding().shapeLayout, bar);
        assertEquals("会员价|¥|49|立即购买|", bar.toString()); // the bottom bar's price reads as one
        tap(a.getBinding().extraText2); // "立即开通" beside the VIP price
        assertEquals(com.selrovia.zhdd.module.vip.lead.GuideVipActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        tapText(a, "立即购买");
        // Confirms the purchase dialog, which creates the order on the server.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("the order", () -> !orders(1).isEmpty());
        // Nothing pays the order in this test, so it stays at isPayment 0.
        assertEquals(0, Store.i(orders(1).get(0), "isPayment"));

        CourserDetailsV2Activity vipOnly = details(4); // a course for VIPs only: a non-VIP user is sent to the VIP page
        // Runs the buy action straight from the view model, without finding its button on screen.
        vipOnly.getViewModel().getBuyAction().execute();
        idle();
        assertEquals(com.selrovia.zhdd.module.vip.lead.GuideVipActivity.class.getName(),
                shadowOf(vipOnly).getNextStartedActivity().getComponent().getClassName());
        // The VIP-only course must redirect without creating any order.
        assertTrue(orders(4).isEmpty());
    }

    @Test
    public void jCourse5_favouriteCourseAndListFavourites() {
        CourserDetailsV2Activity a = details(2);
        a.getViewModel().getCollectionAction().execute();
        // Waits for the favourite to be confirmed through the view model's collection field
        // turning 1.
        StubServer.waitFor("favourite", () -> a.getViewModel().getCollection().get() == 1);
        CourseCollectionActivity list = Robolectric.buildActivity(CourseCollectionActivity.class).setup().get();
        awaitText(list, "个税政策精讲");
        // ten more favourites: a full first page and one more; a load-more that fails (the host refuses it) ends the gesture, and the next asks for that page again
        withTenMoreCourses(2, more -> {
            // Favourites each copy for this user. With course 2 already favourited, the list holds
            // 11 entries: a full page of 10 and one more.
            more.forEach(c -> StubServer.get().store.add("marks", com.google.gson.JsonParser.parseString("{\"userId\":" + uid + ",\"kind\":\"course\",\"target\":" + c.get("id") + "}").getAsJsonObject()));
            CourseCollectionActivity all = Robolectric.buildActivity(CourseCollectionActivity.class).setup().get();
            // Forces load-more through the refresh layout and checks that a failed page is asked
            // for again.
            StubServer.failedPageAskedAgain(all.findViewById(R.id.courseRv), all.getBinding().refreshLayout, () -> assertTrue(all.getBinding().refreshLayout.autoLoadMore()));
        });

        // the player's share control opens the share sheet; its poster item opens the course's poster
        tap(a.getBinding().playerView.getChildAt(2));
        // The share sheet is the application's latest popup window, and its 生成海报 item is found by
        // its text.
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "生成海报");
        Intent poster = shadowOf(a).getNextStartedActivity();
        assertEquals(com.selrovia.zhdd.module.common.CommonPosterActivity.class.getName(), poster.getComponent().getClassName());
        // The poster screen receives the course's image path as POST_IMAGE_URL.
        assertEquals("img/course-iit.png", poster.getStringExtra("POST_IMAGE_URL"));
    }

    @Test
    public void jCourse6_pickChaptersAndQueueDownloads() {
        // A separate user keeps the paid order of course 1 out of the other tests' checks, which
        // filter by uid.
        StubServer.logIn("13900000902"); // buys and pays course 1, apart from the other tests' user
        uid = Store.i(StubServer.get().store.first("users", "phone", "13900000902"), "id");
        // The chapters' URLs are built from the account's media root, so the account must load
        // before opening details.
        Robolectric.buildActivity(MainActivity.class).setup(); // loads the account (its media root, which the chapters' URLs take), as after a login
        StubServer.waitFor("the account", () -> app.history.UserSession.getInstance().getAccountInfo() != null);
        CourserDetailsV2Activity unpaid = details(1);
        StubServer.waitFor("chapters", () -> unpaid.getMCurrentChapter() != null);
        tapText(unpaid, "下载");
        // Before payment, 下载 only shows this toast and starts nothing.
        assertEquals("需要购买才支持缓存", ShadowToast.getTextOfLatestToast());

        unpaid.getViewModel().getBuyAction().execute();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("the order", () -> !orders(1).isEmpty());
        // markPaid settles the order by its outTradeNo. It must report true, or the course stays
        // unpaid.
        assertTrue(StubServer.get().markPaid(Store.s(orders(1).get(0), "outTradeNo")));
        CourserDetailsV2Activity paid = details(1);
        // Waits until both the chapters and the paid state have loaded, since the download action
        // checks payment.
        StubServer.waitFor("paid course", () -> paid.getMCurrentChapter() != null && paid.getViewModel().getCourseInfo().get().getIsPayment() == 1);
        paid.getViewModel().getDownloadAction().execute();
        idle();
        Intent pick = shadowOf(paid).getNextStartedActivity();
        assertEquals(SelectedMenuActivity.class.getName(), pick.getComponent().getClassName());

        // The storage permissions are granted before the menu screen opens, as queuing downloads
        // writes files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectedMenuActivity menu = Robolectric.buildActivity(SelectedMenuActivity.class, pick).setup().get();
        awaitText(menu, "申报前的准备", "填写申报表");
        tapText(menu, "开始下载");
        // With no chapter ticked, 开始下载 refuses with this toast.
        assertEquals("请选择要下载的章节", ShadowToast.getTextOfLatestToast());
        tapText(menu, "查看缓存");
        assertEquals(com.selrovia.zhdd.module.download.Download2Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        tapText(menu, "全选");
        tapText(menu, "开始下载");
        assertEquals(com.selrovia.zhdd.module.download.DownloadingActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        List<String> queued = new java.util.ArrayList<>(); // each chapter saved with its own task, unfinished or (a small file) already finished
        List<com.selrovia.zhdd.model.local.db.DownLoadEntity> saved = new java.util.ArrayList<>(app.history.DownloadRepository.getInstanceLazy().getUnfinished());
        // A small file may finish before this check, so finished rows of course type 1 are added
        // to the unfinished ones.
        saved.addAll(app.history.DownloadRepository.getInstanceLazy().getPendingByType(1)); // finished rows of a video course (course_type 1)
        for (com.selrovia.zhdd.model.local.db.DownLoadEntity e : saved) queued.add(e.getFileName());
        // Both chapter names must appear among the saved tasks, whether still running or done.
        assertTrue(queued.toString(), queued.containsAll(List.of("申报前的准备", "填写申报表")));

        // Picking all again skips the chapters already queued, so none is queued twice.
        SelectedMenuActivity again = Robolectric.buildActivity(SelectedMenuActivity.class, pick).setup().get();
        awaitText(again, "申报前的准备", "填写申报表");
        tapText(again, "全选");
        // Clears the earlier toast, so the assertion below sees only what this second tap shows.
        ShadowToast.reset();
        tapText(again, "开始下载");
        // Every chapter is already queued, so 全选 selects none of them and the same refusal
        // appears.
        assertEquals("请选择要下载的章节", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jCourse7_swipeShortCourseVideos() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
        awaitText(main, "短视频");
        clickRow(main.getWindow().getDecorView(), "短视频"); // the course home's label "7": its sub-labels hold short videos
        // The sub-label, both videos and the play count must all show before a row is tapped.
        awaitText(main, "发票小课", "一分钟看懂发票", "发票抬头怎么开", "15次播放");
        clickRow(main.getWindow().getDecorView(), "一分钟看懂发票");
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(com.selrovia.zhdd.douyinapi.TiktokActivity.class.getName(), i.getComponent().getClassName());
        com.selrovia.zhdd.douyinapi.TiktokActivity a = Robolectric.buildActivity(com.selrovia.zhdd.douyinapi.TiktokActivity.class, i).setup().get();
        awaitText(a, "一分钟看懂发票");
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.view_pager);
        // Jumps straight to the next page without smooth scrolling, as a finished swipe would
        // leave it.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        awaitText(a, "发票抬头怎么开");
        assertNotNull(((android.widget.ImageView) a.findViewById(R.id.img_like_toggle)).getDrawable()); // its share control shows
        // of two videos, the page the swipe let go showed this one too: the shown page plays on
        course.player.VodPlayerHolder shown = ((com.selrovia.zhdd.douyinapi.TiktokPagerAdapter) pager.getAdapter()).findPlayerByPosition(pager.getCurrentItem() % 2);
        // The page now shown must have its own player and be playing.
        assertTrue(shown != null && shown.player.isPlaying());
        // a label of one video opens it as well
        int at = i.getIntExtra("INIT_PLAY_INDEX", 0);
        // A copy of the launch intent whose album holds only the video at the starting index, with
        // the index reset to 0.
        Intent one = new Intent(i).putExtra("VIDEO_ALBUM", new java.util.ArrayList<>(((List<?>) i.getSerializableExtra("VIDEO_ALBUM")).subList(at, at + 1))).putExtra("INIT_PLAY_INDEX", 0);
        awaitText(Robolectric.buildActivity(com.selrovia.zhdd.douyinapi.TiktokActivity.class, one).setup().get(), "一分钟看懂发票");

        // Opened with no album (as the older entry does), the screen just closes.
        assertTrue(Robolectric.buildActivity(com.selrovia.zhdd.douyinapi.TiktokActivity.class).setup().get().isFinishing());
        withTenMoreCourses(5, more -> { // 发票小课 (course 5's kind) then holds a full first page and one more
            // The two string arguments pick the label and sub-label of the short-video list.
            com.selrovia.zhdd.module.course.child.tiktok.CourserTiktokFragment list = com.selrovia.zhdd.module.course.child.tiktok.CourserTiktokFragment.Companion.newInstance("7", "8");
            failedPageAskedAgain(list, list::getTiktokAdapter);
        });
    }

    @Test
    public void jCourse8_courseLibraryByModule() {
        // FragmentHostActivity hosts the course-home fragment chosen by FRAGMENT_TYPE.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra("FRAGMENT_TYPE", FragmentHostActivity.TYPE_COURSE_HOME_FRAGMENT);
        Activity a = Robolectric.buildActivity(FragmentHostActivity.class, i).setup().get();
        awaitText(a, "视频课", "音频课", "增值税申报实操", "会员专享：发票风险防控");
        // the flash-sale and audio lists draw their rows
        StubServer.waitFor("rows", () -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.categoryLayout)).getChildCount() > 0
                && ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.audioRv)).getChildCount() > 0);
        clickRow(a.getWindow().getDecorView(), "视频课"); // the module's library draws its course rows
        // Starts the library from the exact intent the module row launched.
        Activity t = Robolectric.buildActivity(com.selrovia.zhdd.module.type.video.CourseTypeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        StubServer.waitFor("module rows", () -> ((androidx.recyclerview.widget.RecyclerView) t.findViewById(R.id.courseRv)).getChildCount() > 0);
        // The tab strip is ready once its navigator has been set.
        StubServer.waitFor("module tabs", () -> ((net.lucode.hackware.magicindicator.MagicIndicator) t.findViewById(R.id.recommendedTopTab)).getNavigator() != null);
        // the library entry names no module: it opens on 全部, the first tab
        Activity all = Robolectric.buildActivity(com.selrovia.zhdd.module.type.video.CourseTypeActivity.class).setup().get();
        StubServer.waitFor("all tabs", () -> ((net.lucode.hackware.magicindicator.MagicIndicator) all.findViewById(R.id.recommendedTopTab)).getNavigator() != null);
        // Opened with no module in the intent, the pager must sit on its first page.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) all.findViewById(R.id.chidlVp)).getCurrentItem());
    }

    @Test
    public void jCourse9_startedFlashSaleEndingSoonShowsCountdownNotDays() {
        // Promotion 1 is edited in place in the shared store, so its end time is saved to be
        // restored.
        JsonObject promo = StubServer.get().store.get("promotions", 1);
        String end = Store.s(promo, "endTime");
        // A negative day count yields an end time two days ahead, so the sale is running and ends
        // soon.
        promo.addProperty("endTime", Store.daysAgo(-2)); // two days left of a started flash sale
        // The store outlives this test, so the original end time is put back whatever happens.
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                    .putExtra("FRAGMENT_TYPE", FragmentHostActivity.TYPE_COURSE_HOME_FRAGMENT);
            Activity a = Robolectric.buildActivity(FragmentHostActivity.class, i).setup().get();
            CourseFragment f = (CourseFragment) ((FragmentHostActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
            // Waits until the flash-sale adapter holds at least one promotion before reading the
            // views.
            StubServer.waitFor("the flash sale", () -> f.getCoursePromotionAdapter().getItemCount() > 0);
            assertEquals(View.VISIBLE, a.findViewById(R.id.leftTimeTv).getVisibility());
            // With the sale ending soon, the countdown shows and the day count stays hidden.
            assertEquals(View.GONE, a.findViewById(R.id.leftDay).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.courseCategoryLayout).getVisibility());
        } finally {
            promo.addProperty("endTime", end);
        }
    }

    @Test
    public void jCourse9_flashSalePromotions() {
        Activity a = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        awaitText(a, "抢购中", "增值税申报实操");
    }

    @Test
    public void jCourse10_viewAndBookLiveCourse() {
        // Opens live course 3 through its deep link.
        Activity a = Robolectric.buildActivity(LiveCourseDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zhdd://live?id=3"))).setup().get();
        StubServer.waitFor("live course", () -> screen(a).contains("年度汇算直播答疑"));
        // The calendar permissions are granted before booking, since the booking adds a calendar
        // event with a reminder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        ((LiveCourseDetailsActivity) a).getViewModel().getOrderLiveAction().execute();
        StubServer.waitFor("booked", () -> screen(a).contains("已预约"));
        // The booking must also be stored on the server as a course mark for this user.
        assertTrue(marked(3));
        // the calendar allowed, the live goes into it with a reminder
        StubServer.waitFor("calendar", () -> "直播课程已为您添加到日历提醒".equals(ShadowToast.getTextOfLatestToast()));
        // Counts reminders whose event carries the live's title, so exactly one event with one
        // reminder must have been written.
        try (android.database.Cursor reminders = a.getContentResolver().query(android.provider.CalendarContract.Reminders.CONTENT_URI, null,
                "event_id IN (SELECT _id FROM events WHERE title = ?)", new String[] {"年度汇算直播答疑"}, null)) {
            assertEquals(1, reminders.getCount());
        }
        // The booking list must show the live with a count of one booking.
        awaitText(Robolectric.buildActivity(com.selrovia.zhdd.module.mine.booking.LiveCourseBookingActivity.class).setup().get(), "年度汇算直播答疑", "1人预约");
        ((LiveCourseDetailsActivity) a).getViewModel().getEnterLiveAction().execute();
        idle();
        Intent room;
        // Earlier steps may have started other screens. Started intents are drained until the room
        // screen appears or none are left (null).
        do {
            room = shadowOf(a).getNextStartedActivity();
        } while (room != null && !room.getComponent().getClassName().endsWith("PolyvWebViewActivity"));
        assertNotNull(room);
        // The room's url must carry 3001.
        assertTrue(room.getStringExtra("url").contains("3001"));
        Activity live = Robolectric.buildActivity(com.selrovia.zhdd.module.course.live.PolyvWebViewActivity.class, room).setup().get();
        tapText(live, "返回"); // the room's back control reads 返回 and closes it
        assertTrue(live.isFinishing());

        // its poster from the share sheet: the view that saving captures holds the cover and the QR code
        tapText(a, "分享");
        clickRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "生成海报");
        Activity poster = Robolectric.buildActivity(com.selrovia.zhdd.module.course.live.post.LivePostActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        // Storage permissions are needed before saving the poster to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapText(poster, "保存海报");
        StubServer.waitFor("poster saved", () -> "图片已保存至图库".equals(ShadowToast.getTextOfLatestToast()));
        View captured = poster.findViewById(R.id.postLayout);
        // The saved view must have been laid out with a height and hold both the QR code and the
        // cover view as direct children.
        assertTrue(captured.getHeight() > 0 && poster.findViewById(R.id.qrCodeIv).getParent() == captured
                && poster.findViewById(R.id.id_7f0a0579).getParent() == captured);
    }

    @Test
    public void jCourse11_myPurchasedCoursesAndResumeOne() {
        // A fresh user, so the purchased list starts without course 1.
        StubServer.logIn("13900000903");
        uid = Store.i(StubServer.get().store.first("users", "phone", "13900000903"), "id");
        PayedCourserActivity none = Robolectric.buildActivity(PayedCourserActivity.class).setup().get();
        idle();
        // Before any purchase, course 1 must not be listed.
        assertTrue(!screen(none).contains("增值税申报实操"));

        CourserDetailsV2Activity d = details(1);
        d.getViewModel().getBuyAction().execute();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("the order", () -> !orders(1).isEmpty());
        // Only once the order is marked paid does the course count as purchased.
        assertTrue(StubServer.get().markPaid(Store.s(orders(1).get(0), "outTradeNo")));
        PayedCourserActivity payed = Robolectric.buildActivity(PayedCourserActivity.class).setup().get();
        awaitText(payed, "增值税申报实操");
        androidx.recyclerview.widget.RecyclerView rv = payed.findViewById(R.id.courseRv);
        // The first row is the only purchased course, so tapping it opens course 1.
        rv.getChildAt(0).performClick();
        Intent resume = shadowOf(payed).getNextStartedActivity();
        assertEquals(CourserDetailsV2Activity.class.getName(), resume.getComponent().getClassName());
        assertEquals(1, resume.getIntExtra("COURSE_ID", 0));
    }

    @Test
    public void jCourse12_olderCourseDetailScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.selrovia.zhdd.module.course.details.CourseDetailsActivity.class)
                .putExtra("COURSE_ID", 1);
        Activity a = Robolectric.buildActivity(com.selrovia.zhdd.module.course.details.CourseDetailsActivity.class, i).setup().get();
        awaitText(a, "增值税申报实操", "申报前的准备", "手把手教你完成增值税申报。");
        // the catalogue draws both chapters
        StubServer.waitFor("chapter rows", () -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.chapterRv)).getChildCount() == 2);

        // Its files screen lists the course's files; one closed to downloads says so.
        Activity files = Robolectric.buildActivity(com.selrovia.zhdd.module.course.file.CourseFileActivity.class,
                new Intent().putExtra("COURSER_ID", 1).putExtra("WATCH_ABILITY", true)).setup().get();
        awaitText(files, "申报表样例.pdf", "讲义.pdf");
        androidx.recyclerview.widget.RecyclerView rows = files.findViewById(R.id.courseFileRv);
        // The second file is closed to downloads, so its status control only shows a toast.
        rows.getChildAt(1).findViewById(R.id.fileStatuesTv).performClick();
        idle();
        assertEquals("当前课件暂时未开放下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jCourse13_newsCardWithoutNews() {
        // all returns the live list, so clearing it empties the news for everything reading the
        // store until it is refilled.
        List<JsonObject> news = StubServer.get().store.all("news");
        List<JsonObject> saved = new java.util.ArrayList<>(news);
        news.clear(); // no news published: the course home's news card stays, without an item
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).select();
            tapText(main, "税务实操"); // the course home's index tab, which holds the news card
            // The index page sits inside nested fragments, so it is searched for through the whole
            // fragment tree.
            CourseChildIndexFragment index = StubServer.waitFor("the course index", () -> indexPage(main.getSupportFragmentManager()));
            // A non-null value means the home data has arrived, here with no news.
            StubServer.waitFor("the home data", () -> index.getViewModel().getHomeNews().getValue() != null);
            ((CourseChildIndexBindingImpl) index.getBinding()).roundConstraintLayout.performClick();
            idle();
            // With no news, tapping the card must start no screen at all.
            assertNull("no news, nothing opens", shadowOf(main).getNextStartedActivity());
        } finally {
            news.addAll(saved);
        }
    }

    @Test
    public void jCourse14_audioCourseListAsksFailedPageAgain() {
        withTenMoreCourses(2, more -> { // 听政策 (course 2's kind) then holds a full first page and one more
            SecondAudioCourseChildFragment list = SecondAudioCourseChildFragment.Companion.newInstance("4", "");
            // The two arguments pick the audio list, and the shared helper checks that a failed
            // page is asked for again.
            failedPageAskedAgain(list, list::getCourserAdapter);
        });
    }

    // ------------------------------------------------------------------ helpers

    /** Ten copies of this course (course 2: an audio course of 听政策) for run, removed after with their favourites. */
    private static void withTenMoreCourses(int course, java.util.function.Consumer<List<JsonObject>> run) {
        List<JsonObject> more = new java.util.ArrayList<>();
        // Each deep copy is stored as a new course, and add returns the stored object, whose id
        // removal uses below.
        for (int k = 0; k < 10; k++) more.add(StubServer.get().store.add("courses", StubServer.get().store.get("courses", course).deepCopy()));
        try {
            run.accept(more);
        } finally {
            // Runs even if the test fails, so the extra courses do not change page counts in later
            // tests.
            for (JsonObject c : more) {
                StubServer.get().store.remove("courses", Store.i(c, "id"));
                // Marks hold the target id as text, so it is compared with the copy's id read as a
                // string.
                StubServer.get().store.all("marks").removeIf(m -> Store.eq(m, "kind", "course") && Store.eq(m, "target", Store.s(c, "id")));
            }
        }
    }

    /** Hosts a course list of a full first page and one more: a load-more that fails (the host refuses it) ends the footer as failed; tapping it asks for that page again. */
    private static void failedPageAskedAgain(androidx.fragment.app.Fragment list, java.util.function.Supplier<com.chad.library.adapter.base.BaseQuickAdapter<?, ?>> adapter) {
        // A bare host activity, so only the list fragment under test loads data.
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        host.findViewById(android.R.id.content).setVisibility(View.GONE); // not laid out, so no row asks for the next page by itself
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The list's first page holds 10 rows. The 11th course is left for the load-more.
        StubServer.waitFor("a full first page", () -> adapter.get().getData().size() == 10);
        // Port 1 on the local host refuses connections, so the next page request fails at once.
        app.util3.HostConfig.INSTANCE.setBaseUrl("http://127.0.0.1:1/");
        // The cached services are dropped after each base-URL change, so the next request does not
        // reuse ones built for the previous host.
        f.w.b.e.network.ApiServiceCache.INSTANCE.getMap().clear();
        // Starts a load-more by hand, since the hidden list never scrolls to its end.
        adapter.get().getLoadMoreModule().loadMoreToLoading();
        StubServer.waitFor("the failed footer", () -> adapter.get().getLoadMoreModule().getLoadMoreStatus() == com.chad.library.adapter.base.loadmore.LoadMoreStatus.Fail);
        // Points requests back at StubServer, whose base URL ensureStarted returns.
        app.util3.HostConfig.INSTANCE.setBaseUrl(StubServer.ensureStarted());
        f.w.b.e.network.ApiServiceCache.INSTANCE.getMap().clear();
        adapter.get().getLoadMoreModule().loadMoreToLoading();
        // Success means the 11th row arrived after the failure, so the failed page was really
        // asked for again.
        StubServer.waitFor("the page asked again", () -> adapter.get().getData().size() > 10);
    }

    private CourserDetailsV2Activity details(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourserDetailsV2Activity.class).putExtra("COURSE_ID", id);
        CourserDetailsV2Activity a = Robolectric.buildActivity(CourserDetailsV2Activity.class, i).setup().get();
        // Returns only once the course info has loaded, so callers can act on the details screen
        // right away.
        StubServer.waitFor("course details", () -> a.getViewModel().getCourseInfo().get() != null);
        return a;
    }

    private List<JsonObject> orders(int courseId) {
        // Orders hold the course id as text in bindingId, so courseId is compared as a string.
        return StubServer.get().store.where("orders", o -> Store.i(o, "userId") == uid && Store.s(o, "bindingId").equals(String.valueOf(courseId)));
    }

    private boolean marked(int courseId) {
        // True when this user has a course mark for the course, the record that a booking or
        // favourite leaves.
        return !StubServer.get().store.where("marks", m -> Store.i(m, "userId") == uid && Store.eq(m, "kind", "course")
                && Store.eq(m, "target", String.valueOf(courseId))).isEmpty();
    }

    private static CourseChildIndexFragment indexPage(androidx.fragment.app.FragmentManager fm) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            CourseChildIndexFragment page = f instanceof CourseChildIndexFragment ? (CourseChildIndexFragment) f
                    : f.isAdded() ? indexPage(f.getChildFragmentManager()) : null;
            if (page != null) return page;
        }
        return null;
    }

    private static void idle() {
        // Advances the main looper by 20 ms, running whatever was posted for that window.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static void awaitText(Activity a, String... texts) {
        try {
            // Passes only when every text is a substring of the joined screen text.
            StubServer.waitFor("texts", () -> java.util.Arrays.stream(texts).allMatch(screen(a)::contains));
        } catch (AssertionError e) {
            // Replaces waitFor's failure with one listing the wanted texts and everything actually
            // shown.
            throw new AssertionError("not shown: " + String.join(",", texts) + " on " + screen(a));
        }
    }

    /** Taps the shown view that reads this text (as tap does). */
    private static void tapText(Activity a, String text) {
        // Waits for a shown view with this exact text, then taps it.
        tap(StubServer.waitFor(text, () -> shownText(a.getWindow().getDecorView(), text)));
    }

    /** Clicks the list row that shows this text. */
    private static void clickRow(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View row = ((ViewGroup) v).getChildAt(i);
                StringBuilder sb = new StringBuilder();
                collect(row, sb);
                // Wrapping both sides in "|" matches whole texts only: a row reading "短视频课" does
                // not match "短视频".
                if (("|" + sb).contains("|" + text + "|")) {
                    // A RecyclerView with no matching row falls through to the recursion below,
                    // which searches inside its rows.
                    row.performClick();
                    return;
                }
            }
        }
        // Recurses into every child, so a match nested deeper in any group is clicked too.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickRow(((ViewGroup) v).getChildAt(i), text);
    }

    /**
     * The activity's whole visible text, used for contains checks and failure messages.
     */
    private static String screen(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped with all its children, so hidden and gone texts
        // never count.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText extends TextView, so typed input is collected as well. Each text is followed by
        // "|", as in "会员价|¥|49|立即购买|".
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
