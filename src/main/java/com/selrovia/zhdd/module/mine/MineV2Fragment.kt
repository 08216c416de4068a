/*
 * Builds the personal-center screen: a pull-to-refresh header with avatar and wallet balance above
 * a four-column grid of menu entries, each of which opens another screen. initData sets up the
 * grid adapter, divider, image viewer and refresh listener, then asks the view model for user
 * info. initViewObservable registers callbacks on the view model's observable fields, so wallet
 * and user responses update the balance, avatar and menu, and trigger fields open the QR code,
 * team or enlarged-avatar screens. The menuItems list is shared: the user callback may append to
 * it and then hands it to the adapter.
 */
package com.selrovia.zhdd.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseImmersionFragment
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.databinding.MineBindingV2
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.course.collection.CourseCollectionActivity
import com.selrovia.zhdd.module.course.payed.PayedCourserActivity
import com.selrovia.zhdd.module.download.Download2Activity
import com.selrovia.zhdd.module.find.upload.UploadActivity
import com.selrovia.zhdd.module.mine.booking.LiveCourseBookingActivity
import com.selrovia.zhdd.module.mine.event.mine.MineEventActivity
import com.selrovia.zhdd.module.mine.event.publish.EventManageActivity
import com.selrovia.zhdd.module.mine.history.CoursePlayHistoryActivity
import com.selrovia.zhdd.module.mine.order.OrderRecordActivity
import com.selrovia.zhdd.module.mine.qrcode.CardCodeActivity
import com.selrovia.zhdd.module.mine.team.EditTeamInfoActivity
import com.selrovia.zhdd.module.mine.team.TeamManageActivity
import com.selrovia.zhdd.module.workbench.WorkBenchManagerAdapter
import com.selrovia.zhdd.widget.GridDividerItemDecoration
import com.hitomis.tilibrary.style.index.NumberIndexIndicator
import com.hitomis.tilibrary.style.progress.ProgressPieIndicator
import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import app.model.ToastUtils
import app.util2.ImageLoader
import com.vansz.glideimageloader.GlideImageLoader
import app.util3.LoadingUtils
import app.history.UserSession
import app.dialog.MessageDialog

/**
 * 新版个人中心
 */
class MineV2Fragment : BaseImmersionFragment<MineBindingV2, MineViewModel>() {
    /**
     * Created in initData and null until then, so before that point the enlarged-avatar callback
     * shows nothing.
     */
    private var imageLoader: Transferee? = null
    /**
     * Must be created in initData before the first user response arrives, because the user
     * callback calls setData on it.
     */
    lateinit var workBenchManagerAdapter: WorkBenchManagerAdapter
    /**
     * Menu entries in display order. There are eight base entries, and the user callback may
     * append one more. onItemClick matches these exact names, so renaming an entry here needs the
     * same change there.
     */
    val menuItems = arrayListOf(
        LocalImageConteBean("我的收藏", R.drawable.icon_collect),
        LocalImageConteBean("历史下载", R.drawable.icon_download),
        LocalImageConteBean("我的推荐", R.drawable.icon_recomend),
        LocalImageConteBean("学习记录", R.drawable.icon_history),
        LocalImageConteBean("我的预约", R.drawable.icon_yy),
        LocalImageConteBean("我的上传", R.drawable.icon_upload),
        LocalImageConteBean("我的订单", R.drawable.icon_order),
        LocalImageConteBean("我的小店", R.drawable.icon_order_app)
    )

    companion object {
        fun newInstance(): Fragment {
            return MineV2Fragment()
        }
    }

    /**
     * Each callback fires on any change of its field. Trigger fields such as showQrCode and
     * teamManage are only watched; their values are never read.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.let { model ->
            // 钱包实时监听
            model.walletData.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    var data = model.walletData.get()
                    // Prefixes the yuan sign to the wallet balance, so an accountBalance of 12.5
                    // becomes "¥12.5".
                    viewModel?.balance?.set("¥" + data?.accountBalance)
                }
            })
            // 获取当前用户信息
            model.mUser.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // Ends the refresh indicator whenever user data arrives, which covers both the
                    // first load and every pull-to-refresh.
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    var response = model.mUser.get()
                    // 加载图片
                    var avatarUrl =
                        UserSession.getInstance().accountInfo?.imageRootPath + response?.company?.headimgurl
                    ImageLoader.load(requireActivity(), avatarUrl, binding.avatarImage)
                    // 有活动权限时追加活动管理菜单
                    val hasActivityPermission: Boolean = response?.user?.activity_permissions == "1"
                    if (hasActivityPermission) {
                        // The lookup by name stops repeated refreshes from appending the entry
                        // again. Once added, it stays for the fragment's lifetime.
                        val exist = menuItems.find {
                            it.name == "活动管理"
                        }
                        if (exist == null) {
                            // 检测存入
                            menuItems.add(
                                LocalImageConteBean("活动管理", R.drawable.icon_c_act)
                            )
                        }
                    }
                    // The whole list is passed again after each user response, so an appended
                    // entry appears at the end, as the ninth cell.
                    workBenchManagerAdapter?.setData(menuItems, true)
                }
            })
            // 展码
            model.showQrCode.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    model.startActivity(
                        CardCodeActivity::class.java
                    )
                }
            })
            // 团队处理
            model.teamManage.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    // Reads the vip level from the session, not from the response. A value of 3
                    // asks to leave the team, 2 opens team screens, and any other value, including
                    // null, does nothing.
                    var isTip = UserSession.getInstance().accountInfo?.user?.isvip
                    when (isTip) {
                        // 是团队
                        3 -> {
                            MessageDialog(requireActivity()).show(
                                "请确认是否退出团队",
                                "退出团队之后无法查看关联团队时产生的账号数据"
                            ).setConfirmButton("确定") {
                                // Leaving the team happens only after the user confirms in the
                                // dialog.
                                viewModel?.exitTeam()
                            }.setCancelButton("取消")
                        }
                        // If the session already has a team management company name, the manage
                        // screen opens; otherwise the edit screen opens to fill in team info.
                        2 -> if (UserSession.getInstance().accountInfo?.user?.teamManagementCompanyName != null) {
                            model.startActivity(
                                TeamManageActivity::class.java
                            )
                        } else {
                            model.startActivity(
                                EditTeamInfoActivity::class.java
                            )
                        }
                    }
                }
            })


            // 放大显示头像
            model.showBigAvatar.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    val headimgurl =
                        UserSession.getInstance().accountInfo?.user?.headimgurl

                    // Nothing is shown when the user has no head image path.
                    if (headimgurl != null) {
                        // 创建并启动加载任务
                        imageLoader?.clear()
                        imageLoader?.apply(
                            TransferConfig.build()
                                .setProgressIndicator(ProgressPieIndicator())
                                .setIndexIndicator(NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(requireContext()))
                                .setJustLoadHitImage(true)
                                .setSourceImageList(arrayListOf(UserSession.getInstance().accountInfo?.imageRootPath + UserSession.getInstance().accountInfo?.user?.headimgurl))
                                // 设置图片的加载的目标View
                                .bindImageView(binding.avatarImage)
                        )
                            ?.show()
                    }
                }
            })
        }
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_mine_v2
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The navigation bar option is enabled only when the device reports no navigation bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    override fun initData() {
        super.initData()
        binding.header.setColorSchemeResources(
            R.color.colorTitleBg, R.color.colorAccent
        )
        workBenchManagerAdapter = WorkBenchManagerAdapter(requireActivity())
        // Four columns, so the eight base entries fill two rows and an appended ninth entry starts
        // a third row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.recyclerView.adapter = workBenchManagerAdapter
        binding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                requireActivity(), ToastUtils.dp2px(15), ToastUtils.dp2px(10), false
            )
        )
        imageLoader = Transferee.getDefault(requireActivity())
        // Only pull-to-refresh is used; loading more is turned off.
        binding.refreshLayout.setEnableLoadMore(false)
        // The first fetch. The refresh listener repeats it, and both end in the mUser callback,
        // which stops the indicator.
        viewModel?.getUserInfo()
        binding.refreshLayout.setOnRefreshListener {
            viewModel?.getUserInfo()
        }
        workBenchManagerAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<LocalImageConteBean> {
            override fun onItemClick(item: LocalImageConteBean, position: Int) {
                // Dispatches on the display name. A name with no matching branch does nothing on
                // tap.
                item.name.let {
                    when (it) {
                        "我的预约" -> {
                            launchActivity(LiveCourseBookingActivity::class.java)
                        }
                        "我的收藏" -> {
                            launchActivity(CourseCollectionActivity::class.java)
                        }

                        "我的订单" -> {
                            launchActivity(OrderRecordActivity::class.java)
                        }

                        "我的上传" -> {
                            launchActivity(UploadActivity::class.java)
                        }

                        "我的小店" -> {
                            var b = Bundle()
                            // The host activity receives the fragment type as a string extra under
                            // the FRAGMENT_TYPE key.
                            b.putString("FRAGMENT_TYPE", "TYPE_WORKBENCH_FRAGMENT")
                            launchActivity(FragmentHostActivity::class.java, b)
                        }

                        "我的课程" -> {
                            launchActivity(PayedCourserActivity::class.java)
                        }

                        "我的推荐" -> {
                            // Goes by route path through navigateWithDefaults rather than by
                            // activity class.
                            navigateWithDefaults("/app/activity/ResourceLinkedActivity")
                        }

                        "我的活动" -> {
                            var b = Bundle()
                            // Passes an empty bundle, so the target screen gets no arguments from
                            // here.
                            launchActivity(MineEventActivity::class.java, b)
                        }

                        "活动管理" -> {
                            var b = Bundle()
                            launchActivity(EventManageActivity::class.java, b)
                        }

                        "学习记录" -> {
                            launchActivity(CoursePlayHistoryActivity::class.java)
                        }

                        "历史下载" -> {
                            launchActivity(Download2Activity::class.java)
                        }
                    }
                }
            }
        })
    }
}
