/*
 * Demo screen that turns flips of two boolean fields on its view model into popups. A change to
 * chooseType opens a view-type list popup. Confirming that popup flips chooseRange after a short
 * delay, which opens the date-range popup. The callbacks react to any change, whatever the new
 * value.
 */
package com.selrovia.zhdd.module.test

import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.Observable
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TestBinding
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.widget.pop.ChooseRangeDateBottomPopup
import com.selrovia.zhdd.widget.pop.ChooseViewTypePopup

class TestActivity : BaseMVVMActivity<TestBinding, TestViewModel>() {
  override fun getLayoutId(savedInstanceState: Bundle?): Int {
    return R.layout.activity_test
  }

  override fun getBindingVariable(): Int {
    return BR.viewModel
  }

  override fun initViewObservable() {
    super.initViewObservable()
    viewModel?.apply {
      // Each notification builds a new popup instance rather than reusing one, so repeated flips
      // show fresh popups.
      chooseRange.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          ChooseRangeDateBottomPopup(this@TestActivity)
            .showPopupWindow()
        }
      })
      chooseType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          ChooseViewTypePopup(
                  this@TestActivity,
            arrayListOf(
              LocalImageConteBean("页面访问", R.drawable.wd_touxiang),
              LocalImageConteBean("拨打电话", R.drawable.wd_touxiang),
              LocalImageConteBean("查看微信二维码", R.drawable.wd_touxiang),
              LocalImageConteBean("查看更多名片信息", R.drawable.wd_touxiang),
              LocalImageConteBean("地图导航", R.drawable.wd_touxiang),
              LocalImageConteBean("地图导航", R.drawable.wd_touxiang),
              LocalImageConteBean("地图导航", R.drawable.wd_touxiang),
              LocalImageConteBean("查看视频", R.drawable.wd_touxiang)
            ),
            object : ChooseViewTypePopup.OnCallBack {
              override fun onConfirm() {
                (this@TestActivity.findViewById<LinearLayout>(R.id.flitterLayout))
                  .postDelayed({
                    chooseRange.set(!chooseRange.get()!!)
                  }, 250L)
              }
            }
          )
            .showPopupWindow()
        }
      })
    }
  }
}
