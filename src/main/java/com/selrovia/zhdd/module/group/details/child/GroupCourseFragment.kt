/*
 * Shows a group's video/live course list and its audio course list, both loaded once in initData
 * by getCircleCourser for the group id passed to create. Results arrive through three view-model
 * streams. courseData and audioCourseData each fill their own adapter and show or hide their own
 * section. totalCourse decides whether the whole container shows an empty page or the content.
 * Course clicks open anything only when groupStatues is true, and audio clicks may send non-VIP
 * users to a VIP guide. The totalCourse callback is kept in a field so it can be detached when the
 * view is destroyed.
 */
package com.selrovia.zhdd.module.group.details.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ToastUtils
import app.util3.LiveRoomNavigator
import app.history.UserSession
import app.state.invite.EmptyStatePage
import app.state.receiver.MultiStateReceiver
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.GroupCourseBinding
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.data.CourseHomeData
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.state.SuccessState

class GroupCourseFragment : BaseFragment<GroupCourseBinding, GroupCourseViewModel>() {
    private var audioAdapter: AudioCourserIndexAdapter?=null
    /**
     * Holds the exact callback added to totalCourse so onDestroyView can remove that same
     * instance.
     */
    private var totalCourseCallback: Observable.OnPropertyChangedCallback? = null
    companion object Factory {
        /**
         * The id is stored under GROUP_ID, the key initData reads back.
         */
        fun create(groupId: Int): GroupCourseFragment {
            val fragment = GroupCourseFragment()
            val bundle = Bundle()
            bundle.putInt("GROUP_ID", groupId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays -1 when no GROUP_ID argument exists, and is then passed unchanged to getCircleCourser.
     */
    var groupId = -1
    lateinit var courseAdapter: CourserIndexAdapter

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_group_course
    }

    override fun getVariableId(): Int {
        // data-binding variable id
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        groupId = arguments?.getInt("GROUP_ID", -1) ?:-1
        // requireView throws if the fragment has no view yet, so initData must run after the
        // layout is inflated.
        requireView().findViewById<RecyclerView>(R.id.courseRv).layoutManager =
            LinearLayoutManager(requireActivity())
        courseAdapter = CourserIndexAdapter(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.courseRv).adapter = courseAdapter
        courseAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                // A null or false groupStatues counts as not joined, and the click only shows a
                // toast.
                val groupStatus = viewModel?.groupStatues?.get() == true
                if (groupStatus) {
                    // course_type 1 opens the course detail screen, 3 opens live course details by
                    // the id as a string, and any other type does nothing.
                    when (item.course_type) {
                        1 -> {
                            val bundle = Bundle()
                            bundle.putInt("COURSE_ID", item.id)
                            launchActivity(CourserDetailsV2Activity::class.java, bundle)
                        }
                        3 -> {
                            LiveRoomNavigator.openLiveCourseDetails(item.id.toString())
                        }
                    }
                } else {
                    ToastUtils.toast("未加入小组")
                }

            }

        })
        // Audio clicks skip the group check used by the course list and gate on VIP status
        // instead.
        audioAdapter = AudioCourserIndexAdapter(requireActivity())
        audioAdapter?.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
            override fun onItemClick(item: CourseBean, position: Int) {
                val accountInfo: AccountInfoBean? = UserSession.getInstanceLazy().accountInfo
                // A missing account or user reads as isvip 0, the same as a non-VIP user.
                val isvip: Int =
                    accountInfo?.user?.isvip ?: 0
                // Example: a user with isvip 0 tapping an item with isvip 1 goes to
                // GuideVipActivity. The same user tapping an item with isvip 0, or a user with
                // isvip 1 tapping any item, opens the course details.
                if (isvip <= 0 && item.isvip != 0) {
                    launchActivity(GuideVipActivity::class.java)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("COURSE_ID", item.id)
                    launchActivity(CourserDetailsV2Activity::class.java,bundle)
                }
            }
        })

        // Both lists get transparent 10dp dividers: height spaces the course rows vertically,
        // width spaces the audio items horizontally.
        requireView().findViewById<RecyclerView>(R.id.courseRv).addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.selrovia.zhdd.R.color.transparent
                    )
                )
                .height(ToastUtils.dp2px(10))
                .build()
        )
        requireView().findViewById<RecyclerView>(R.id.audioRv).addItemDecoration(
            Divider.builder()
                .color(
                    ContextCompat.getColor(
                        requireActivity(),
                        com.selrovia.zhdd.R.color.transparent
                    )
                )
                .width(ToastUtils.dp2px(10))
                .build()
        )
        requireView().findViewById<RecyclerView>(R.id.audioRv).adapter=audioAdapter
        // The request is sent last, after both adapters are attached, so results land in adapters
        // that are already in place.
        viewModel?.getCircleCourser(groupId)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Each section hides itself when its list is empty; a non-empty list replaces that
            // adapter's contents.
            courseData.observe(this@GroupCourseFragment) {
                if (it.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.videoLayout).visibility =
                        View.VISIBLE
                    courseAdapter.setData(it, true)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.videoLayout).visibility =
                        View.GONE
                }
            }

            audioCourseData.observe(this@GroupCourseFragment) {
                if (it.isNotEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.containerAudio).visibility =
                        View.VISIBLE
                    audioAdapter?.setData(it, true)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.containerAudio).visibility =
                        View.GONE
                }
            }

            this.totalCourse.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Reads the current value at call time instead of using sender; a missing
                    // value gives null.
                    var data=totalCourse.get() as CourseHomeData?
                    var audioList=data?.audioCourseList
                    // The empty page appears only when data and its audio list are non-null and
                    // both lists have size 0. A null course list makes the size check false, so
                    // the content state is shown. Example: audio [] and courses [] give the empty
                    // page; audio [] with 2 courses gives the content.
                    if(data!=null && audioList!=null && audioList?.size==0 && data?.courseList?.size==0){
                        requireView().findViewById<MultiStateContainer>(R.id.containerLayout).show(
                            EmptyStatePage::class.java, true,
                            MultiStateReceiver {
                                (it as EmptyStatePage).showEmpty(com.selrovia.zhdd.R.color.transparent, "暂无课程")
                            }
                        )
                    }else{
                        // content state
                        requireView().findViewById<MultiStateContainer>(R.id.containerLayout).show(SuccessState::class.java)
                    }
                }

            }.also { totalCourseCallback = it })

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback stops later totalCourse changes from calling requireView on a
        // destroyed view, which would throw.
        totalCourseCallback?.let { viewModel?.totalCourse?.removeOnPropertyChangedCallback(it) }
        totalCourseCallback = null

    }

}
