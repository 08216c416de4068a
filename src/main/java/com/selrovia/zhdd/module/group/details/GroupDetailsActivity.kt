/*
 * Shows the details screen of one group. It takes the group id from a deep-link query parameter or
 * from an intent extra, asks the view model for details, and then reacts to the view model's
 * observable fields rather than to return values. Each groupData change refreshes the header
 * views, label tags and menu icon, requests the member list and posts a sticky status event. Only
 * the first such change builds the ViewPager and its tab indicator. The menu, join and refresh
 * signals lead to a bottom popup, confirmation dialogs or a new detail request, all using
 * circleGroupId.
 */
package com.selrovia.zhdd.module.group.details

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.toColorInt
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.GroupDetailsBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.GroupMemberBean
import com.selrovia.zhdd.module.find.sub1.ViewPagerAdapter
import com.selrovia.zhdd.module.group.details.child.GroupCourseFragment
import com.selrovia.zhdd.module.group.details.child.GroupEventFragment
import com.selrovia.zhdd.module.group.details.child.GroupFileFragment
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.widget.indictor.ScaleTransitionColorPagerTitleView
import com.selrovia.zhdd.widget.pop.GroupBottomPopup
import de.hdodenhof.circleimageview.CircleImageView
import app.dialog.MessageDialog
import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.HtmlFormatter
import kotlinx.android.synthetic.main.group_details.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n")
class GroupDetailsActivity : BaseMVVMActivity<GroupDetailsBinding, GroupDetailsViewModel>() {
    /**
     * Filled only once, by initViewPager, and handed to the pager adapter. Its size drives
     * offscreenPageLimit and must match the number of tab titles.
     */
    private val fragments = ArrayList<Fragment>()
    private lateinit var pagerAdapter: ViewPagerAdapter
    /**
     * Replaced with a three-entry array in initMagicIndicator when the group type is 2, so the tab
     * count matches the three fragments initViewPager adds for that type.
     */
    private var tabTitles = arrayOf("课程", "资料")
    /**
     * Stays -1 when neither a Uri nor the CIRCLE_GROUP_ID extra is present. It becomes 0 when a
     * deep link's id is missing or not a number. Every detail, member, join and exit request uses
     * it.
     */
    var circleGroupId = -1
    /**
     * Set once the first groupData callback has built the pager and indicator, so later refreshes
     * do not append duplicate fragments or rebuild the tabs.
     */
    var dataLoaded = false

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_circle_details

    override fun getBindingVariable() = BR.viewModel

    /**
     * Pads the toolbar below the status bar and switches to dark status-bar icons. Nothing takes
     * effect until init() is called at the end of the chain.
     */
    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(binding.layoutToolbar.toolbar)
            .statusBarDarkFont(true)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    override fun initData() {
        super.initData()
        // Grey only until details arrive, because initViewPager later paints the toolbar white.
        binding.layoutToolbar.toolbar.setBackgroundColor("#F2F2F2".toColorInt())
        // A deep-link Uri takes precedence over extras. For example, ?id=12 gives 12, and ?id=abc
        // or a missing id gives 0.
        intent.data?.let {
            circleGroupId = it.getQueryParameter("id")?.toIntOrNull() ?: 0
        } ?: let {
            circleGroupId = intent.extras?.getInt("CIRCLE_GROUP_ID", -1) ?: -1
        }
        // The response arrives through groupData, which fires the callback registered in
        // initObservers.
        viewModel?.getCircleDetails(circleGroupId)
    }

    override fun initObservers() {
        super.initObservers()
        viewModel?.let { model ->
            // 小组变化时重新获取详情
            model.group.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Re-requests details for the same id whenever the group field changes.
                    viewModel?.getCircleDetails(circleGroupId)
                }
            })
            // 点击菜单
            model.menue.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val circle = model.groupData.get()
                    if (circle != null && circle.groupData != null) {
                        // Only members (status 0) get the bottom popup. For any other status, or
                        // when details are not loaded yet, the menu click does nothing.
                        if (circle.groupData.status == 0) {
                            // 成员
                            showBottomPopup()
                            return
                        }
                    }
                }
            })
            // 小组详情
            model.groupData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    //--- 更新基础数据 ---
                    model.groupData.get()!!.let {
                        binding.nameText.text = "${it.groupData.association_name}"
                        ImageLoader.loadRoundImage(
                            this@GroupDetailsActivity,
                            (UserSession.instanceLazy.getAccountInfo()?.imageRootPath + it.groupData.association_icon),
                            binding.avatarImage
                        )
                        binding.statusText.text = "${it.groupData.people_number}位组员"
                        // Each newline becomes <br> before HtmlFormatter.toSpanned is applied.
                        // Empty content passes through unchanged, and null is turned into an empty
                        // string.
                        val content = it.groupData.introduce
                        var htmlContent =
                            if (!TextUtils.isEmpty(content) && content?.contains("\n") == true)
                                content?.replace(Regex("\n"), "<br>") else content
                        binding.descriptionText.setContent(
                            HtmlFormatter.toSpanned(htmlContent ?: "").toString()
                        )
                        binding.descriptionText.isNeedSelf = true
                        binding.countText.text = "组长：${it.groupData.expert_name}"
                        // The leader text is always set, but the view is hidden when expert_name
                        // is null.
                        binding.countText.visibility = if (it.groupData.expert_name != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // 成员状态更新
                        binding.layoutToolbar.toolbar.findViewById<ImageView>(R.id.toolbar_right_img)
                            .visibility = if (it.groupData.status == 0) View.VISIBLE else View.GONE
                        // A new layout manager and a new GroupTagAdapter are created on every
                        // details update, replacing the previous ones.
                        val flexboxLayoutManager = FlexboxLayoutManager(this@GroupDetailsActivity)
                        flexboxLayoutManager.setFlexDirection(0)
                        flexboxLayoutManager.setFlexWrap(1)
                        flexboxLayoutManager.setAlignItems(1)
                        flexboxLayoutManager.setJustifyContent(0)
                        binding.memberRecyclerView.layoutManager = flexboxLayoutManager
                        binding.memberRecyclerView.setHasFixedSize(true)
                        val adapter = GroupTagAdapter(this@GroupDetailsActivity).also {
                            binding.memberRecyclerView.adapter = it
                        }
                        val stringList = ArrayList<String>()
                        val labels: String = it.groupData.labels
                        // Builds the tag list from comma-separated labels. For example,
                        // "art,music" gives two tags, "art" gives one, and an empty string gives
                        // none.
                        if (!TextUtils.isEmpty(labels) && labels.contains(",")) {
                            val data = labels.split(",")
                            for (value in data) {
                                stringList.add(value)
                            }
                        } else if (!TextUtils.isEmpty(labels)) {
                            stringList.add(labels)
                        }
                        adapter.setData(stringList)
                        adapter.notifyDataSetChanged()
                        // The background image is shown only to members (status 0) whose group has
                        // a non-empty wxQR value.
                        binding.backgroundImage.visibility = if (
                            it.groupData.status == 0
                            && it.groupData.wxQR != null && it.groupData.wxQR.isNotEmpty()
                        ) View.VISIBLE else View.GONE

                        //--- 更新ViewPager ---
                        model.getCircleMember(circleGroupId, 1, 10) // 更新成员数据
                        // Members are requested (page 1, size 10) on every update. The pager is
                        // built before the indicator so ViewPagerHelper binds to a pager that
                        // already has its fragments. Afterwards, a sticky GroupStatuesChangeEvent
                        // carries whether the user is a member, so subscribers that register later
                        // still receive the latest value.
                        if (!dataLoaded) {
                            initViewPager()
                            initMagicIndicator()
                            dataLoaded = true
                        }
                        // 发送事件
                        EventBus.getDefault().postSticky(
                            Event.GroupStatuesChangeEvent(
                                model.groupData.get()?.groupData?.status == 0
                            )
                        )

                    }
                }
            })
            // 成员数据
            val memberStatusLiveData = model.memberData
            // At most three avatars are shown. For example, ten returned members display only the
            // first three.
            memberStatusLiveData.observe(this) { groupStatusResponse ->
                if (groupStatusResponse.size > 3)
                    showMembers(groupStatusResponse.subList(0, 3).toMutableList() as ArrayList<GroupMemberBean>)
                else
                    showMembers(groupStatusResponse)
            }
            // 刷新
            model.refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // A refresh signal reloads details, which then re-runs the groupData callback
                    // above.
                    viewModel?.getCircleDetails(circleGroupId)
                }
            })
            // 申请加入
            model.tobeMember.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Status 2 means an application is pending review, so only a toast is shown
                    // and no dialog opens.
                    if (model.groupData.get()?.groupData?.status == 2) {
                        ToastUtils.showToast("您的申请在审核中，审核通过自动加入该小组")
                        return
                    }
                    // Groups of type 2 require signing up for a related event first. If isSignUp
                    // is 1 the user gets the join dialog; otherwise the dialog offers to open the
                    // event instead.
                    if (model.groupData.get() != null &&
                        model.groupData.get()?.groupData != null &&
                        model.groupData.get()?.groupData?.type == 2
                    ) {
                        if (model.groupData.get()?.groupData?.isSignUp == 1) {
                            MessageDialog(this@GroupDetailsActivity)
                                .show("温馨提示", "您要加入${model.groupData.get()?.groupData?.association_name}吗？")
                                .setConfirmButton("加入") { onSignedJoinClick(this@GroupDetailsActivity, it) }
                                .setCancelButton("我再想想")
                        } else {
                            // 未报名
                            MessageDialog(this@GroupDetailsActivity)
                                .show("温馨提示", "加入小组前需要先报名相关活动")
                                .setConfirmButton("去报名") { openEventDetail(model, it) }
                                .setCancelButton("我再想想")
                        }
                    } else {
                        // Groups of any other type go straight to a plain join confirmation.
                        MessageDialog(this@GroupDetailsActivity)
                            .show("温馨提示", "您要加入${model.groupData.get()?.groupData?.association_name}吗？")
                            .setConfirmButton("加入") { onJoinClick(this@GroupDetailsActivity, it) }
                            .setCancelButton("我再想想")
                    }
                }
            })
        }
    }

    /**
     * Opens the event linked to the group. With several comma-separated ids only the first is
     * used, so "5,8" opens event 5. An id that does not parse becomes 0 and only shows a toast,
     * and a null or empty id list shows a different toast.
     */
    private fun openEventDetail(model: GroupDetailsViewModel, it: View?) {
        val circle = model.groupData.get()?.groupData

        val eventIdsStr = circle?.user_activity_subject_ids
        if (eventIdsStr != null && eventIdsStr.isNotEmpty()) {
            // 多个活动ID时取第一个
            val eventId =
                if (eventIdsStr.contains(",")) (eventIdsStr.split(",").firstOrNull() ?: "0").toIntOrNull() ?: 0
                else eventIdsStr.toIntOrNull() ?: 0

            if (eventId != 0) {
                val bundle = Bundle()
                bundle.putInt("EVENT_ID", eventId)
                // EVENT_MANAGE is false, so the detail screen is opened for viewing.
                bundle.putBoolean("EVENT_MANAGE", false)
                model.startActivity(EventDetailsActivity::class.java, bundle)
            } else {
                ToastUtils.showToast("活动ID不存在")
            }
        } else {
            ToastUtils.showToast("活动ID解析错误")
        }
    }

    /**
     * Sends the same join request as onJoinClick. It is reached from the dialog shown to signed-up
     * users of type 2 groups.
     */
    private fun onSignedJoinClick(activity: GroupDetailsActivity, it: View?) {
        activity.viewModel?.joinToGroup(activity.circleGroupId)
    }

    private fun onJoinClick(activity: GroupDetailsActivity, it: View?) {
        activity.viewModel?.joinToGroup(activity.circleGroupId)
    }

    /**
     * Must run after initViewPager. It reads the same type check, so three titles pair with three
     * fragments and two titles with two.
     */
    private fun initMagicIndicator() {
        if (viewModel?.groupData?.get()?.groupData?.type == 2) {
            tabTitles = arrayOf("课程", "资料", "活动")
        }
        // 初始化
        magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionColorPagerTitleView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.normalColor = "#999999".toColorInt()
                simplePagerTitleView.selectedColor = "#333333".toColorInt()
                // Tapping a tab moves the pager to that index. ViewPagerHelper.bind below carries
                // pager swipes back to the indicator.
                simplePagerTitleView.setOnClickListener { onTabClick(this@GroupDetailsActivity, index, it) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setColors("#FDCF00".toColorInt())
                linePagerIndicator.lineWidth = ToastUtils.dp2px(24).toFloat()
                // MODE_EXACTLY draws the underline at lineWidth, here 24dp converted to pixels,
                // instead of at the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                return linePagerIndicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, groupVp)
    }

    private fun onTabClick(activity: GroupDetailsActivity, index: Int, it: View) {
        activity.groupVp.currentItem = index
    }

    /**
     * Clears the previous avatars first, so repeated member updates never stack. Each view is
     * inflated without attaching, so that addView can attach it.
     */
    private fun showMembers(members: ArrayList<GroupMemberBean>) {
        binding.pileLayout.removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (member in members) {
            val imageView = inflater.inflate(
                2131558872,
                binding.pileLayout,
                false
            ) as CircleImageView
            // The URL is imageRootPath from the account info followed by the member's headimgurl.
            ImageLoader.loadCircleImage(
                this,
                "${UserSession.instanceLazy.getAccountInfo()?.imageRootPath}${member.headimgurl}",
                imageView
            )
            binding.pileLayout.addView(imageView)
        }
    }

    private fun initViewPager() {
        binding.layoutToolbar.toolbar.setBackgroundColor(Color.WHITE)
        // Type 2 groups get an extra event fragment, giving three pages instead of two.
        if (viewModel?.groupData?.get()?.groupData?.type == 2) {
            fragments.add(GroupCourseFragment.create(circleGroupId))
            fragments.add(GroupFileFragment.newInstance(circleGroupId))
            fragments.add(GroupEventFragment.newInstance(circleGroupId))
        } else {
            fragments.add(GroupCourseFragment.create(circleGroupId))
            fragments.add(GroupFileFragment.newInstance(circleGroupId))
        }
        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        groupVp.adapter = pagerAdapter
        // The limit equals the page count, so with three fragments every page stays created while
        // the user switches tabs.
        groupVp.offscreenPageLimit = fragments.size
    }

    private fun showBottomPopup() {
        GroupBottomPopup(
            this,
            object : GroupBottomPopup.GroupCallBack {
                override fun onConfirm() {
                    // Confirming in the popup asks the view model to leave the group with the
                    // current id.
                    viewModel?.exitGroup(circleGroupId)
                }
            }
        ).showPopupWindow()
    }

    companion object
}
