/*
 * LiveData that delivers each set value at most once: setValue raises a shared pending flag, and
 * every observer wrapper clears it atomically before forwarding. A value that has already been
 * consumed is therefore not replayed to observers that attach later, such as after a configuration
 * change.
 */
package com.selrovia.core.bus.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单次事件
 * 只是在同一个实例中，只要数据地址被更改时，就会自动分发事件，注意数据被刷新
 * 可以用作一个事件的分发，数据可以重复发送
 * Single liveData event
 *
 * @constructor Create empty Single liveData event
 */
open class SingleLiveEvent<T> : MutableLiveData<T?>() {

    companion object

    /**
     * 分发条件
     */
    private val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        hasActiveObservers()
        // All wrappers share one flag, so when several observers are active, only the first to run
        // receives each value.
        super.observe(owner) { t ->
            // 只有待分发时才通知一次
            if (this.pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        this.pending.set(true)
        super.setValue(t)
    }

    //清空旧数据
    fun clear() {
        // Null goes through setValue, so pending is raised and one observer receives null.
        setValue(null)
    }

}
