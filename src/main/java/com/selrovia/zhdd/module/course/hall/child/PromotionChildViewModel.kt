/*
 * Loads one page of a promotion's goods into goodsData and turns a remaining time in milliseconds
 * into the hour, min and second strings the layout binds. The fragment calls getPromotionGoods for
 * each page and setTimeShow on each countdown tick, and it sets day itself.
 */
package com.selrovia.zhdd.module.course.hall.child

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.model.vo.data.PromotionData

class PromotionChildViewModel(application: Application) : BaseViewModel(application) {

    val hour: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val min: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val second: ObservableField<String> by lazy {
        ObservableField<String>()
    }
    val day: ObservableField<String> by lazy {
        ObservableField<String>()
    }

    /**
     * Makes a new CourseRepository for each call; only a successful response is handled and
     * nothing else reaches goodsData.
     */
    fun getPromotionGoods(page: Int, promotionId: Int) {
        CourseRepository().getActivityGoods(
            page,
            promotionId,
            object : BaseObserver<PromotionData>() {
                override fun onSuccess(t: PromotionData) {
                    // postValue delivers on the main thread, so the observer that picks replace or
                    // append runs later.
                    goodsData.postValue(t.itemList)
                }
            },
            getLifecycleProvider()
        )
    }

    val goodsData: MutableLiveData<ArrayList<PromotionBean>> by lazy {
        MutableLiveData<ArrayList<PromotionBean>>()
    }

    /**
     * 将毫秒时间转换为时分秒字符串
     * @param time 时间
     */
    fun setTimeShow(time: Long) {

        // Days are folded into the hours, so nothing here goes past hours. For example, 93,784,000
        // ms gives day 1, hour 2 + 24 = 26, minute 3 and second 4, shown as "26", "03", "04".
        val day: Long = time / nd
        val hour = time % nd / nh + (day * 24)
        val minute = time % nd % nh / nm
        val second = time % nd % nh % nm / ns

        // Values below 10 get a leading zero, and hours of 100 or more are shown in full.
        val strHour = if (hour < 10) "0$hour" else "" + hour // 小时
        val strMinute = if (minute < 10) "0$minute" else "" + minute // 分钟
        val strSecond = if (second < 10) "0$second" else "" + second // 秒

        this.hour.set(strHour)
        this.min.set(strMinute)
        this.second.set(strSecond)
    }

    companion object {

        /**
         * Built as Int constants; the maths above mixes them with the Long time, so no Int
         * overflow occurs.
         */
        const val ns: Int = 1000 // 每秒毫秒数
        const val nm: Int = 60 * ns // 每分毫秒数

        const val nh: Int = 60 * nm // 每小时豪秒数
        const val nd: Int = 24 * nh // 每天豪秒数

        private const val FORMAT_MD = "MM.dd"
        private const val FORMAT_YMD = "yyyy.MM.dd"
    }
}
