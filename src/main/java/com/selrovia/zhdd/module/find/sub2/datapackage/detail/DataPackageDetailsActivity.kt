/*
 * Shows the details of one data package, loaded by the id passed in the starting intent, and
 * reacts to observable fields on its view model. initData reads the id and asks the view model to
 * load the details. When articleData changes, the header, price, bottom label and cover are filled
 * in, and a two-page pager (info and menu) with a tab indicator is rebuilt. Payment data is handed
 * to PayLauncher, a purchase success reloads with the same id, and a download request opens a link
 * dialog or shows a toast.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.DataPackageDetailsBinding
import com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean
import com.selrovia.zhdd.model.vo.data.ArticleDetailsData
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.info.DataPackageInfoFragment
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue.ArticleMenuFragment
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import app.history.UserSession
import pay.launch.PayLauncher
import app.util3.DateUtils
import app.dialog.FileLinkDialog
import app.util2.ImageLoader
import app.model.ToastUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DataPackageDetailsActivity :
    BaseMVVMActivity<DataPackageDetailsBinding, DataPackageDetailsViewModel>() {
    companion object {

    }
    private lateinit var topViewPagerAdapter: ViewPagerAdapter
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Tab labels; their count drives the indicator and must match, index for index, the two
     * fragments added in the articleData callback.
     */
    private val titles = arrayOf("详情", "目录")
    /**
     * Holds the id read in initData, or -1 when the intent lacks it; other classes can read it but
     * only this class sets it.
     */
    var articlesId = 0
        private set
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // These callbacks fire on each later change of the field; a value already present when
            // they are registered does not trigger them.
            aliPayData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val p = aliPayData.get()
                    PayLauncher.payAlipay(this@DataPackageDetailsActivity, p?.alibody)
                }
            })
            wxPayData.observe(this@DataPackageDetailsActivity) {
                // The WeChat pay data is serialized to a JSON string with Gson before it reaches
                // the launcher.
                val payJj = Gson().toJson(it)
                PayLauncher.payWeixin(this@DataPackageDetailsActivity, payJj)
            }
            showDownload.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val detailsData = articleData.get() ?: ArticleDetailsData()
                    // The dialog opens only when the detail exists and its datagramUrl is
                    // non-empty; the return then skips the toast, so every other case falls
                    // through to it.
                    detailsData.datagramDetail?.let {

                        if(it.datagramUrl.isNotEmpty()){
                            FileLinkDialog(this@DataPackageDetailsActivity).show("${UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath}${it.datagramUrl}")
                            return
                        }
                    }
                    ToastUtils.show("资源链接暂未找到")

                }

            })
            buySuccess.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Reloads with the stored id, so the new articleData reflects the purchase and
                    // reruns the callback below.
                    viewModel?.getArticlesDetails(articlesId)
                }

            })


            articleData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Null data is replaced by empty defaults, so the views below are still filled
                    // without null checks.
                    val detailsData = articleData.get() ?: ArticleDetailsData()
                    val ds = detailsData.datagramDetail ?: ArticleDetailsBean()

                    // The header is hidden only for a price of exactly 0.0.
                    binding.headerLayout.visibility = if (ds.sum_price == 0.0) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tvTitle2).text = ds.title
                    findViewById<TextView>(R.id.buyCountInfoTv).text = "${ds.peopleBuy}人已购买"

                    findViewById<TextView>(R.id.tvTime).text = DateUtils.formatTimeString(ds.createTime ?: "","yyyy-MM-dd HH:mm")


                    val info = UserSession.getInstanceLazy().getAccountInfo()
                    val imageRootPath = info?.imageRootPath
                    ImageLoader.instance.load(
                        this@DataPackageDetailsActivity,
                        "${imageRootPath}${ds.coverPic}",
                        binding.coverImage
                    )

                    // Members with a VIP level see the VIP price
                    val isvip = info?.user?.isvip ?: 0
                    // With no account info, isvip falls back to 0 and the regular price shows; any
                    // level above 0, such as 2, selects vipPrice.
                    findViewById<TextView>(R.id.moneyTv).text = "${if(isvip > 0) ds.vipPrice else ds.regularPrice}"

                    // The bottom label is chosen from viewModel.details rather than ds: isPayment
                    // of 1 gives the download label at any price; otherwise a sum_price of exactly
                    // 0.0 gives the free label, and any other price, or null details (null is not
                    // 0.0), gives the buy label.
                    val text = if (viewModel?.details?.get()?.isPayment == 1) {
                        "立即下载"
                    } else {
                        val price = viewModel?.details?.get()?.sum_price
                        if (price == 0.0) "免费课程" else "立即购买"
                    }
                    binding.bottomText.text = text


                    // The list is cleared before refilling because this callback runs on each
                    // reload, such as after buySuccess; the pager and indicator are then rebuilt
                    // around the new fragments.
                    fragmentList.clear()
                    fragmentList.add(DataPackageInfoFragment.newInstance(ds))
                    fragmentList.add(ArticleMenuFragment.newInstance(detailsData))
                    setupViewPager()
                    setupMagicIndicator()
                }

            })
        }
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_datapackage_details

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // A missing extras bundle and a missing key both yield -1, which is still passed to the
        // view model.
        articlesId = intent.extras?.getInt("ARTICLES_ID",-1)?:-1
        viewModel?.getArticlesDetails(articlesId)
    }


    private fun setupMagicIndicator(){
        findViewById<MagicIndicator>(R.id.magicIndicator).apply {
            setBackgroundColor(Color.WHITE)
            val commonNavigator = CommonNavigator(this@DataPackageDetailsActivity)
            commonNavigator.adapter = object : CommonNavigatorAdapter() {

                // The tab count comes from the titles array, not from fragmentList.
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val colorTransitionPagerTitleView = ScaleTransitionColorPagerTitleView(context)
                    colorTransitionPagerTitleView.text = titles[index]
                    colorTransitionPagerTitleView.textSize = 18f
                    colorTransitionPagerTitleView.normalColor = Color.GRAY
                    colorTransitionPagerTitleView.selectedColor = Color.BLACK
                    colorTransitionPagerTitleView.setOnClickListener {

                        // Tapping a tab switches the pager to the page with the same index.
                        this@DataPackageDetailsActivity.findViewById<ViewPager>(R.id.courseDetailsVp).currentItem = index
                    }
                    return colorTransitionPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.setColors(Color.parseColor("#FDCF00"));
                    indicator.mode = 1;
                    return indicator
                }
            }
            setNavigator(commonNavigator);
            // Binding lets page scrolls drive the indicator's selection.
            ViewPagerHelper.bind(this, this@DataPackageDetailsActivity.findViewById<ViewPager>(R.id.courseDetailsVp))
        }
    }
    private fun setupViewPager(){

        // A new adapter is built on each call, holding the same fragmentList instance.
        topViewPagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        findViewById<ViewPager>(R.id.courseDetailsVp).adapter = topViewPagerAdapter
        // Setting the offscreen limit to the list size keeps both pages loaded while switching
        // between them.
        findViewById<ViewPager>(R.id.courseDetailsVp).offscreenPageLimit = fragmentList.size

    }
}
