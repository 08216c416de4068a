/*
 * Keeps a process-wide stack of activities through a lazily created, synchronized singleton; push
 * adds an activity, and finishActivity finishes it, then drops it from the stack.
 */
package app.activity

import android.app.Activity
import java.util.Stack

/**
 * activity堆栈
 */
class ActivityStack private constructor() {
    private val activities = Stack<Activity>()

    /**
     * activity入栈
     */
    fun push(activity : Activity){
        activities.add(activity)
    }

    /**
     * 结束activity
     */
    fun finishActivity(activity : Activity){
        activity.finish()
        activities.remove(activity)
    }

    companion object {
        val instance : ActivityStack by lazy(LazyThreadSafetyMode.SYNCHRONIZED){ ActivityStack() }
    }
}
