/*
 * A popup that drops from the top of the screen and lists view-type entries in a vertical
 * RecyclerView. All setup happens in init: it inflates the layout, binds the given list to the
 * adapter, wires the confirm button and sets the height to 60% of the screen height. A
 * 2000-pixel-tall screen, for example, gives a 1200-pixel popup. showPopupWindow fixes gravity to
 * the top, and both animations slide along the top edge.
 */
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

import app.util2.DisplayUtil

import java.util.ArrayList

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ChooseViewTypePopup(context: Context?, viewType: ArrayList<LocalImageConteBean>, onCallBack: OnCallBack) :
    BasePopupWindow(context) {

    lateinit var viewTypeAdapter: ViewTypeAdapter
    val onCallBack: OnCallBack

    private var contentView: View? = null

    /**
     * This is kept apart from the base class's context. It may be null here, but init needs it to
     * be non-null.
     */
    var context: Context? = null

    init {
        this.onCallBack = onCallBack;
        this.context = context
        val view = View.inflate(context, R.layout.choose_view_type_layout, null)
        setContentView(view)
        // The !! throws if the popup is built with a null context.
        viewTypeAdapter = ViewTypeAdapter(context!!);
        view.findViewById<RecyclerView>(R.id.viewTypeRv).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.viewTypeRv).adapter = viewTypeAdapter
        viewTypeAdapter.setData(viewType, true);
        view.findViewById<TextView>(R.id.rightTv).setOnClickListener {
            dismiss()
            // The popup starts dismissing before onConfirm runs, so the callback runs while the
            // popup closes.
            this.onCallBack.onConfirm()
        }
        contentView = view;
        // popup height is 60% of the window height
        setHeight((DisplayUtil.getScreenSize(context)[1] * 0.6).toInt())
    }

    override fun showPopupWindow() {
        // Gravity is reset to top on every show, which overrides any gravity set earlier by the
        // caller.
        setPopupGravity(Gravity.TOP)
        super.showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the top edge, the same edge the dismiss animation leaves by.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss()
    }

    /**
     * Confirm is the only outcome reported. Closing the popup any other way calls nothing here.
     */
    interface OnCallBack {
        fun onConfirm()
    }
}
