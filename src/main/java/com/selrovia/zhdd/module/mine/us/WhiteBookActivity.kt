/*
 * Shows a web page inside AgentWeb, attached to rootView at full size. It forwards the activity's
 * pause, resume and destroy to the web view. A back press goes back in web history first.
 */
package com.selrovia.zhdd.module.mine.us

import android.os.Bundle
import android.view.KeyEvent
import android.widget.LinearLayout
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.WhiteBookBinding
import com.just.agentweb.AgentWeb
import app.util3.UrlConfig

class WhiteBookActivity : BaseMVVMActivity<WhiteBookBinding, WhiteBookViewModel>() {

    lateinit var agentWeb: AgentWeb

    /**
     * Loads the about page found under the configured H5 base URL.
     */
    override fun initData() {
        super.initData()
        loadUrl("${UrlConfig.h5BaseUrl}about.html")

    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_white_book

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * agentWeb is only assigned here. The lifecycle and key overrides all use it, so this must run
     * before them, or the lateinit access throws.
     */
    fun loadUrl(url: String) {
        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayout>(R.id.rootView)!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    /**
     * The web view is torn down before the activity's own destroy runs.
     */
    override fun onDestroy() {
        agentWeb.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        agentWeb.webLifeCycle.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb.webLifeCycle.onResume()
        super.onResume()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //如果确实做了后退处理，则交给AgentWeb处理。
        if (keyCode == KeyEvent.KEYCODE_BACK && !agentWeb.back()) {
            finish()
        }
        return true
    }

}
