/*
 * Builds a course home screen: a horizontal tab strip (a RecyclerView) above a ViewPager of child
 * pages, plus a card that shows the last played course. On the first lazy load it creates the tab
 * adapter and asks the view model for labels and play history, and each label emission then
 * rebuilds both the page listener and the pages. Tab clicks, page swipes and the view model's
 * changePageSymbol all move one shared selectedIndex: they clear the old tab's selected flag, set
 * the new one and sync the pager. A change to gotoCourse sends the last course to the details
 * screen, or offers to open a group screen when the user must join first.
 */
package com.selrovia.zhdd.module.course.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourserHomeV3Binding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import com.selrovia.zhdd.module.course.child.common.CourserCommonChildFragment
import com.selrovia.zhdd.module.course.child.index.CourseChildIndexFragment
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.file.FileHomeFragment
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import app.util2.ImageLoader
import app.model.ToastUtils
import app.history.UserSession
import f.w.b.e.network.BaseObserver
import app.api.CourseRepository
import app.dialog.MessageDialog

class CourseHomeV3Fragment : LazyFragment<CourserHomeV3Binding, CourseHomeV3ViewModel>() {
    /**
     * Stays null until the first lazy load; initViewPager asserts it is non-null and refills this
     * same list on every label emission.
     */
    private var fragments: ArrayList<Fragment>? = null
    /**
     * Position of the tab currently flagged as selected. Every selection path clears the flag at
     * this index before moving it, so the index must stay inside the adapter's items.
     */
    private var selectedIndex: Int = 0
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter
    lateinit var courserHomeTopTabAdapter: CourserHomeTopTabAdapter
    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_course_home_v3
    }

    override fun getVariableId(): Int {
        // data binding variable id
        return BR.viewModel
    }

    /**
     * These callbacks use courserHomeTopTabAdapter, which is only created in onLazyLoad, so they
     * rely on that load having run before labels or page changes arrive.
     */
    override fun onViewReady() {
        super.onViewReady()
        viewModel?.let { model ->
            model.lastCourse.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val lastCourse = model.lastCourse.get()
                    // showCourseInfo accepts null, so an empty lastCourse still resets the card.
                    showCourseInfo(lastCourse)
                }
            })

            model.gotoCourse.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The value of gotoCourse is never read; only the change event matters, and
                    // the course opened is whatever lastCourse holds at that moment.
                    val lastCourse = model.lastCourse.get()
                    // A courseId of 0 is rejected. A null lastCourse is rejected the same way.
                    if (lastCourse == null || lastCourse.courseId == 0) {
                        ToastUtils.showToast("课程数据错误")
                        return
                    }
                    // When joinGroup is 1, a group course opens the details screen with the course
                    // id alone and no chapter id. Otherwise it only shows a confirm dialog.
                    if (lastCourse?.isGroup == 1) {
                        if (lastCourse.joinGroup == 1) {
                            val bundle = Bundle().apply {
                                putInt("COURSE_ID", lastCourse.courseId)
                                putBoolean("COURSE_CAN_SHARE", true)
                            }
                            model.startActivity(
                                CourserDetailsV2Activity::class.java, bundle
                            )
                            return
                        }
                        MessageDialog(requireActivity())
                            .show("温馨提示", "该课程需要加入小组才能观看")
                            .setCancelButton("取消")
                            .setConfirmButton("去加入") {
                                // Confirming opens the group screen keyed by associationId;
                                // cancelling does nothing further.
                                val bundle = Bundle().apply {
                                    putInt("CIRCLE_GROUP_ID", lastCourse.associationId)
                                }
                                model.startActivity(
                                    GroupDetailsActivity::class.java, bundle
                                )
                            }
                    } else {
                        // The null check above already returned, so the ?: 0 fallbacks here never
                        // take effect.
                        val bundle = Bundle().apply {
                            putInt("COURSE_ID", lastCourse?.courseId ?: 0)
                            putInt("CHAPTER_ID", lastCourse?.chapterId ?: 0)
                            putBoolean("COURSE_CAN_SHARE", true)
                        }
                        model.startActivity(
                            CourserDetailsV2Activity::class.java, bundle
                        )
                    }
                }
            })
            // initMagicIndicator runs first, so the page listener already holds this list when
            // initViewPager moves the pager to the default tab.
            model.courseLabel.observe(viewLifecycleOwner) {
                initMagicIndicator(it)
                initViewPager(it)
            }
            model.changePageSymbol.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // changePage holds the label key to jump to, while changePageSymbol only
                    // signals the jump. For example, if changePage holds the key "7" and the
                    // labels are "1", "6", "7", selectedIndex becomes 2, tab 2 is highlighted and
                    // the pager jumps there without animation.
                    val changePageSymbol = model.changePage.get() ?: 0
                    val courseLabel = model.courseLabel.value ?: ArrayList()
                    val bean = courseLabel.find { it.itemKey == changePageSymbol }
                    if (bean != null) {
                        (courserHomeTopTabAdapter.items[selectedIndex] as CommonLabelBean).selected =
                            false
                        courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
                        selectedIndex = courseLabel.indexOf(bean)
                        (courserHomeTopTabAdapter.items[selectedIndex] as CommonLabelBean).selected =
                            true
                        courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
                        binding.recyclerView.smoothScrollToPosition(selectedIndex)
                        binding.viewPager.setCurrentItem(selectedIndex, false)
                    } else {
                        // If no label matches, which includes the 0 fallback for a null value,
                        // only the first label's flag is set. The adapter is not notified and the
                        // pager does not move.
                        courseLabel.firstOrNull()?.selected = true
                    }


                }
            })
        }
    }

    /**
     * On the first load this wires the tab strip and requests labels and play history. Later loads
     * only refresh play history, so the last course card stays current each time the fragment
     * becomes visible again.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            courserHomeTopTabAdapter = CourserHomeTopTabAdapter(requireActivity())
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = courserHomeTopTabAdapter
            courserHomeTopTabAdapter.setOnItemClickListener(object :
                BaseRecyclerViewAdapter.OnItemClickListener<CommonLabelBean> {
                // The flags are swapped and both rows are redrawn before selectedIndex moves. The
                // later pager jump fires onPageSelected, which also records the label type.
                override fun onItemClick(item: CommonLabelBean, position: Int) {

                    (courserHomeTopTabAdapter.items[selectedIndex] as CommonLabelBean).selected =
                        false
                    (courserHomeTopTabAdapter.items[position] as CommonLabelBean).selected =
                        true
                    courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
                    courserHomeTopTabAdapter.notifyItemChanged(position)
                    selectedIndex = position
                    binding.recyclerView.smoothScrollToPosition(selectedIndex)
                    binding.viewPager.setCurrentItem(selectedIndex, false)
                }
            })


            // The labels come back through courseLabel, whose observer builds the pages and tabs.
            // The argument 1 passed to getCoursePlayHistory is the same on both branches.
            viewModel?.getCourseHomeFirstLabel()
            viewModel?.getCoursePlayHistory(1)
            fragments = ArrayList()
        } else {
            viewModel?.getCoursePlayHistory(1)
        }


    }

    /**
     * Makes the status bar font dark, pads the title bar under linearLayout and enables the
     * navigation bar setting only when ImmersionBar reports that the device has no navigation bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .titleBar(binding.linearLayout)
            .transparentNavigationBar()
            .navigationBarEnable(
                !ImmersionBar.hasNavigationBar(this)
            )
            .init()

    }

    private fun initMagicIndicator(list: ArrayList<CommonLabelBean>) {
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        // Clears listeners from earlier label emissions so they do not stack and act on an
        // outdated list.
        binding.viewPager.clearOnPageChangeListeners()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Uses the same swap-then-update order as a tab click, so swiping and tapping leave
            // the tab flags in the same state.
            override fun onPageSelected(position: Int) {
                (courserHomeTopTabAdapter.items[selectedIndex] as CommonLabelBean).selected =
                    false
                (courserHomeTopTabAdapter.items[position] as CommonLabelBean).selected =
                    true
                courserHomeTopTabAdapter.notifyItemChanged(position)
                courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
                selectedIndex = position
                binding.recyclerView.smoothScrollToPosition(selectedIndex)

                // The "file" tab hides the course card and records nothing. Any other key is
                // reported with type 1, and the response is ignored.
                if ("file" != list[position].itemKey) {
                    binding.roundConstraintLayout.visibility = View.VISIBLE
                    CourseRepository().recordLabelType(
                        list[position].itemKey,
                        1,
                        object : BaseObserver<BaseResp<*>>() {
                            override fun onSuccess(t: BaseResp<*>) {

                            }

                        }

                    )
                } else {
                    binding.roundConstraintLayout.visibility = View.GONE
                }

            }

        })
    }

    /**
     * Maps each label key to a page. "file" gives the file home, "1" gives the index page, and
     * "6", "7" and all other keys give the common page with mode 1, 2 or 3. For example, the keys
     * "1", "7", "file" give an index page told true (there is no "6"), a mode 2 common page and a
     * file page.
     */
    private fun initViewPager(list: ArrayList<CommonLabelBean>) {
        fragments?.clear()
        list.forEach {
            when (it.itemKey) {
                "file" -> {
                    fragments?.add(FileHomeFragment.newInstance(0))
                }
                // the index page is told whether the label list lacks a "6" tab
                "1" -> fragments?.add(
                    CourseChildIndexFragment.newInstance(
                        it.itemKey,
                        list.find { item -> item.itemKey == "6" } == null
                    )
                )
                "6" -> fragments?.add(CourserCommonChildFragment.newInstance(it.itemKey, 1))
                "7" -> fragments?.add(CourserCommonChildFragment.newInstance(it.itemKey, 2))
                else -> fragments?.add(CourserCommonChildFragment.newInstance(it.itemKey, 3))
            }

        }
        // A new pager adapter is made on each emission, but it wraps the same fragments list.
        childVpAdapter2Adapter = ViewPagerAdapter(childFragmentManager, fragments!!)
        binding.viewPager.adapter = childVpAdapter2Adapter
        // The default is a label key, not a position. newInstance(6) selects the tab whose key is
        // "6", and missing arguments give "0".
        val defaultKey = arguments?.getInt("DEFAULT_ITEM_KEY", 0)?.toString() ?: "0"

        courserHomeTopTabAdapter.setData(list, true)
        val defaultBean = list.find { it.itemKey == defaultKey }
        if (defaultBean != null) {
            selectedIndex = list.indexOf(defaultBean)
            (courserHomeTopTabAdapter.items[selectedIndex] as CommonLabelBean).selected =
                true
            courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
            binding.recyclerView.smoothScrollToPosition(selectedIndex)
            binding.viewPager.setCurrentItem(selectedIndex, false)
        } else {
            list.firstOrNull()?.selected = true
        }
    }

    private fun showCourseInfo(lastCourse: CourseBean?) {
        // Course type 2 shows the cover in imageViewBack, and every other case, null included,
        // shows it in imageViewAvatar. In both cases the image path is the account's image root
        // joined with coursePic.
        if (lastCourse != null && lastCourse.courseType == 2) {
            binding.imageViewBack.visibility = View.VISIBLE
            binding.imageViewAvatar.visibility = View.GONE
            ImageLoader.loadImage(
                requireActivity(),
                UserSession.instanceLazy.accountInfo?.imageRootPath + lastCourse.coursePic,
                binding.imageViewBack
            )
        } else {
            binding.imageViewAvatar.visibility = View.VISIBLE
            binding.imageViewBack.visibility = View.GONE
            ImageLoader.loadImage(
                requireActivity(),
                UserSession.instanceLazy.accountInfo?.imageRootPath + lastCourse?.coursePic,
                binding.imageViewAvatar
            )
        }
        // A null course sets both texts to null, which blanks them.
        binding.textViewFirst.text = lastCourse?.courseName
        binding.textViewTitle.text = lastCourse?.chapterName
    }
    companion object {
        /**
         * defaultIndex is stored under DEFAULT_ITEM_KEY and later matched against label keys as a
         * string.
         */
        fun newInstance(defaultIndex: Int) = CourseHomeV3Fragment().apply {
            val bundle = Bundle()
            bundle.putInt("DEFAULT_ITEM_KEY", defaultIndex)
            arguments = bundle
        }
    }

}
