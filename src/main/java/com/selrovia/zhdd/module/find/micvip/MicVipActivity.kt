/*
 * Shows a paged list of registered micro-members, with pull-to-refresh, load-more and a menu to
 * copy or share a registration link. The view model signals each event by flipping a Boolean
 * field, and the activity reacts to any change, whatever the new value. The activity owns the page
 * counter and passes it to getViewerHistory. Each result comes back through viewerHistory, which
 * either replaces or extends the adapter's rows depending on page. micVipAdapter and url are only
 * assigned in initData, and the observers here use both.
 */
package com.selrovia.zhdd.module.find.micvip

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.databinding.Observable
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.MicVipBinding
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.widget.pop.CommonWebBottomPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.bean.SHARE_MEDIA
import app.history.UserSession
import app.model.ToastUtils
import app.util3.LoadingUtils
import app.util3.ShareHelper
import app.util3.UrlConfig

class MicVipActivity : BaseMVVMActivity<MicVipBinding, MicVipViewModel>() {
    /**
     * Assigned only in initData; the viewerHistory observer throws if a result arrives before
     * that.
     */
    lateinit var micVipAdapter: MicVipAdapter
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_mic_vip
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Every flip means "refresh", so page goes back to 1 and the first page is fetched
            // again.
            refreshSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    page = 1
                    getViewerHistory(page)
                }
            })
            loadMoreSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // The page advances before the request, so after page 2 has loaded, load-more
                    // asks for 3; the showError callback undoes this on failure.
                    page += 1
                    getViewerHistory(page)
                }
            })
            // A failed page ends the spinner and steps page back, so the next load asks for it again.
            showError.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    LoadingUtils.finishPendingRefreshOrLoad(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                    // The guard keeps page at 1 or more, so a failed first-page refresh leaves it
                    // at 1.
                    if (page > 1) page -= 1
                }
            })
            rightMenu.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // Position 0 in the popup copies url to the clipboard and position 1 shares it
                    // to WeChat; other positions do nothing.
                    CommonWebBottomPopup(
                        this@MicVipActivity,
                        2,
                        arrayListOf(
                            LocalImageConteBean("复制链接", R.drawable.ic_share_link),
                            LocalImageConteBean("分享至微信", R.drawable.ic_share_moments)
                        ),
                        object : CommonWebBottomPopup.ItemClickListener{
                            override fun onItemClick(
                                position1: Int,
                                content: LocalImageConteBean
                            ) {
                                when (position1) {
                                    0 -> {
                                        ToastUtils.copyToClipboard(url)
                                        ToastUtils.showToast("复制成功")
                                    }
                                    1 -> {
                                        // The image is the company logo prefixed with
                                        // imageRootPath, but only when the logo is non-empty;
                                        // otherwise it is null, and share falls back to the app
                                        // icon.
                                        share(
                                            UserSession.getInstanceLazy().getAccountInfo()?.company?.haibaoLogo
                                                    ?.takeIf { it.isNotEmpty() }
                                                    ?.let { UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath + it },
                                            url  ,
                                            "注册", "点击打开注册成为我的微会员"
                                        )
                                    }
                                }
                            }
                        }
                    ).showPopupWindow()
                }
            })
            viewerHistory.observe(this@MicVipActivity) {
                LoadingUtils.finishPendingRefreshOrLoad(findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout))
                // The empty state appears only when the first page is empty; an empty later page
                // keeps the rows already shown.
                if (it.isEmpty() && page == 1) {
                    binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
                } else {
                    binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
                }
                // Page 1 replaces all rows and later pages append, so a refresh clears earlier
                // pages.
                if (page == 1) {
                    micVipAdapter.setData(it, true)
                } else {
                    micVipAdapter.addData(it)
                }
                // Fewer than 10 rows counts as the last page, e.g. 7 rows stops further load-more;
                // exactly 10 rows keeps it enabled even if nothing follows.
                findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setNoMoreData(it.size < 10)
            }
        }

    }

    /**
     * The current page, starting at 1, shared by all the callbacks above.
     */
    private var page = 1

    @SuppressLint("CheckResult")
    fun share(imageUrl:String?,webPage: String, title: String, content: String) {
        if (imageUrl.isNullOrEmpty()){
            ShareHelper.shareWebPageWithResId(
                webPage,
                title,
                content ,
                R.drawable.login_appicon,
                this,
                SHARE_MEDIA.WEIXIN
            )
        }else {
            ShareHelper.shareWebToWeixin(
                webPage,
                title,
                content,
                imageUrl,
                this
            )
        }
    }

    /**
     * Stays empty until initData builds it, so copying or sharing before then uses an empty link.
     */
    private var url = ""
    override fun initData() {
        super.initData()
        // If the account info is missing, the string template inserts the text "null" as user_id.
        url = "${UrlConfig.h5BaseUrl}indexJump.html#/pages/toolLibrary/microMember/register?user_id=${UserSession.getInstanceLazy().getAccountInfo()?.user?.userId}"
        micVipAdapter = MicVipAdapter(this)
        binding.recyclerView.adapter = micVipAdapter
        viewModel?.apply {
            getViewerHistory(page)
        }
    }


}
