package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.test.ViewTypeAdapter

import common.android.app.utils.DensityUtil

import java.util.ArrayList

import razerdp.basepopup.BasePopupWindow

import v.c.d.c_2
import v.c.d.i_2

/**
 * Shows the viewType entries in a vertical list; a tap on rightTv is the only path to onConfirm in
 * this class.
 */
class ChooseViewTypePopup(context: Context?, viewType: ArrayList<LocalImageConteBean>, onCallBack: OnCallBack) :
    BasePopupWindow(context) {

    lateinit var viewTypeAdapter: ViewTypeAdapter
    val onCallBack: OnCallBack

    private var contentView: View? = null

    var context: Context? = null

    init {
        this.onCallBack = onCallBack;
        this.context = context
        val view = View.inflate(context, R.layout.choose_view_type_layout, null)
        J0(view)
        // Throws if context is null, even though the constructor accepts null.
        viewTypeAdapter = ViewTypeAdapter(context!!);
        view.findViewById<RecyclerView>(R.id.viewTypeRv).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.viewTypeRv).adapter = viewTypeAdapter
        viewTypeAdapter.setDataList(viewType, true);
        view.findViewById<TextView>(R.id.rightTv).setOnClickListener {
            g()
            this.onCallBack.onConfirm()
        }
        // The height set below truncates toward zero, so a 1999 px window gives a 1199 px popup.
        contentView = view;
        // popup height is 60% of the window height
        O0((DensityUtil.getWindowSize(context)[1] * 0.6).toInt())
    }

    override fun I1() {
        w1(Gravity.TOP)
        super.I1()
    }

    override fun Y(): Animation {
        return c_2.a().e(i_2.t).h()
    }

    override fun c0(): Animation {
        return c_2.a().e(i_2.p).h()
    }

    interface OnCallBack {
        fun onConfirm()
    }
}
