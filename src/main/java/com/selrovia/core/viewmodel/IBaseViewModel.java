package com.selrovia.core.viewmodel;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A view model that BaseActivity and BaseFragment create from their type argument, add to their
 * lifecycle and register on the event bus.
 */
public interface IBaseViewModel extends DefaultLifecycleObserver {
    void registerRxBus();

    void removeRxBus();
}
