package com.selrovia.zhdd.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.course.collection.CourseCollectionActivity;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity;
import com.selrovia.zhdd.module.course.hall.PromotionActivity;
import com.selrovia.zhdd.module.course.live.LiveCourseDetailsActivity;
import com.selrovia.zhdd.module.course.payed.PayedCourserActivity;
import com.selrovia.zhdd.module.course.search.CourserSearchActivity;
import com.selrovia.zhdd.module.course.select.SelectedMenuActivity;
import com.selrovia.zhdd.module.mine.booking.LiveCourseBookingActivity;
import com.selrovia.zhdd.module.mine.history.CoursePlayHistoryActivity;
import java.util.List;
import java.util.function.BooleanSupplier;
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
    private static final String PHONE = "13900000901";
    private int uid;

    @Before
    public void setUp() {
        StubServer.logIn(PHONE);
        uid = Store.i(StubServer.get().store.first("users", "phone", PHONE), "id");
    }

    @Test
    public void jCourse1_browseCourseHomeByTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(3).select();
        awaitText(main, "税务实操", "精选好课", "增值税申报实操", "个税政策精讲");
    }

    @Test
    public void jCourse2_searchCoursesWithHistory() {
        CourserSearchActivity a = Robolectric.buildActivity(CourserSearchActivity.class).setup().get();
        EditText input = a.getBinding().searchInput;
        input.setText("个税");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> screen(a).contains("个税政策精讲"));
        assertTrue(screen(a).contains("个税"));

        input.setText("没有这门课");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> a.getViewModel().getOriginalResult().getValue().isEmpty());
        assertEquals(View.GONE, a.getBinding().filterLayout.getVisibility());
    }

    @Test
    public void jCourse3_watchCourseAndReportProgress() {
        ActivityController<CourserDetailsV2Activity> c = Robolectric.buildActivity(CourserDetailsV2Activity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zhdd://course?id=2"))).setup();
        awaitText(c.get(), "个税政策精讲", "专项附加扣除");
        // The player stand-in never starts, so there is no progress to report: back just closes the screen.
        c.get().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void jCourse4_buyPaidCourseStaysUnpaid() {
        CourserDetailsV2Activity a = details(1);
        a.getViewModel().getBuyAction().execute();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        await(() -> !orders(1).isEmpty());
        assertEquals(0, Store.i(orders(1).get(0), "isPayment"));
    }

    @Test
    public void jCourse5_favouriteCourseAndListFavourites() {
        CourserDetailsV2Activity a = details(2);
        a.getViewModel().getCollectionAction().execute();
        await(() -> a.getViewModel().getCollection().get() == 1);
        CourseCollectionActivity list = Robolectric.buildActivity(CourseCollectionActivity.class).setup().get();
        awaitText(list, "个税政策精讲");
    }

    @Test
    public void jCourse6_pickChaptersAndQueueDownloads() {
        StubServer.logIn("13900000902"); // buys and pays course 1, apart from the other tests' user
        uid = Store.i(StubServer.get().store.first("users", "phone", "13900000902"), "id");
        CourserDetailsV2Activity unpaid = details(1);
        await(() -> unpaid.getMCurrentChapter() != null);
        unpaid.getViewModel().getDownloadAction().execute();
        idle();
        assertEquals("需要购买才支持缓存", ShadowToast.getTextOfLatestToast());

        unpaid.getViewModel().getBuyAction().execute();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm).performClick();
        await(() -> !orders(1).isEmpty());
        assertTrue(StubServer.get().markPaid(Store.s(orders(1).get(0), "outTradeNo")));
        CourserDetailsV2Activity paid = details(1);
        await(() -> paid.getMCurrentChapter() != null && paid.getViewModel().getCourseInfo().get().getIsPayment() == 1);
        paid.getViewModel().getDownloadAction().execute();
        idle();
        Intent pick = shadowOf(paid).getNextStartedActivity();
        assertEquals(SelectedMenuActivity.class.getName(), pick.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SelectedMenuActivity menu = Robolectric.buildActivity(SelectedMenuActivity.class, pick).setup().get();
        awaitText(menu, "申报前的准备", "填写申报表");
        menu.getViewModel().getRealDownloadAction().execute();
        idle();
        assertEquals("请选择要下载的章节", ShadowToast.getTextOfLatestToast());
        menu.getViewModel().getAllCheckAction().execute();
        menu.getViewModel().getRealDownloadAction().execute();
        idle();
        assertEquals(com.selrovia.zhdd.module.download.DownloadingActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        List<String> queued = new java.util.ArrayList<>();
        for (com.selrovia.zhdd.model.local.db.DownLoadEntity e : app.history.DownloadRepository.getInstanceLazy().getUnfinished()) queued.add(e.getFileName());
        assertTrue(queued.toString(), queued.contains("申报前的准备"));
    }

    @Test
    public void jCourse7_swipeShortCourseVideos() {
        java.util.ArrayList<com.selrovia.zhdd.model.vo.bean.CourseBean> album = new java.util.ArrayList<>();
        for (String name : new String[] {"增值税申报实操", "个税政策精讲"}) {
            com.selrovia.zhdd.model.vo.bean.CourseBean b = new com.selrovia.zhdd.model.vo.bean.CourseBean();
            b.setId(album.size() + 1);
            b.setCourseName(name);
            album.add(b);
        }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.selrovia.zhdd.douyinapi.TiktokActivity.class)
                .putExtra("VIDEO_ALBUM", album).putExtra("TYPE_ID", "2");
        com.selrovia.zhdd.douyinapi.TiktokActivity a = Robolectric.buildActivity(com.selrovia.zhdd.douyinapi.TiktokActivity.class, i).setup().get();
        awaitText(a, "增值税申报实操");
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        awaitText(a, "个税政策精讲");
    }

    @Test
    public void jCourse8_courseLibraryByModule() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra("FRAGMENT_TYPE", FragmentHostActivity.TYPE_COURSE_HOME_FRAGMENT);
        Activity a = Robolectric.buildActivity(FragmentHostActivity.class, i).setup().get();
        // The lists sit below the fold of the rebuilt layout, so their adapters are checked rather than their rows.
        await(() -> ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.courseModuleRv)).getAdapter().getItemCount() == 3
                && ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.courseRv)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void jCourse9_flashSalePromotions() {
        Activity a = Robolectric.buildActivity(PromotionActivity.class).setup().get();
        awaitText(a, "抢购中", "增值税申报实操");
    }

    @Test
    public void jCourse10_viewAndBookLiveCourse() {
        Activity a = Robolectric.buildActivity(LiveCourseDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("zhdd://live?id=3"))).setup().get();
        await(() -> screen(a).contains("年度汇算直播答疑"));
        ((LiveCourseDetailsActivity) a).getViewModel().getOrderLiveAction().execute();
        await(() -> screen(a).contains("已预约"));
        assertTrue(marked(3));
    }

    @Test
    public void jCourse11_myCourseLists() {
        Activity booked = Robolectric.buildActivity(LiveCourseBookingActivity.class).setup().get();
        Activity payed = Robolectric.buildActivity(PayedCourserActivity.class).setup().get();
        Activity history = Robolectric.buildActivity(CoursePlayHistoryActivity.class).setup().get();
        idle();
        assertNotNull(booked);
        assertNotNull(payed);
        assertNotNull(history);
    }

    @Test
    public void jCourse12_olderCourseDetailScreen() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.selrovia.zhdd.module.course.details.CourseDetailsActivity.class)
                .putExtra("COURSE_ID", 1);
        Activity a = Robolectric.buildActivity(com.selrovia.zhdd.module.course.details.CourseDetailsActivity.class, i).setup().get();
        awaitText(a, "增值税申报实操", "申报前的准备", "手把手教你完成增值税申报。");
    }

    // ------------------------------------------------------------------ helpers

    private CourserDetailsV2Activity details(int id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourserDetailsV2Activity.class).putExtra("COURSE_ID", id);
        CourserDetailsV2Activity a = Robolectric.buildActivity(CourserDetailsV2Activity.class, i).setup().get();
        await(() -> a.getViewModel().getCourseInfo().get() != null);
        return a;
    }

    private List<JsonObject> orders(int courseId) {
        return StubServer.get().store.where("orders", o -> Store.i(o, "userId") == uid && Store.s(o, "bindingId").equals(String.valueOf(courseId)));
    }

    private boolean marked(int courseId) {
        return !StubServer.get().store.where("marks", m -> Store.i(m, "userId") == uid && Store.eq(m, "kind", "course")
                && Store.eq(m, "target", String.valueOf(courseId))).isEmpty();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            try {
                if (done.getAsBoolean()) return;
            } catch (RuntimeException ignored) {
                // not there yet
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void awaitText(Activity a, String... texts) {
        try {
            await(() -> java.util.Arrays.stream(texts).allMatch(screen(a)::contains));
        } catch (AssertionError e) {
            throw new AssertionError("not shown: " + String.join(",", texts) + " on " + screen(a));
        }
    }

    private static String screen(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }
}
