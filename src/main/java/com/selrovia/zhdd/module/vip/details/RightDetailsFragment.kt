/*
 * Shows one VIP right on its own page. newInstance puts the bean into the fragment arguments, and
 * initData reads it back and copies its name, icon, content and tips straight into the bound
 * views.
 */
package com.selrovia.zhdd.module.vip.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.RightDetailsFragmentBinding
import com.selrovia.zhdd.model.vo.bean.VipRightsBean

class RightDetailsFragment : BaseFragment<RightDetailsFragmentBinding, RightDetailsViewModel>() {

    companion object {

        /**
         * Create instances here, so arguments always carry the bean under "TIGHTS_VIP".
         */
        fun newInstance(vipRightsBean: VipRightsBean) = RightDetailsFragment().apply {
            this.arguments = Bundle().also {
                it.putSerializable("TIGHTS_VIP", vipRightsBean)
            }
        }
    }

    override fun initData() {
        super.initData()
        // The non-null cast requires arguments holding a VipRightsBean under this key, and throws
        // a cast exception if the key or the arguments are missing.
        val item = arguments?.getSerializable("TIGHTS_VIP") as VipRightsBean
        binding.apply {
            subtitleText.text = item.rightName
            iconView.setBackgroundResource(item.rightResource)
            titleText.text = item.rightContent
            valueText.text = item.rightTips
        }
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_right_details
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }
}
