/*
 * Shows an article, news item or resource in an embedded web page and handles the toolbar share
 * button. initData picks the source from a deep-link id or the TEXT_PARAMS/TEXT_TYPE extras and
 * asks the view model to fetch it. The callbacks registered in initViewObservable react as the
 * view model fills its observable fields, so a resource bean leads to a detail URL and every URL
 * change loads the page. Tapping share flips a flag whose callback copies the link or runs the
 * VIP, share-limit and card checks.
 */
package com.selrovia.zhdd.module.find.article

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ArticlesAndNewsDetailsBinding
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.CoolIndicatorLayout
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.dylanc.tracker.postTrack
import f.w.b.e.network.BaseObserver
import app.dialog.MessageDialog
import app.history.UserSession
import app.model.ToastUtils
import app.util3.EventTracker
import app.util3.HostConfig

class ArticlesAndNewsDetailsActivity :
    BaseMVVMActivity<ArticlesAndNewsDetailsBinding, ArticlesAndNewsDetailsViewModel>() {
    private var textParams: String = ""
    /**
     * Holds TEXT_TYPE: 1 loads a resource and 2 loads news; the extras default of 0 matches
     * neither branch in initData, so nothing is fetched.
     */
    private var textType = -1

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Each new short URL loads a web page; ObservableField only notifies when the value
            // changes, so setting the same URL again does not reload.
            shorUrl.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    loadWebPage(shorUrl.get() ?: "")
                }
            })
            // Resource details arriving are turned into the resource's detail URL, which in turn
            // fires the shorUrl callback above.
            markResourceBean.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    markResourceBean.get()?.let {
                        viewModel?.getArticleShorUrl(
                            UserSession.instance.accountInfo?.user?.phone ?: "",
                            it.resourceId.toString()
                        )
                    }
                }
            })
            // Runs once per tap of the right toolbar text, because the view model inverts this
            // boolean each time and every inversion counts as a change.
            copySybolm.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if (markResourceBean.get() == null) {
                        //没有资源详情时复制标题和链接
                        if (toolBarData.titleText.isNullOrEmpty()) ToastUtils.copyToClipboard(shorUrl.get().toString()) else ToastUtils.copyToClipboard(
                            "${toolBarData.titleText}\n${shorUrl.get()}"
                        )
                        ToastUtils.showToast("链接已复制")
                    } else {
                        val bean = markResourceBean.get()
                        // VIP-only resources (isvip == 1) need a user whose isvip is above 0; a
                        // missing account counts as 0 and goes to the VIP guide screen.
                        if (bean != null && bean.isvip == 1) {
                            val isvip: Int = UserSession.instance.accountInfo?.user?.isvip ?: 0
                            if (isvip > 0) {
                                checkShareAbility(bean)
                            } else {
                                startActivity(GuideVipActivity::class.java)
                            }
                        } else {
                            checkShareAbility(bean!!)
                        }
                    }
                }
            })
        }
    }

    fun checkShareAbility(markResourceBean: MarkResourceBean) {
        // Queries share-limit type 1 on the IO scheduler and handles the reply on the main thread;
        // if the view model or its observable is null, no request is made.
        viewModel?.findShareAbility(1)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<ShareLimitBean>() {
                override fun onSuccess(data: ShareLimitBean) {
                    // Only an explicit true passes; false or null shows the server's prompt
                    // message in a dialog instead.
                    if (data.result == true) {
                        handleShareResource(markResourceBean)
                    } else {
                        MessageDialog(this@ArticlesAndNewsDetailsActivity).show(
                            "温馨提示",
                            data.promptMessage.toString()
                        )
                            .setConfirmButton("我知道了")
                    }
                }

            })
    }

    fun handleShareResource(markResourceBean: MarkResourceBean) {
        binding.toolBar.rightTextView.postTrack("tracker_event_id_resource_news_share")
        //名片完善度达到60%才可以分享
        if ((UserSession.instance.accountInfo?.userZddPercentComplete ?: 0.0) >= 0.6) {
            // Logs the share event with the description converted from HTML, then hands the whole
            // bean to the preview screen under POST_RESOURCE.
            val acts = markResourceBean.describe?.let { ToastUtils.fromHtml(it) }.toString()
            EventTracker.logShareEvent(this@ArticlesAndNewsDetailsActivity, acts)
            val bundle = Bundle()
            bundle.putSerializable("POST_RESOURCE", markResourceBean)
            openActivityWithTransition(MultiPostPreviewActivity::class.java, bundle, binding.root)
        } else {
            MessageDialog(this@ArticlesAndNewsDetailsActivity).show("温馨提示", "请完善您的个人名片")
                .setConfirmButton("去完善") { openActivity(BusinessCardActivity::class.java) }
                .setCancelButton("取消")
        }
    }

    override fun initData() {
        super.initData()
        binding.toolBar.rightTextView.setTextColor(Color.parseColor("#FDCF00"))
        val data = intent.data
        // A deep link carries the news id as the id query parameter; a missing parameter is sent
        // as an empty string.
        if (data != null) {
            val id = data.getQueryParameter("id")
            viewModel?.getNewsDetails(UserSession.instance.accountInfo?.user?.phone ?: "", id ?: "")
        } else {
            textParams = intent.extras?.getString("TEXT_PARAMS", "") ?: ""
            textType = intent.extras?.getInt("TEXT_TYPE", 0) ?: 0
            when (textType) {
                1 -> {
                    viewModel?.getResourceDetails(textParams)
                }

                2 -> {
                    viewModel?.getNewsDetails(UserSession.instance.accountInfo?.user?.phone ?: "", textParams)
                }
            }
        }
        binding.root.postTrack("tracker_event_id_home_resource_click")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_article_details

    override fun getBindingVariable(): Int = BR.viewModel

    fun loadWebPage(url: String) {
        val agentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayout>(R.id.rootLayout)!!,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .setCustomIndicator(CoolIndicatorLayout(this))
            .setWebChromeClient(object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // The configured H5 base URL, with its http or https scheme removed, is
                    // matched against the page title; a title containing it becomes an empty
                    // toolbar title, and any other title goes through setTitle shortening.
                    val isZddUrl = title?.contains(
                        HostConfig.h5BaseUrl.replace("https://", "").replace("http://", "")
                    )
                    viewModel?.setTitle(if (isZddUrl == true) "" else title ?: "")
                }
            }).createAgentWeb().ready().go(url)
    }

    companion object
}
