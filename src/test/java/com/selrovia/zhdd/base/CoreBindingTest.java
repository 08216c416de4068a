/*
 * Checks the base screen machinery on Robolectric in three ways. A splash screen is started and
 * the screen it launches is built from its intent. A signed-in main screen gets EventBus posts. A
 * click on a bound view reaches its view model. Each test builds its activities fresh, and main()
 * logs a fixed phone in on the stub server first, so those tests start with a session. Every post
 * or click is followed by idling the main looper, so work queued there runs before the assertions
 * read the tabs, the finishing flag or the started intents.
 */
package com.selrovia.zhdd.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.util3.PreferenceStore;
import com.selrovia.core.ui.activity.BaseActivity;
import com.selrovia.zhdd.StubServer;
import com.selrovia.zhdd.databinding.HomeViewV3BindingImpl;
import com.selrovia.zhdd.model.vo.bean.Event;
import com.selrovia.zhdd.module.MainActivity;
import com.selrovia.zhdd.module.find.search.SearchHomeActivity;
import com.selrovia.zhdd.module.find.v3.HomeV3Fragment;
import com.selrovia.zhdd.module.splash.SplashActivity;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The framework paths every screen stands on: the binding mapper, EventBus to view models, BindingCommand clicks. */
@RunWith(RobolectricTestRunner.class)
public class CoreBindingTest {

    /**
     * The login comes before the build, so MainActivity starts already signed in. setup() takes
     * the activity through create, start and resume before get() returns it.
     */
    private static MainActivity main() {
        StubServer.logIn("13900000072");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void screenFromTheStartInflatesThroughTheMapper() {
        // This runs before the splash screen is built. The other tests get the same effect through
        // StubServer.logIn.
        StubServer.pointApp();
        PreferenceStore.putBoolean("key_agree_xieyi", true);
        // The agreement preference is set to true just above, so the splash screen goes on to
        // start another screen instead of stopping at the agreement. The test reads that started
        // intent.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's queued main-looper work, so the next activity has been started before
        // getNextStartedActivity reads it. Without this, next could still be null.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        // The next screen's class is only known at run time, so it is loaded by name and built
        // with the same intent. The cast fails the test if that screen is not a BaseActivity.
        BaseActivity<?, ?> screen = (BaseActivity<?, ?>) Robolectric.buildActivity(
                (Class<? extends Activity>) forName(next.getComponent().getClassName()), next).setup().get();
        ViewDataBinding binding = screen.binding;
        // The class name is passed as the failure message, so a failure shows which binding class
        // was produced.
        assertTrue(binding.getClass().getName(), binding.getClass().getName().endsWith("BindingImpl"));
        // The screen's binding must be the same object DataBindingUtil has registered for the
        // content root's first child. That shows the layout was inflated through the data-binding
        // path and not set up some other way.
        assertSame(binding, DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)));
        assertNotNull(screen.getViewModel());
    }

    @Test
    public void viewModelReceivesEventBusEvents() {
        MainActivity main = main();
        // TabChangeEvent(2) should select tab 2. Later, TopTabPageChangeEvent(1, 0) selects tab 1,
        // the position given by its first argument.
        EventBus.getDefault().post(new Event.TabChangeEvent(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.getBinding().tabLayout.getSelectedTabPosition());
        EventBus.getDefault().post(new Event.TopTabPageChangeEvent(1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.getBinding().tabLayout.getSelectedTabPosition());
        EventBus.getDefault().post(new Event.LogOutEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // After LogOutEvent the main screen finishes itself.
        assertTrue(main.isFinishing());
    }

    @Test
    public void bindingCommandClickReachesTheViewModel() {
        MainActivity main = main();
        // The home fragment is looked up by the tag Tab0. A different tag or type would give null
        // or a ClassCastException here.
        HomeV3Fragment home = (HomeV3Fragment) main.getSupportFragmentManager().findFragmentByTag("Tab0");
        ((HomeViewV3BindingImpl) home.binding).avatarView.performClick(); // the search icon: searchAction
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Wraps the checked exception so a missing class fails the test as an AssertionError.
     */
    private static Class<?> forName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
