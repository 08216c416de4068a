package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.CityRepository
import app.model.ToastUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.local.db.City
import com.selrovia.zhdd.module.event.MultipleAreaAdapter
import com.selrovia.zhdd.widget.Divider
import razerdp.basepopup.BasePopupWindow
import u.d.d.b_2
import u.d.d.e_2

/**
 * Two linked lists. Provinces load at construction, and the second list stays empty until a
 * province is tapped.
 */
class EventMultipleFilterPopup(
    context: Context?,
    eventMultipleFilterCallBack: CityCallBack
) : BasePopupWindow(context) {

    interface CityCallBack {
        fun onCitySelected(city: City)
    }

    private var cityAdapter: MultipleAreaAdapter? = null;

    private var cityRecyclerView: RecyclerView? = null;

    private var areaAdapter: MultipleAreaAdapter? = null;

    private var areaRecyclerView: RecyclerView? = null;
    init {
        S(R.layout.layout_event_multiple_filter_popup)
        // context must be non-null; context!! throws NullPointerException on null.
        cityAdapter = MultipleAreaAdapter(context!!)
        cityRecyclerView = k(R.id.recyclerView)
        cityRecyclerView?.layoutManager = LinearLayoutManager(context)
        cityRecyclerView?.adapter = cityAdapter
        cityAdapter?.setData(CityRepository.getInstanceLazy().provinces)
        cityAdapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<City> {
            // areaAdapter is read when the click happens, after init has assigned it further down.
            // It is not read when this listener is created.
            override fun onItemClick(city: City, position: Int) {
                // An id of -1 selects every city instead of one province
                areaAdapter?.setData(
                    if (city.cityId == -1) CityRepository.getInstanceLazy().allCities
                    else CityRepository.getInstanceLazy().getCitiesByProvince(city.cityId)
                )
            }
        }

        areaAdapter = MultipleAreaAdapter(context)
        areaRecyclerView = k(R.id.recyclerViewCity)
        areaRecyclerView?.layoutManager = LinearLayoutManager(context)
        areaRecyclerView?.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(context, R.color.grey_line))
                .height(ToastUtils.dpToPx(1))
                .build())
        areaRecyclerView?.adapter = areaAdapter
        areaAdapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<City> {
            override fun onItemClick(city: City, position: Int) {
                // The chosen city is delivered before h() is called.
                eventMultipleFilterCallBack.onCitySelected(city)
                h()
            }
        }
        a0(Gravity.BOTTOM)
    }


    override fun O(contentView: View) {
    }

    override fun e0(anchorView: View?) {
        // V receives the anchor's bottom y, for example top 300 plus height 48 gives 348. It is
        // computed before super.e0.
        V(getAnchorLocation(anchorView)[1])
        super.e0(anchorView)
    }

    override fun B(): Animation {
        val animation = b_2.a()
            .b(e_2.n)
            .e()
        return animation
    }

    override fun x(): Animation {
        val animation = b_2.a()
            .b(e_2.r)
            .c()
        return animation
    }

    /**
     * A null v yields [0, 0]. Otherwise y is the view's top on screen plus its height.
     */
    fun getAnchorLocation(v: View?): IntArray {
        val location = IntArray(2)
        v?.getLocationOnScreen(location)
        location[1] += v?.height ?: 0
        return location
    }

}
