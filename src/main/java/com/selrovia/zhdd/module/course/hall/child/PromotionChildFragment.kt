/*
 * Shows the goods of one promotion in a paged list with pull-to-refresh and load-more, under a
 * header that counts down to the promotion's start or end. On the first lazy load the promotion
 * from the arguments gives the id, page 1 is requested through the view model, and the adapter and
 * divider are set up. Results come back through the goodsData observer: page 1 replaces the list
 * and sets the header from its first item, and later pages append. When that item is within three
 * days, a TickTimer feeds the view model each second and posts a TimerFinishEvent when it runs
 * out.
 */
package com.selrovia.zhdd.module.course.hall.child

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import app.util3.DateUtils
import app.util3.LoadingUtils
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.PromotionChildBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.PromotionBean
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.course.hall.PromotionAdapter
import com.selrovia.zhdd.widget.Divider
import com.minminaya.widget.GeneralRoundLinearLayout
import androidx.core.content.ContextCompat
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date
import org.greenrobot.eventbus.EventBus

class PromotionChildFragment :
    LazyFragment<PromotionChildBinding, PromotionChildViewModel>(),
    OnRefreshLoadMoreListener {

    companion object {
        /**
         * The whole PromotionBean is stored as a Serializable under "EVENT_ID"; onLazyLoad casts
         * it back and takes its id.
         */
        fun newInstance(eventId: PromotionBean): PromotionChildFragment {
            val args = Bundle()
            args.putSerializable("EVENT_ID", eventId)
            val fragment = PromotionChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * At most one countdown is held here; startCountdown stops the old one before replacing it,
     * and onDestroy stops it.
     */
    private var countDownTimer: tick.timer.core.TickTimer? = null
    lateinit var promotionAdapter: PromotionAdapter
    /**
     * Page index of the next request: onRefresh resets it to 1 and onLoadMore adds 1 before
     * asking; the observer checks it to choose replace or append.
     */
    var page = 1
    /**
     * Holds -1 until onLazyLoad reads the arguments; refresh, load-more and the finish event all
     * send this value.
     */
    var promotionId = -1
    /**
     * One day is 86,400,000 ms and three days are 259,200,000 ms, which still fits in an Int.
     */
    private var dayMillis = 60 * 60 * 24 * 1000
    private var threeDayMillis = 60 * 60 * 24 * 1000 * 3

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_promotion
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    @SuppressLint("SetTextI18n")
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let { viewModel ->
            viewModel.goodsData.observe(this) {
                // Ends the pending refresh or load-more animation for every result, including an
                // empty one.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                if (it.isNotEmpty()) {
                    if (page == 1) {
                        promotionAdapter.setData(it, true)
                        // Only the first item of page 1 drives the header, so load-more pages
                        // never restart the countdown.
                        upDateTimeState(it[0])
                    } else {
                        promotionAdapter.addData(it)
                    }
                }
            }
        }
    }

    fun onStopLoading() {
    }

    fun isCacheEnabled(): Boolean = false

    override fun onLazyLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            // A missing argument makes this cast fail, so the fragment needs to be made through
            // newInstance.
            val eventId = arguments?.getSerializable("EVENT_ID") as PromotionBean
            promotionId = eventId.id.toInt()
            viewModel?.getPromotionGoods(page, eventId.id.toInt())
            // The request above is sent before the adapter exists; goodsData is filled with
            // postValue, so the observer runs later on the main thread.
            promotionAdapter = PromotionAdapter(requireActivity())
            requireView().findViewById<RecyclerView>(R.id.goodsRv).adapter = promotionAdapter
            requireView().findViewById<RecyclerView>(R.id.goodsRv).addItemDecoration(
                Divider.builder().color(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.transparent
                    )
                ).height(
                    ToastUtils.dpToPx(10)
                ).build()
            )
            binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        }
        // Set on every lazy load, not just the first, so each call swaps in a fresh listener on
        // the same adapter.
        promotionAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<PromotionBean> {
            override fun onItemClick(item: PromotionBean, position: Int) {
                // Type 1 opens the detail screen with bindingId and type 2 with the item's own id;
                // any other type does nothing.
                when (item.goodsType) {
                    1 -> {
                        val bundle = Bundle()
                        bundle.putInt("COURSE_ID", item.bindingId.toInt())
                        launchActivity(CourserDetailsV2Activity::class.java, bundle)
                    }

                    2 -> {
                        val bundle = Bundle()
                        bundle.putInt("COURSE_ID", item.id.toInt())
                        launchActivity(CourserDetailsV2Activity::class.java, bundle)
                    }
                }
            }
        })
    }

    //判断开始时间
    private fun upDateTimeState(item: PromotionBean) {
        // When startTime cannot be parsed, the elvis makes this true, so the promotion counts as
        // upcoming; the gap below then falls back to now minus now, which is 0.
        val isComing =
            DateUtils.parseDate(
                item.startTime,
                "yyyy-MM-dd HH:mm:ss"
            )
                ?.after(Date())
                ?: true
        if (isComing) {
            binding.titleText.text = "优惠课程"
            // Milliseconds until the start. For example, 5 days away gives 432,000,000, which is
            // above three days, so leftTimeTv is hidden and day shows 432,000,000 / 86,400,000 =
            // "5天".
            val startTime =
                (
                    DateUtils.parseDate(
                        item.startTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )?.time
                        ?: System.currentTimeMillis()
                    ) - System.currentTimeMillis()
            // The two views are exclusive: over three days shows only the day badge, and three
            // days or less shows only the ticking time.
            requireView().findViewById<LinearLayout>(R.id.leftTimeTv).isGone =
                startTime > threeDayMillis
            requireView().findViewById<GeneralRoundLinearLayout>(R.id.leftDay).isGone =
                startTime <= threeDayMillis
            if (startTime > threeDayMillis) {
                viewModel?.day?.set(((startTime / (dayMillis))).toString() + "天")
            } else {
                startCountdown(startTime)
            }
        } else {
            binding.titleText.text = "优惠课程抢购中"
            val endTime =
                (
                    DateUtils.parseDate(
                        item.endTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )?.time
                        ?: System.currentTimeMillis()
                    ) - System.currentTimeMillis()
            requireView().findViewById<LinearLayout>(R.id.leftTimeTv).isGone =
                endTime > threeDayMillis
            requireView().findViewById<GeneralRoundLinearLayout>(R.id.leftDay).isGone =
                endTime <= threeDayMillis
            if (endTime > threeDayMillis) {
                viewModel?.day?.set(((endTime / (dayMillis))).toString() + "天")
            } else {
                // startCountdown stops any running timer first, so reloading page 1 while sales run
                // does not add a second countdown.
                startCountdown(endTime)
            }
        }
    }

    /**
     * The countdown runs for time ms with a 1000 ms tick, and each tick passes what TickTimer
     * reports as t to setTimeShow.
     */
    private fun startCountdown(time: Long) {
        countDownTimer?.stop()
        countDownTimer = tick.timer.core.TickTimer(time, 1000)
        countDownTimer?.setOnCountDownTimerListener(object : tick.timer.core.TickTimerListener {
            override fun onTick(t: Long) {
                val tickLog = "$t-------"
                viewModel?.setTimeShow(t)
            }

            override fun onFinish() {
                // Sends the promotion id when the countdown ends, whether it was counting to the
                // start or to the end.
                EventBus.getDefault().post(Event.TimerFinishEvent(promotionId))
            }

            override fun onCancel() {
            }
        })
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.stop()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Only page 1 goes through upDateTimeState, so a refresh also recomputes the header and
        // restarts the countdown.
        page = 1
        viewModel?.getPromotionGoods(page, promotionId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page grows before the request, even if the last page came back empty.
        page++
        viewModel?.getPromotionGoods(page, promotionId)
    }
}
