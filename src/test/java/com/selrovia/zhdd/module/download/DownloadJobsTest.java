/*
 * Robolectric tests that drive the app's file-browsing, document-viewer, download-queue and
 * downloaded-media screens against StubServer over real HTTP. Before each test, signIn logs in,
 * grants permissions and stores the account in UserSession. A lifecycle callback records every
 * activity created meanwhile in screens, so unregisterScreens can detach Aria listeners
 * afterwards. Tests read screens through collect, texts and findRow, which walk visible view
 * trees, and they use StubServer.waitFor because page loads and Aria downloads finish
 * asynchronously. Downloaded bytes are compared as Arrays.toString strings against files under
 * stubs/server/files, read either from disk or from the share sheet's Uri.
 */
package com.selrovia.zhdd.module.download;

import static com.selrovia.zhdd.Screens.shownText;
import static com.selrovia.zhdd.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.history.DownloadRepository;
import app.history.UserSession;
import app.util3.FilePathUtils;
import com.arialyy.aria.core.Aria;
import backend.Store;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.model.local.db.DownLoadEntity;
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.CommonOnLineFileBean;
import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.module.common.FileOnlineActivity;
import com.selrovia.zhdd.module.common.TencentFileActivity;
import com.selrovia.zhdd.module.course.local.video.LocalCoursePlayActivity;
import com.selrovia.zhdd.module.file.FileHomeActivity;
import com.selrovia.zhdd.module.file.collecton.FileResourceTypeActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Downloads, documents and study files (J-DL-1..3, J-FILE-1..3) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class DownloadJobsTest {

    /**
     * Runs before each test; the callback has to be registered before any activity is built, or
     * that screen would never reach screens and its Aria listener would stay registered.
     */
    @Before
    public void signIn() {
        // Only onActivityCreated records anything, so screens also holds activities that are
        // destroyed during the test; jDl2_downloadsScreenComesBackAfterRotation removes its
        // destroyed one by hand.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { screens.add(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // The returned token is sent by post as a Bearer Authorization header.
        String token = StubServer.logIn("13900000731");
        // Without these grants, the screens' network and storage checks would fail under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.INTERNET",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // the account (with imageRootPath) as the app keeps it after api/system/muser
        String body = post("api/system/muser", token);
        // Takes the response's "data" object and maps it onto AccountInfoBean with Gson, so
        // UserSession holds the same account the app would hold after signing in.
        UserSession.getInstance().updateAccountInfo(new Gson().fromJson(
                JsonParser.parseString(body).getAsJsonObject().get("data"), AccountInfoBean.class));
    }

    /** Aria outlives the test's screens: their late task callbacks must not reach the next test. */
    @After
    public void unregisterScreens() {
        // Each recorded activity is unregistered from Aria, and so are the child fragments one
        // level below each of its top-level support fragments.
        for (Activity a : screens) {
            Aria.download(a).unRegister();
            if (a instanceof androidx.fragment.app.FragmentActivity) {
                for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments()) Aria.download(c).unRegister();
                }
            }
        }
        screens.clear();
    }

    @Test
    public void jFile1_browseFoldersAndLabelTabsAndSearch() {
        // setup() runs create, start and resume, so the screen starts loading its folders and tabs
        // at once; the wait needs both names because they arrive with different content.
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        StubServer.waitFor("view", () -> texts(home).contains("社保缴费指南") && texts(home).contains("新手资料包"));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("年度汇算合集") && shown.contains("全部"));
        assertTrue(shown.contains("税务申报表格汇编"));

        EditText input = home.getBinding().searchInput;
        input.setText("社保");
        // 3 is EditorInfo.IME_ACTION_SEARCH, so the screen's editor-action listener runs the
        // search as if the keyboard's search key had been pressed.
        input.onEditorAction(3);
        // The unrelated file vanishing proves the filtered result has replaced the full list; only
        // then is it meaningful to check that the matching file is still shown.
        StubServer.waitFor("view", () -> !texts(home).contains("税务申报表格汇编"));
        assertTrue(texts(home).contains("社保缴费指南"));

        // A query that matches nothing: the wait succeeds once the earlier match disappears, which
        // leaves the list empty.
        input.setText("没有这种资料");
        input.onEditorAction(3);
        StubServer.waitFor("view", () -> !texts(home).contains("社保缴费指南"));
    }

    @Test
    public void jFile2_openCollectionFileList() {
        // Opens collection "41" by handing FileResourceTypeActivity a LabelBean under the intent
        // key it reads.
        FileResourceTypeActivity list = openCollection("新手资料包", "41");
        StubServer.waitFor("view", () -> texts(list).contains("社保缴费指南"));
        assertTrue(texts(list).contains("税务申报表格汇编"));
        // A file that belongs to another collection must not leak into this list.
        assertFalse(texts(list).contains("劳动合同范本包"));

        // its viewer records a download against the file it shows
        clickFunButton(list, "社保缴费指南");
        // The click starts the viewer rather than showing it, so the test inspects the recorded
        // intent: its ONLINE_FILE extra must carry resource file id 61.
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(61, ((CommonOnLineFileBean) viewer.getSerializableExtra("ONLINE_FILE")).getResourceFileId());
    }

    @Test
    public void jFile3_openBuyDownloadUnderTheGate() {
        FileResourceTypeActivity list = openCollection("年度汇算合集", "42");
        StubServer.waitFor("view", () -> texts(list).contains("劳动合同范本包"));

        // a members-only file: the gate stays and offers membership
        clickFunButton(list, "年度汇算会员手册");
        // dialogText reads the latest dialog, so this checks the gate's own message and not text
        // left on the list.
        assertTrue(dialogText().contains("该资料只支持会员使用"));

        // a free archive: downloaded with Aria from the stand-in, then handed to the share sheet
        clickFunButton(list, "劳动合同范本包");
        // shared waits for the chooser the screen starts once Aria has finished the file, then
        // compares the shared bytes with the served file.
        assertEquals(files("docs/contract-pack.zip"), shared(list));
        // A second entry point, the study-material tabs, must share the same bytes for the same
        // file.
        FileHomeActivity tabs = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        StubServer.waitFor("view", () -> texts(tabs).contains("劳动合同范本包"));
        clickFunButton(tabs, "劳动合同范本包");
        assertEquals(files("docs/contract-pack.zip"), shared(tabs));
        // moved to another address under the same name, it is downloaded and shared anew, in the list and in the tabs
        JsonObject pack = StubServer.get().store.get("resources", 62);
        pack.addProperty("url", "docs/contracts.zip");
        try {
            // Freshly built screens are needed so they fetch the changed url instead of reusing
            // the list already loaded.
            FileResourceTypeActivity moved = openCollection("年度汇算合集", "42");
            StubServer.waitFor("view", () -> texts(moved).contains("劳动合同范本包"));
            clickFunButton(moved, "劳动合同范本包");
            assertEquals(files("docs/contracts.zip"), shared(moved));
            FileHomeActivity movedTabs = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
            StubServer.waitFor("view", () -> texts(movedTabs).contains("劳动合同范本包"));
            clickFunButton(movedTabs, "劳动合同范本包");
            assertEquals(files("docs/contracts.zip"), shared(movedTabs));
        } finally {
            pack.addProperty("url", "docs/contract-pack.zip");
        }

        // in the study-material tabs a priced file opens no viewer: buying creates an order that stays unpaid
        FileHomeActivity first = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        // The wait also makes sure the tabs have loaded before the order count is taken.
        StubServer.waitFor("view", () -> texts(first).contains("税务申报表格汇编"));
        // Order count before buying; the new order is expected at index orders, which assumes
        // store.all lists orders in insertion order.
        int orders = StubServer.get().store.all("orders").size();
        clickFunButton(first, "税务申报表格汇编");
        assertTrue(dialogText().contains("需要先支付¥9.9"));
        // Presses the buy button inside the payment dialog, not on the screen behind it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买");
        // The order is created through an asynchronous request, so the count is polled rather than
        // read once.
        StubServer.waitFor("view", () -> StubServer.get().store.all("orders").size() == orders + 1);
        JsonObject order = StubServer.get().store.all("orders").get(orders);
        // Store.i reads the field as an int; 0 is the unpaid value the comment above describes.
        assertEquals(0, Store.i(order, "isPayment"));
        Intent next = shadowOf(first).getNextStartedActivity();
        // Passes when nothing was started, when the started intent names no component, or when it
        // names something other than FileOnlineActivity.
        assertTrue(next == null || next.getComponent() == null || !FileOnlineActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void jDl3_readDocumentThenDownloadAndShare() {
        // The bean is built by hand, so the viewer is tested without going through any list
        // screen.
        CommonOnLineFileBean file = new CommonOnLineFileBean();
        file.setUrl(StubServer.get().imageRoot() + "docs/social-guide.pdf");
        file.setFileName("社保缴费指南");
        file.setResourceFileId(61);
        file.setCanShare(true);
        FileOnlineActivity reader = openOnline(file);
        // the page comes from the preview service of the app's host setting (here the stand-in), not a fixed address
        android.webkit.WebView page = (android.webkit.WebView) ((ViewGroup) ((ViewGroup) reader.findViewById(R.id.rootLayout)).getChildAt(0)).getChildAt(0);
        // Expected address: the server base from ensureStarted, then onlinePreview?url= and the
        // file url URL-encoded as UTF-8, so its slashes and colon become percent escapes.
        assertEquals(StubServer.ensureStarted() + "onlinePreview?url=" + java.net.URLEncoder.encode(file.getUrl(), java.nio.charset.StandardCharsets.UTF_8),
                shadowOf(page).getLastLoadedUrl());
        // Snapshot of the server's download counter, so the later wait can check for exactly one
        // increment.
        int downloads = Store.i(StubServer.get().store.get("resources", 61), "cumulativeDownloads");

        ((View) shownText(reader.getWindow().getDecorView(), "下载").getParent()).performClick();
        // Aria fetches it from the stand-in into the download folder; the finished file goes to the share sheet
        assertEquals(files("docs/social-guide.pdf"), shared(reader));
        // The file lands in a folder named by the name-based (MD5) UUID of the url's bytes, under
        // the download directory. Different urls therefore never share a folder, even when the
        // file name is the same.
        assertEquals(files("docs/social-guide.pdf"), java.util.Arrays.toString(read(new File(FilePathUtils.INSTANCE.getDownloadDir()
                + java.util.UUID.nameUUIDFromBytes(file.getUrl().getBytes()) + "/社保缴费指南.pdf"))));
        // The counter is reported asynchronously after the download, so it is polled instead of
        // checked once.
        StubServer.waitFor("download counted", () -> Store.i(StubServer.get().store.get("resources", 61), "cumulativeDownloads") == downloads + 1);

        // two archives under one name are each downloaded and shared themselves
        for (String path : new String[] {"docs/contracts.zip", "docs/contract-pack.zip"}) {
            // The same bean gets a new url each pass; each url maps to its own UUID folder, so the
            // two archives cannot overwrite each other.
            file.setUrl(StubServer.get().imageRoot() + path);
            FileOnlineActivity other = openOnline(file);
            ((View) shownText(other.getWindow().getDecorView(), "下载").getParent()).performClick();
            assertEquals(files(path), shared(other));
        }

        // a file given with no address is refused
        CommonOnLineFileBean empty = new CommonOnLineFileBean();
        empty.setUrl("");
        // Clears earlier toasts, so showedToast can only match one raised by this open.
        ShadowToast.reset();
        openOnline(empty);
        assertTrue(ShadowToast.showedToast("文件地址错误"));
    }

    @Test
    public void jDl1_watchProgressResumeAndDeleteTasks() {
        // two chapters queued the way the chapter picker queues them: an Aria task and a record with status ""
        DownLoadEntity first = queue("第一课 发票", "docs/tax-guide.pdf");
        DownLoadEntity second = queue("第二课 申报", "docs/social-guide.pdf");
        DownloadingActivity screen = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        StubServer.waitFor("queued rows", () -> texts(screen).contains("第二课 申报"));
        // A queued task that has not started shows the waiting label in its row.
        assertTrue(texts(screen).contains("等待下载..."));

        // tapping a waiting task resumes it (and the next waiting one); both finish with the real bytes and leave the list
        findRow(screen.getWindow().getDecorView(), "第一课 发票").performClick();
        // Status "1" marks a finished record; both are polled because tapping the first task also
        // starts the second.
        StubServer.waitFor("downloads finished", () -> "1".equals(DownloadRepository.getInstance().findByTaskId(first.getTaskId()).getFileStatues())
                && "1".equals(DownloadRepository.getInstance().findByTaskId(second.getTaskId()).getFileStatues()));
        // Only the first file's bytes are compared; the second is checked by status alone.
        assertEquals(files("docs/tax-guide.pdf"), java.util.Arrays.toString(read(new File(first.getFilePath()))));
        StubServer.waitFor("rows gone", () -> !texts(screen).contains("第一课 发票") && !texts(screen).contains("第二课 申报"));

        // a waiting task: edit mode, pick it, delete it after the confirmation
        DownLoadEntity third = queue("第三课 汇算", "docs/tax-guide.pdf");
        // A new screen is built so the third task appears in a freshly loaded list.
        DownloadingActivity again = Robolectric.buildActivity(DownloadingActivity.class).setup().get();
        StubServer.waitFor("third row", () -> texts(again).contains("第三课 汇算"));
        ((View) again.findViewById(R.id.toolbar_right_img).getParent()).performClick();
        // Runs the work the edit toggle posted, so the rows are in select mode before one is
        // picked.
        idle();
        findRow(again.getWindow().getDecorView(), "第三课 汇算").performClick();
        idle();
        // The button label carries the number of picked rows, so "删除(1)" also confirms that
        // exactly one row was picked.
        clickText(again.getWindow().getDecorView(), "删除(1)");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        // The record is gone as soon as the confirmation returns; the Aria task is removed later,
        // which is why the next line waits.
        assertEquals(null, DownloadRepository.getInstance().findByTaskId(third.getTaskId()));
        // Aria.download(this) uses the test object only as a receiver for querying the task entity
        // by id.
        StubServer.waitFor("task cancelled", () -> Aria.download(this).getDownloadEntity(third.getTaskId()) == null);
    }

    @Test
    public void jDl2_downloadedByTypePlayOfflineAndDelete() throws Exception {
        // downloaded writes a small file and saves a finished record; types 1 and 8 are the values
        // the video and audio tabs filter on.
        DownLoadEntity video = downloaded("增值税实操 第1节", 1, ".mp4");
        DownLoadEntity audio = downloaded("个税问答 第1期", 8, ".mp3");
        Download2Activity screen = Robolectric.buildActivity(Download2Activity.class).setup().get();
        StubServer.waitFor("view", () -> texts(screen).contains("增值税实操 第1节"));
        // The tab that opens first lists only the video record.
        assertFalse(texts(screen).contains("个税问答 第1期"));

        // findRow only returns RecyclerView children, so this finds the tab whose row shows "音频"
        // and switches to it.
        findRow(screen.getWindow().getDecorView(), "音频").performClick();
        StubServer.waitFor("view", () -> texts(screen).contains("个税问答 第1期"));
        tap(screen, "个税问答 第1期"); // a tap on the row's text reaches the row's click target

        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(LocalCoursePlayActivity.class.getName(), play.getComponent().getClassName());
        // The player is built from the started intent; a player that is not finishing has accepted
        // the offline file.
        LocalCoursePlayActivity player = Robolectric.buildActivity(LocalCoursePlayActivity.class, play).setup().get();
        assertFalse(player.isFinishing());

        // delete the video: edit mode, pick it, confirm; the file goes with the record
        findRow(screen.getWindow().getDecorView(), "视频").performClick();
        ((View) screen.findViewById(R.id.toolbar_right_img).getParent()).performClick();
        // Lets the edit mode's UI changes run before a row is tapped.
        idle();
        tap(screen, "增值税实操 第1节");
        clickText(screen.getWindow().getDecorView(), "删除(1)");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertEquals(null, DownloadRepository.getInstance().findByTaskId(video.getTaskId()));
        // Deleting the record must also remove its file from the cache folder.
        assertFalse(new File(video.getFilePath()).exists());
        // The audio record sits on another tab and must survive the delete.
        assertNotNull(DownloadRepository.getInstance().findByTaskId(audio.getTaskId()));
    }

    @Test
    public void jDl2_downloadsScreenComesBackAfterRotation() {
        // setup() returns the controller, which is kept so recreate can be called on it.
        org.robolectric.android.controller.ActivityController<DownloadActivity> screen = Robolectric.buildActivity(DownloadActivity.class).setup();
        // recreate destroys this instance and creates a new one, which the lifecycle callback
        // records; get() then returns the new activity.
        screens.remove(screen.get()); // destroyed below; Aria lets go of it then
        screen.recreate(); // the system rebuilds the pager's two pages from the saved state
        // Both page titles must be shown again on the rebuilt activity.
        assertTrue(texts(screen.get()).containsAll(java.util.Arrays.asList("下载中", "已完成")));
    }

    @Test
    public void jDl2_openDownloadedDocument() {
        // One intent is reused for every call; openFile overwrites its FILE_URL and FILE_NAME
        // extras each time.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TencentFileActivity.class);
        // The last argument is the byte length openFile waits for before comparing contents.
        openFile(intent, "docs/tax-guide.pdf", "税务申报表格汇编.pdf", 591);
        openFile(intent, "docs/contract-pack.zip", "合同范本.zip", 303); // a binary file comes down byte for byte
        openFile(intent, "docs/contracts.zip", "合同范本.zip", 162); // another address under the same name comes down itself

        // a name that leaves the download folder is refused
        intent.putExtra("FILE_NAME", "../税务申报表格汇编.pdf");
        ShadowToast.reset();
        Robolectric.buildActivity(TencentFileActivity.class, intent).setup();
        assertTrue(ShadowToast.showedToast("文件地址错误"));
    }

    // ---- helpers

    /** Opens the stand-in's file at path in the document viewer and checks it lands whole under name, in its address's folder. */
    private void openFile(Intent intent, String path, String name, long length) {
        // The url extra is also the key of the download folder, which is derived from it below.
        intent.putExtra("FILE_URL", StubServer.get().imageRoot() + path);
        intent.putExtra("FILE_NAME", name);
        Robolectric.buildActivity(TencentFileActivity.class, intent).setup();
        File file = new File(FilePathUtils.INSTANCE.getDownloadDir() + java.util.UUID.nameUUIDFromBytes(intent.getStringExtra("FILE_URL").getBytes()) + "/" + name);
        // The download writes the file progressively, so the wait compares lengths before the
        // bytes are read; a wrong expected length makes the wait fail instead of the comparison.
        StubServer.waitFor(name + " downloaded", () -> file.length() == length);
        assertEquals(files(path), java.util.Arrays.toString(read(file)));
    }
    /**
     * Static counter shared by queue and downloaded; it starts at 1 and each call uses it and then
     * adds one, giving increasing download times.
     */
    private static long taskTime = 1;

    private DownLoadEntity queue(String name, String path) {
        String url = StubServer.get().imageRoot() + path;
        // The extension comes from the last dot of path, e.g. "docs/tax-guide.pdf" gives ".pdf"; a
        // path without a dot would make substring(-1) throw.
        String file = FilePathUtils.INSTANCE.getCacheVideoDir() + name + path.substring(path.lastIndexOf('.'));
        DownLoadEntity e = new DownLoadEntity();
        // add() enqueues the Aria task for url and returns its id, which the record stores so the
        // screen can match rows to tasks.
        e.setTaskId(Aria.download(this).load(url).setFilePath(file).add());
        e.setFilePath(file);
        e.setFileName(name);
        // The empty status is what the downloading screen treats as waiting.
        e.setFileStatues("");
        e.setFileUrl(url);
        e.setFileType(1);
        e.setDownloadTime(taskTime++);
        DownloadRepository.getInstance().saveDownload(e);
        return e;
    }

    /** The bytes the stand-in serves for a path under its files folder. */
    private static String files(String path) {
        // Relative path, resolved against the working directory the tests run in.
        return java.util.Arrays.toString(read(new File("stubs/server/files/" + path)));
    }

    /**
     * Turns the checked IOException into UncheckedIOException, so lambdas and expressions can call
     * it.
     */
    private static byte[] read(File f) {
        try {
            return java.nio.file.Files.readAllBytes(f.toPath());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The bytes of the file the screen handed to the share sheet once its download finished. */
    private static String shared(Activity a) {
        // The poll is repeated until the screen has started the chooser, then its intent is
        // returned.
        Intent chooser = StubServer.waitFor("share sheet", () -> shadowOf(a).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the intent that carries the file; its EXTRA_STREAM Uri is opened
        // through the activity's content resolver, so the bytes are read as the receiving app
        // would read them.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (java.io.InputStream in = a.getContentResolver().openInputStream(uri)) {
            return java.util.Arrays.toString(in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Creates a finished record without Aria: a three-byte file on disk, status "1", and a task id
     * of 100000 plus the counter, e.g. counter 3 gives id 100003 and download time 3.
     */
    private DownLoadEntity downloaded(String name, int type, String ext) throws java.io.IOException {
        File file = new File(FilePathUtils.INSTANCE.getCacheVideoDir() + name + ext);
        // The file really exists, so the delete test can check that it is gone afterwards.
        java.nio.file.Files.write(file.toPath(), new byte[] {1, 2, 3});
        DownLoadEntity e = new DownLoadEntity();
        e.setTaskId(100000 + taskTime);
        e.setFilePath(file.getPath());
        e.setFileName(name);
        e.setFileStatues("1");
        e.setFileUrl(StubServer.get().imageRoot() + "media/" + name + ext);
        e.setFileType(type);
        e.setDownloadTime(taskTime++);
        DownloadRepository.getInstance().saveDownload(e);
        return e;
    }


    /**
     * "COLLECTION_KAY" is the intent key the collection screen reads, spelled as it is used there.
     */
    private FileResourceTypeActivity openCollection(String name, String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileResourceTypeActivity.class);
        intent.putExtra("COLLECTION_KAY", new LabelBean(name, id));
        return Robolectric.buildActivity(FileResourceTypeActivity.class, intent).setup().get();
    }

    private FileOnlineActivity openOnline(CommonOnLineFileBean file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileOnlineActivity.class);
        intent.putExtra("ONLINE_FILE", file);
        return Robolectric.buildActivity(FileOnlineActivity.class, intent).setup().get();
    }

    /**
     * Asserts the row exists, giving the item name as the failure message, then clicks its
     * funButtonTv and runs the main looper so the click's dialogs and started activities are
     * recorded.
     */
    private void clickFunButton(Activity activity, String itemName) {
        View row = findRow(activity.getWindow().getDecorView(), itemName);
        assertNotNull(itemName, row);
        row.findViewById(R.id.funButtonTv).performClick();
        idle();
    }

    /** The list row (a direct child of a RecyclerView) that shows the text. */
    private static View findRow(View v, String text) {
        // Depth-first search: each child of a RecyclerView is checked against its visible texts
        // and returned on the first match. If none matches, the search goes on into the children,
        // so nested lists are searched too; it returns null when nothing matches.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (collect(g.getChildAt(i), new ArrayList<>()).contains(text)) return g.getChildAt(i);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = findRow(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Fails when no dialog has been shown; otherwise returns the visible texts of the latest
     * dialog joined as one string, for contains checks.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return collect(d.getWindow().getDecorView(), new ArrayList<>()).toString();
    }

    /**
     * Finds the shown text through Screens.shownText, asserts it exists, clicks it and runs the
     * looper, so any confirmation dialog it opens is ready for ShadowDialog.
     */
    private static void clickText(View root, String text) {
        View v = shownText(root, text);
        assertNotNull(text, v);
        v.performClick();
        idle();
    }

    /**
     * Filled by the lifecycle callback from signIn and emptied by unregisterScreens.
     */
    private final List<Activity> screens = new ArrayList<>();

    /**
     * Visible texts of the whole window, collected from the decor view.
     */
    private static List<String> texts(Activity a) {
        return collect(a.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so hidden subtrees and their
     * texts are skipped entirely.
     */
    private static List<String> collect(View v, List<String> out) {
        if (!v.isShown()) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
        return out;
    }

    /**
     * Runs every task queued on the main looper up to now, so posted UI work is done before the
     * next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends an empty JSON object with the bearer token and returns the response body as UTF-8; a
     * 4xx or 5xx reply makes getInputStream throw, which surfaces as UncheckedIOException.
     */
    private static String post(String path, String token) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubServer.ensureStarted() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            c.setRequestProperty("Authorization", "Bearer " + token);
            c.getOutputStream().write("{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
