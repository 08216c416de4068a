/*
 * Builds the "mine" screen: a profile header, a team panel and a four-column grid of menu
 * shortcuts, all filled from the user data the view model loads. initData creates the grid adapter
 * and the image viewer, then asks the view model for user info; initViewObservable registers
 * callbacks on the view model's observable fields. When the user field changes, the callback
 * redraws the avatar, the team panel and the menu. Other fields act as one-shot triggers that open
 * the QR card screen, the team flow or a full-size avatar viewer. Pull-to-refresh reloads the user
 * info, and the refresh indicator stops in the user callback.
 */
package com.selrovia.zhdd.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseImmersionFragment
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.MineBinding
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.module.course.collection.CourseCollectionActivity
import com.selrovia.zhdd.module.course.payed.PayedCourserActivity
import com.selrovia.zhdd.module.download.DownloadActivity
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.hitomis.tilibrary.style.index.NumberIndexIndicator
import com.hitomis.tilibrary.transfer.TransferConfig
import com.hitomis.tilibrary.transfer.Transferee
import app.util2.ImageLoader
import app.model.ToastUtils
import app.history.UserSession
import com.vansz.glideimageloader.GlideImageLoader
import app.util3.LoadingUtils
import app.dialog.MessageDialog

class MineFragment : BaseImmersionFragment<MineBinding, MineViewModel>() {

    /**
     * Created in initData before getUserInfo is called, because the user callback calls setData on
     * it.
     */
    lateinit var workBenchManagerAdapter: WorkBenchManagerAdapter

    // 菜单项
    val menuItems: ArrayList<LocalImageConteBean> = arrayListOf(
        LocalImageConteBean("我的收藏", 2131231823),
        LocalImageConteBean("历史下载", 2131231838),
        LocalImageConteBean("我的推荐", 2131231830),
        LocalImageConteBean("学习记录", 2131231817),
        LocalImageConteBean("我的预约", 2131231840),
        LocalImageConteBean("我的上传", 2131231835),
        LocalImageConteBean("购买记录", 2131231816)
    )

    companion object {
        // Returns a new instance with no arguments; the fragment reads all of its state from the
        // view model and UserSession.
        fun newInstance(): Fragment {
            return MineFragment()
        }
    }


    /**
     * Binds the view model to the layout variable named viewModel, so the layout can read its
     * fields and trigger its events.
     */
    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_mine
    }

    /**
     * Runs alongside initData; each callback below reacts to any change of its field and ignores
     * the new value.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        // Fires each time the user info loads, so every step in it must give the same result when
        // repeated.
        viewModel?.mUser?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Stops the pull-to-refresh spinner here, after the reload has produced data,
                // rather than in onRefresh.
                LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                val bean = viewModel?.mUser?.get()
                ImageLoader.loadImage(requireActivity(), UserSession.instance.accountInfo?.imageRootPath + bean?.company?.headimgurl,binding.circleImageView)

                // 更新菜单项
                if (bean?.user?.activity_permissions == "1"){
                    // Adds the "活动管理" item only if it is missing, so repeated refreshes do not add
                    // it twice. Once added, it stays for the life of this fragment.
                    if (menuItems.find { it.name == "活动管理" } == null) {
                        menuItems.add(LocalImageConteBean("活动管理", 2131231811))
                    }
                }


                // isvip 0 or 1 hides the team panel. 2 shows it with the "团队管理" action, and 3
                // shows it with "退出团队". Any other value, null included, leaves the panel as it
                // was.
                val isvip: Int? = bean?.user?.isvip
                if(isvip == 0 || isvip == 1){
                    binding.constraintLayout.visibility = View.GONE
                }else if(isvip == 2){
                    // When the team company name is null, a prompt is shown in place of the name.
                    binding.idView.text = if(UserSession.instance.accountInfo?.user?.teamManagementCompanyName == null) "【去完善公司名称】" else UserSession.instance.accountInfo?.user?.teamManagementCompanyName
                    binding.constraintLayout.visibility = View.VISIBLE
                    binding.nameView.text = "团队管理"
                }else if(isvip == 3){
                    binding.idView.text = if(UserSession.instance.accountInfo?.user?.teamManagementCompanyName == null) "【去完善公司名称】" else UserSession.instance.accountInfo?.user?.teamManagementCompanyName
                    binding.constraintLayout.visibility = View.VISIBLE
                    binding.nameView.text = "退出团队"
                }

                // 更新工作台数据
                workBenchManagerAdapter.setData(menuItems, true)
            }
        })

        // Each change opens the card code screen through the view model.
        viewModel?.showQrCode?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                viewModel?.startActivity(CardCodeActivity::class.java)
            }
        })


        viewModel?.teamManage?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Reads isvip from UserSession instead of the view model's bean, so both must
                // agree for the panel text to match this action.
                val isvip: Int? = UserSession.instance.accountInfo?.user?.isvip

                // For isvip 2, the team has to be set up first: with no company name it opens the
                // edit screen, otherwise the management screen.
                if(isvip == 2){
                    if (UserSession.instance.accountInfo?.user?.teamManagementCompanyName == null) {
                        viewModel?.startActivity(EditTeamInfoActivity::class.java)
                    } else {
                        viewModel?.startActivity(TeamManageActivity::class.java)
                    }
                }else if(isvip == 3){
                    // Leaving the team only happens on confirm; cancel just closes the dialog.
                    MessageDialog(requireActivity()).show("请确认是否退出团队", "退出团队之后无法查看关联团队时产生的账号数据").setConfirmButton("确定"
                    ) { v ->
                        viewModel?.exitTeam()
                    }.setCancelButton("取消")
                }
            }
        })

        // Opens the avatar only when a head image path exists; loadingDialog stays null until
        // initData, so a trigger before that does nothing.
        viewModel?.showBigAvatar?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if (UserSession.instance.accountInfo?.user?.headimgurl != null){
                    loadingDialog?.clear()
                    loadingDialog?.let {
                        // Configures a one-image viewer from imageRootPath plus headimgurl and
                        // binds it to circleImageView, which it opens from.
                        it.apply(
                            TransferConfig.build().setProgressIndicator(com.hitomis.tilibrary.style.progress.ProgressPieIndicator()).setIndexIndicator(NumberIndexIndicator())
                                .setImageLoader(GlideImageLoader.with(requireContext())).setJustLoadHitImage(true)
                                .setSourceImageList(arrayListOf(UserSession.instance.accountInfo?.imageRootPath + UserSession.instance.accountInfo?.user?.headimgurl))
                                .bindImageView(binding.circleImageView))?.show()
                    }
                }
            }
        })
    }

    /**
     * Image viewer that is reused for every avatar tap, set in initData.
     */
    private var loadingDialog: Transferee? = null

    /**
     * Uses dark status-bar text and a transparent navigation bar; navigation-bar handling is
     * turned on only when the device reports no navigation bar.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .transparentNavigationBar()
            .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    override fun initData() {
        super.initData()
        binding.header.setColorSchemeResources(2131099950, 2131099940)

        // 初始化适配器
        workBenchManagerAdapter = WorkBenchManagerAdapter(requireActivity())
        // Four columns: the 7 default items fill rows of 4 and 3, and with the eighth item two
        // full rows of 4.
        binding.menuList.layoutManager = GridLayoutManager(requireActivity(), 4)
        binding.menuList.adapter = workBenchManagerAdapter

        // 添加网格分割线
        binding.menuList.addItemDecoration(
            GridDividerItemDecoration(
                requireActivity(),
                ToastUtils.dp2px(15),
                ToastUtils.dp2px(15),
                false
            )
        )

        loadingDialog = Transferee.getDefault(requireActivity())
        // Only pull-to-refresh is used here; the page has nothing to load more of.
        binding.refreshLayout.setEnableLoadMore(false)

        // The first load; its result reaches the screen through the user callback registered in
        // initViewObservable.
        viewModel?.getUserInfo()

        // 设置刷新监听
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }

        // 设置菜单项点击事件
        workBenchManagerAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<LocalImageConteBean> {
            override fun onItemClick(item: LocalImageConteBean, position: Int) {
                // Dispatches on the label text, so a renamed label in menuItems must match its
                // branch here. A label with no branch does nothing.
                when (item.name) {
                    "历史下载" ->{
                        val bundle = Bundle()
                        // DownloadActivity gets index 1 under this key.
                        bundle.putInt("DOWNLOAD_SELECTED_INDEX",1)
                        launchActivity(DownloadActivity::class.java, bundle)
                    }
                    "学习记录" -> launchActivity(CoursePlayHistoryActivity::class.java)
                    "我的上传" -> launchActivity(UploadActivity::class.java)
                    "我的推荐" -> navigateWithDefaults("/app/activity/ResourceLinkedActivity")
                    "我的收藏" -> launchActivity(CourseCollectionActivity::class.java)
                    "活动管理" -> {
                        val bundle = Bundle()
                        launchActivity(EventManageActivity::class.java, bundle)
                    }
                    "我的课程" -> launchActivity(PayedCourserActivity::class.java)
                    "我的预约" -> launchActivity(LiveCourseBookingActivity::class.java)
                    "购买记录" -> launchActivity(OrderRecordActivity::class.java)
                    "我的活动" -> {
                        val bundle = Bundle()
                        launchActivity(MineEventActivity::class.java, bundle)
                    }

                }
            }
        })
    }

    /**
     * Only starts the reload; the spinner is stopped when the user field changes.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel?.getUserInfo()
    }
}
