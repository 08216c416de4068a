package com.selrovia.zhdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;
import com.lzy.okgo.model.HttpParams;
import com.selrovia.zhdd.net.impl.ImplSource;

import com.selrovia.zhdd.model.vo.bean.LabelBean;
import com.selrovia.zhdd.module.download.DownloadActivity;
import com.selrovia.zhdd.module.file.collecton.FileResourceTypeActivity;
import com.zy.multistatepage.MultiStateContainer;
import com.zy.multistatepage.state.EmptyState;
import net.lucode.hackware.magicindicator.MagicIndicator;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The stand-ins in stubs/libs that do real work a job rests on, each through the app code that uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LibraryStandInsTest {

    /** MultiStatePage: a collection with no files swaps the list for the empty state. */
    @Test
    public void stateContainerShowsEmptyStateForAnEmptyCollection() {
        // The login comes before setup, because setup runs the activity from onCreate through
        // onResume and the state below is then waited for.
        StubServer.logIn("13900000732");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileResourceTypeActivity.class);
        intent.putExtra("COLLECTION_KAY", new LabelBean("空合集", "99"));
        FileResourceTypeActivity list = Robolectric.buildActivity(FileResourceTypeActivity.class, intent).setup().get();
        MultiStateContainer container = list.getBinding().stateContainer;
        // The condition is polled until the container's current state is an EmptyState, because
        // the answer arrives off the main thread.
        StubServer.waitFor("the empty state", () -> container.getCurrentState() instanceof EmptyState);
        // Child 0 is taken as the list content, which must be hidden, and the last child as the
        // added state view, which must show.
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, container.getChildAt(container.getChildCount() - 1).getVisibility());
    }

    /** MagicIndicator: tapping the "已完成" title of the download screen turns its pager and marks the title. */
    @Test
    public void indicatorTitleTurnsThePagerAndFollowsIt() {
        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        MagicIndicator indicator = screen.findViewById(R.id.magicIndicator);
        ViewPager2 pager = screen.findViewById(R.id.moreTabViewPager);
        TextView done = findText(indicator, "已完成");
        TextView loading = findText(indicator, "下载中");
        // After the tap, idling the main looper lets posted work run, and the pager must then be
        // on page 1.
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The tapped title must have colour #FDCF00, and the other title must have 0xFF888888.
        assertEquals(Color.parseColor("#FDCF00"), done.getCurrentTextColor());
        assertEquals(0xFF888888, loading.getCurrentTextColor());
    }

    /** OkGo: the older resource API (under its own application) posts its form through OkGo and hands the answer on. */
    @Test
    @Config(application = MyApplication.class)
    public void okGoPostReachesTheStandInAndAnswersTheCaller() {
        StubServer.pointApp();
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        HttpParams params = new HttpParams();
        params.put("typeids", "3");
        params.put("name", "社保");
        // A one-slot array lets the lambda store the callback's arguments, since a local variable
        // a lambda captures must be effectively final.
        Object[][] answer = new Object[1][];
        new ImplSource().getZiyuan(activity, params, args -> answer[0] = args);
        StubServer.waitFor("the answer", () -> answer[0] != null);
        // The arguments are read by position: Boolean.TRUE first, then the called method's name,
        // then the answer text.
        assertEquals(Boolean.TRUE, answer[0][0]);
        assertEquals("getZiyuan", answer[0][1]);
        assertTrue(String.valueOf(answer[0][2]), String.valueOf(answer[0][2]).contains("社保缴费指南"));
        assertFalse(String.valueOf(answer[0][2]).contains("税务申报表格汇编"));
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly, shown or
     * not, returning null when none matches.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView r = findText(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }
}
