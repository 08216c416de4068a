/*
 * Shows the available templates as a swipeable image banner and hands the chosen one back through
 * EventBus. initData fetches the template list through the view model, and the micTemplate
 * observer then configures the banner. Swiping updates pageIndex and the templateIndex label. A
 * change to confirmSymbol posts micTemplate[pageIndex] to EventBus and then calls the view model's
 * finish().
 */
package com.selrovia.zhdd.module.mine.micweb.template

import android.os.Bundle
import androidx.databinding.Observable
import app.history.UserSession
import app.util3.ChineseNumber
import app.model.ToastUtils
import com.bumptech.glide.Glide
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.ChooseTemplateBindinng
import com.selrovia.zhdd.model.vo.bean.MicroConfigBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.Banner
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import org.greenrobot.eventbus.EventBus

class ChooseTemplateActivity : BaseMVVMActivity<ChooseTemplateBindinng, ChooseTemplateViewModel>() {
    /**
     * Zero-based index of the visible page in the filtered micTemplate list; it starts at 0 to
     * match the first label set after the adapter is attached.
     */
    private var pageIndex = 0

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_choose_template
    }

    override fun getBindingVariable(): Int = BR.viewModel

    lateinit var mBanner: Banner<MicroConfigBean, BannerImageAdapter<MicroConfigBean>>

    override fun initData() {
        super.initData()
        // The micTemplate observer reads mBanner, and reading this lateinit before it is assigned
        // throws.
        mBanner = findViewById(R.id.banner)
        viewModel?.apply { getMicroWebConfig() }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            micTemplate
                .observe(this@ChooseTemplateActivity) {
                    mBanner.run {

                        addBannerLifecycleObserver(this@ChooseTemplateActivity)
                        // Each image URL is imageRootPath followed by template_img, passed through
                        // ToastUtils.toImageUrl; a null accountInfo puts the text "null" in front
                        // of the path.
                        setAdapter(object : BannerImageAdapter<MicroConfigBean>(it) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: MicroConfigBean,
                                position: Int,
                                size: Int
                            ) {
                                //图片加载自己实现
                                Glide.with(this@ChooseTemplateActivity)
                                    .load(
                                        ToastUtils.toImageUrl("${
                                            UserSession.getInstanceLazy().accountInfo?.imageRootPath
                                        }${data.template_img}")
                                    )
                                    .into(holder.imageView)
                            }
                        })

                        // Passing false keeps the indicator where the layout places it, outside
                        // the banner, instead of adding it into the banner.
                        setIndicator(
                            this@ChooseTemplateActivity.findViewById<CircleIndicator>(R.id.outSideIndicator),
                            false
                        )
                        isAutoLoop(false)
                        addOnPageChangeListener(object : OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
                            ) {

                            }

                            // Selecting position 2, for example, stores pageIndex = 2 and builds
                            // the label from ChineseNumber.toChinese(3), so the label counts from
                            // one.
                            override fun onPageSelected(position: Int) {
                                pageIndex = position
                                this@ChooseTemplateActivity.viewModel?.templateIndex?.set("模版${ChineseNumber.toChinese(position + 1)}")
                            }

                            override fun onPageScrollStateChanged(state: Int) {

                            }
                        })

                        // The flag's value is ignored; any property change counts as a confirm
                        // tap.
                        confirmSymbol.addOnPropertyChangedCallback(object :
                            Observable.OnPropertyChangedCallback() {
                            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                                // This is null when no list has arrived yet, and then nothing is
                                // posted.
                                val template = micTemplate.value?.get(pageIndex)
                                template?.let {
                                    EventBus.getDefault().post(template)
                                }
                                this@apply.finish()
                            }
                        })

                        // Sets the label for page 0 so it matches pageIndex before any swipe.
                        this@ChooseTemplateActivity.viewModel?.templateIndex?.set("模版${ChineseNumber.toChinese(1)}")

                    }
                }
        }
    }

}
