/*
 * Shows a two-column location picker under an anchor view. The left list holds provinces from
 * CityRepository. Clicking a province loads its cities into the right list, and clicking a city
 * reports it through CityCallBack and closes the popup. The right list is empty until a province
 * is clicked, because it is first filled from the province click handler. As with the single-list
 * filter popup, each show first offsets the popup to the anchor's lower edge, and the popup slides
 * down from the top to appear and back up to close.
 */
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
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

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
        setContentView(R.layout.layout_event_multiple_filter_popup)
        // The context is forced non-null here, so a null context throws a NullPointerException
        // during construction.
        cityAdapter = MultipleAreaAdapter(context!!)
        cityRecyclerView = findViewById(R.id.recyclerView)
        cityRecyclerView?.layoutManager = LinearLayoutManager(context)
        cityRecyclerView?.adapter = cityAdapter
        // Provinces are read once at construction; later repository changes do not reach this
        // list.
        cityAdapter?.setData(CityRepository.getInstanceLazy().getProvinces())
        cityAdapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<City> {
            override fun onItemClick(city: City, position: Int) {
                // An id of -1 selects every city instead of one province
                areaAdapter?.setData(
                    if (city.cityId == -1) CityRepository.getInstanceLazy().getDefaultCities()
                    else CityRepository.getInstanceLazy().getCitiesByProvince(city.cityId)
                )
            }
        }

        // areaAdapter is assigned only after the province listener that refers to it; clicks
        // cannot reach that listener until construction has finished, so by then it is set.
        areaAdapter = MultipleAreaAdapter(context)
        areaRecyclerView = findViewById(R.id.recyclerViewCity)
        areaRecyclerView?.layoutManager = LinearLayoutManager(context)
        // Only the city list gets 1 dp grey dividers; the province list has none.
        areaRecyclerView?.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(context, R.color.grey_line))
                .height(ToastUtils.dpToPx(1))
                .build())
        areaRecyclerView?.adapter = areaAdapter
        areaAdapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<City> {
            override fun onItemClick(city: City, position: Int) {
                // The chosen city is delivered before dismiss() is called.
                eventMultipleFilterCallBack.onCitySelected(city)
                dismiss()
            }
        }
        // Bottom gravity works together with the Y offset applied in showPopupWindow.
        setPopupGravity(Gravity.BOTTOM)
    }


    override fun onViewCreated(contentView: View) {
    }

    /**
     * The offset is the anchor's bottom edge on screen, so an anchor with top 300 and height 48
     * gives 348.
     */
    override fun showPopupWindow(anchorView: View?) {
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
     * Returns the anchor's screen x and the screen y of its bottom edge; a null anchor yields 0
     * for both.
     */
    fun getAnchorLocation(v: View?): IntArray {
        val location = IntArray(2)
        v?.getLocationOnScreen(location)
        location[1] += v?.height ?: 0
        return location
    }

}
