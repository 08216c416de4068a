/*
 * Pushes each activity onto the shared ActivityStack after creation and passes it to
 * finishActivity on destroy, on top of RxAppCompatActivity.
 */
package com.selrovia.core.ui.activity

import android.os.Bundle
import app.activity.ActivityStack
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

abstract class BaseRxAppCompatActivity : RxAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.instance.push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStack.instance.finishActivity(this)
    }
}
