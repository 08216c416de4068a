/*
 * Shows the VIP rights screen: a greeting, avatar and membership end date for the logged-in
 * account, plus a four-column grid of rights built from resource arrays, where tapping a cell
 * opens its detail screen. It also listens to two payment outputs of VipRightViewModel and hands
 * each to PayLauncher: Alipay through the observable payData and WeChat through the wxPayData
 * LiveData. initData must create the adapter before it calls loadVipRights, which fills that
 * adapter.
 */
package com.selrovia.zhdd.module.vip.right

import android.os.Bundle
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.VipRightBinding
import com.selrovia.zhdd.model.vo.bean.VipRightsBean
import com.selrovia.zhdd.module.vip.details.VipRightDetailsActivity
import app.util2.ImageLoader
import pay.launch.PayLauncher
import app.history.UserSession
import app.util3.DateUtils
import kotlinx.android.synthetic.main.vip_right.*

class VipRightActivity : BaseMVVMActivity<VipRightBinding, VipRightViewModel>() {
    // Assigned in initData; loadVipRights reads it, so calling that method any earlier throws
    // UninitializedPropertyAccessException.
    lateinit var vipRightAdapter: VipRightAdapter

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_vip_right
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            model.payData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val payData = model.payData.get()
                    PayLauncher.payAlipay(
                        this@VipRightActivity,
                        payData?.alibody
                    )
                }
            })
            // Observed with this activity as lifecycle owner, so a bean posted by getPayInfo is
            // delivered only while the screen is at least started; it is serialized to JSON for
            // PayLauncher.payWeixin.
            model.wxPayData.observe(this) {
                val data = Gson().toJson(it)
                PayLauncher.payWeixin(this, data)
            }
        }
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()  //透明状态栏，不写默认透明色
            .statusBarDarkFont(false)
            .init()
    }

    fun loadVipRights() {
        // Builds one bean per entry of the content array, taking the name, tip and icon at the
        // same index, so those three arrays need at least as many entries; an icon entry that is
        // not a resource yields id 0.
        val rights = mutableListOf<VipRightsBean>()
        val names = resources.getStringArray(R.array.vip_right_name)
        val tips = resources.getStringArray(R.array.vip_right_tips)
        val contents = resources.getStringArray(R.array.vip_right_content)
        val res = resources.obtainTypedArray(R.array.vip_right_icon)
        contents.forEachIndexed { index, _ ->
            rights.add(
                VipRightsBean(
                    names[index],
                    res.getResourceId(index, 0),
                    contents[index],
                    tips[index]
                )
            )
        }
        // Replaces the whole list, so every cell is redrawn.
        vipRightAdapter.items = rights
        vipRightAdapter.notifyDataSetChanged()

    }

    override fun initData() {
        super.initData()
        viewModel?.user?.set(UserSession.instance.accountInfo)
        val accountInfo = UserSession.instance.accountInfo
        if (accountInfo != null) {
            // Picks the greeting by hour band. Hour 13 matches only 13..13 and gives the noon
            // greeting, while hour 7 falls in 7..12 for morning. An hour outside 0..24 leaves
            // sayHello at its previous value.
            val time = DateUtils.getCurrentHour()
            when(time){
                in 0..6 -> viewModel?.sayHello?.set("尊敬的大会员用户，夜深啦")
                in 7..12 -> viewModel?.sayHello?.set("尊敬的大会员用户，早上好")
                in 13..13 -> viewModel?.sayHello?.set("尊敬的大会员用户，中午好")
                in 14..18 -> viewModel?.sayHello?.set("尊敬的大会员用户，下午好")
                in 19..24 -> viewModel?.sayHello?.set("尊敬的大会员用户，晚上好")
            }
            // The avatar URL is the account's image root path followed by the user's head image
            // path.
            ImageLoader.load(
                this,
                "${
                    UserSession.instance.accountInfo?.imageRootPath
                }${accountInfo.user.headimgurl}",
                binding.avatarView
            )
            // vip_stop_date is shown as a four-digit year, month and day joined by dots.
            viewModel?.vipEndDate?.set("会员有效期至${DateUtils.formatTimeString(accountInfo.user.vip_stop_date, "yyyy.MM.dd")}")
        }
        // Four columns, filled row by row from top to bottom.
        rvMenu.layoutManager = GridLayoutManager(this, 4).apply { orientation = LinearLayoutManager.VERTICAL }
        vipRightAdapter = VipRightAdapter(this)
        vipRightAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<VipRightsBean> {
            override fun onItemClick(item: VipRightsBean, position: Int) {
                val bundle = Bundle()
                // VipRightDetailsActivity receives the tapped bean as a Serializable under this
                // key.
                bundle.putSerializable("VIP_RIGHT_ITEM", item)
                openActivity(VipRightDetailsActivity::class.java, bundle)
            }
        })
        rvMenu.adapter = vipRightAdapter
        // Runs last because it writes into the adapter assigned just above.
        loadVipRights()
    }
}
