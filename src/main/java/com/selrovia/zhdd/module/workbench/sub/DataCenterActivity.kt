/*
 * Shows a line chart of daily counts above a paged detail list, and keeps the query state for
 * both: data type, day range, sort key and page number. The view model's observable fields drive
 * the UI. Changes to tips, showAndHide, centerTypeSymbol and mCharLineData open a popup, collapse
 * or expand the app bar, switch the data type or redraw the chart, and mVisitorDetail fills the
 * list. Each user action changes the state and then asks the view model to reload. Actions that
 * change type or range reload both chart and list. Refresh, sorting and paging reload only the
 * list. A pageNo of 1 replaces the list and any higher page appends to it.
 */
package com.selrovia.zhdd.module.workbench.sub

import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.ToastUtils
import app.state.invite.EmptyStatePage
import app.util3.DateUtils

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.DataCenterBinding
import com.selrovia.zhdd.model.vo.bean.CharLineBean
import com.selrovia.zhdd.model.vo.bean.DataRecordBean
import com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsActivity
import com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsActivity
import com.selrovia.zhdd.widget.LineMarkerView
import com.selrovia.zhdd.widget.pop.DataCenterTipsPopup

import com.zy.multistatepage.state.SuccessState

import kotlinx.android.synthetic.main.data_center.*

import razerdp.basepopup.BasePopupWindow

/**
 * Registered as the chart's selection listener in setupChart, so chart taps come back through
 * onValueSelected and onNothingSelected.
 */
class DataCenterActivity : BaseMVVMActivity<DataCenterBinding, DataCenterViewModel>(),
    OnChartValueSelectedListener {

    /**
     * Read only by the showAndHide callback: true collapses the app bar, while false shows the
     * chart layout and expands the bar.
     */
    var hidden = false
    /**
     * Assigned in initData. The list observer, header clicks, range changes and switchCenterType
     * all read it, so none of them may run before that assignment, or Kotlin throws on the
     * uninitialized property.
     */
    lateinit var mineCustomerAdapter: AutoLoadDataCenterRecordAdapter

    /**
     * The backing list handed to the adapter when it is built.
     */
    val records = ArrayList<DataRecordBean>()
    /**
     * Created on the first non-empty draw and then reused, so later draws only swap values and
     * keep the styling.
     */
    private var lineDataSet: LineDataSet? = null
    /**
     * Sent with both chart and list requests. The range radio group sets it to 1, 7, 30 or 0.
     */
    private var dayRange = 7   // 近7天
    /**
     * The header clicks set it to "frequency" or "updateTime", and switchCenterType resets it per
     * type.
     */
    private var sortKey = "create_time"   // 明细排序类型
    var centerType = 1   // 数据类型：1 访问明细、2 访客明细、3 分享明细
    /**
     * A value of 1 tells the list observer to replace rows and update the empty state. Load-more
     * increments it, and every other reload resets it to 1 first.
     */
    var pageNo = 1 //明细列表分页参数

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_data_center
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val model = viewModel ?: return

        // Every change builds a new tips popup and shows it anchored on tipsView.
        model.tips.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val tipsPopup: BasePopupWindow = DataCenterTipsPopup(this@DataCenterActivity)
                tipsPopup.setPopupGravity(49)
                tipsPopup.showPopupWindow(binding.tipsView)
            }
        })

        model.showAndHide.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (hidden) {
                    binding?.appBarLayout?.setExpanded(false, true)
                } else {
                    charLayout.visibility = View.VISIBLE
                    binding?.appBarLayout?.setExpanded(true, true)
                }
            }
        })
        // Resets paging, then switches to the view model's centerType, falling back to 1 when it
        // is null.
        model.centerTypeSymbol.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                pageNo = 1
                switchCenterType(model.centerType.get() ?: 1)
            }
        })

        model.mCharLineData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Copies the view model's list into a new ArrayList before drawing, so the chart
                // works on its own list.
                drawCharLine((model.mCharLineData.get()?.list)?.let { ArrayList(it) } as ArrayList<CharLineBean>)
            }
        })

        model.mVisitorDetail.observe(this) {
            // Each returned item gets the current view-model type in itemType before it reaches
            // the adapter.
            val hasData = it.isNotEmpty()
            if (hasData) {
                for (item in it) {
                    item.itemType = model.centerType.get() ?: 1
                }
            }
            // Example: page 1 returns 10 rows, so the list shows those 10 and the success state.
            // Page 2 then returns 4 rows, which are appended for 14 in total. An empty page 1
            // shows the empty page instead.
            if (pageNo == 1) {
                mineCustomerAdapter.setNewInstance(it)
                if (it.isEmpty()) {
                    binding?.container?.show(EmptyStatePage::class.java, true) { page ->
                        page.showEmpty(R.color.white, "暂无数据～")
                    }
                } else {
                    binding?.container?.show(SuccessState::class.java)
                }
            } else {
                mineCustomerAdapter.addData(it)
            }

            // Stops the refresh spinner and ends the load-more state whichever page was loaded.
            binding?.swipeRefreshLayout?.setRefreshing(false)
            mineCustomerAdapter.loadMoreModule?.loadMoreComplete()
            // A full page of 10 rows leaves load-more on. Any shorter page, such as 4, is treated
            // as the last page and turns it off.
            mineCustomerAdapter.loadMoreModule?.isEnableLoadMore = it.size == 10
        }
    }

    override fun initData() {
        super.initData()

        binding?.let {

            // A pull-to-refresh reloads only page 1 of the list; the chart is not re-requested.
            it.swipeRefreshLayout.setOnRefreshListener {
                pageNo = 1
                viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)
            }

            it.appBarLayout.setExpanded(true, false)

            // Pull-to-refresh is allowed only while the first visible child's top is at or below
            // the list top, so the swipe gesture does not compete with scrolling back up. An empty
            // list counts as top 0 and keeps refresh enabled.
            it.recyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        val firstVisibleItem =
                            if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                        val enable = firstVisibleItem >= 0
                        it.swipeRefreshLayout.isEnabled = enable
                    }
                }
            )
        }

        // Both sort headers follow the same steps: set the key, reset paging, scroll to the top
        // and expand the app bar only when rows exist, darken the chosen header and grey the
        // other, then reload the list.
        binding?.secondHeaderText?.setOnClickListener {
            sortKey = "frequency"
            pageNo = 1
            if (mineCustomerAdapter.data.size > 0) {
                viewRv.scrollToPosition(0)
            }
            if (mineCustomerAdapter.data.size > 0) {
                binding?.appBarLayout?.setExpanded(true, false)
            }
            binding?.secondHeaderText?.setTextColor(Color.parseColor("#333333"))
            binding?.thirdHeaderText?.setTextColor(Color.parseColor("#999999"))
            viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)
        }

        binding?.thirdHeaderText?.setOnClickListener {
            sortKey = "updateTime"
            pageNo = 1
            if (mineCustomerAdapter.data.size > 0) {
                viewRv.scrollToPosition(0)
            }
            if (mineCustomerAdapter.data.size > 0) {
                binding?.appBarLayout?.setExpanded(true, false)
            }
            binding?.secondHeaderText?.setTextColor(Color.parseColor("#999999"))
            binding?.thirdHeaderText?.setTextColor(Color.parseColor("#333333"))
            viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)
        }

        // This runs before the change listener is attached further down, so it triggers no
        // request. The todayRb button maps to 7, which matches the starting dayRange.
        duarationRb.check(R.id.todayRb)

        // The chart and its LineMarkerView must exist before switchCenterType casts chart.marker
        // or chart data arrives.
        setupChart()

        mineCustomerAdapter =
            AutoLoadDataCenterRecordAdapter(records, object : AutoLoadDataCenterRecordAdapter.ItemClickListener {
                // Passes the record's openId under "OPEN_ID". Records of other data types always
                // open the details.
                override fun onAvatarClick(record: DataRecordBean) {
                    if (record.frequency > 0 || centerType != 2) {   // 访客明细中 frequency 为 0 的记录不打开详情
                        val bundle = Bundle()
                        bundle.putString("OPEN_ID", record.openId)
                        openActivity(VisitorDetailsActivity::class.java, bundle)
                    }
                }

                override fun onContentClick(record: DataRecordBean) {
                    // Content taps do anything only for eventType 0. A missing resource id (0 or
                    // less) shows a toast instead of opening the page.
                    if (record.eventType == 0) {
                        if (record.tblziyuanId > 0) {   // 打开素材
                            val bundle = Bundle()
                            bundle.putInt("RESOURCE_ID", record.tblziyuanId)
                            openActivity(ResourceViewDetailsActivity::class.java, bundle)
                        } else {
                            ToastUtils.show("无法找到素材")
                        }
                    }
                }
            })

        // Load-more fires automatically at the list end and requests the next page with the
        // current sort, type and range. It stays off when the first page does not fill the screen.
        mineCustomerAdapter.loadMoreModule?.apply {
            isAutoLoadMore = true
            setOnLoadMoreListener {
                pageNo += 1
                viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)
            }
            isEnableLoadMoreIfNotFullPage = false
        }
        viewRv.adapter = mineCustomerAdapter
        viewRv.layoutManager = LinearLayoutManager(this)

        // First load: the chart and page 1 of the list with the default type 1, range 7 and sort
        // "create_time".
        viewModel?.getCharLineData(centerType, dayRange)
        viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)

        // Any other id leaves dayRange unchanged but still reloads from page 1.
        duarationRb.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.yesterdayRb -> {
                    dayRange = 1    // 近1天
                }

                R.id.todayRb -> {
                    dayRange = 7    // 近7天
                }

                R.id.n30daysRb -> {
                    dayRange = 30   // 近30天
                }

                R.id.cumulativeRb -> {
                    dayRange = 0    // 累计
                }
            }
            if (mineCustomerAdapter.data.size > 0) {
                viewRv.scrollToPosition(0)
            }
            if (mineCustomerAdapter.data.size > 0) {
                binding?.appBarLayout?.setExpanded(true, false)
            }
            pageNo = 1
            viewModel?.getCharLineData(centerType, dayRange)
            viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)
        }
    }

    // 切换数据类型
    private fun switchCenterType(type: Int) {
        // All three tabs are reset to the unselected background, and then only the matched type's
        // tab is highlighted. A type outside 1–3 keeps the old header text, sort key and marker
        // type but still reloads.
        centerType = type
        binding?.fangWenLayout?.setBackgroundResource(R.drawable.solid_fbfbfb_stroke_dfdfdf_3)
        binding?.fangKeLayout?.setBackgroundResource(R.drawable.solid_fbfbfb_stroke_dfdfdf_3)
        binding?.shareLayout?.setBackgroundResource(R.drawable.solid_fbfbfb_stroke_dfdfdf_3)
        when (type) {
            1 -> {
                binding?.firstHeaderText?.text = "访问明细"
                sortKey = "create_time"
                pageNo = 1
                (chart.marker as LineMarkerView).setType(type)
                binding?.fangWenLayout?.setBackgroundResource(R.drawable.solid_ffffff_3)
            }

            2 -> {
                binding?.firstHeaderText?.text = "访客明细"
                sortKey = "create_time"
                pageNo = 1
                (chart.marker as LineMarkerView).setType(type)
                binding?.fangKeLayout?.setBackgroundResource(R.drawable.solid_ffffff_3)
            }

            3 -> {
                binding?.firstHeaderText?.text = "分享明细"
                // Share details sort by "updateTime", while the other two types start with
                // "create_time".
                sortKey = "updateTime"
                pageNo = 1
                (chart.marker as LineMarkerView).setType(type)
                binding?.shareLayout?.setBackgroundResource(R.drawable.solid_ffffff_3)
            }
        }

        // Scrolls to the top and expands the bar only when the list already has rows, then reloads
        // the chart and page 1 of the list for the new type.
        if (mineCustomerAdapter.data.size > 0) {
            viewRv.scrollToPosition(0)
        }
        if (mineCustomerAdapter.data.size > 0) {
            binding?.appBarLayout?.setExpanded(true, false)
        }
        viewModel?.getCharLineData(centerType, dayRange)
        viewModel?.getVisitorDetailsData(sortKey, centerType, dayRange, pageNo)
    }

    @Override
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        "----" + e?.getData()
    }

    @Override
    override fun onNothingSelected() {
        // Highlights x = 0 in the first data set, so tapping empty chart space moves the marker to
        // the first point.
        chart.highlightValue(0F, 0)
    }

    /**
     * Sets fixed styling: no description or legend, no scaling on either axis, dragging on, and a
     * LineMarkerView bound to the chart. The x-axis labels are built from the view model's current
     * chart list.
     */
    private fun setupChart() {
        chart.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        chart.description.setEnabled(false)
        chart.legend.setEnabled(false)
        chart.setTouchEnabled(true)
        chart.setOnChartValueSelectedListener(this)
        chart.setDrawGridBackground(false)

        chart.isScaleYEnabled = false
        chart.isScaleXEnabled = false

        val chartMarkerView: MarkerView = LineMarkerView(
            this,
            R.layout.marker_line_bar
        )
        chartMarkerView.chartView = chart
        chart.setMarker(chartMarkerView)

        chart.isDragEnabled = true

        chart.setPinchZoom(false)

        val xAxis = chart.xAxis
        xAxis?.setPosition(XAxis.XAxisPosition.BOTTOM) //设置x轴的位置
        xAxis?.setLabelCount(7)
        xAxis?.setDrawGridLines(false)
        xAxis?.setTextColor(Color.parseColor("#999999"))
        xAxis?.setTextSize(10F)
        xAxis?.setGranularity(1f)
        xAxis?.granularity = 1f
        xAxis?.setGranularityEnabled(true)

        // The x value is a list index. Example: with 7 points, value 2 formats the third item's
        // dataTime from "yyyy-MM-dd" to "MM.dd". Value 7 or any negative value gives an empty
        // label.
        xAxis?.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                var label = ""
                if (value >= 0) {
                    // The label reads the view model's list directly, so it follows the newest
                    // mCharLineData. toInt() truncates, and granularity 1 keeps label positions on
                    // whole indexes.
                    if (value < (viewModel?.mCharLineData?.get()?.list?.size?.toFloat() ?: 0F)) {
                        label = DateUtils.convertTimeFormat(
                            viewModel?.mCharLineData?.get()?.list?.get(value.toInt())?.dataTime
                                ?: "", "yyyy-MM-dd", "MM.dd"
                        )
                    }
                }
                return label
            }
        })

        val axisLeft = chart.axisLeft
        chart.axisRight.setEnabled(false)
        axisLeft?.setDrawAxisLine(false)
        axisLeft?.setTextColor(Color.parseColor("#999999"))
        axisLeft?.setTextSize(10F)
        axisLeft?.setGranularity(1f)
        axisLeft?.setGranularityEnabled(true)

        axisLeft?.enableGridDashedLine(10f, 10f, 0f)

        chart.legend.setForm(
            Legend.LegendForm.LINE
        )
    }

    /**
     * Builds one Entry per bean with x as the index, y as browsingCount, a circle icon, and the
     * bean itself as entry data for the marker. An empty list produces no entries.
     */
    private fun drawCharLine(temps: ArrayList<CharLineBean>) {
        animateChartIn(temps.size)

        val values = ArrayList<Entry>()
        for (i in 0 until temps.size) {
            values.add(
                Entry(
                    i.toFloat(), temps[i].browsingCount.toFloat(), ContextCompat.getDrawable(
                        this,
                        R.drawable.bg_circle_default
                    ), temps[i]
                )
            )
        }

        // When a data set already exists, only its values are replaced and both the data and the
        // chart are notified, so the styling stays intact.
        if (chart.data != null &&
            chart.data.getDataSetCount() > 0
        ) {
            lineDataSet = (chart.data.getDataSetByIndex(0) as LineDataSet)
            lineDataSet?.setValues(values)
            lineDataSet?.notifyDataSetChanged()

            chart.data.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // Styling for the first draw: a yellow curved line with no circles or value text, a
            // dashed highlight line and a filled area.
            lineDataSet = LineDataSet(values, "")
            lineDataSet?.setDrawIcons(false)
            lineDataSet?.setDrawCircles(false)
            lineDataSet?.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)    //设置曲线模式
            lineDataSet?.setColor(Color.parseColor("#FDCF00"))
            lineDataSet?.setLineWidth(1.5f)
            lineDataSet?.setDrawCircleHole(false)
            lineDataSet?.setDrawValues(false)
            lineDataSet?.setFormLineWidth(1f)
            lineDataSet?.setFormLineDashEffect(DashPathEffect(floatArrayOf(10f, 5f), 0f))
            lineDataSet?.setFormSize(15f)
            lineDataSet?.setValueTextSize(9f)
            lineDataSet?.enableDashedHighlightLine(10f, 5f, 0f)
            lineDataSet?.setDrawFilled(true)
            // Devices on API 18 or higher get the drawable fill, and older ones get a plain black
            // fill.
            if (Utils.getSDKInt() >= 18) {
                val drawable = ContextCompat.getDrawable(this, R.drawable.linechart_marker_fill)
                lineDataSet?.setFillDrawable(drawable)
            } else {
                lineDataSet?.setFillColor(Color.BLACK)
            }

            val dataSets = ArrayList<ILineDataSet>()
            lineDataSet?.let { dataSets.add(it) }

            val lineData = LineData(dataSets)
            chart.data = lineData
        }

        // The last point is highlighted when there is one. An empty list highlights nothing.
        values.lastOrNull()?.let { chart.highlightValue(it.getX(), 0) }
    }

    /**
     * Replays a 500 ms left-to-right reveal each time the chart is drawn.
     */
    fun animateChartIn(size: Int) {
        chart.animateX(500)
    }
}
