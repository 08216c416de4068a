/*
 * Shows one visitor's detail screen: a header filled from the view model above two tabbed record
 * lists. initData reads the OPEN_ID extra, asks the view model for the header record, builds one
 * VisitorRecordFragment per title, then sets up the pager and its tab strip in that order.
 * initViewObservable watches two view-model fields. When visitRecordData changes, it derives the
 * name, avatar, phone and flags and writes them back into the view model for binding. When
 * callService flips, it checks the phone and asks for call permission before opening the dialer.
 */
package com.selrovia.zhdd.module.workbench.details.visitor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import app.util2.isNotEmptyText
import app.model.ToastUtils
import app.util3.StringUtils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.VisitorDetailsBinding
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordFragment
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlinx.android.synthetic.main.visitor_details.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**@Description :访客中心
 **/
class VisitorDetailsActivity: BaseMVVMActivity<VisitorDetailsBinding, VisitorDetailsViewModel>() {

    companion object

    private lateinit var topViewPageAdapter2: ViewPagerAdapter

    private val titles = arrayListOf("访问明细", "素材明细")

    private var fragments: ArrayList<Fragment> = ArrayList()

    /**
     * These callbacks run on any change of the observed field, so each toggle of callService,
     * whether to true or to false, runs the dial flow once.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            model.callService.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A null phone becomes an empty string, so the emptiness check below chooses
                    // between dialing and the 'wrong phone number' toast.
                    val userPhone=model.userPhone.get()?:""
                    if (userPhone.isNotEmptyText()){
                        //拨打电话
                        RxPermissions(this@VisitorDetailsActivity)
                            .request(Manifest.permission.CALL_PHONE)
                            .subscribe { aBoolean ->
                                if (aBoolean) {
                                    val data = Uri.parse("tel:$userPhone")
                                    val intent = Intent(Intent.ACTION_DIAL, data)
                                    startActivity(intent)
                                } else {
                                    ToastUtils.showToast("未授予拨打电话权限")
                                }
                            }
                    }else{
                        ToastUtils.showToast("手机号码错误")
                    }
                }
            })

            model.visitRecordData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val visitRecordData=model.visitRecordData.get()
                    val userBrowsing=visitRecordData?.userBrowsing
                    // A nickname longer than 10 by ToastUtils.getDisplayLength is cut by
                    // substringByGbkBytes at 10 and gets '...' appended. A missing wxName falls
                    // back to the placeholder '用户昵称', which goes through the same check.
                    val userName=if(ToastUtils.getDisplayLength(userBrowsing?.wxName?:"用户昵称")>10){
                                  StringUtils.substringByGbkBytes(userBrowsing?.wxName?:"用户昵称", 10)+ "..."
                                }else{
                                   userBrowsing?.wxName?:"用户昵称"
                                }
                    model.run {
                        this.userAvatar.set(userBrowsing?.headimgurl)
                        this.userName.set(userName)

                        //手机号码
                        this.userPhone.set(userBrowsing?.phone)
                        //显示手机号码按钮
                        this.showPhone.set(userBrowsing?.phone?.isNotEmpty()?.and(userBrowsing?.phone?.isNotBlank() == true))
                        //显示vip
                        this.showVip.set(userBrowsing?.isVip==1)
                    }
                }
            })
        }
    }

    fun getTitles(): ArrayList<String>{
        return this.titles
    }

    /**@Description :MagicIndicator初始化
     **/
    private fun initMagicIndicator() {
        // Both the tab count and the labels come from getTitles, which keeps them in step with the
        // fragment list built in initData: one fragment per title, in the same order.
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return getTitles().size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Colour 0 is fully transparent, so the line indicator draws nothing visible, and
                // selection shows only through the title's scale and colour change.
                indicator.setColors(0)
                return indicator
            }

            override fun getTitleView(context: Context, position: Int): IPagerTitleView {
                val titleView = ScaleTransitionColorPagerTitleView(context)
                titleView.text = getTitles()[position]
                titleView.textSize = 14f
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.BLACK
                // Tapping a title moves the pager; the other direction, from swipe to tab, comes
                // from ViewPagerHelper.bind below.
                titleView.setOnClickListener {
                    orderVp.currentItem = position
                }
                return titleView
            }
        }
        magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = commonNavigatorAdapter
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator,orderVp)
    }

    private fun initViewPager() {
        topViewPageAdapter2 = ViewPagerAdapter(supportFragmentManager, fragments)
        orderVp.adapter = topViewPageAdapter2
        // This is set to the fragment count, 2 here, so both tabs stay alive offscreen. It reads
        // the list size at this moment, so the fragments must be added before this call.
        orderVp.offscreenPageLimit = fragments.count()
    }

    override fun initData() {
        super.initData()
        // A missing OPEN_ID extra becomes an empty string, which is still sent to the request and
        // to both fragments.
        val openId=intent.getStringExtra("OPEN_ID")?:""
        // This asks for page 1 sorted by create_time descending. The result lands in
        // visitRecordData and reaches the header through the callback registered in
        // initViewObservable.
        viewModel?.getVisitorHomePage(
            visitType = 2, openId ,
            groupName = "create_time", groupSort = "DESC", page = 1)
        fragments.add(VisitorRecordFragment.newInstance(openId,1))
        fragments.add(VisitorRecordFragment.newInstance(openId,2))
        initViewPager()
        initMagicIndicator()
    }

    override fun getLayoutId(savedInstanceState: Bundle?)=R.layout.activity_visitor_details

    override fun getBindingVariable()= BR.viewModel
}
