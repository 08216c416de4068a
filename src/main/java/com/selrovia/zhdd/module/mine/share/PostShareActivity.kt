/*
 * Drives a share screen for a single resource poster. initData reads the resource id and asks the
 * view model for details. When the view model's resource field changes, setupViewPager builds
 * three poster-style pages from one image address. The share action runs through checks in a fixed
 * order: VIP-only resources, then business-card completeness, then a server share-limit query,
 * then whether the current page's poster has finished. The currently selected page index is kept
 * in position and used by both the sticker-config and share callbacks.
 */
package com.selrovia.zhdd.module.mine.share

import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.history.UserSession
import app.exposure.ExposureReporter
import com.selrovia.zhdd.BR
import f.w.b.e.network.BaseObserver
import app.dialog.MessageDialog
import app.model.ToastUtils
import com.dylanc.tracker.postTrack
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PostShareBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.kt.ShareLimitBean
import com.selrovia.zhdd.module.find.sub1.ViewPager2Adapter
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1Fragment
import com.selrovia.zhdd.module.mine.share.type.SharePostTyp2Fragment
import com.selrovia.zhdd.module.mine.share.type.SharePostTyp3Fragment
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class PostShareActivity : BaseMVVMActivity<PostShareBinding, PostShareViewModel>() {
    /**
     * Index of the page selected in the pager. It starts at 0 and is updated in onPageSelected, so
     * it always refers to the page the user is looking at.
     */
    var position = 0
    lateinit var viewPager2Adapter: ViewPager2Adapter
    lateinit var fragments: ArrayList<Fragment>
    /**
     * Set first in initData, then replaced from the loaded ResourceBean. It is sent to the
     * sticker-config screen, the share counter and exposure reporting.
     */
    var resourceId = ""

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { viewModel ->
            viewModel.addLocalIcon.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The sticker config screen receives the resource id and the selected page
                    // index, so edits apply to the page the user is viewing.
                    val bundle = Bundle().apply {
                        putString("POST_RESOURCE_ID", resourceId)
                        putInt("POST_RESOURCE_INDEX", position)
                    }
                    viewModel.startActivity(PostStickerConfigActivity::class.java, bundle)
                }
            })

            viewModel.resource.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val resourceBean = viewModel.resource.get()
                    resourceId = resourceBean?.id.toString()
                    // Each change appends three fragments and rebuilds the adapter, so the pager
                    // only gets content once the details have loaded.
                    setupViewPager(resourceBean?.url ?: "", resourceBean?.id.toString())
                }
            })

            viewModel.sharePost.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val resourceBean = viewModel.resource.get()
                    val isPlatform = resourceBean?.isvip ?: 0

                    // A resource whose isvip is 1 can be shared only by a user with isvip above 0;
                    // anyone else goes to the VIP guide. A null resource, or one with any other
                    // isvip value, skips the VIP check.
                    if (resourceBean != null && isPlatform == 1) {
                        val vipLevel =
                            UserSession.getInstanceLazy().accountInfo?.user?.isvip ?: 0
                        if (vipLevel > 0) {
                            dispatchResource(viewModel.resource.get()!!)
                        } else {
                            viewModel.startActivity(GuideVipActivity::class.java)
                        }
                    } else {
                        dispatchResource(resourceBean)
                    }
                }
            })
        }
    }

    /**
     * Runs the completeness gate, then the server quota check in shouldCanShare. The tracking
     * event is posted before the gate, so blocked attempts are counted too.
     */
    private fun dispatchResource(resourceBean: ResourceBean?) {
        binding.pager.postTrack("tracker_event_id_resource_share")
        // sharing requires the business card to be at least 60% complete
        val progress = UserSession.getInstanceLazy().accountInfo?.userZddPercentComplete ?: 0.0
        // For example, a completeness of 0.55 opens the dialog that leads to BusinessCardActivity.
        // A value of 0.6 or more, or 1.0, goes on to shouldCanShare. A missing account counts as
        // 0.0 and is blocked.
        if (progress >= 0.6) {
            shouldCanShare(resourceBean)
        } else {
            MessageDialog(this).show(
                "温馨提示", "请完善您的个人名片"
            ).setConfirmButton("去完善") {
                openActivity(BusinessCardActivity::class.java)
            }.setCancelButton("取消")
        }
    }

    private fun shouldCanShare(resourceBean: ResourceBean?) {
        // The quota query runs on the IO scheduler. The result is delivered on the main thread
        // because the handler shows toasts and dialogs.
        viewModel?.findShareAbility(1)
            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : BaseObserver<ShareLimitBean>() {
                override fun onSuccess(data: ShareLimitBean) {
                    // the poster of the current page has to be finished before it can be shared
                    val currentIndex = viewModel?.childPostStatues?.get(position + 1) == true
                    if (currentIndex) {
                        if (data.result == true) {
                            // The event carries the selected page index so that the matching
                            // poster fragment can react to the share.
                            EventBus.getDefault().post(Event.PostShareEvent(position))
                            var message = resourceBean?.describe ?: ""
                            val name = resourceBean?.name ?: ""
                            if (message.isNotEmpty() && message.contains("\n")) {
                                // Newlines become <br> before fromHtml, because HTML parsing would
                                // otherwise collapse them into spaces. This keeps the line breaks
                                // in the copied text.
                                message = message.replace("\n".toRegex(), "<br>")
                            }
                            ToastUtils.copyToClipboard(ToastUtils.fromHtml(message).toString())
                            ToastUtils.showToast("分享文案已自动复制")
                            viewModel?.newCountShareNum(resourceId, name)
                            // Exposure type 3 is recorded on a share and type 5 when the screen
                            // opens. A non-numeric id is reported as 0.
                            ExposureReporter.recordExposure(resourceId.toIntOrNull() ?: 0, 3)
                        } else {
                            MessageDialog(this@PostShareActivity).show(
                                "温馨提示", "${data.promptMessage}"
                            ).setConfirmButton("我知道了")
                        }
                    } else {
                        ToastUtils.showToast("请稍后，海报还未还在完成")
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        fragments = ArrayList()
        val queryParameter = intent.data?.getQueryParameter("id")
        // A deep-link query parameter "id" wins over the POST_CONTENT_ID extra. If neither is
        // present, the id is "0".
        resourceId = queryParameter
            ?: intent.extras?.getString("POST_CONTENT_ID", "0") ?: "0"
        viewModel?.getResourceDetails(resourceId)
        ExposureReporter.recordExposure(resourceId.toIntOrNull() ?: 0, 5)
        binding.root.postTrack("tracker_event_id_home_resource_click")
    }

    /**
     * All three fragments receive the same image address and content id. They differ only by their
     * class and their index 0 to 2.
     */
    fun setupViewPager(postUrl: String, contentId: String) {
        fragments.add(
            SharePostTyp1Fragment.newInstance(
                if (postUrl.contains("http")) postUrl else UserSession.getInstanceLazy().accountInfo?.imageRootPath + postUrl,
                0,
                contentId
            )
        )
        fragments.add(
            SharePostTyp2Fragment.newInstance(
                if (postUrl.contains("http")) postUrl else UserSession.getInstanceLazy().accountInfo?.imageRootPath + postUrl,
                1,
                contentId
            )
        )
        fragments.add(
            SharePostTyp3Fragment.newInstance(
                if (postUrl.contains("http")) postUrl else UserSession.getInstanceLazy().accountInfo?.imageRootPath + postUrl,
                2,
                contentId
            )
        )

        viewPager2Adapter = ViewPager2Adapter(this, fragments)
        // A limit of 3 keeps all three pages alive, so no poster fragment is destroyed while the
        // user swipes.
        binding.pager.offscreenPageLimit = 3
        binding.pager.setPageTransformer(ZoomOutPageTransformer())
        binding.pager.adapter = viewPager2Adapter
        binding.indicator.apply {
            setSliderWidth(resources.getDimension(2131165457))
            setSliderHeight(resources.getDimension(2131165578))
            // The indicator's page count comes from the adapter, which here is 3.
            setPageSize(viewPager2Adapter.itemCount)
            notifyDataChanged()
        }
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                // The page index is stored before the indicator is updated, so the share and
                // sticker callbacks read the new index.
                this@PostShareActivity.position = position
                super.onPageSelected(position)
                binding.indicator.onPageSelected(position)
            }

        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_post_share
    override fun getBindingVariable() = BR.viewModel

    companion object
}
