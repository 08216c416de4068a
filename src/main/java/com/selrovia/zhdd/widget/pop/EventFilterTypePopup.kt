/*
 * Shows a drop-down list of FilterBean choices placed just under an anchor view. The init block
 * builds the list with 1 dp grey dividers, fills it with filterBeans and sets bottom gravity.
 * Picking an entry reports it through FilterCallBack and then closes the popup. Each time the
 * popup is shown, showPopupWindow first computes the vertical offset with getAnchorLocation, so
 * the list sits at the anchor's lower edge. The list slides down from the top to appear and back
 * up to close.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.FilterBean
import com.selrovia.zhdd.module.event.EventFilterTypeAdapter
import com.selrovia.zhdd.widget.Divider
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import java.util.ArrayList

class EventFilterTypePopup(
    context: Context?,
    filterBeans: ArrayList<FilterBean>,
    filterCallBack: FilterCallBack,
) : BasePopupWindow(context) {

    interface FilterCallBack {
        fun onFilterSelected(filter: FilterBean)
    }

    private var adapter: EventFilterTypeAdapter? = null;

    private var recyclerView: RecyclerView? = null;

    init {
        setContentView(R.layout.layout_event_filter_popup)
        // The context is forced non-null here, so constructing this popup with a null context
        // throws a NullPointerException.
        adapter = EventFilterTypeAdapter(context!!)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
        recyclerView?.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(context, R.color.grey_line))
                .height(ToastUtils.dpToPx(1))
                .build())
        adapter?.setData(filterBeans)
        adapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<FilterBean> {
            override fun onItemClick(filterBean: FilterBean, position: Int) {
                // The selected filter is delivered before dismiss() is called.
                filterCallBack.onFilterSelected(filterBean)
                dismiss()
            }
        }
        // Bottom gravity is combined with the Y offset set in showPopupWindow to place the list.
        setPopupGravity(Gravity.BOTTOM)
    }


    /**
     * Left empty, so nothing is done once the content view is created.
     */
    override fun onViewCreated(contentView: View) {
    }

    override fun showPopupWindow(anchorView: View?) {
        // Computed before super.showPopupWindow runs. setOffsetY receives the anchor's bottom edge on screen: top 300
        // plus height 48 gives 348.
        setOffsetY(getAnchorLocation(anchorView)[1])
        super.showPopupWindow(anchorView)
    }

    override fun onCreateShowAnimation(): Animation {
        val animation = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_TOP)
            .toShow()
        return animation
    }

    override fun onCreateDismissAnimation(): Animation {
        val animation = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_TOP)
            .toDismiss()
        return animation
    }

    /**
     * Returns the anchor's screen x and the screen y of its bottom edge; a null anchor leaves both
     * at 0, giving an offset of 0.
     */
    fun getAnchorLocation(v: View?): IntArray {
        val location = IntArray(2)
        v?.getLocationOnScreen(location)
        location[1] += v?.height ?: 0
        return location
    }

}
