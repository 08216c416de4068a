/*
 * Shows the details of one resource, whose ID comes in as an int intent extra, and a two-page
 * pager of visit-count lists for it. initData builds the pages and asks the view model for the
 * details and the first page of visit records. initViewObservable then reacts to view-model
 * observables. One fills the header layout matching the resource type, one opens the resource, one
 * copies and shares it, and one switches the pager page. All resource-driven callbacks read the
 * same ResourceBean from dataRecordBean, using its typeids value (0, 1 or 2) to pick the branch.
 */
package com.selrovia.zhdd.module.workbench.details.resource

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ResourceViewDetailsBinding
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewActivity
import com.selrovia.zhdd.module.mine.share.PostShareActivity
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountFragment
import kotlinx.android.synthetic.main.resource_view_details.*
import app.history.UserSession
import app.util3.DateUtils
import app.util3.EventTracker
import app.util3.HtmlFormatter
import app.dialog.MessageDialog
import app.model.ToastUtils
import app.model.showToast
import app.util2.ImageLoader

class ResourceViewDetailsActivity : BaseMVVMActivity<ResourceViewDetailsBinding, ResourceViewDetailsViewModel>() {

    /**
     * Assigned only in initViewPager, so it must not be read before initData has run.
     */
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Holds the two visit-count fragments in page order; it must be filled before initViewPager
     * reads its size and hands it to the adapter.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Passed as the last argument of the first visit-record request in initData; the shown code
     * never changes it from 1.
     */
    private var visitType=1

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_resource_view_details
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    /**
     * With the page limit set to the fragment count (2), both pages stay alive while the user
     * swipes between them.
     */
    private fun initViewPager() {
        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        visitVp.adapter = pagerAdapter
        visitVp.offscreenPageLimit = fragments.size
    }

    override fun initData() {
        super.initData()
        // A missing extra gives ID 0, which is still used for both fragments and both requests.
        val resourceId = intent.getIntExtra("RESOURCE_ID", 0)
        // The first argument gives page 0 the kind 1 and page 1 the kind 2, matching the
        // centerType switch below that maps 1 to page 0.
        fragments.add(ResourceVisitCountFragment.newInstance(1, resourceId))
        fragments.add(ResourceVisitCountFragment.newInstance(2, resourceId))
        // Runs after both fragments are added, since the adapter and offscreen limit are built
        // from the list as it stands now.
        initViewPager()

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Mirrors the selected page into the view model so bound views can follow swipes
                // as well as programmatic changes.
                viewModel?.currentIndex?.set(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.tagLayout.setOnClickListener {
        }

        // Details are requested by string ID, while the visit-record request below takes the int.
        viewModel?.getResourceDetails(resourceId.toString())

        // Requests page 1 of visit records sorted by create_time, newest first, using the current
        // visitType.
        viewModel?.getResourceVisitRecord(1,"create_time","DESC",resourceId,visitType)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Each change of detailSymbol opens the current resource; a null bean or a typeids
            // that does not parse as an int falls into case 0.
            this.detailSymbol.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val data = (this@apply.dataRecordBean.get() as ResourceBean?)
                    when(data?.typeids?.toIntOrNull() ?: 0){
                        0->{
                            val info = UserSession.getInstance().accountInfo
                            // Sharing a post needs a profile completeness of at least 0.6; for
                            // example, 0.59 shows the prompt instead, and a null account counts as
                            // 0.0.
                            if ((info?.userZddPercentComplete ?: 0.0) >= 0.6) {
                                val bundle = Bundle()
                                bundle.putString("POST_URL", data?.url)
                                bundle.putString("POST_CONTENT_ID","${data?.id}")

                                this@apply.startActivity(PostShareActivity::class.java, bundle)
                                 // Leaves the callback right after launching the share screen.
                                 return
                            } else {
                                // The confirm button leads to the business card screen so the user
                                // can raise the completeness score.
                                MessageDialog(this@ResourceViewDetailsActivity)
                                    .show("温馨提示",
                                        "请完善您的个人名片"
                                    )
                                    .setConfirmButton("去完善",
                                        listener = object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                this@apply.startActivity(BusinessCardActivity::class.java)
                                            }
                                        })
                                    .setCancelButton("取消")
                            }
                        }
                        1->{
                            val urlPath = if (data?.url?.contains("http") == true) {
                                data?.url ?: ""
                            } else {
                                "${UserSession.getInstance().accountInfo?.imageRootPath}${data?.url}"
                            }

                            val bundle = Bundle()
                            bundle.putSerializable(
                                "SIMPLE_VIDEO", SimpleVideoBean(
                                    urlPath,
                                    data?.name
                                )
                            )
                            this@apply.startActivity(SimpleVideoV2Activity::class.java, bundle)
                        }

                        2->{
                            val bundle = Bundle()
                            bundle.putString("TEXT_PARAMS","${data?.id}")
                            // TEXT_TYPE 1 is sent along with the resource ID so the article screen
                            // knows what kind of text it gets.
                            bundle.putInt("TEXT_TYPE", 1)
                            this@apply.startActivity(ArticlesAndNewsDetailsActivity::class.java, bundle)
                        }
                    }
                }
            })

            this.shareSymbol.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val data = (this@apply.dataRecordBean.get() as ResourceBean?)
                    // Parsed the same way as in the detail callback, so an unparsable typeids also
                    // counts as 0 here.
                    val isLinkType=data?.typeids?.toIntOrNull() ?: 0
                    var shareContent = data?.describe ?: ""
                    if (shareContent.isNotEmpty() && shareContent.contains("\n")) {
                        // Newlines become <br> because raw newlines are collapsed when text is
                        // read as HTML; "a\nb" becomes "a<br>b" and keeps its break after
                        // conversion.
                        shareContent = shareContent.replace("\n".toRegex(), "<br>")
                    }
                    EventTracker.logShareEvent(this@ResourceViewDetailsActivity,
                        HtmlFormatter.toSpanned(shareContent).toString()
                    )
                    // The description is logged, copied and confirmed by toast before the profile
                    // check, so the copy happens even when sharing is refused.
                    ToastUtils.copyToClipboard(HtmlFormatter.toSpanned(shareContent).toString())
                    showToast("文案已复制")

                    //判断是否已经完善过用户信息
                    val info = UserSession.getInstance().accountInfo
                    // Same 0.6 completeness rule as in the detail callback; below it only a toast
                    // is shown.
                    if ((info?.userZddPercentComplete ?: 0.0) >= 0.6) {
                        // Types outside 0 to 2 do nothing beyond the copy above.
                        when(isLinkType){
                            0->{
                                val shareUrl= data?.url
                                val bundle = Bundle()
                                bundle.putString("POST_URL", shareUrl)
                                bundle.putString("POST_CONTENT_ID","${data?.id}")
                                this@apply.startActivity(PostShareActivity::class.java, bundle)
                            }
                            1->{
                                // Types 1 and 2 build the same MarkResourceBean apart from its
                                // type field, which carries the resource type into the poster
                                // preview.
                                val resource= MarkResourceBean()

                                //资源类型
                                resource.type=1
                                resource.describe=data?.describe
                                resource.abstractText =data?.abstractText
                                resource.pic_bre=data?.pic_bre
                                resource.name=data?.name
                                resource.setLabelName(data?.labelName)
                                // A null bean gives resource ID 0.
                                resource.setResourceId(data?.id ?: 0)
                                resource.setPosterStyle(data?.posterStyle)

                                //构建bundle 数据
                                val bundle = Bundle()
                                bundle.putSerializable("POST_RESOURCE", resource)

                                this@apply.startActivity(
                                    MultiPostPreviewActivity::class.java, bundle
                                )

                            }
                            2->{
                                val resource= MarkResourceBean()
                                //资源类型
                                resource.type=2
                                resource.describe=data?.describe
                                resource.abstractText =data?.abstractText
                                resource.pic_bre=data?.pic_bre
                                resource.name=data?.name
                                resource.setLabelName(data?.labelName)
                                resource.setResourceId(data?.id ?: 0)
                                resource.setPosterStyle(data?.posterStyle)

                                //构建bundle 数据
                                val bundle = Bundle()
                                bundle.putSerializable("POST_RESOURCE", resource)

                                this@apply.startActivity(
                                    MultiPostPreviewActivity::class.java, bundle
                                )
                            }
                        }
                    }else{
                        showToast("请先完善名片信息")
                    }
                }
            })

            this.centerTypeSylbom.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null centerType counts as 1; 1 selects page 0 and any other value selects
                    // page 1, with a smooth scroll.
                    val centerType=(this@apply.centerType.get() as Int?) ?: 1
                    if(centerType == 1) {
                        binding.viewPager.setCurrentItem(0,true)
                    }else{
                        binding.viewPager.setCurrentItem(1,true)
                    }
                }
            })

            this.dataRecordBean.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Runs whenever a new bean is set and reveals only the layout for its type; a
                    // null bean or null typeids leaves the screen unchanged.
                    val data = this@apply.dataRecordBean.get() as ResourceBean?
                    val type=data?.typeids

                    if(data!=null && type!=null){
                        // Matches typeids as an exact string, so a value like "01" shows no layout
                        // here, though toIntOrNull reads it as 1 in the other callbacks.
                        when(type){
                            "0"->{
                                binding.infoLayout.visibility= View.VISIBLE
                                ImageLoader.load(this@ResourceViewDetailsActivity,data.pic_bre,binding.thumbnailView)
                                binding.authorText.text=data.name
                                binding.descText.text=data.labelName

                                // The label line is hidden when the label is null or empty, so no
                                // blank row is left under the name.
                                binding.descText.visibility=if(!data.labelName.isNullOrEmpty()){
                                    View.VISIBLE
                                }else{
                                    View.GONE
                                }
                            }
                            "1"->{
                                binding.contentLayout.visibility= View.VISIBLE

                                binding.nameText.text=data.name
                                binding.titleText.text=data.labelName
                                ImageLoader.load(this@ResourceViewDetailsActivity,data.pic_bre ?: "",binding.coverImage)
                            }

                            "2"->{
                                binding.footerLayout.visibility= View.VISIBLE
                                // The text fields for type 2 show the name, the description read
                                // as HTML, and the release time as a relative "time ago" text.
                                binding.dateText.text=data.name
                                //文案
                                binding.priceText.text=HtmlFormatter.toSpanned(data.describe)
                                //时间
                                binding.statusText.text=
                                    DateUtils.formatTimeAgo(DateUtils.parseTimeMillis(data.releasetime))

                                //置顶
                                binding.countText.visibility= if(data.top_status == "1"){
                                    // The top marker shows only when top_status is exactly "1".
                                    View.VISIBLE
                                }else{
                                    View.GONE
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    companion object
}
