/*
 * Builds the workbench screen: statistics counters, a grid of management shortcuts, a list of
 * marketing resources, completion prompts and two notice banners. The view model's observable
 * fields drive the views through callbacks registered in initViewObservable. onLazyLoad creates
 * adapters, the popup and listeners on the first load, and it requests home, user and to-do data
 * on every load. Most shortcut taps branch on the session user's isvip value and send non-members
 * to GuideVipActivity. Sharing a resource first checks profile completion and membership. It then
 * subscribes ShareCallback to the view model's share-ability request.
 */
package com.selrovia.zhdd.module.workbench

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.common.FragmentHostActivity
import com.selrovia.zhdd.databinding.WorkbenchBinding
import com.selrovia.zhdd.model.vo.bean.CommonWebBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.LocalImageConteBean
import com.selrovia.zhdd.model.vo.bean.MarkResourceBean
import com.selrovia.zhdd.model.vo.bean.NoticeBannerBean
import com.selrovia.zhdd.model.vo.bean.SimpleVideoBean
import com.selrovia.zhdd.model.vo.data.UserTodoData
import com.selrovia.zhdd.module.common.CommonWebActivity
import com.selrovia.zhdd.module.find.HomeNoticeAdapter
import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsActivity
import com.selrovia.zhdd.module.mine.card.BusinessCardActivity
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity
import com.selrovia.zhdd.module.mine.setting.ContactUsActivity
import com.selrovia.zhdd.module.mine.team.EditTeamInfoActivity
import com.selrovia.zhdd.module.mine.team.TeamManageActivity
import com.selrovia.zhdd.module.tools.ToolsHomeActivity
import com.selrovia.zhdd.module.video.SimpleVideoV2Activity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.module.workbench.balance.BalanceActivity
import com.selrovia.zhdd.module.workbench.member.MemberActivity
import com.selrovia.zhdd.module.workbench.school.BusinessSchoolActivity
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.GridSpacingItemDecoration
import com.selrovia.zhdd.widget.pop.WorkBenchBottomPopup
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.workbench.*

import app.util3.LoadingUtils
import app.util3.NumberUtils
import app.util3.ZddUrlBuilder
import app.history.UserSession
import app.dialog.MessageDialog
import app.dialog.QrCodeDialog
import app.model.ToastUtils
import com.hitomis.tilibrary.transfer.Transferee

import org.greenrobot.eventbus.EventBus

class WorkbenchFragment:LazyFragment<WorkbenchBinding, WorkbenchViewModel>() ,WorkBenchMarketAdapter.OnMarketOnClickListener{

    /**
     * Grid adapter for managerItems. It is assigned only in the first onLazyLoad, so it must not
     * be touched before then.
     */
    private lateinit var workBenchManagerAdapter: WorkBenchManagerAdapter

    /**
     * Adapter for marketing resources. It is given this fragment as its listener, so its taps
     * arrive in onItemClick and onShareClick.
     */
    private lateinit var workBenchMarketAdapter: WorkBenchMarketAdapter

    /**
     * Promotion popup built in the first onLazyLoad and shown only from the "小店推广" tile.
     */
    lateinit var workBenchBottomPopup: WorkBenchBottomPopup //资源底部弹窗

    /**
     * Shortcut tiles in display order. Each name is matched verbatim by the grid click handler's
     * when, so renaming a tile needs the matching branch renamed too.
     */
    private val managerItems = arrayListOf(
        LocalImageConteBean("小店管理", 2131231879),
        LocalImageConteBean("小店订单", 2131231873),
        LocalImageConteBean("小店推广", 2131231878),
        LocalImageConteBean("客户管理", 2131231876),
        LocalImageConteBean("团队管理", 2131231877),
        LocalImageConteBean("企业急诊", 2131231874),
        LocalImageConteBean("学习资料", 2131231874),
        LocalImageConteBean("客服帮助", 2131231875)
    )

    companion object {
        fun newInstance(): Fragment = WorkbenchFragment()
    }



    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_workbench
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Wires view-model changes to the views. The market observer calls workBenchMarketAdapter,
     * which exists only after the first onLazyLoad, so data must not arrive before that load has
     * run.
     */
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            scrollToTop.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    binding.scrollView.smoothScrollTo(0,0)
                }
            })

            // A programmatic refresh reloads home and user data but not the to-do data that the
            // pull-to-refresh listener also fetches.
            refresh.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, fieldId: Int) {
                    viewModel?.getWorkBenchHome()
                    viewModel?.getUserInfo()
                }
            })

            // Fills the three counters from the home data. A null bean makes each counter show the
            // text "null", because toString is called on a null value. A positive change value
            // such as 5 shows "↑5", while zero, a negative value or null clears the label.
            workBenchBeanData.addOnPropertyChangedCallback(object :Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bean = workBenchBeanData.get()
                    n1_1.text =  bean?.visitsMumber.toString()
                    n2_2.text = bean?.browsingMumber.toString()
                    n3_3.text = bean?.shareMumber.toString()
                    if((bean?.visitsMumberCompare ?: 0) > 0){
                        binding.textView7.text = "↑${bean?.visitsMumberCompare}"
                    }else{
                        binding.textView7.text = ""
                    }
                    if((bean?.shareMumberCompare ?: 0) > 0){
                        binding.textView9.text = "↑${bean?.shareMumberCompare}"
                    }else{
                        binding.textView9.text = ""
                    }
                    if((bean?.browsingMumberCompare ?: 0) > 0){
                        binding.textView8.text = "↑${bean?.browsingMumberCompare}"
                    }else{
                        binding.textView8.text = ""
                    }
                    // Home data is the response that ends a pull-to-refresh, so the refresh
                    // indicator is finished here rather than in the refresh listener.
                    LoadingUtils.finishPendingRefreshOrLoad(binding.refreshLayout)
                    binding.scrollView.smoothScrollTo(0,0)
                }
            })


            user.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                }
            } )


            // Observed with the fragment as lifecycle owner, so updates stop when the fragment's
            // lifecycle ends. The list passed to setData is used with the flag true.
            marketResourceData.observe(this@WorkbenchFragment) {
                workBenchMarketAdapter.setData(it, true)
            }

            // Each to-do update rebuilds both banners and the completion cards through bind.
            undoData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    bind(undoData.get())
                }

            } )

        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(true, 0.2f)
            titleBar(titleLayout)
            transparentNavigationBar()
            // The navigation bar setting is enabled only when ImmersionBar reports that the device
            // has no navigation bar.
            navigationBarEnable(!ImmersionBar.hasNavigationBar(this@WorkbenchFragment))
        }.init()
    }

    /**
     * One-time setup runs only when isFirstLoad is true. Later loads just request the three data
     * sets again.
     */
    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        if (isFirstLoad) {
            binding.header.setColorSchemeResources(R.color.yellow_fff5d5, R.color.translucent)
            // Popup entries have no icon (0). Their names are matched verbatim in onItemSelect
            // below.
            val data:ArrayList<LocalImageConteBean> = arrayListOf(
                LocalImageConteBean("营销素材",0),
                LocalImageConteBean("小店二维码",0),
                LocalImageConteBean("复制链接",0)
            )

            workBenchBottomPopup = WorkBenchBottomPopup(requireActivity(),data,object :WorkBenchBottomPopup.ItemSelectListener{
                override fun onItemSelect(
                    position: Int,
                    bean: LocalImageConteBean
                ) {
                    when(bean.name){
                        "营销素材"->{
                            // Posts a tab change event with the arguments 5 and 0 on the default
                            // EventBus for whichever subscriber handles tab switches.
                            EventBus.getDefault().post(Event.TopTabPageChangeEvent(5,0))
                        }
                        "小店二维码"->{
                            // The QR dialog and the copy-link entry both use the same
                            // businessSchoolHomeUrl.
                            QrCodeDialog(requireActivity(), ZddUrlBuilder.businessSchoolHomeUrl(),"示例商铺","微信扫一扫分享小店").show()
                        }
                        "复制链接"->{
                            ToastUtils.copyToClipboard(ZddUrlBuilder.businessSchoolHomeUrl())
                            ToastUtils.showToast("小店链接已复制")
                        }
                    }
                }

            })



            loadingHandler = Transferee.getDefault(requireActivity())
            // Only pull-to-refresh is used, because the screen has no paging.
            binding.refreshLayout.setEnableLoadMore(false)
            workBenchMarketAdapter = WorkBenchMarketAdapter(requireActivity(),this@WorkbenchFragment)
            workBenchManagerAdapter = WorkBenchManagerAdapter(requireActivity())

            // The span count 4 must match the first argument of GridSpacingItemDecoration below,
            // or the spacing is computed for the wrong number of columns.
            binding.recyclerView1.layoutManager = GridLayoutManager(requireActivity(), 4)
            binding.recyclerView1.adapter = workBenchManagerAdapter

            workBenchManagerAdapter.setData(managerItems, true)

            binding.recyclerView1.addItemDecoration(GridSpacingItemDecoration(4, 50, true, 24))

            // A transparent divider 15dp high works as a vertical gap between resource cards.
            binding.recyclerView2.addItemDecoration(Divider.builder()
                .color(ContextCompat.getColor(requireActivity(), R.color.transparent))
                .height(ToastUtils.dp2px(15)).build())



            // Pull-to-refresh requests all three data sets. The spinner is stopped in the
            // workBenchBeanData callback, not here.
            binding.refreshLayout.setOnRefreshListener {
                viewModel?.getWorkBenchHome()
                viewModel?.getUserInfo()
                viewModel?.getUserTodoData()
            }

            viewModel?.getWorkBenchHome()
            viewModel?.getUserInfo()
            viewModel?.getUserTodoData()

            //点击
            workBenchManagerAdapter.setOnItemClickListener(object :
                BaseRecyclerViewAdapter.OnItemClickListener<LocalImageConteBean> {
                // Routes on the tile's display name, so only names present in managerItems can
                // reach these branches from the grid.
                override fun onItemClick(item: LocalImageConteBean, position: Int) {
                    when(item.name){
                        "小店管理"->{
                            // An isvip of 1 or 2 opens the shop editor, and 3 is told that
                            // sub-accounts cannot edit. Any other value, null included, goes to
                            // the membership guide.
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip
                            if(resource == 1 || resource == 2){
                                launchActivity(BusinessSchoolActivity::class.java)
                            }else if(resource == 3){
                                ToastUtils.showToast("子账号不支持编辑")
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }

                        }
                        "小店订单"->{
                            // A null isvip falls back to 0, so a missing account counts as a
                            // non-member. Any positive value, including sub-account 3, passes.
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0){
                                navigateWithDefaults("/app/activity/YuShopOrderActivity")
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }
                        "小店推广"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0){
                                // Checking isShowing keeps the popup from being shown twice when
                                // the tile is tapped again.
                                if (!workBenchBottomPopup.isShowing())
                                    workBenchBottomPopup.showPopupWindow()
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }
                        "小店预览"->{
                            //查所有会员
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip
                            // Values 1 to 3 open the shop preview and 0 opens the guide. Null or
                            // any other value does nothing, because there is no else branch.
                            if(resource == 1 || resource == 2 || resource == 3){
                                val bean = CommonWebBean()
                                bean.titile = "示例商铺"
                                bean.isRightIcon = false
                                bean.isReplaceTitle = true
                                bean.isShowFloatView = true
                                bean.url = ZddUrlBuilder.businessSchoolHomeUrl()

                                val bundle = Bundle()
                                bundle.putSerializable("COMMONBEAN", bean)
                                launchActivity(CommonWebActivity::class.java,bundle)
                            }else if(resource == 0){
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }
                        "财务管理"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0){
                                launchActivity(BalanceActivity::class.java)
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }
                        "名片管理"->{
                            // The business card page has no membership check.
                            val bean = CommonWebBean()
                            bean.titile = "名片"
                            bean.isRightIcon=true
                            bean.isReplaceTitle = true
                            bean.isShowFloatView=true
                            bean.url = ZddUrlBuilder.cardUrl()
                            val bundle = Bundle()
                            bundle.putSerializable("COMMONBEAN", bean)
                            launchActivity(CommonWebActivity::class.java, bundle)
                        }
                        "微官网"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0) {
                                val bean = CommonWebBean()
                                bean.titile = "微官网"
                                bean.isRightIcon=true
                                bean.isReplaceTitle = true
                                bean.isShowFloatView=true
                                bean.url = ZddUrlBuilder.cardWebsiteUrl()
                                val bundle = Bundle()
                                bundle.putSerializable("COMMONBEAN", bean)
                                launchActivity(CommonWebActivity::class.java, bundle)
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }
                        "团队管理"->{
                            // A value of 2 opens team setup when no team company name is stored,
                            // and team management otherwise. A value of 3 (sub-account) gets an
                            // exit-team confirmation dialog. All other values, null included, go
                            // to the guide.
                            when(UserSession.getInstance().accountInfo?.user?.isvip ){
                                2->{
                                    if(null == UserSession.getInstance().accountInfo?.user?.teamManagementCompanyName ){
                                        launchActivity(EditTeamInfoActivity::class.java)
                                    }else{
                                        launchActivity(TeamManageActivity::class.java)
                                    }
                                }
                                3->{ //子账号
                                    MessageDialog(requireActivity())
                                        .show(
                                            "请确认是否退出团队",
                                            "退出团队之后无法查看关联团队时产生的账号数据"
                                        )
                                        .setConfirmButton("确定") {
                                        }
                                        .setCancelButton("取消")
                                }
                                else ->{
                                    launchActivity(GuideVipActivity::class.java)
                                }
                            }
                        }
                        "会员管理"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0) {
                                launchActivity(MemberActivity::class.java)
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }

                        "企业急诊"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0) {
                                launchActivity(ToolsHomeActivity::class.java)
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }

                        "学习资料"->{
                            // FragmentHostActivity picks its content from the FRAGMENT_TYPE extra.
                            // This entry has no membership check.
                            val bundle = Bundle()
                            bundle.putString("FRAGMENT_TYPE","TYPE_STUDY_FRAGMENT")
                            bundle.putString("FRAGMENT_TITLE","学习资料")
                            launchActivity(FragmentHostActivity::class.java, bundle)
                        }

                        "客服帮助"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0) {
                                launchActivity(ContactUsActivity::class.java)
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }

                        "客户管理"->{
                            val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                            if(resource > 0) {
                                navigateWithDefaults("/app/activity/CustomerActivity")
                            }else{
                                launchActivity(GuideVipActivity::class.java)
                            }
                        }
                    }


                }

            })

            binding.recyclerView2.adapter = workBenchMarketAdapter


            // Refresh is enabled only while the scroll view is at its top, so a downward drag
            // inside the content scrolls instead of starting a refresh.
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
                binding.refreshLayout.setEnabled(binding.scrollView.getScrollY() == 0)
            }




        } else {
            // Later visits to the fragment reload the data without repeating the setup.
            viewModel?.getWorkBenchHome()
            viewModel?.getUserInfo()
            viewModel?.getUserTodoData()
        }
    }

    // 素材点击：0 分享，1 视频，2 文章
    override fun onItemClick(type: Int, item: MarkResourceBean, view: View) {
        // The type code is also passed on as the share type, and ShareCallback switches on the
        // same 0/1/2 values.
        when(type){
            0 ->{
                checkAndOpenShare(type,item)
            }
            1 ->{
                // The video address is the account's image root path followed by item.url. If the
                // root path is null, the template inserts the text "null" in front.
                val playerData = SimpleVideoBean("${UserSession.getInstance().accountInfo?.imageRootPath}${item.url}",item.name)
                val bundle = Bundle()
                bundle.putSerializable("SIMPLE_VIDEO", playerData)
                launchActivity(SimpleVideoV2Activity::class.java, bundle)

            }
            2 ->{
                val bundle = Bundle()
                // The article is opened by resource id as a string, with TEXT_TYPE fixed at 1.
                bundle.putString("TEXT_PARAMS",item.resourceId.toString())
                bundle.putInt("TEXT_TYPE",1)
                launchActivity(ArticlesAndNewsDetailsActivity::class.java,bundle)

            }
        }

    }

    /**
     * Gate shared by the resource card tap and its share button. The profile completion fraction
     * must be at least 0.6: for example 0.55, or null (read as 0.0), shows the completion dialog
     * instead. A resource marked isvip 1 also needs the user's isvip to be above 0. Otherwise it
     * is shared directly.
     */
    private fun checkAndOpenShare(type: Int,item: MarkResourceBean){
        // 个人名片完善度需达到60%
        if((UserSession.getInstance().accountInfo?.userZddPercentComplete?:0.0) >= 0.6 ){
            if(item.isvip == 1){
                val resource = UserSession.getInstance().accountInfo?.user?.isvip ?: 0
                if(resource > 0) {
                    shareResource(type, item)
                }else{
                    launchActivity(GuideVipActivity::class.java)
                }
            }else{
                shareResource(type, item)
            }
        }else{
            MessageDialog(requireActivity())
                .show(
                    "温馨提示",
                    "请完善您的个人名片"
                )
                .setConfirmButton("去完善") {
                    launchActivity(BusinessCardActivity::class.java)
                }.setCancelButton("取消")
        }
    }

    /**
     * The share button goes through the same completion and membership checks as a type-0 card
     * tap.
     */
    override fun onShareClick(type: Int, bean: MarkResourceBean) {
        checkAndOpenShare(type,bean)
    }

    private fun shareResource(type: Int, resource: MarkResourceBean){
        // The request runs on the io scheduler, and ShareCallback receives the result on the main
        // thread so it can touch views and start activities. If viewModel is null, the safe calls
        // skip the request entirely.
        viewModel?.findShareAbility(1)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(ShareCallback(resource,this@WorkbenchFragment,type))
    }


    // 数据进入初始化
    @SuppressLint("SetTextI18n")
    private fun bind(bean: UserTodoData?) {

        // Rebuilds the event banner entries from the to-do data. A null bean or null event list
        // leaves the banner empty, which hides its container below.
        val eventList: ArrayList<NoticeBannerBean> = ArrayList()
        val eventData = bean?.eventData
        if (eventData != null) {
            for (eventBean in eventData) {
                val activityName = eventBean.activityName
                // An auditStatus of 1 means the event has started. Any other value shows "即将开始："
                // followed by the start time.
                val status = if (eventBean.auditStatus == 1) "活动已开始" else "即将开始：${eventBean.activityStartTime}"
                // Built with 3, the type the banner1 click listener requires. The event id is
                // narrowed with toInt.
                eventList.add(NoticeBannerBean(activityName, status, "报名信息", 3, eventBean.id.toInt()))
            }
        }

        val courseList: ArrayList<NoticeBannerBean> = ArrayList()
        val tblCourseList = bean?.tblCourseList
        if (tblCourseList != null) {
            for (liveCourse in tblCourseList) {
                val courseName = liveCourse.courseName
                // liveState values 1 to 4 map to fixed labels. Any other value shows the start
                // time when present, or the bare "即将开始".
                val status = when (liveCourse.liveState) {
                    1 -> "直播已开始"
                    2 -> "回放中"
                    3 -> "已结束"
                    4 -> "等待中"
                    else -> if (!liveCourse.liveStartTime.isNullOrEmpty()) "即将开始：${liveCourse.liveStartTime}" else "即将开始"
                }
                // Built with 4, the type that BannerClickListener acts on.
                courseList.add(NoticeBannerBean(courseName, status, 4, liveCourse.id, liveCourse.anywayType, liveCourse.isvip))
            }
        }

        // The completion value arrives as a string fraction, and a missing or non-numeric value
        // becomes 0.0. Only an exact 1.0 (for example "1" or "1.0") hides the business card
        // prompt.
        val lg = bean?.userZddPercentComplete?.toDoubleOrNull() ?: 0.0
        // 名片设置
        if(1.0 == lg){
            binding.constraintLayout1.visibility = View.GONE
        }else{
            binding.constraintLayout1.visibility = View.VISIBLE
            binding.constraintLayout1.setOnClickListener {
                launchActivity(BusinessCardActivity::class.java)
            }
            // The text shows the fraction times 100: for example "0.45" becomes 45.0, which is
            // then passed to NumberUtils.formatDouble with 2 and true.
            binding.textView3.setText(
                "当前填写进度" +
                        NumberUtils.formatDouble(
                            NumberUtils.multiply2(bean?.userZddPercentComplete?.toDoubleOrNull() ?: 0.1, 100.0),
                            2, true
                        ) + "%，"
            )
        }


        // Handled the same way as the card prompt. Below 1.0, the business school prompt appears
        // only for isvip 1 or 2, and every other user has it hidden.
        val by = bean?.businessSchooComplete?.toDoubleOrNull() ?: 0.0
        // 商学院填写完成度
        if(1.0 == by){
            binding.constraintLayout4.visibility = View.GONE
        }else{
            if(UserSession.getInstance().accountInfo?.user?.isvip == 1
                || UserSession.getInstance().accountInfo?.user?.isvip == 2){
                binding.textView4.setText(
                    "当前填写完成度" +
                            NumberUtils.formatDouble(
                                NumberUtils.multiply2(bean?.businessSchooComplete?.toDoubleOrNull() ?: 0.1, 100.0),
                                2, true
                            ) + "%，"
                )
                binding.constraintLayout4.visibility = View.VISIBLE
                binding.constraintLayout4.setOnClickListener {
                    // Opens the usage-instructions web page with an explicit Intent rather than
                    // launchActivity.
                    val webBean = CommonWebBean("云学堂使用说明", ZddUrlBuilder.introduceUrl(),true)
                    val bundle =  Bundle()
                    bundle.putSerializable("COMMONBEAN", webBean)
                    val intent = Intent(context, CommonWebActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }else{
                binding.constraintLayout4.visibility = View.GONE
            }
        }

        // Both banners get a new adapter on every to-do update. Only event entries of type 3 react
        // to a tap, opening event details by exId in non-manage mode.
        binding.banner1.setAdapter(HomeNoticeAdapter(eventList))
            .setOrientation(0)
            .setIndicator(RectangleIndicator(requireActivity()), true)
            .setIndicatorGravity(0)
            .setOnBannerListener(object : OnBannerListener<NoticeBannerBean> {
                override fun OnBannerClick(
                    data: NoticeBannerBean?,
                    position: Int
                ) {
                    if (data != null && data.type == 3) {
                        val bundle = Bundle()
                        bundle.putInt("EVENT_ID", data.exId)
                        bundle.putBoolean("EVENT_MANAGE", false)
                        launchActivity(EventDetailsActivity::class.java, bundle)
                    }

                }

            })

        // The event section is hidden when no events arrived.
        if (eventList.isNotEmpty()) {
            binding.constraintLayout2.visibility = View.VISIBLE

        } else {
            binding.constraintLayout2.visibility = View.GONE

        }

        // Course banner taps go to BannerClickListener, and its section is hidden when the course
        // list is empty.
        binding.banner2.setAdapter(HomeNoticeAdapter(courseList))
            .setOrientation(0)
            .setIndicator(RectangleIndicator(requireActivity()), true)
            .setIndicatorGravity(0)
            .setOnBannerListener(BannerClickListener())
        if (courseList.isNotEmpty()) {
            binding.constraintLayout3.visibility = View.VISIBLE
        } else {
            binding.constraintLayout3.visibility = View.GONE
        }

    }

}
