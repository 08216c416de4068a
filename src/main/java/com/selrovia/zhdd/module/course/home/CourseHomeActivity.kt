/*
 * Shows a course home screen where a horizontal tab strip (a RecyclerView) stays in step with a
 * ViewPager of child fragments, one per course label. initData sets up the tab adapter and click
 * handling and requests the labels. Each courseLabel emission then registers a page listener and
 * builds the pages and tabs from the same list. Tab clicks, page swipes and changePageSymbol
 * callbacks all share selectedPosition: each clears the old row's selected flag, sets the new one,
 * notifies the adapter and scrolls the strip.
 */
package com.selrovia.zhdd.module.course.home

import android.graphics.Color
import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.api.CourseRepository
import f.w.b.e.network.BaseObserver
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourserHomeBinding
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import com.selrovia.zhdd.module.course.child.common.CourserCommonChildFragment
import com.selrovia.zhdd.module.course.child.index.CourseChildIndexFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter

class CourseHomeActivity : BaseMVVMActivity<CourserHomeBinding, CourseHomeViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int =
        R.layout.activity_course_home

    override fun getBindingVariable(): Int = BR.courseViewModel

    /**
     * Index of the highlighted tab and current page. Every selection path reads it to clear the
     * old highlight before overwriting it.
     */
    private var selectedPosition = 0
    /**
     * setupViewPager fills this in label order, so fragment n belongs to tab n.
     */
    private var fragments: ArrayList<Fragment>? = null

    override fun setupImmersionBar() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {

            // The page listener and the pages are built from the same emitted list, so positions
            // in both refer to the same labels.
            courseLabel.observe(this@CourseHomeActivity) {
                initMagicIndicator(it)
                setupViewPager(it)
            }

            changePageSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The target key comes from changePage, not from the changePageSymbol field
                    // that fired.
                    val changePageSymbol = changePage.get() ?: 0
                    val labList = courseLabel.value ?: arrayListOf<CommonLabelBean>()
                    val second =
                        labList.find { it.itemKey == changePageSymbol }
                    // The index is taken from labList, the same list the tabs were built from, so
                    // it addresses the matching tab and page.
                    if (second != null) {
                        courserHomeTopTabAdapter.items[selectedPosition].selected = false
                        courserHomeTopTabAdapter.notifyItemChanged(selectedPosition)
                        selectedPosition = labList.indexOf(second)
                        courserHomeTopTabAdapter.items[selectedPosition].selected = true
                        courserHomeTopTabAdapter.notifyItemChanged(selectedPosition)
                        binding.drawerList.smoothScrollToPosition(selectedPosition)
                        // If the page actually changes, onPageSelected also runs. It finds
                        // selectedPosition already equal to the new index, so the same row stays
                        // highlighted.
                        binding.mViewPager.setCurrentItem(selectedPosition, false)
                    } else {
                        // With no matching key, only the first label's flag is set. The adapter is
                        // not notified and the page does not move.
                        labList.firstOrNull()?.apply { selected = true }
                    }
                }

            })


        }

    }
    lateinit var courserHomeTopTabAdapter: CourserHomeTopTabAdapter

    lateinit var childVpAdapter2Adapter: ViewPagerAdapter

    override fun initData() {
        super.initData()
        courserHomeTopTabAdapter =
            CourserHomeTopTabAdapter(this@CourseHomeActivity)
        binding.drawerList.layoutManager =
            LinearLayoutManager(this@CourseHomeActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.drawerList.adapter = courserHomeTopTabAdapter
        courserHomeTopTabAdapter.mItemClickListener = object :
            BaseRecyclerViewAdapter.OnItemClickListener<CommonLabelBean> {
            // The old and new rows are both notified so that both redraw. selectedPosition is
            // updated before the page change, so onPageSelected sees the new index.
            override fun onItemClick(item: CommonLabelBean, position: Int) {
                courserHomeTopTabAdapter.items[selectedPosition].selected = false
                courserHomeTopTabAdapter.items[position].selected = true
                courserHomeTopTabAdapter.notifyItemChanged(selectedPosition)
                courserHomeTopTabAdapter.notifyItemChanged(position)
                selectedPosition = position
                binding.drawerList.smoothScrollToPosition(selectedPosition)
                binding.mViewPager.setCurrentItem(selectedPosition, false)

            }
        }
        //请求标签数据
        viewModel?.getCourseHomeFirstLabel()
        // Starts empty. setupViewPager appends one fragment per label.
        fragments = arrayListOf()
    }

    private fun initMagicIndicator(list: ArrayList<CommonLabelBean>) {
        binding.mgTabIndicator.setBackgroundColor(Color.TRANSPARENT)
        binding.mViewPager.addOnPageChangeListener(object :  ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Handles swipes the same way as tab clicks, then reports the newly shown label's key
            // to recordLabelType with type 1. The response is ignored.
            override fun onPageSelected(position: Int) {
                courserHomeTopTabAdapter.items[selectedPosition].selected = false
                courserHomeTopTabAdapter.items[position].selected = true
                courserHomeTopTabAdapter.notifyItemChanged(position)
                courserHomeTopTabAdapter.notifyItemChanged(selectedPosition)
                selectedPosition = position
                binding.drawerList.smoothScrollToPosition(selectedPosition)
                // list is the emission captured by this listener, so position indexes the label
                // that was just shown.
                CourseRepository().recordLabelType(list[position].itemKey, 1, object : BaseObserver<BaseResp<*>>(){
                    override fun onSuccess(data: BaseResp<*>) {

                    }

                })
            }

        })
    }

    /**
     * Maps each label to a page by itemKey. Key "6" gives a common child with type 1, and "7"
     * gives type 2. Key "1" gives the index fragment, whose flag is true only when no "6" label
     * exists. Any other key gives type 3. Example: keys ["1","7","9"] give an index fragment with
     * true, then common("7",2), then common("9",3).
     */
    private fun setupViewPager(list: ArrayList<CommonLabelBean>) {
        list.forEach {
            when (it.itemKey) {
                "6" -> {
                    fragments?.add(CourserCommonChildFragment.newInstance(it.itemKey,1))
                }
                "7" -> {
                    fragments?.add(CourserCommonChildFragment.newInstance(it.itemKey,2))
                }
                "1" -> {
                    val createFragment = list.find { it.itemKey == "6" }
                    fragments?.add(
                        CourseChildIndexFragment.newInstance(
                            it.itemKey,
                            createFragment == null
                        )
                    )
                }
                else -> {
                    fragments?.add(CourserCommonChildFragment.newInstance(it.itemKey,3))
                }
            }

        }
        childVpAdapter2Adapter =
            ViewPagerAdapter(supportFragmentManager, fragments!!)
        binding.mViewPager.adapter = childVpAdapter2Adapter
        val extras = intent.extras
        // When there are no extras this is null, and it matches no label.
        val currentItemKey = extras?.getString("DEFAULT_ITEM_KEY", "0")
        // The data is set first, so the items index below refers to this list.
        courserHomeTopTabAdapter.setData(list, true)
        val second =list.find { it.itemKey == currentItemKey }
        if (second != null) {
            // Example: keys ["1","6","7"] with DEFAULT_ITEM_KEY "7" give position 2. Tab 2 is
            // highlighted and the pager opens directly on its page.
            selectedPosition = list.indexOf(second)
            courserHomeTopTabAdapter.items[selectedPosition].selected = true
            courserHomeTopTabAdapter.notifyItemChanged(selectedPosition)
            binding.drawerList.smoothScrollToPosition(selectedPosition)
            binding.mViewPager.setCurrentItem(selectedPosition, false)
        } else {
            list.firstOrNull()?.apply { selected = true }
        }
    }

    companion object

}
