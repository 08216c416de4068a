/*
 * Exercises the main screen, home feed, banners, search, app update and news screens under
 * Robolectric against StubServer, logged in as one account before every test. `findText` returns
 * the first shown TextView, depth-first, whose text contains the given string. `click` climbs to a
 * clickable ancestor and idles the main looper. `dialogOf` picks the newest showing dialog that
 * belongs to a given activity and holds a given view. `nextStarted` looks for a started intent on
 * the activity and then on the application. jHome5 and jNews1 restore, in finally blocks, the
 * config and news rows they change.
 */
package com.selrovia.zhdd.module.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import app.updater.UpdateDownloader;
import app.util3.BannerJumpHandler;
import app.util3.PreferenceStore;
import com.google.gson.JsonObject;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.databinding.HomeViewV3BindingImpl;
import com.selrovia.zhdd.model.vo.bean.BannerJumpBean;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity;
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity;
import com.selrovia.zhdd.module.find.search.SearchHomeActivity;
import com.selrovia.zhdd.module.find.v3.HomeV3Fragment;
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity;
import com.selrovia.zhdd.module.news.NewsActivity;
import com.selrovia.zhdd.module.news.child.NewsChildFragment;
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity;
import com.selrovia.zhdd.module.youliao.goods.GoodsDetailsActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Main screen, home, search and news jobs (J-HOME-1..5, J-NEWS-1..2) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeJobsTest {

    @Before
    public void signIn() {
        StubServer.logIn("13900000071");
    }

    static View findText(View v, String text) {
        // Unlike an exact-text match, this uses `contains`. The first shown match in depth-first
        // order is returned, even if it is clipped.
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Idling after the click lets posted work, such as started activities, dialogs and tab
        // switches, happen before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeV3Fragment home(MainActivity main) {
        // The home fragment is found by its `Tab0` tag. `requireView` throws if its view does not
        // exist yet.
        HomeV3Fragment home = (HomeV3Fragment) main.getSupportFragmentManager().findFragmentByTag("Tab0");
        // The feed loads asynchronously, so callers get the fragment only after a known course
        // title appears.
        StubServer.waitFor("the home feed", () -> findText(home.requireView(), "增值税申报实操") != null);
        return home;
    }

    /** The showing dialog of this screen that holds the view (screens of earlier tests may still get events). */
    static Dialog dialogOf(Activity a, int viewId) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched from the newest dialog backwards, so the latest match wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            android.content.Context c = d.getContext();
            // A dialog's context may be a chain of wrappers, which is unwrapped until an Activity
            // or a plain context remains.
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity))
                c = ((android.content.ContextWrapper) c).getBaseContext();
            // Compared by identity with the given activity, so dialogs of screens built by earlier
            // tests are skipped.
            if (c == a && d.isShowing() && d.findViewById(viewId) != null) return d;
        }
        return null;
    }

    static Intent nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Some starts go through the application context, so the application's shadow is checked
        // when the activity has none.
        if (next == null) next = shadowOf(a.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next;
    }

    @Test
    public void jHome1_homeFeedAndShortcutsSwitchTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeV3Fragment home = home(main);
        // The text being checked is the failure message, so a missing card is named.
        for (String s : new String[] {"个税汇算开始办理", "杭州财税沙龙", "个税汇算海报", "小规模代理记账", "个税政策精讲"}) // the last: a list's second card
            assertNotNull(s, findText(home.requireView(), s));
        assertTrue(home.binding.bannerView.isShown());

        click(home.binding.eventText); // 活动 · 更多
        // The event shortcut switches the main tab bar to index 2.
        assertEquals(2, main.getBinding().tabLayout.getSelectedTabPosition());
        click(home.binding.solutionHintText); // 解决方案 · 更多: the home is hidden, the tab still switches
        assertEquals(4, main.getBinding().tabLayout.getSelectedTabPosition());

        // A course of the feed opens its details
        main.getBinding().tabLayout.getTabAt(0).select();
        // Back on tab 0, the queue of started activities is cleared, so `nextStarted` sees only
        // what the course tap opens.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
        click(findText(home.requireView(), "增值税申报实操"));
        Intent next = nextStarted(main);
        assertEquals(CourserDetailsV2Activity.class.getName(), next.getComponent().getClassName());
        // Default 0 means a missing extra fails the check.
        assertEquals(1, next.getIntExtra("COURSE_ID", 0));
    }

    /**
     * Records the position of the last ScrollToTopEvent received through EventBus. It stays −1
     * until one arrives.
     */
    public static class ScrollCatcher {
        public int position = -1;

        @org.greenrobot.eventbus.Subscribe
        public void on(com.selrovia.zhdd.model.vo.bean.Event.ScrollToTopEvent e) {
            position = e.getPosition();
        }
    }

    @Test
    public void main_reselectScrollsToTopAndDoubleBackExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScrollCatcher catcher = new ScrollCatcher();
        org.greenrobot.eventbus.EventBus.getDefault().register(catcher);
        try {
            // Setup has already selected tab 0, so selecting it again is a reselect, which is
            // expected to post a ScrollToTopEvent with position 0.
            main.getBinding().tabLayout.getTabAt(0).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, catcher.position);
        } finally {
            // Unregistered in finally, so a failed assertion does not leave the catcher receiving
            // events in later tests.
            org.greenrobot.eventbus.EventBus.getDefault().unregister(catcher);
        }
        android.view.KeyEvent back = new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first back press only raises the toast, and the activity keeps running.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次退出"));
        assertTrue(!main.isFinishing());
        main.dispatchKeyEvent(back);
        // A second press right after the first finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void main_recreatedShowsOneTab() {
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Tab 3 is chosen before recreating, so the rebuilt screen has more than the default tab
        // to restore.
        c.get().getBinding().tabLayout.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = c.recreate().get(); // as on turning the phone
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one visible fragment tagged `Tab…` may remain after recreation. `String.valueOf`
        // keeps untagged fragments from throwing.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.isVisible() && String.valueOf(f.getTag()).startsWith("Tab")).count());
    }

    @Test
    public void jHome2_popupAdShownAndClickedSplashCached() {
        // The stored splash is reset first, so the wait below only passes once this run writes an
        // address containing `img/splash.png`.
        PreferenceStore.putString("LAST_SPLASH_BG", "");
        // The click count of banner 3 is read before the screen opens, so the check is relative.
        int clicks = StubServer.get().store.get("banners", 3).get("clicks").getAsInt();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home(main);
        // The popup ad is recognised as the dialog of this screen that holds `homeadIv`.
        StubServer.waitFor("the popup ad", () -> dialogOf(main, R.id.homeadIv) != null);
        Dialog ad = dialogOf(main, R.id.homeadIv);
        assertTrue(ad.isShowing());
        StubServer.waitFor("the cached splash", () -> PreferenceStore.getString("LAST_SPLASH_BG").contains("img/splash.png"));

        shadowOf(main).clearNextStartedActivities();
        click(ad.findViewById(R.id.homeadIv));
        // Clicking the ad records one more click on banner 3, opens the course details, and closes
        // the dialog.
        StubServer.waitFor("the click recorded", () -> StubServer.get().store.get("banners", 3).get("clicks").getAsInt() == clicks + 1);
        assertEquals(CourserDetailsV2Activity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(!ad.isShowing());
    }

    @Test
    public void jHome3_bannerJumpsLandOnTheirContent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeV3Fragment home = home(main);
        shadowOf(main).clearNextStartedActivities();

        BannerJumpBean event = new BannerJumpBean();
        // With `skipType` 0, `urlType` 7 and `moduleJumpType` 1, the url "2" is read as an event
        // id and arrives as `EVENT_ID` 2.
        event.setSkipType(0); event.setUrlType(7); event.setModuleJumpType(1); event.setUrl("2");
        BannerJumpHandler.INSTANCE.handleBannerJump(home.getViewModel(), main, event, true);
        Intent next = nextStarted(main);
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("EVENT_ID", 0));

        BannerJumpBean goods = new BannerJumpBean();
        // With `skipType` 1 the url is a web page; its `id=3` query arrives as `SHOP_PRODUCT_ID`
        // 3.
        goods.setSkipType(1); goods.setUrl("https://h5/pages/goods/goodsDetails?id=3");
        BannerJumpHandler.INSTANCE.handleBannerJump(home.getViewModel(), main, goods, true);
        next = nextStarted(main);
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("SHOP_PRODUCT_ID", 0));

        BannerJumpBean news = new BannerJumpBean();
        // `urlType` 1 with `moduleJumpType` 2 opens the news list, and the url "1" arrives as
        // `LABELS_ID` 1.
        news.setSkipType(0); news.setUrlType(1); news.setModuleJumpType(2); news.setUrl("1");
        BannerJumpHandler.INSTANCE.handleBannerJump(home.getViewModel(), main, news, true);
        next = nextStarted(main);
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("LABELS_ID", 0));

        // A video banner without a playable file is refused
        BannerJumpBean video = new BannerJumpBean();
        video.setSkipType(0); video.setUrlType(3); video.setModuleJumpType(1); video.setMaterialType(1);
        video.setMaterialVideoUrl("media/lesson");
        BannerJumpHandler.INSTANCE.handleBannerJump(home.getViewModel(), main, video, true);
        // The refusal toast is posted to the main looper, so it is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未知视频类型", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jHome4_searchWithLocalHistory() {
        SearchHomeActivity search = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        EditText input = search.getBinding().searchInput;
        // The query has surrounding spaces and is sent through the keyboard's search action rather
        // than a button.
        input.setText("  增值税 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.waitFor("the course found", () -> findText(search.getWindow().getDecorView(), "增值税申报实操") != null);
        assertTrue(!search.getBinding().stateContainer.isShown()); // the search panel gives way to the results
        input.setText("沙龙"); // no course: the sections of the first search go
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.waitFor("the first result gone", () -> findText(search.getWindow().getDecorView(), "增值税申报实操") == null);
        // The 活动 tab shows event results for the current query.
        click(findText(search.getWindow().getDecorView(), "活动"));
        StubServer.waitFor("the event found", () -> findText(search.getWindow().getDecorView(), "杭州财税沙龙") != null);
        click(findText(search.getWindow().getDecorView(), "素材")); // a search made on the shown 素材 tab reloads it
        input.setText("增值税");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StubServer.waitFor("the resource found", () -> findText(search.getWindow().getDecorView(), "五分钟看懂增值税申报") != null);

        // A new search screen shows the saved history. The entry must read exactly 增值税, with no
        // surrounding spaces.
        SearchHomeActivity again = Robolectric.buildActivity(SearchHomeActivity.class).setup().get();
        View history = findText(again.findViewById(R.id.rvHis), "增值税");
        assertNotNull(history);
        assertEquals("增值税", ((TextView) history).getText().toString());
        // The view model's delete action is run directly. After idling, the history no longer
        // holds the entry.
        again.getViewModel().getDeleteAction().execute();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, findText(again.findViewById(R.id.rvHis), "增值税"));
    }

    @Test
    public void jHome5_newVersionOfferedDownloadedAndHandedToInstall() throws Exception {
        JsonObject version = StubServer.get().store.config.getAsJsonObject("version");
        // A deep copy of the version config is kept and put back in finally, so later tests see
        // the seeded version.
        JsonObject saved = version.deepCopy();
        version.addProperty("versionCode", "999");
        version.addProperty("version", "9.9.9");
        // Version code 999 with `isPopup` "1" makes MainActivity show the update dialog on start.
        version.addProperty("isPopup", "1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            StubServer.waitFor("the update dialog", () -> dialogOf(main, R.id.tvVersion) != null);
            Dialog dialog = dialogOf(main, R.id.tvVersion);
            assertEquals("9.9.9", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
            click(findText(dialog.getWindow().getDecorView(), "立即升级"));
            Intent service = shadowOf(main.getApplication()).getAllStartedServices().stream() // MainActivity also starts StatisticsService
                .filter(i -> UpdateDownloader.class.getName().equals(i.getComponent().getClassName())).findFirst().orElse(null);
            assertNotNull("the update downloader started", service);

            // The service is built by hand from the started intent and given one start command
            // with flags 0 and start id 1.
            Robolectric.buildService(UpdateDownloader.class, service).create().startCommand(0, 1);
            Intent install = StubServer.waitFor("the installer opened", () -> { // after the download, on its own thread
                Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
                while (next != null && !Intent.ACTION_VIEW.equals(next.getAction())) next = shadowOf(main.getApplication()).getNextStartedActivity();
                return next;
            });
            // The dialog closes once the download completes.
            StubServer.waitFor("the download finished", () -> !dialog.isShowing());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file is found in the cache directory by the last path segment of the
            // installer's URI and must equal the served package byte for byte.
            org.junit.Assert.assertArrayEquals("the installer gets the package the stand-in serves", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files/app/zhdd-5.2.1.apk")),
                    java.nio.file.Files.readAllBytes(new java.io.File(main.getCacheDir(), install.getData().getLastPathSegment()).toPath()));
        } finally {
            StubServer.get().store.config.add("version", saved);
        }
    }

    static View newsPage(NewsActivity news, int typeId) {
        // Returns the view of the news child fragment for this type id, or null while that page
        // does not exist yet.
        for (androidx.fragment.app.Fragment f : news.getSupportFragmentManager().getFragments())
            if (f instanceof NewsChildFragment && ((NewsChildFragment) f).getNewsTypeId() == typeId) return f.requireView();
        return null;
    }

    @Test
    public void jNews1_browseByCategoryAndSearch() {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        View root = news.getWindow().getDecorView();
        StubServer.waitFor("the categories", () -> findText(root, "行业") != null);
        click(findText(root, "政策"));
        // The 政策 page, type id 1, shows its own item and not the 行业 report.
        StubServer.waitFor("the 政策 news", () -> findText(newsPage(news, 1), "个税汇算开始办理") != null);
        assertEquals(null, findText(newsPage(news, 1), "代账行业年度报告"));
        click(findText(root, "行业"));
        StubServer.waitFor("the 行业 news", () -> findText(newsPage(news, 2), "代账行业年度报告") != null);

        // A keyword that no 行业 item holds empties that page
        click(((com.selrovia.zhdd.databinding.NewsBindingImpl) news.getBinding()).imageSearch); // the search panel, with the history
        news.getBinding().editSearch.setText("个税");
        news.getBinding().editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both pages reload with the keyword. Page 2 loses its report, and page 1 keeps its
        // matching item.
        StubServer.waitFor("the search result", () -> findText(newsPage(news, 2), "代账行业年度报告") == null);
        assertNotNull(findText(newsPage(news, 1), "个税汇算开始办理"));
        // the results take the page: the pages are not squeezed under the history panel, a page's list fills it
        shadowOf(Looper.getMainLooper()).idle();
        View pager = news.getBinding().viewPager;
        // The pager takes more than half of the root's height, and page 1's list is exactly as
        // tall as the pager.
        assertTrue(pager.getHeight() > root.getHeight() / 2);
        assertEquals(pager.getHeight(), newsPage(news, 1).findViewById(R.id.newsRv).getHeight());

        // ten more 政策 items: a full first page and one more; a load-more that fails (the host refuses it) ends the spinner, and the next asks for that page again
        java.util.List<JsonObject> more = new java.util.ArrayList<>();
        // Ten copies of news 1 are added and removed by id in finally, so other tests see the
        // seeded news.
        for (int k = 0; k < 10; k++) more.add(StubServer.get().store.add("news", StubServer.get().store.get("news", 1).deepCopy()));
        try {
            NewsActivity again = Robolectric.buildActivity(NewsActivity.class).setup().get();
            // The tab is clicked as soon as its text appears, with `waitFor` returning the view.
            click(StubServer.waitFor("the categories", () -> findText(again.getWindow().getDecorView(), "政策")));
            View page = StubServer.waitFor("the 政策 page", () -> newsPage(again, 1));
            com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = page.findViewById(R.id.smartRefreshLayout);
            // The same load-more failure check as in the event tests, run on the 政策 page's list.
            StubServer.failedPageAskedAgain(page.findViewById(R.id.newsRv), refresh, () -> assertTrue(refresh.autoLoadMore()));
        } finally {
            more.forEach(n -> StubServer.get().store.remove("news", n.get("id").getAsInt()));
        }
    }

    @Test
    public void jNews2_readNewsByDeepLinkAndShare() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zhdd://news?id=1"));
        ArticlesAndNewsDetailsActivity page = Robolectric.buildActivity(ArticlesAndNewsDetailsActivity.class, link).setup().get();
        // The short link is loaded asynchronously, so its presence marks the page as ready.
        StubServer.waitFor("the news page", () -> page.getViewModel().getShorUrl().get() != null);
        assertTrue(page.getViewModel().getShorUrl().get().contains("newsDetail"));
        click(page.getBinding().toolBar.rightTextView);
        // The toolbar's right text copies the link, and the clipboard's first item then holds it.
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) page.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("newsDetail"));

        // A VIP article cannot be shared by a user without VIP
        Bundle extras = new Bundle();
        // `TEXT_PARAMS` "2" with `TEXT_TYPE` 1 opens item 2 as an article, one that needs VIP.
        extras.putString("TEXT_PARAMS", "2");
        extras.putInt("TEXT_TYPE", 1);
        ArticlesAndNewsDetailsActivity vipArticle = Robolectric.buildActivity(ArticlesAndNewsDetailsActivity.class,
                new Intent().putExtras(extras)).setup().get();
        StubServer.waitFor("the article", () -> vipArticle.getViewModel().getMarkResourceBean().get() != null);
        click(vipArticle.getBinding().toolBar.rightTextView);
        // For this non-VIP user the share button opens GuideVipActivity instead of copying.
        assertEquals(GuideVipActivity.class.getName(), nextStarted(vipArticle).getComponent().getClassName());
    }
}
