/*
 * Hosts the course home screen: a header for the last course played, a horizontal tab strip of
 * course labels and a ViewPager with one child fragment per label. View-model fields are observed
 * in initViewObservable, while the first lazy load builds the tab adapter and asks the view model
 * for labels and play history. A label list from courseLabel wires up the pager listener and
 * builds the pages. Tab clicks, page swipes and changePageSymbol all keep selectedIndex, the
 * adapter's selected flags and the pager position in step.
 */
package com.selrovia.zhdd.module.course.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourserHomeV2Binding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.kt.CommonLabelBean
import com.selrovia.zhdd.module.course.child.common.CourserCommonChildFragment
import com.selrovia.zhdd.module.course.child.index.CourseChildIndexFragment
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import app.history.UserSession
import f.w.b.e.network.BaseObserver
import app.api.CourseRepository
import app.dialog.MessageDialog
import app.util2.ImageLoader
import app.model.ToastUtils

@SuppressLint("UseRequireInsteadOfGet")
class CourseHomeFragment : LazyFragment<CourserHomeV2Binding, CourseHomeViewModel>() {


    companion object{
        /**
         * The default tab key travels as a String argument, so newInstance(3) stores "3", which
         * setupPages later compares against each label's itemKey.
         */
        fun newInstance(v: Int): CourseHomeFragment {
            val args = Bundle().apply { putString("DEFAULT_ITEM_KEY", v.toString()) }
            return CourseHomeFragment().apply { arguments = args }
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_home
    }


    /**
     * Only registers observers; onLazyLoad must then create courserHomeTopTabAdapter before
     * courseLabel emits, since that lateinit adapter is used by the label callbacks.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            // Every change to the last played course redraws the header.
            lastCourse.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    updateCourseHeader(lastCourse.get())
                }
            })
            // The screen opened depends on the last course, not on any value carried by gotoCourse
            // itself.
            gotoCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val mCourseBean = lastCourse.get()
                    // A null bean or a course id of 0 cannot open the details screen.
                    if (mCourseBean == null || mCourseBean.courseId == 0){
                        ToastUtils.show("课程数据错误")
                        return
                    }
                    // Group courses (isGroup 1) open details only when joinGroup is 1, without a
                    // chapter id; otherwise a dialog offers to open the group by associationId.
                    if (mCourseBean?.isGroup == 1){
                        if (mCourseBean.joinGroup == 1){
                            startActivity(CourserDetailsV2Activity::class.java, Bundle().apply {
                                putInt("COURSE_ID",mCourseBean.courseId)
                                putBoolean("COURSE_CAN_SHARE",true)
                            })
                        }else{
                            MessageDialog(requireActivity()).show("温馨提示","该课程需要加入小组才能观看")
                                .setCancelButton("取消")
                                .setConfirmButton("去加入"){
                                    startActivity(GroupDetailsActivity::class.java, Bundle().apply {
                                        putInt("CIRCLE_GROUP_ID",mCourseBean.associationId)
                                    })
                                }
                        }
                        return
                    }


                    // Non-group courses open details at the stored chapter, so playback can resume
                    // there.
                    startActivity(CourserDetailsV2Activity::class.java, Bundle().apply {
                        putInt("COURSE_ID",mCourseBean?.courseId?:0)
                        putInt("CHAPTER_ID",mCourseBean?.chapterId?:0)
                        putBoolean("COURSE_CAN_SHARE",true)
                    })
                }
            })
            // Each label list both attaches the page listener and builds the pages.
            courseLabel.observe(viewLifecycleOwner){
                initMagicIndicator(it)
                setupPages(it)
            }

            // changePageSymbol only signals; the wanted label key is read from changePage and
            // falls back to 0 when unset.
            changePageSymbol.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val mItemKey = changePage.get()?:0
                    val tempList = courseLabel.value?: arrayListOf()
                    val mLabelBean = tempList.find {it.itemKey == mItemKey}

                    if (mLabelBean != null){
                        // The old tab is cleared before selectedIndex moves, so exactly one tab
                        // stays marked selected.
                        courserHomeTopTabAdapter.items[selectedIndex].selected = false
                        courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)

                        this@CourseHomeFragment.selectedIndex = tempList.indexOf(mLabelBean)
                        courserHomeTopTabAdapter.items[selectedIndex].selected = true
                        courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)

                        binding.tabRv.smoothScrollToPosition(this@CourseHomeFragment.selectedIndex)
                        // Passing false switches pages without animation.
                        binding.viewPager.setCurrentItem(this@CourseHomeFragment.selectedIndex,false)
                    }else{
                        // With no matching label, the first label is marked selected and
                        // selectedIndex is left unchanged.
                        tempList.firstOrNull()?.selected = true
                    }
                }

            })



        }
    }

    /**
     * The first load creates the tab list, labels and history; later loads only refresh play
     * history, so the header follows what was watched meanwhile.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad){
            courserHomeTopTabAdapter = CourserHomeTopTabAdapter(requireActivity())
            binding.tabRv.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.HORIZONTAL,false)
            binding.tabRv.adapter = courserHomeTopTabAdapter
            courserHomeTopTabAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CommonLabelBean> {
                override fun onItemClick(item: CommonLabelBean, position: Int) {
                    // Same order as the label handler: clear the old flag, set the new one, redraw
                    // both rows, then move the strip and the pager.
                    courserHomeTopTabAdapter.items[selectedIndex].selected = false
                    courserHomeTopTabAdapter.items[position].selected = true
                    courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
                    courserHomeTopTabAdapter.notifyItemChanged(position)
                    selectedIndex = position
                    binding.tabRv.smoothScrollToPosition(selectedIndex)
                    binding.viewPager.setCurrentItem(selectedIndex,false)
                }

            })
            viewModel?.getCourseHomeFirstLabel()
            viewModel?.getCoursePlayHistory(0x1)
            // Created here so setupPages has a list to add to when labels arrive.
            childFragments = arrayListOf()
        }else{
            viewModel?.getCoursePlayHistory(0x1)
        }
    }




    /**
     * courseType 2 shows the course picture in backImage and hides shareImage; any other value, or
     * a null bean, does the reverse. Picture paths are joined to the account's imageRootPath.
     */
    private fun updateCourseHeader(mCourseBean: CourseBean?){
        if (mCourseBean?.courseType == 0x2){
            binding.backImage.visibility = View.VISIBLE
            binding.shareImage.visibility = View.GONE
            ImageLoader.load(requireActivity(),UserSession.instanceLazy.accountInfo?.imageRootPath+mCourseBean.coursePic,binding.backImage)
        }else{
            binding.shareImage.visibility = View.VISIBLE
            binding.backImage.visibility = View.GONE
            ImageLoader.load(requireActivity(),UserSession.instanceLazy.accountInfo?.imageRootPath+mCourseBean?.coursePic,binding.shareImage)
        }
        binding.firstText.text = mCourseBean?.courseName
        binding.titleText.text = mCourseBean?.chapterName
    }

    /**
     * Position of the selected tab, shared by the tab click, page swipe and changePageSymbol
     * handlers.
     */
    private var selectedIndex = 0x0

    //当前课程最上层列表的标签列表 例如：心理课程 生理课程等
    lateinit var courserHomeTopTabAdapter: CourserHomeTopTabAdapter

    //当前课程最上层列表的标签列表相对应的Fragment数据
    private var childFragments: ArrayList<Fragment>? = null

    //容纳加载每个导航标签相对应fragment的适配器
    lateinit var childVpAdapter2Adapter: ViewPagerAdapter


    /**
     * 设置对应的指示器
     */
    private fun initMagicIndicator(source:ArrayList<CommonLabelBean>){

        binding.tabs.setBackgroundColor(Color.TRANSPARENT)
        // A page change moves the tab highlight and scrolls the strip; the pager is not moved
        // again because it is already on that page.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                courserHomeTopTabAdapter.items[selectedIndex].selected = false
                courserHomeTopTabAdapter.items[position].selected = true
                courserHomeTopTabAdapter.notifyItemChanged(position)
                courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
                selectedIndex = position
                binding.tabRv.smoothScrollToPosition(selectedIndex)



                // Reports the shown label's itemKey with type 1; the reply is ignored, so a failed
                // call does not affect the screen.
                val repository = CourseRepository()
                repository.recordLabelType(source[position].itemKey,0x1,object : BaseObserver<BaseResp<*>>(){
                    override fun onSuccess(t: BaseResp<*>) {}
                })
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

        })


    }

    /**
     * 设置对应的导航标签的相关数据
     */
    private fun setupPages(source:ArrayList<CommonLabelBean>){
        // Pages follow label order, so tab index i always matches page i. Key "1" gets the index
        // fragment; "6" and "7" get the common fragment with modes 1 and 2; any other key gets
        // mode 3.
        source.forEachIndexed { index, mCommonLabelBean ->
            when(mCommonLabelBean.itemKey){
                "1" -> {
                    // The second argument is true only when no label has key "6"; for keys
                    // ["1","6","9"] it is false.
                    val liveLabel = source.find { it.itemKey == "6" }?.itemKey
                    childFragments?.add(CourseChildIndexFragment.newInstance(mCommonLabelBean.itemKey, liveLabel.isNullOrEmpty())) }//首页的fragment特殊处理
                "6" -> { childFragments?.add(CourserCommonChildFragment.newInstance(mCommonLabelBean.itemKey,0x1)) }
                "7" -> { childFragments?.add(CourserCommonChildFragment.newInstance(mCommonLabelBean.itemKey,0x2)) }
                else -> { childFragments?.add(CourserCommonChildFragment.newInstance(mCommonLabelBean.itemKey,0x3))}
            }
        }
        // childFragments was created on first load, which must come before the labels arrive.
        childVpAdapter2Adapter = ViewPagerAdapter(childFragmentManager, childFragments!!)
        binding.viewPager.adapter = childVpAdapter2Adapter
        // Without the argument the key is "0", which matches only a label whose itemKey is "0".
        val mDefaultKey = arguments?.getString("DEFAULT_ITEM_KEY","0")

        courserHomeTopTabAdapter.setData(source,true)
        //设置fragment的默认选中
        val mLabelBean = source.find { it.itemKey == mDefaultKey }
        // For keys ["1","6","9"] and a default of "9", selectedIndex becomes 2 and pager page 2 is
        // shown without animation.
        if (mLabelBean != null){
            this@CourseHomeFragment.selectedIndex = source.indexOf(mLabelBean)
            courserHomeTopTabAdapter.items[selectedIndex].selected = true
            courserHomeTopTabAdapter.notifyItemChanged(selectedIndex)
            binding.tabRv.smoothScrollToPosition(selectedIndex)
            binding.viewPager.setCurrentItem(selectedIndex,false)
        }else{
            // With no matching key, the first label is marked selected, in line with selectedIndex
            // staying 0.
            source.firstOrNull()?.selected = true
        }
    }







    /**
     * Left empty, so this screen sets no immersion bar of its own.
     */
    override fun initImmersionBar() {
    }

    /**
     * Adds nothing to the base teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
