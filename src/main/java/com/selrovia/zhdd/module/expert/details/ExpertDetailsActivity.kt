/*
 * Shows an expert's profile page: avatar and blurred header, HTML-rendered details and
 * introduction, label tags, associated groups, video and audio course lists, and an embedded
 * introduction video. initData sets up the lists, click navigation and app bar listeners, then
 * asks the view model for the expert's details and courses using the id from the intent.
 * initViewObservable reacts to the view model's fields. An expertInfo change fills the header,
 * tags and groups and starts the video, and the course lists show or hide their sections.
 * groupAdapter and courseAdapter are lateinit and are assigned in initData, so those callbacks
 * fail if they run before it. The lifecycle overrides pause, resume and release the player, and
 * most of this is skipped when it is in float mode.
 */
package com.selrovia.zhdd.module.expert.details

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.ExpertDetailsBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.group.details.GroupDetailsActivity
import com.selrovia.zhdd.module.vip.lead.GuideVipActivity
import com.selrovia.zhdd.widget.Divider
import com.selrovia.zhdd.widget.GridSpacingItemDecoration
import com.tencent.liteav.superplayer.SuperPlayerDef
import com.tencent.liteav.superplayer.SuperPlayerDef.PlayerMode
import com.tencent.liteav.superplayer.SuperPlayerDef.PlayerState
import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig
import com.tencent.liteav.superplayer.SuperPlayerModel
import com.tencent.liteav.superplayer.SuperPlayerView
import app.history.UserSession
import app.util3.HtmlFormatter
import app.util2.ImageLoader
import app.model.ToastUtils
import ui.appbar.AppBarStateListener

/**
 * Implements the player's callback interface, but only onClickPlayButton has a body; every other
 * callback is left empty.
 */
class ExpertDetailsActivity : BaseMVVMActivity<ExpertDetailsBinding, ExpertDetailsViewModel>(), SuperPlayerView.OnSuperPlayerViewCallback {
    override fun getLayoutId(bundle: Bundle?): Int = R.layout.activity_expert_details
    override fun getBindingVariable(): Int = BR.viewModel
    /**
     * Assigned in initData and filled by the videoCourseData observer.
     */
    lateinit var courseAdapter: CourserIndexAdapter
    /**
     * Nullable, so the audioCourseData observer updates it through a safe call.
     */
    private var audioCourseAdapter: AudioCourserIndexAdapter? = null
    private var superPlayerView: SuperPlayerView? = null
    /**
     * Set in onPause to whether the video was already paused, and read in onResume so a video the
     * user paused is not restarted on return.
     */
    private var isPausedBeforeBackground = false
    lateinit var groupAdapter: ExpertGroupAdapter

    private val videoAspectRatio = 0.5625f
    private val tabTitles = arrayOf("介绍", "课程")
    private var fragments = arrayListOf<Fragment>()
    /**
     * Stays -1 when the intent carries no EXPERT_ID; the same value goes to both view model
     * requests.
     */
    private var expertId  = -1
    /**
     * Starts true to match an expanded app bar and is then kept in step by the AppBarStateListener
     * below.
     */
    var appBarExpanded = true

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Runs on every change of expertInfo and rebuilds the whole header, tag list and group
            // list each time.
            expertInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The !! throws if expertInfo is changed to null.
                    val mEx = expertInfo.get()!!
                    // The avatar URL is imageRootPath joined directly to touxiang, and the blurred
                    // header below uses the same joined path.
                    ImageLoader.display(this@ExpertDetailsActivity, UserSession.getInstance().getAccountInfo()?.imageRootPath + mEx.touxiang, binding.towImage)
                    // The groups block is shown only when the expert has at least one associated
                    // group.
                    if (mEx.associationList.isEmpty()) {
                        binding.backLayout.visibility = View.GONE
                    } else {
                        binding.backLayout.visibility = View.VISIBLE
                    }
                    // BlurTransformation(20, 15) passes a blur radius of 20 and a sampling of 15,
                    // and RESOURCE caching stores the decoded, transformed image rather than the
                    // source.
                    Glide.with(this@ExpertDetailsActivity)
                        .load(ToastUtils.getImageUrl(UserSession.getInstance().getAccountInfo()?.imageRootPath + mEx.touxiang))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.bitmapTransform(jp.wasabeef.glide.transformations.BlurTransformation(20, 15)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(binding.headerImage)
                    var details = mEx.details
                    // Plain newlines would not break lines once the text is rendered as HTML, so
                    // they become <br>; for example "A\nB" becomes "A<br>B" and shows on two
                    // lines.
                    if (!TextUtils.isEmpty(details) && details != null) {
                        if (details.contains("\n")) {
                            details = details.replace("\n".toRegex(), "<br>")
                        }
                    }
                    // A null details renders as an empty string.
                    binding.toolbarTitle2.text =  HtmlFormatter.toSpanned(details?:"")
                    var information: String = mEx.information ?: ""
                    if (!TextUtils.isEmpty(information) && information != null) {
                        if (information.contains("\n")) {
                            information = information.replace("\n".toRegex(), "<br>")
                        }
                    }
                    // information is converted the same way as details, but starts from "" when
                    // null.
                    binding.introText.text = HtmlFormatter.toSpanned(information)
                    // An empty string stays empty after conversion, so the text view is hidden
                    // only when there is no introduction at all.
                    binding.introText.visibility = if (information.isEmpty()) View.GONE else View.VISIBLE
                    /**
                     * 介绍视频和简介都为空时隐藏整个介绍区域
                     */
                    if (viewModel?.expertInfo?.get()?.introduction_video?.isEmpty() == true && information.isEmpty()) {
                        // Reached only when introduction_video is non-null and empty and
                        // information is empty; a null introduction_video makes the comparison
                        // false, so the section stays visible.
                        binding.infoLayout.visibility = View.GONE
                    } else {
                        binding.infoLayout.visibility = View.VISIBLE
                    }
                    // A new layout manager and tag adapter are created on every expertInfo change
                    // rather than reused.
                    val linearLayoutManager = FlexboxLayoutManager(this@ExpertDetailsActivity).apply {
                        setFlexDirection(0)
                        setFlexWrap(1)
                        setAlignItems(1)
                        setJustifyContent(0)
                    }
                    binding.recyclerView.apply {
                        layoutManager = linearLayoutManager
                        setHasFixedSize(true)
                    }
                    val adapter = ExpertTagAdapter(this@ExpertDetailsActivity)
                    binding.recyclerView.adapter = adapter
                    val strings: ArrayList<String> = ArrayList()

                    /**
                     * 切割数据
                     */
                    val labels: String = mEx.labels
                    // Labels are comma-separated. "a,b" gives two tags, "a" with no comma gives
                    // one, and an empty string gives none.
                    if (!TextUtils.isEmpty(labels) && labels.contains(",")) {
                        val labelArray = labels.split(",").toTypedArray()
                        val size = labelArray.size
                        for (index in 0 until size) {
                            val s = labelArray[index]
                            strings.add(s)
                        }
                    } else if (!TextUtils.isEmpty(labels)) {
                        strings.add(labels)
                    }
                    // setData is followed by an explicit full refresh of the list.
                    adapter.setData(strings)
                    adapter.notifyDataSetChanged()
                    val associationList = mEx.associationList
                    groupAdapter.setData(associationList,true)
                    // Playback starts as soon as details arrive, so each later expertInfo change
                    // builds and plays a new model.
                    startPlayback()
                }
            })
            audioCourseData.observe(this@ExpertDetailsActivity) {
                // The bottom bar shows only when the audio list is non-empty; when it is empty,
                // the adapter keeps its previous data.
                if (it.isNotEmpty()) {
                    binding.bottomBar.visibility = View.VISIBLE
                    audioCourseAdapter?.setData(it,true)
                } else {
                    binding.bottomBar.visibility = View.GONE
                }
            }
            videoCourseData.observe(this@ExpertDetailsActivity){
                // The video course block and its promotion text are shown or hidden together.
                if (it.isNotEmpty()) {
                    binding.promotionText.visibility = View.VISIBLE
                    binding.twoLayout.visibility = View.VISIBLE
                    courseAdapter.setData(it,true)
                } else {
                    binding.twoLayout.visibility = View.GONE
                    binding.promotionText.visibility = View.GONE
                }
            }
            totalData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The details section is hidden only when both the audio list and the course
                    // list are null or empty. Audio empty with one course keeps it visible, and a
                    // null totalData hides it.
                    val data = totalData.get()
                    val audioCourseList = data?.audioCourseList
                    if ((null == audioCourseList || audioCourseList.isEmpty()) && (null == data || data.courseList.isNullOrEmpty())) {
                        binding.detailsLayout.visibility = View.GONE
                    } else {
                        binding.detailsLayout.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    override fun setupImmersionBar() {
        // Offsets the toolbar for the status bar and makes the navigation bar transparent.
        ImmersionBar.with(this).titleBar(binding.toolbar).navigationBarColor(R.color.transparent).init()
    }

    override fun initData() {
        super.initData()
        superPlayerView = binding.superPlayView
        // startPlayback sets the same render mode again before every playback.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        superPlayerView?.setPlayerViewCallback(this)
        // Falls back to -1 when there are no extras or the key is missing.
        expertId = intent.extras?.getInt("EXPERT_ID", -1)?:-1

        groupAdapter = ExpertGroupAdapter(this)
        binding.imageRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.imageRecyclerView.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.white)).height(ToastUtils.dp2px(10)).build()
        )
        binding.imageRecyclerView.adapter = groupAdapter
        groupAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<GroupBean>{
            override fun onItemClick(item: GroupBean, position: Int) {
                val bundle = Bundle()
                // The tapped group's id is passed under CIRCLE_GROUP_ID to the group details
                // screen.
                bundle.putInt("CIRCLE_GROUP_ID",item.id)
                openActivity(GroupDetailsActivity::class.java,bundle)
            }
        })
        // With nested scrolling off, the group list does not scroll on its own and moves with the
        // surrounding page.
        binding.imageRecyclerView.isNestedScrollingEnabled = false
        // 标题栏背景随折叠程度渐显
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val total = appBarLayout.totalScrollRange
            // Gives the collapse fraction. An offset of 0 gives alpha 0 when fully expanded, and
            // an offset of -300 with a range of 300 gives 1 when collapsed.
            var offset = Math.abs(verticalOffset).toFloat()
            offset /= total.toFloat()

            binding.promotionView.alpha = offset
            // The status bar and toolbar fade toward white by the same fraction as the promotion
            // view, and this runs on every offset change.
            ImmersionBar.with(this)
                .statusBarColorTransform(R.color.white)
                .addViewSupportTransformColor(binding.toolbar)
                .barAlpha(offset)
                .init()
        })
        // A second listener reacts only to the end states. Expanded uses light status bar text and
        // a white back icon, collapsed uses dark text and a gray ring, and intermediate states
        // change nothing.
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarStateListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateListener.State?) {
                when (state) {
                    AppBarStateListener.State.EXPANDED -> {    //修改状态标志为展开
                        appBarExpanded = true
                        ImmersionBar.with(this@ExpertDetailsActivity).statusBarDarkFont(false, 0.2f).navigationBarEnable(false).init()
                        binding.avatar.setBackgroundResource(R.drawable.icon_back_white)
                    }
                    AppBarStateListener.State.COLLAPSED -> {   //修改状态标志为折叠
                        appBarExpanded = false
                        ImmersionBar.with(this@ExpertDetailsActivity).statusBarDarkFont(true, 0.2f).navigationBarEnable(false).init()
                        binding.avatar.setBackgroundResource(R.drawable.base_gray_ring_30)
                    }
                    else -> {
                    }
                }
            }
        })
        binding.detailsTags.layoutManager = LinearLayoutManager(this)
        courseAdapter = CourserIndexAdapter(this)
        binding.detailsTags.adapter = courseAdapter
        audioCourseAdapter = AudioCourserIndexAdapter(this)
        audioCourseAdapter?.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
            override fun onItemClick(item: CourseBean, position: Int) {
                val info = UserSession.getInstance().getAccountInfo()
                // With no account or no user, the viewer counts as non-VIP (0).
                val isVip = if (info == null || info.user == null) 0 else info.user.isvip
                // A course opens when the viewer's isvip is above 0 or the course's isvip is 0. A
                // non-VIP viewer tapping a course with isvip 1 is sent to the VIP guide instead.
                if (isVip > 0 || item.isvip == 0){
                    val bundle = Bundle()
                    bundle.putInt("COURSE_ID",item.id)
                    openActivity(CourserDetailsV2Activity::class.java,bundle)
                }else{
                    openActivity(GuideVipActivity::class.java)
                }
            }
        })
        binding.appraiseRecyclerView.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(this, R.color.transparent))
                .height(ToastUtils.dp2px(10))
                .build()
        )
        // The audio course adapter is shown in appraiseRecyclerView, which gets a transparent 10dp
        // divider.
        binding.appraiseRecyclerView.adapter = audioCourseAdapter

        binding.detailsTags.addItemDecoration(GridSpacingItemDecoration(2, ToastUtils.dp2px(9), false,ToastUtils.dp2px(20)))
        // Video course taps open the course details directly, with none of the VIP check used for
        // audio courses.
        courseAdapter.setOnItemClickListener(object :BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
            override fun onItemClick(item: CourseBean, position: Int) {
                val bundle = Bundle()
                bundle.putInt("COURSE_ID",item.id)
                openActivity(CourserDetailsV2Activity::class.java,bundle)
            }
        })
        // Both requests run after all adapters and listeners are in place, so the results land in
        // lists that are already set up.
        viewModel?.getExpertDetails(expertId)
        viewModel?.getExpertCourses(expertId,1,10)
    }

    override fun onPrepared() {

    }

    override fun onError(code: Int) {
    }

    override fun onPlaying() {
    }

    override fun onPlayEnd() {
    }

    override fun onClickFloatCloseBtn() {
    }

    override fun onClickSmallReturnBtn() {
    }

    override fun onStartFullScreenPlay() {
    }

    override fun onStopFullScreenPlay() {
    }

    override fun onClickPlayButton() {
        // Builds a model with the same cover, type and URL as startPlayback, but leaves
        // playAction, canDownload and canShare at the model's defaults.
        val tvkSuperPlayerModel = SuperPlayerModel()
        // The cover and video URLs are imageRootPath joined to the expert's video_cover and
        // introduction_video paths.
        tvkSuperPlayerModel.coverPictureUrl = UserSession.getInstance().getAccountInfo()?.imageRootPath+viewModel?.expertInfo?.get()?.video_cover
        tvkSuperPlayerModel.mCurrentCourserType = SuperPlayerDef.CourserType.EXPERT_VIDEO
        tvkSuperPlayerModel.url = UserSession.getInstance().getAccountInfo()?.imageRootPath+viewModel?.expertInfo?.get()?.introduction_video
        superPlayerView?.playWithModel(tvkSuperPlayerModel)
    }

    override fun onDownloadCourser() {
    }

    override fun onShowCacheListClick() {
    }

    override fun onCourserShare() {
    }

    override fun onStartFloatWindowPlay() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is always released, but it is reset only when it is not in float mode.
        superPlayerView?.release()
        if (superPlayerView?.playerMode != PlayerMode.FLOAT) {
            superPlayerView?.resetPlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // In float mode nothing is paused and isPausedBeforeBackground keeps its old value.
        if (superPlayerView?.playerMode != PlayerMode.FLOAT) {
            // Records whether the user had already paused before the activity left the foreground.
            isPausedBeforeBackground = superPlayerView?.playerState == PlayerState.PAUSE
            superPlayerView?.onPause()
            // The need-to-pause flag set here is cleared again at the end of onResume.
            superPlayerView?.setNeedToPause(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only a playing or paused player is touched. It resumes only if the user had not paused
        // it, and a floating player is switched back into the page.
        if (superPlayerView?.playerState == PlayerState.PLAYING || superPlayerView?.playerState == PlayerState.PAUSE) {
            if (!isPausedBeforeBackground) {
                superPlayerView?.onResume()
            }
            if (superPlayerView?.playerMode == PlayerMode.FLOAT) {
                superPlayerView?.switchPlayMode(PlayerMode.WINDOW)
            }
        }
        // When returning in fullscreen, the system bars are hidden again.
        if (superPlayerView?.playerMode == PlayerMode.FULLSCREEN) {
            val decorView = window.decorView
            val sdkInt = Build.VERSION.SDK_INT
            // API 12 to 18 assigns View.GONE to systemUiVisibility; API 19 and up hides the
            // navigation and status bars with sticky immersive mode.
            if (sdkInt in 12..18) {
                // lower api
                decorView.systemUiVisibility = View.GONE
            } else if (sdkInt >= 19) {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
        superPlayerView?.setNeedToPause(false)
    }

    private fun startPlayback() {
        // Sets the render mode again before playback, then plays the expert's introduction video
        // with downloading and sharing turned off.
        SuperPlayerGlobalConfig.getInstance().renderMode = 0
        val model = SuperPlayerModel()
        // playAction is set to 2, which onClickPlayButton does not set.
        model.playAction = 2
        model.canDownload = false
        model.canShare = false
        model.coverPictureUrl = UserSession.getInstance().getAccountInfo()?.imageRootPath+viewModel?.expertInfo?.get()?.video_cover
        model.mCurrentCourserType = SuperPlayerDef.CourserType.EXPERT_VIDEO
        model.url = UserSession.getInstance().getAccountInfo()?.imageRootPath+viewModel?.expertInfo?.get()?.introduction_video
        superPlayerView?.playWithModel(model)
    }

    companion object
}
