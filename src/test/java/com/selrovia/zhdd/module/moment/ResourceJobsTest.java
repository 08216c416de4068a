/*
 * Drives the app's resource-library and poster screens end to end under Robolectric, with
 * StubServer serving the backend and its store holding the orders, comments, marks, shares and
 * resources each test asserts on. A test either opens MainActivity and reaches the resources tab
 * through resourcesTab, or builds one activity from an Intent after loadAccount has filled the
 * user session. Row taps go through click, which scrolls a RecyclerView to the named resource,
 * idles the main looper and clicks a child view. Robolectric records started activities without
 * launching them, so next and waitNext read the Intent and the test builds the activity itself.
 * Dialogs are found by a view id they contain, newest first.
 */
package com.selrovia.zhdd.module.moment;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import backend.Store;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.model.vo.bean.ResourceBean;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildV3dFragment;
import com.selrovia.zhdd.module.find.type.TypeLabelActivity;
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsActivity;
import com.selrovia.zhdd.module.mine.share.PostShareActivity;
import com.selrovia.zhdd.module.mine.prew.PreviewPostActivity;
import com.selrovia.zhdd.module.mine.share.PostShareViewModel;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Resource library (资料) and branded posters: J-RES-1..10, J-POST-1..2, run from the resources tab against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp-xhdpi")
public class ResourceJobsTest {
    /**
     * Phone number of the logged-in user; setUp logs it in, and several tests look up the user's
     * store row by it to get their numeric id.
     */
    private static final String PHONE = "13900000081";
    /**
     * Set only by resourcesTab; next, waitNext(Class) and jRes8 read it, so a test must call
     * resourcesTab before using them.
     */
    private MainActivity main;

    /**
     * Runs before each test: it logs in, then writes the business-card fields straight into the
     * user's JsonObject in the store, so later server answers see a filled card.
     */
    @Before
    public void setUp() {
        StubServer.logIn(PHONE);
        // the user's own business card, filled in so far that the poster and share rules (card >= 60 %) let them on
        JsonObject me = StubServer.get().store.first("users", "phone", PHONE);
        // share_phone gets the phone number and every other key the prefix 测试 plus its own name,
        // so title becomes 测试title; each of the seven fields ends up non-empty.
        for (String k : new String[] {"nickname", "headimgurl", "share_name", "share_phone", "title", "city", "main_business"})
            me.addProperty(k, k.equals("share_phone") ? PHONE : "测试" + k);
    }

    /**
     * Checks that the 全部 list holds posters, videos and articles but no documents, that a row's
     * type tag opens the label page with that row's ids, and that the pager's next tab loads its
     * own rows.
     */
    @Test
    public void jRes1_browseByTypeAndLabel() {
        MomentChildV3dFragment all = resourcesTab();
        List<String> names = names(all.childAdapter.getData());
        assertTrue(names.toString(), names.contains("个税汇算海报") && names.contains("增值税申报讲解") && names.contains("社保新政解读"));
        assertTrue("documents are not in the 全部 tab", !names.contains("税务申报表格汇编"));

        // The tag tap must start TypeLabelActivity; next reads that Intent from main's shadow
        // without building the activity.
        click(all, "个税汇算海报", R.id.tagType);
        Intent label = next(TypeLabelActivity.class);
        assertEquals("11,14", label.getStringExtra("RESOURCE_ID"));
        // The page is built from the captured Intent, so RESOURCE_ID reaches it exactly as the tap
        // set it.
        TypeLabelActivity page = Robolectric.buildActivity(TypeLabelActivity.class, label).setup().get();
        // The label page loads its rows from StubServer after setup, so the test polls instead of
        // asserting at once.
        StubServer.waitFor("label page rows", () -> page.childAdapter.getData().size() > 0);
        assertEquals(List.of("个税汇算海报"), names(page.childAdapter.getData()));

        // a classification tab (its id goes out as typeids) lists that classification's resources
        ((androidx.viewpager.widget.ViewPager) all.requireParentFragment().requireView().findViewById(R.id.chidlVp)).setCurrentItem(1, false);
        // The tab's fragment is searched among the parent's children because the pager creates it
        // on demand; a match needs label id 21 and a loaded row named 元旦节日海报.
        StubServer.waitFor("节日海报 tab rows", () -> all.requireParentFragment().getChildFragmentManager().getFragments().stream().anyMatch(c -> c instanceof MomentChildV3dFragment
                && ((LabelBean) c.getArguments().getSerializable("LABEL")).getId() == 21 && names(((MomentChildV3dFragment) c).childAdapter.getData()).contains("元旦节日海报")));
    }

    /**
     * The same open area (mineRelease) routes by resource kind: an article goes to its detail page
     * with id 4, a members-only video to the VIP guide, and a poster to the preview with content
     * id 1.
     */
    @Test
    public void jRes2_openResourceByKind() {
        MomentChildV3dFragment all = resourcesTab();
        click(all, "社保新政解读", R.id.mineRelease);
        // next checks the first activity started since the last read, so the tap must start the
        // article page right away.
        assertEquals("4", next(com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity.class).getStringExtra("TEXT_PARAMS"));
        // the video is for members only: a plain user is sent to the VIP guide
        click(all, "增值税申报讲解", R.id.mineRelease);
        next(com.selrovia.zhdd.module.vip.lead.GuideVipActivity.class);
        // a video the user may watch plays full width in a 16:9 frame (720 x 405 px here)
        android.view.ViewGroup.LayoutParams frame = Robolectric.buildActivity(com.selrovia.zhdd.module.video.SimpleVideoV2Activity.class, new Intent().putExtra("SIMPLE_VIDEO",
                new com.selrovia.zhdd.model.vo.bean.SimpleVideoBean(StubServer.get().imageRoot() + "media/vat-lesson.mp4", "增值税申报讲解"))).setup().get().getBinding().superPlayerView.getLayoutParams();
        // At xhdpi the 360dp-wide screen is 720 px, and 720 * 9 / 16 = 405, the height expected.
        assertEquals("720x405", frame.width + "x" + frame.height);
        // a poster goes through the share check to the poster preview
        click(all, "个税汇算海报", R.id.mineRelease);
        // waitNext polls here because the poster path waits on the share check's reply before the
        // preview starts.
        Intent poster = waitNext(com.selrovia.zhdd.module.mine.prew.PreviewPostActivity.class);
        assertEquals("1", poster.getStringExtra("POST_CONTENT_ID"));
    }

    /**
     * Buys a paid document from its label page: the mask tap shows a price dialog, confirming
     * creates an unpaid order bound to id 3 and starts the pay screen, and because the order stays
     * unpaid the next tap asks again.
     */
    @Test
    public void jRes3_buyPaidResourceStaysLocked() {
        // the label page of a document, as the 标签 tag of a document row opens it
        Intent label = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TypeLabelActivity.class)
                .putExtra("RESOURCE_ID", "12,31").putExtra("LABLE_TYPE", "3").putExtra("TITLE", "增值税");
        // visible() attaches the window, so rows get laid out and findViewHolderForAdapterPosition
        // can return them.
        TypeLabelActivity page = Robolectric.buildActivity(TypeLabelActivity.class, label).setup().visible().get();
        StubServer.waitFor("label page rows", () -> page.childAdapter.getData().size() > 0);
        // The order count before the purchase; the new order is read at this index, so it is the
        // first one added afterwards.
        int before = StubServer.get().store.all("orders").size();
        // text_1 is this page's RecyclerView; the row list is passed on its own because click
        // finds positions by name.
        click(page.findViewById(R.id.text_1), page.childAdapter.getData(), "税务申报表格汇编", R.id.resourceMask);
        // getLatestDialog returns the most recently created dialog, here the price confirmation
        // raised by the mask tap.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) ask.findViewById(R.id.dialogMessage)).getText().toString().contains("¥9.9"));
        ask.findViewById(R.id.dialogConfirm).performClick();
        StubServer.waitFor("order", () -> StubServer.get().store.all("orders").size() > before);
        JsonObject order = StubServer.get().store.all("orders").get(before);
        assertEquals("3", Store.s(order, "bindingId"));
        // Store.s and Store.i read a field as a string or an int; isPayment 0 means the order
        // exists but is unpaid.
        assertEquals(0, Store.i(order, "isPayment"));
        // WeChat Pay answers unpaid: the document stays locked and asks again
        Intent pay = waitNext(page, com.selrovia.zhdd.component.pay.PayActivity.class);
        assertNotNull(pay);
        click(page.findViewById(R.id.text_1), page.childAdapter.getData(), "税务申报表格汇编", R.id.resourceMask);
        // A second tap has to raise a new, showing dialog, which shows the document still asks for
        // payment instead of opening.
        assertTrue(ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens a poster's comment sheet, checks the empty-text guard, then sends one comment with the
     * send button and one with the keyboard's done action, and checks each in the comments store.
     */
    @Test
    public void jRes6_readAndWriteComments() {
        MomentChildV3dFragment all = resourcesTab();
        click(all, "个税汇算海报", R.id.ll_comment);
        // dialogWith looks for input_comment, so a loading dialog shown above the sheet is
        // skipped.
        Dialog sheet = dialogWith(R.id.input_comment);
        RecyclerView list = sheet.findViewById(R.id.recyclerView);
        StubServer.waitFor("comments", () -> list.getAdapter().getItemCount() >= 2); // the seeded comment and its reply
        // Tapping the field opens a second dialog holding the edit text; idle lets it show before
        // it is searched for.
        sheet.findViewById(R.id.input_comment).performClick();
        idle();
        Dialog input = dialogWith(R.id.sendTextView);
        // Sending with an empty field must only raise the 请输入文字 toast.
        input.findViewById(R.id.sendTextView).performClick();
        assertTrue(ShadowToast.showedToast("请输入文字"));
        ((android.widget.EditText) input.findViewById(R.id.inputEditText)).setText("讲得清楚");
        input.findViewById(R.id.sendTextView).performClick();
        StubServer.waitFor("new comment", () -> !StubServer.get().store.where("comments", c -> "讲得清楚".equals(Store.s(c, "commentContent"))).isEmpty());
        JsonObject c = StubServer.get().store.where("comments", x -> "讲得清楚".equals(Store.s(x, "commentContent"))).get(0);
        // topicId 1 ties the comment to the poster, the resource that jPost2 reads as id 1.
        assertEquals(1, Store.i(c, "topicId"));
        // the keyboard's done key sends the typed comment too
        sheet.findViewById(R.id.input_comment).performClick();
        idle();
        android.widget.EditText field = dialogWith(R.id.sendTextView).findViewById(R.id.inputEditText);
        field.setText("很实用");
        // onEditorAction fires the action on the field directly, with no soft keyboard involved.
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        StubServer.waitFor("comment sent by done", () -> !StubServer.get().store.where("comments", x -> "很实用".equals(Store.s(x, "commentContent"))).isEmpty());
    }

    /**
     * Toggles the article's favourite icon: the first tap stores a mark for this user on target 4
     * and sets is_collect to 1 on the row, and the second tap removes the mark.
     */
    @Test
    public void jRes7_favouriteResource() {
        MomentChildV3dFragment all = resourcesTab();
        // The user's numeric id, used to keep only this user's marks.
        int me = Store.i(StubServer.get().store.first("users", "phone", PHONE), "id");
        click(all, "社保新政解读", R.id.iv_download);
        StubServer.waitFor("favourite stored", () -> !StubServer.get().store.where("marks", m -> Store.i(m, "userId") == me && Store.i(m, "target") == 4).isEmpty());
        // The row object is kept so its is_collect can be watched after the server replies.
        ResourceBean row = all.childAdapter.getData().get(names(all.childAdapter.getData()).indexOf("社保新政解读"));
        StubServer.waitFor("row marked", () -> Integer.valueOf(1).equals(row.getIs_collect()));
        // The marked row's view must finish its new layout and still span its parent's width, so
        // the changed state does not shrink the item.
        View shown = ((RecyclerView) all.getView().findViewById(R.id.sourceRv)).findViewHolderForAdapterPosition(all.childAdapter.getData().indexOf(row)).itemView;
        StubServer.waitFor("the marked row laid out again", () -> !shown.isLayoutRequested());
        assertEquals("the marked row keeps the list's width", ((View) shown.getParent()).getWidth(), shown.getWidth());
        click(all, "社保新政解读", R.id.iv_download);
        StubServer.waitFor("favourite removed", () -> StubServer.get().store.where("marks", m -> Store.i(m, "userId") == me && Store.i(m, "target") == 4).isEmpty());
    }

    /**
     * Opens the poster maker from a deep link, checks its three templates and the sticker editor,
     * then shares until the daily quota in StubServer's config is used up and checks that one more
     * share is refused.
     */
    @Test
    public void jPost1_brandedPosterShareWithinQuota() {
        // the poster row's 分享 opens the poster maker (img_sate != 0) or the preview; the maker is also a deep link ?id=
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PostShareActivity.class)
                .setData(android.net.Uri.parse("zhdd://post?id=1"));
        // The session account is filled first by starting MainActivity once, because the maker is
        // built straight from the link.
        loadAccount();
        PostShareActivity maker = Robolectric.buildActivity(PostShareActivity.class, open).setup().visible().get();
        PostShareViewModel vm = maker.getViewModel();
        StubServer.waitFor("poster resource", () -> vm.getResource().get() != null);
        // getChildPostStatues is keyed by template position; the wait needs entry 1 to be TRUE.
        StubServer.waitFor("first template", () -> Boolean.TRUE.equals(vm.getChildPostStatues().get(1))); // the first template is drawn
        assertEquals(3, maker.getBinding().pager.getAdapter().getItemCount()); // three templates
        // saving and sharing capture a template's rootLayout: it holds the poster and the QR code
        View card = null;
        // Keeps the rootLayout of the last SharePostTyp1Fragment attached; card stays null if none
        // is.
        for (Fragment f : maker.getSupportFragmentManager().getFragments())
            if (f instanceof com.selrovia.zhdd.module.mine.share.type.SharePostTyp1Fragment) card = f.requireView().findViewById(R.id.rootLayout);
        assertNotNull(card.findViewById(R.id.type0_ivSC));
        assertNotNull(card.findViewById(R.id.qrCodeIv));
        // 添加图片 opens the sticker editor: once the poster has loaded, the picture it shares (roundLayout) no longer shows the percent
        com.selrovia.zhdd.Screens.tap(maker, "添加图片");
        com.selrovia.zhdd.module.mine.share.PostStickerConfigActivity editor = Robolectric.buildActivity(com.selrovia.zhdd.module.mine.share.PostStickerConfigActivity.class,
                waitNext(maker, com.selrovia.zhdd.module.mine.share.PostStickerConfigActivity.class)).setup().visible().get();
        // The editor's progress bar turning GONE is taken as the poster having loaded, and only
        // then is shareGoText checked.
        StubServer.waitFor("editor's poster", () -> editor.getBinding().progressBar.getVisibility() == View.GONE);
        assertTrue(!editor.getBinding().shareGoText.isShown());
        int me = Store.i(StubServer.get().store.first("users", "phone", PHONE), "id");
        // Counts this user's rows in shares on each call, so it sees each new share as it is
        // stored.
        java.util.function.IntSupplier shares = () -> StubServer.get().store.where("shares", v -> Store.i(v, "userId") == me).size();
        int quota = StubServer.get().store.config.get("shareLimitPerDay").getAsInt();
        // With shareLimitPerDay 3 and no earlier shares, three taps each add one row and show the
        // copy toast before the loop stops.
        while (shares.getAsInt() < quota) {
            int before = shares.getAsInt();
            ((com.selrovia.zhdd.databinding.PostShareBindingImpl) maker.getBinding()).bodyLayout.performClick();
            StubServer.waitFor("share recorded", () -> shares.getAsInt() > before);
            assertEquals("分享文案已自动复制", ShadowToast.getTextOfLatestToast());
        }
        // over the daily quota of a plain user: the stand-in's prompt, nothing shared
        ((com.selrovia.zhdd.databinding.PostShareBindingImpl) maker.getBinding()).bodyLayout.performClick();
        StubServer.waitFor("quota dialog", () -> dialogOrNull(R.id.dialogMessage) != null);
        assertTrue(((android.widget.TextView) dialogOrNull(R.id.dialogMessage).findViewById(R.id.dialogMessage)).getText().toString().contains("最多分享"));
        assertEquals(quota, shares.getAsInt());
    }

    /**
     * Buys a data package: the buy button creates an unpaid type 2 order and shows no link; after
     * markPaid a newly built page reports isPayment 1 and the same button shows the download link.
     */
    @Test
    public void jRes9_dataPackageDetailsBuyAndLink() {
        loadAccount();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DataPackageDetailsActivity.class).putExtra("ARTICLES_ID", 1);
        DataPackageDetailsActivity page = Robolectric.buildActivity(DataPackageDetailsActivity.class, open).setup().visible().get();
        StubServer.waitFor("package title", () -> "新办企业财税手册".contentEquals(((android.widget.TextView) page.findViewById(R.id.tvTitle2)).getText()));
        RecyclerView contents = page.findViewById(R.id.menueRv); // 目录
        // getChildCount counts laid-out rows, so this waits for the contents to be both loaded and
        // laid out.
        StubServer.waitFor("table of contents", () -> contents.getChildCount() > 0);
        int before = StubServer.get().store.all("orders").size();
        View buy = ((com.selrovia.zhdd.databinding.DataPackageDetailsBindingImpl) page.getBinding()).roundLayout;
        buy.performClick();
        StubServer.waitFor("order", () -> StubServer.get().store.all("orders").size() > before);
        JsonObject order = StubServer.get().store.all("orders").get(before);
        assertEquals(2, Store.i(order, "type"));
        assertEquals(0, Store.i(order, "isPayment"));
        // scentenceTv belongs to the link dialog; if no dialog holds it, no link was given out
        // while unpaid.
        assertTrue(dialogOrNull(R.id.scentenceTv) == null); // unpaid: no link
        // the test's own call marks the order paid; the page then hands out the download link
        assertTrue(StubServer.get().markPaid(Store.s(order, "outTradeNo")));
        // A new activity is built so the details are fetched again, now with the order paid.
        DataPackageDetailsActivity again = Robolectric.buildActivity(DataPackageDetailsActivity.class, open).setup().visible().get();
        // The null check keeps the poll working while the details are still loading.
        StubServer.waitFor("paid details", () -> Integer.valueOf(1).equals(again.getViewModel().getDetails().get() == null ? null : again.getViewModel().getDetails().get().getIsPayment()));
        ((com.selrovia.zhdd.databinding.DataPackageDetailsBindingImpl) again.getBinding()).roundLayout.performClick();
        StubServer.waitFor("link dialog", () -> dialogOrNull(R.id.scentenceTv) != null);
        assertTrue(((android.widget.TextView) dialogOrNull(R.id.scentenceTv).findViewById(R.id.scentenceTv)).getText().toString().endsWith("docs/tax-guide.pdf"));
    }

    /**
     * Downloads a document and shares it: the chooser wraps an ACTION_SEND whose stream must hold
     * the server file's bytes, and the row's share_num becomes 1.
     */
    @Test
    public void jRes4_downloadAndShareFile() throws Exception {
        loadAccount();
        // Storage and network permissions are granted first, so the download does not stop at a
        // permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.INTERNET, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent label = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TypeLabelActivity.class)
                .putExtra("RESOURCE_ID", "13,32").putExtra("LABLE_TYPE", "3").putExtra("TITLE", "社保");
        TypeLabelActivity page = Robolectric.buildActivity(TypeLabelActivity.class, label).setup().visible().get();
        StubServer.waitFor("label page rows", () -> page.childAdapter.getData().size() > 0);
        click(page.findViewById(R.id.text_1), page.childAdapter.getData(), "劳动合同范本", R.id.resourceMask);
        // Aria fetches the file from the stand-in's files; once done the screen hands it to the share sheet
        Intent chooser = waitNext(page, null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        try (java.io.InputStream in = page.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // Byte arrays are compared as Arrays.toString strings so a mismatch prints both sides;
            // the paths are relative to the test's working directory.
            assertEquals(java.util.Arrays.toString(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files/docs/contracts.zip"))),
                    java.util.Arrays.toString(in.readAllBytes()));
        }
        assertEquals(Integer.valueOf(1), page.childAdapter.getData().get(names(page.childAdapter.getData()).indexOf("劳动合同范本")).getShare_num());
        // moved to another address under the same name, it is downloaded and shared anew
        JsonObject doc = StubServer.get().store.get("resources", 5);
        doc.addProperty("url", "docs/contract-pack.zip");
        // The finally puts the old url back even if an assert fails, so the preview tap below and
        // later reads of resource 5 see it.
        try {
            // A new page is built so its rows carry the changed url; the shared bytes must be the
            // new file's, not the first download's.
            TypeLabelActivity moved = Robolectric.buildActivity(TypeLabelActivity.class, label).setup().visible().get();
            StubServer.waitFor("label page rows", () -> moved.childAdapter.getData().size() > 0);
            click(moved.findViewById(R.id.text_1), moved.childAdapter.getData(), "劳动合同范本", R.id.resourceMask);
            Intent again = waitNext(moved, null).getParcelableExtra(Intent.EXTRA_INTENT);
            try (java.io.InputStream in = moved.getContentResolver().openInputStream(again.getParcelableExtra(Intent.EXTRA_STREAM))) {
                assertEquals(java.util.Arrays.toString(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files/docs/contract-pack.zip"))),
                        java.util.Arrays.toString(in.readAllBytes()));
            }
        } finally {
            doc.addProperty("url", "docs/contracts.zip");
        }
        // a zip cannot be opened on the phone: its preview only says so
        click(page.findViewById(R.id.text_1), page.childAdapter.getData(), "劳动合同范本", R.id.resourceImage);
        assertTrue(ShadowToast.showedToast("文件类型不支持在手机端打开"));
    }

    /**
     * Shares a single poster from its preview, then an article's multi-image poster, then decodes
     * the QR code of a short-video poster; each share must add exactly one to that resource's
     * share_num.
     */
    @Test
    public void jPost2_previewPosterThenShare() throws Exception {
        // The user gets a haibao_logo before loadAccount reads the account.
        StubServer.get().store.first("users", "phone", PHONE).addProperty("haibao_logo", "img/logo-test.png");
        loadAccount();
        // Gives the media store writable streams, so a poster saved to the album has somewhere to
        // go.
        albumPresent();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PreviewPostActivity.class)
                .putExtra("POST_URL", StubServer.get().imageRoot() + "img/poster-tax.png").putExtra("POST_CAN_SHARE", true).putExtra("POST_CONTENT_ID", "1");
        PreviewPostActivity preview = Robolectric.buildActivity(PreviewPostActivity.class, open).setup().visible().get();
        StubServer.waitFor("share button", () -> Boolean.TRUE.equals(preview.getViewModel().getShareButton().get()));
        JsonObject poster = StubServer.get().store.get("resources", 1);
        // share_num is read before the tap; the wait below expects exactly one more.
        int before = Store.i(poster, "share_num");
        preview.getBinding().shareButton.performClick();
        Intent share = waitNext(preview, null);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        StubServer.waitFor("share count", () -> Store.i(poster, "share_num") == before + 1);

        // the multi-image poster an article's 分享 opens: one tap with storage allowed, one share sheet and one count
        int me = Store.i(StubServer.get().store.first("users", "phone", PHONE), "id");
        StubServer.get().store.all("shares").removeIf(v -> Store.i(v, "userId") == me); // a new day's quota (jPost1 spends today's)
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // TEXT_PARAMS 4 opens the same article id that the row tap sent in jRes2.
        com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity article = Robolectric.buildActivity(
                com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity.class, new Intent().putExtra("TEXT_PARAMS", "4").putExtra("TEXT_TYPE", 1)).setup().get();
        StubServer.waitFor("the article", () -> article.getViewModel().getMarkResourceBean().get() != null);
        // The toolbar's right text is the article's share entry; it starts
        // MultiPostPreviewActivity.
        article.getBinding().toolBar.rightTextView.performClick();
        com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity multi = Robolectric.buildActivity(
                com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity.class, waitNext(article, com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity.class)).setup().visible().get();
        // The fallback toast must not appear, which shows the article's own poster style was used.
        assertTrue("the article carries a poster style", !ShadowToast.showedToast("海报样式错误,已为您添加默认海报"));
        JsonObject text = StubServer.get().store.get("resources", 4);
        int shared = Store.i(text, "share_num");
        assertNotNull(multi.getBinding().stickerView.findViewById(R.id.qrCodeIv)); // the picture shared is the sticker view: it holds the poster
        multi.getBinding().textShareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, waitNext(multi, null).getAction());
        StubServer.waitFor("share count", () -> Store.i(text, "share_num") == shared + 1);
        // After idling, no further activity and an unchanged count show that one tap produced
        // exactly one share.
        idle();
        assertNull(shadowOf(multi).getNextStartedActivity()); // no second share sheet
        assertEquals(shared + 1, Store.i(text, "share_num"));

        // a short video's poster: with the company logo loaded its code still links to the short-video page
        com.selrovia.zhdd.model.vo.bean.MarkResourceBean clip = new com.selrovia.zhdd.model.vo.bean.MarkResourceBean();
        clip.setType(1);
        clip.setResourceId(2);
        android.widget.ImageView qr = Robolectric.buildActivity(com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity.class,
                new Intent().putExtra("POST_RESOURCE", clip)).setup().get().findViewById(R.id.qrCodeIv);
        // Here waitFor gets a supplier that yields the bitmap or null, and returns the bitmap once
        // one is drawn.
        android.graphics.Bitmap code = StubServer.waitFor("the code", () -> qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                ? ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap() : null);
        // The pixels are copied out and decoded with ZXing's QRCodeReader, so the check is on the
        // link actually drawn, not on the data passed in.
        int[] px = new int[code.getWidth() * code.getHeight()];
        code.getPixels(px, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(code.getWidth(), code.getHeight(), px)))).getText();
        // The trailing & makes the match need id exactly 2, not 2 followed by more digits.
        assertTrue(link, link.contains("shortVideoDetail?id=2&"));
    }

    /**
     * The AI entry on the main screen must open CommonWebActivity with a URL on StubServer's base
     * address that contains openai/chat.
     */
    @Test
    public void jRes8_openAiAssistant() {
        resourcesTab();
        // main was set by resourcesTab just above.
        View ai = main.findViewById(R.id.aiChatTv);
        StubServer.waitFor("AI entry", () -> ai.getVisibility() == View.VISIBLE); // the popup config turns the entry on
        ai.performClick();
        Intent web = waitNext(com.selrovia.zhdd.module.common.CommonWebActivity.class);
        com.selrovia.zhdd.model.vo.bean.CommonWebBean bean = (com.selrovia.zhdd.model.vo.bean.CommonWebBean) web.getSerializableExtra("COMMONBEAN");
        assertTrue(bean.getUrl(), bean.getUrl().startsWith(StubServer.get().baseUrl()) && bean.getUrl().contains("openai/chat"));
    }

    /**
     * Shares two same-named files from the upload screen, then publishes an image post: publishing
     * with no picture, or with the picture only compressed, is refused, and after upload the post
     * is stored with its text and an uploads/ url.
     */
    @Test
    public void jRes10_publishImagePostWithTextAndLabel() throws Exception {
        loadAccount();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.INTERNET);
        // 我的上传: its post entry opens the publish screen
        com.selrovia.zhdd.module.find.upload.UploadActivity uploads =
                Robolectric.buildActivity(com.selrovia.zhdd.module.find.upload.UploadActivity.class).setup().visible().get();
        // a file shared here under the name of one shared before is downloaded and shared itself
        for (String path : new String[] {"docs/contracts.zip", "docs/contract-pack.zip"}) {
            // Both files are named 合同; each must be shared with its own bytes, not a copy kept
            // from the first.
            ResourceBean file = new ResourceBean();
            file.setName("合同");
            file.setUrl(path);
            uploads.handleShareResource(file, false);
            Intent send = waitNext(uploads, null).getParcelableExtra(Intent.EXTRA_INTENT);
            try (java.io.InputStream in = uploads.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
                assertEquals(java.util.Arrays.toString(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/files", path))),
                        java.util.Arrays.toString(in.readAllBytes()));
            }
        }

        ((com.selrovia.zhdd.databinding.UpLoadBindingImpl) uploads.getBinding()).coverImage.performClick();
        Intent open = waitNext(uploads, com.selrovia.zhdd.module.find.publish.PublishActivity.class);
        com.selrovia.zhdd.module.find.publish.PublishActivity pub =
                Robolectric.buildActivity(com.selrovia.zhdd.module.find.publish.PublishActivity.class, open).setup().visible().get();
        pub.getViewModel().handRightText(); // 发布 with no picture
        assertTrue(ShadowToast.showedToast("请至少上传一个附件"));

        RecyclerView grid = pub.findViewById(R.id.gv);
        idle();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick(); // the add tile opens the album
        // Captures the album request so a picked picture can be fed back as its result.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(pub).getNextStartedActivityForResult();
        assertNotNull(pick);
        // A 40 x 40 PNG in the cache dir is the picked picture; its file Uri is returned as the
        // album's result.
        java.io.File png = new java.io.File(app.getCacheDir(), "spring.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(pub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(png)));
        // 发布 tapped once the picture is compressed, before its upload returns: the device's path is no picture address
        android.os.Looper looper = android.os.Looper.getMainLooper();
        // Ten seconds of wall time; if the picture is never set, the loop ends and the assert
        // below fails with a message.
        long until = System.currentTimeMillis() + 10_000;
        while (pub.getViewModel().getResourcePic().get() == null && System.currentTimeMillis() < until) {
            if (shadowOf(looper).isIdle()) Thread.sleep(5); else shadowOf(looper).runOneTask(); // one task at a time, so the upload's reply waits
        }
        assertNotNull("the compressed picture", pub.getViewModel().getResourcePic().get());
        // Clears earlier toasts, so the check below sees only this attempt's toast and not the
        // first 请至少上传一个附件.
        ShadowToast.reset();
        pub.getViewModel().handRightText();
        assertTrue(ShadowToast.showedToast("请至少上传一个附件"));
        StubServer.waitFor("uploaded picture", () -> String.valueOf(pub.getViewModel().getResourcePic().get()).startsWith("uploads/"));
        ((android.widget.EditText) pub.findViewById(R.id.etInfo)).setText("春季报税提醒");
        pub.getBinding().labelText.performClick(); // the label row opens the label dialog; its first row is picked
        // waitFor returns the dialog once dialogOrNull finds one holding publishTvRv.
        RecyclerView types = StubServer.waitFor("label dialog", () -> dialogOrNull(R.id.publishTvRv)).findViewById(R.id.publishTvRv);
        idle();
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The label row must show the chosen type's name before publishing.
        StubServer.waitFor("label shown", () -> pub.getViewModel().getCurrentType().get().getName().contentEquals(pub.getBinding().labelText.getText()));
        pub.getViewModel().handRightText();
        StubServer.waitFor("post stored", () -> !StubServer.get().store.where("resources", r -> "春季报税提醒".equals(Store.s(r, "describe"))).isEmpty());
        JsonObject post = StubServer.get().store.where("resources", r -> "春季报税提醒".equals(Store.s(r, "describe"))).get(0);
        assertTrue(Store.s(post, "url").startsWith("uploads/"));
        // isFinishing is polled as the sign that a successful publish closed the screen.
        StubServer.waitFor("publish closed", pub::isFinishing);
    }

    // ------------------------------------------------------------------ helpers

    /** A mounted card and a media store that takes the album's pictures. */
    private static void albumPresent() {
        // the app's storage and the file provider's roots are this test's already (StubServer.pointApp, through logIn)
        org.robolectric.shadows.ShadowContentResolver album = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver());
        // Registers a ByteArrayOutputStream for each of the image Uris with ids 1 to 20, so
        // opening an output stream on any of them succeeds.
        for (int i = 1; i <= 20; i++)
            album.registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i),
                    new java.io.ByteArrayOutputStream());
    }

    /** The account the login and main screens keep (muser), for screens opened straight from a link. */
    private static void loadAccount() {
        // Only setup is run and the activity is dropped; starting it is what loads the account
        // into UserSession.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The phone check makes sure the session holds this test's user and not an account from
        // another login.
        StubServer.waitFor("account", () -> app.history.UserSession.getInstanceLazy().getAccountInfo() != null
                && PHONE.equals(app.history.UserSession.getInstanceLazy().getAccountInfo().getUser().getPhone()));
    }

    private MomentChildV3dFragment resourcesTab() {
        // Keeps main for next, waitNext and jRes8.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        idle();
        // first searches depth-first, so this takes the first TabLayout in the window, and its tab
        // at index 1 leads to the resources screen.
        first(main.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        // A one-element array lets the lambda hand back the match.
        MomentChildV3dFragment[] found = new MomentChildV3dFragment[1];
        // A child counts only with label id -1 (全部), reported visible and with rows in its
        // adapter, so the fragment returned is ready for row taps; child managers are only asked
        // of added fragments.
        StubServer.waitFor("resources tab", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments())
                for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : List.<Fragment>of())
                    if (c instanceof MomentChildV3dFragment && ((LabelBean) c.getArguments().getSerializable("LABEL")).getId() == -1
                            && ((MomentChildV3dFragment) c).getVisible() && !((MomentChildV3dFragment) c).childAdapter.getData().isEmpty())
                        found[0] = (MomentChildV3dFragment) c;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Names in adapter order, so indexOf gives the position click scrolls to.
     */
    private static List<String> names(List<ResourceBean> rows) {
        List<String> names = new ArrayList<>();
        for (ResourceBean b : rows) names.add(b.getName());
        return names;
    }

    /** Taps the view {@code id} on the row of the resource called {@code name}, as the user does. */
    private void click(MomentChildV3dFragment f, String name, int id) {
        click(f.getView().findViewById(R.id.sourceRv), f.childAdapter.getData(), name, id);
    }

    /**
     * Fails the test if no row has the name; with duplicate names the first position is used.
     */
    private void click(RecyclerView rv, List<ResourceBean> rows, String name, int id) {
        int pos = names(rows).indexOf(name);
        assertTrue(name, pos >= 0);
        // Scrolling and idling make the RecyclerView bind the row; a position never laid out has
        // no view holder.
        rv.scrollToPosition(pos);
        idle();
        RecyclerView.ViewHolder vh = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + name + " is shown", vh);
        vh.itemView.findViewById(id).performClick();
        // Idling after the click runs the work it posted, so callers can read started activities
        // and dialogs at once.
        idle();
    }

    /**
     * Depth-first in child index order; returns null when no view of the class exists.
     */
    private <T> T first(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        return null;
    }

    private Intent next(Class<? extends Activity> cls) {
        // getNextStartedActivity takes the entry off the shadow's queue, so each call reads a
        // later start.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertNotNull("started " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    private Intent waitNext(Class<? extends Activity> cls) {
        return waitNext(main, cls);
    }

    /**
     * Polls the given activity's started-activity queue; a null class accepts any Intent, which
     * choosers need.
     */
    private Intent waitNext(Activity from, Class<? extends Activity> cls) {
        Intent[] i = new Intent[1];
        StubServer.waitFor("next activity", () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (cls != null) assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** The shown dialog holding the view {@code id} (a loading dialog may stand above it). */
    private static Dialog dialogWith(int id) {
        Dialog d = dialogOrNull(id);
        assertNotNull("dialog with " + id, d);
        return d;
    }

    /**
     * Walks shown dialogs from newest to oldest and returns the first one still showing that
     * contains the view, or null.
     */
    private static Dialog dialogOrNull(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        return null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, including tasks those tasks post, but not
        // ones scheduled for later.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
