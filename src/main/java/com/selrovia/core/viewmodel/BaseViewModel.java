/*
 * Turns navigation requests into one-shot LiveData events and forwards lifecycle callbacks to
 * no-argument hooks. startActivity, finish and onBackPressed each build a value and push it
 * through dispatch onto the UIChangeLiveData holder, which getUc creates on first use. The host's
 * lifecycle reaches onCreate through onDestroy, which subclasses override. EventBus registration
 * is guarded by a reflective scan for @Subscribe methods, and onCleared unregisters.
 */
package com.selrovia.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.selrovia.core.bus.event.SingleLiveEvent;
import com.trello.rxlifecycle3.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the screens' view models. BaseActivity / BaseFragment add it to their lifecycle, inject
 * their context and lifecycle provider, and observe {@link #getUc()} to start activities, finish
 * and go back on its behalf. A subclass that declares {@code @Subscribe} methods is registered on
 * the EventBus by {@link #registerRxBus()}.
 */
public class BaseViewModel extends AndroidViewModel implements IBaseViewModel {
    public static final String CLASS = "CLASS";
    public static final String PATH = "PATH";
    public static final String BUNDLE = "BUNDLE";

    /**
     * The reference starts at the application and injectContext replaces it, so get() can return
     * null once the injected context is collected.
     */
    private WeakReference<Context> context;
    /**
     * Null until the host calls injectLifecycleProvider.
     */
    private LifecycleProvider<?> lifecycleProvider;
    private UIChangeLiveData uc;

    public BaseViewModel(Application application) {
        super(application);
        context = new WeakReference<>(application);
    }

    public void injectLifecycleProvider(LifecycleProvider<?> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public LifecycleProvider<?> getLifecycleProvider() {
        return lifecycleProvider;
    }

    public void injectContext(Context context) {
        this.context = new WeakReference<>(context);
    }

    public WeakReference<Context> getContext() {
        return context;
    }

    public UIChangeLiveData getUc() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // CLASS is always set, and BUNDLE only when non-null, so the observer can test for the
        // key.
        Map<String, Object> params = new HashMap<>();
        params.put(CLASS, clz);
        if (bundle != null) {
            params.put(BUNDLE, bundle);
        }
        dispatch(getUc().startActivityEvent, params);
    }

    /** Opens an ARouter path. */
    public void startActivity(String path) {
        startActivity(path, null);
    }

    public void startActivity(String path, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        // Uses the same event as the class overloads; the observer tells them apart by whether
        // CLASS or PATH is present.
        params.put(PATH, path);
        if (bundle != null) {
            params.put(BUNDLE, bundle);
        }
        dispatch(getUc().startActivityEvent, params);
    }

    public void finish() {
        // Carries null; only the emission itself matters to the observer.
        dispatch(getUc().finishEvent, null);
    }

    public void onBackPressed() {
        dispatch(getUc().onBackPressedEvent, null);
    }

    private static <T> void dispatch(MutableLiveData<T> event, T value) {
        // LiveData allows setValue only on the main thread, so other threads use postValue, which
        // later calls setValue on the main thread. Pending posts coalesce to the last value before
        // it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    // ==================== Lifecycle ==================== //
    @Override
    public void onCreate(LifecycleOwner owner) {
        // Each owner-taking callback delegates to a no-argument hook, so subclasses override
        // without dealing with the owner.
        onCreate();
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        onStart();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        onResume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        onPause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        onStop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        onDestroy();
    }

    /**
     * Empty hooks; a subclass overrides only the ones it needs.
     */
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    // ==================== EventBus ==================== //
    @Override
    public void registerRxBus() {
        EventBus bus = EventBus.getDefault();
        // EventBus throws when registering an object twice, so isRegistered guards repeat calls.
        if (hasSubscribers(getClass()) && !bus.isRegistered(this)) {
            bus.register(this);
        }
    }

    @Override
    public void removeRxBus() {
        EventBus bus = EventBus.getDefault();
        // The check lets removeRxBus run more than once, for example from the host and again from
        // onCleared.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }

    /** EventBus refuses to register a class without {@code @Subscribe} methods. */
    private static boolean hasSubscribers(Class<?> clz) {
        // Walks from the runtime class up to, but not including, BaseViewModel. getDeclaredMethods
        // includes private methods, so a @Subscribe method in any intermediate subclass counts.
        // Example: Sub extends Mid extends BaseViewModel, with @Subscribe only in Mid, returns
        // true.
        for (Class<?> c = clz; c != null && c != BaseViewModel.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters when the view model is cleared, so the bus no longer holds it.
        removeRxBus();
    }

    /**
     * The events the hosting activity or fragment observes. startActivityEvent carries a map with
     * CLASS or PATH and an optional BUNDLE.
     */
    public static final class UIChangeLiveData {
        /**
         * A SingleMutableLiveData, unlike the three SingleLiveEvent fields. Each field has two
         * getters returning the same object.
         */
        private final SingleMutableLiveData<Map<String, Object>> startActivityEvent = new SingleMutableLiveData<>();
        private final SingleLiveEvent<Object> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Object> onBackPressedEvent = new SingleLiveEvent<>();
        /**
         * Nothing in this class dispatches on silentEvent.
         */
        private final SingleLiveEvent<Object> silentEvent = new SingleLiveEvent<>();

        public SingleMutableLiveData<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleMutableLiveData<Map<String, Object>> startActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Object> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Object> finishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Object> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<Object> onBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<Object> getSilentEvent() {
            return silentEvent;
        }

        public SingleLiveEvent<Object> silentEvent() {
            return silentEvent;
        }
    }
}
