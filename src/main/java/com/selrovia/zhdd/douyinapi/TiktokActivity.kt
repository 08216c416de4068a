/*
 * Plays a list of course videos in an endlessly repeating ViewPager, looking up each page's
 * TXVodPlayer through TiktokPagerAdapter. initData reads the courses from the intent and builds
 * Course items. It then wires a play-event listener, a share-on-click handler, a page-change
 * listener and a page transformer before attaching the adapter. The transformer records the
 * settled page's video view, cover and player in shared fields; the page listener, play events,
 * Presenter mute callbacks and lifecycle methods all act on those fields. currentIndex is an index
 * into courses and videoInfos, not a pager position.
 */
package com.selrovia.zhdd.douyinapi

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import app.model.ToastUtils
import app.exposure.ExposureReporter
import com.selrovia.zhdd.BR
import course.player.Course
import course.player.VodPlayerHolder
import app.history.UserSession
import app.util3.ListUtil
import app.core.business.util.Presenter
import app.util3.ShareHelper
import app.util3.ZddUrlBuilder
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.TiktokBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import com.umeng.socialize.bean.SHARE_MEDIA

class TiktokActivity : BaseMVVMActivity<TiktokBinding, TiktokViewModel>(), Presenter.Callback{

    /**
     * Player of the page the transformer last saw fully settled; null until the first settle and
     * after onDestroy.
     */
    private var player: TXVodPlayer? = null
    private var presenter: Presenter? = null
    private var adapter: TiktokPagerAdapter? = null
    /**
     * Index into courses and videoInfos, derived from the pager position modulo the list size.
     */
    private var currentIndex: Int = 0
    private var videoView: TXCloudVideoView? = null
    private var coverView: ImageView? = null
    var videoInfos: ArrayList<Course>? = null
        private set
    var courses: List<CourseBean>? = null
        private set
    /**
     * Type id sent with share links; initData replaces it with the TYPE_ID extra, or "1" when that
     * extra is absent.
     */
    var typeId: String = "0"
        private set

    companion object {}

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_tiktok
    }

    override fun setupImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
            .transparentNavigationBar()
                .navigationBarEnable(!ImmersionBar.hasNavigationBar(this))
            .init()
    }

    override fun initData() {
        super.initData()

        val params = intent.getSerializableExtra("VIDEO_ALBUM")
        typeId = intent.extras?.getString("TYPE_ID") ?:"1"
        // Without the VIDEO_ALBUM extra the screen closes at once and nothing below runs.
        if (params == null) {
            finish()
            return
        } else {
            courses = ListUtil.castList(params, CourseBean::class.java)?.toList()
            videoInfos = buildVideoInfos(courses)
        }


        currentIndex = intent.extras?.getInt("INIT_PLAY_INDEX", 0) ?: 0
        // This activity is the Presenter callback, so its onMute and onUnmute calls reach the
        // current player.
        presenter = Presenter(this, this)
        val userPlayListener = object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer, event: Int, param: Bundle) {
                // Any negative event is shown as a toast with its code and handled no further.
                if (event < 0) {
                    if (this@TiktokActivity.player == player) {
                    }
                    ToastUtils.show(event.toString())
                    return
                }
                // 事件码见 TXLiveConstants
                when (event) {
                    2009 -> {}
                    2006 -> resumePlayer()
                    // Marks the reporting player's holder as playing, and hides the cover only
                    // when that player belongs to the current page.
                    2003 -> {
                        adapter?.findPlayerByPlayer(player)?.playing = true
                        if (this@TiktokActivity.player === player) {
                            coverView?.visibility = View.GONE
                        }
                    }
                    2013 -> {
                        if (this@TiktokActivity.player == player) {
                            this@TiktokActivity.player?.resume()
                        }
                    }
                    // Hides the current page's cover if the reporting player's holder is marked
                    // playing.
                    2004 -> {
                        val playerHolder = adapter!!.findPlayerByPlayer(player)
                        if (playerHolder?.playing == true) {
                            coverView?.visibility = View.GONE
                        }
                    }
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

            }
        } ;

        adapter = TiktokPagerAdapter(this, userPlayListener,  videoInfos ?:ArrayList<Course>(), object : TiktokPagerAdapter.OnPlayerClickListener {
            override fun onPlayerClick(playerHolder: VodPlayerHolder?, position: Int) {
                // Shares the course at currentIndex rather than the clicked position, as a WeChat
                // web page whose image is the root path plus the course picture.
                val courseId = courses?.get(currentIndex)?.id ?: 0
                val url = ZddUrlBuilder.shortVideoListUrl(typeId, courseId)
                val title = courses?.get(currentIndex)?.courseName ?: ""
                ShareHelper.shareWebPage(
                    url, title, "点击查看详情",
                    UserSession.instance.accountInfo?.getImageRootPath() + courses?.get(currentIndex)?.coursePic,
                    this@TiktokActivity, SHARE_MEDIA.WEIXIN
                )
            }

        })

        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // With 3 videos, pager position 1073741824 gives index 1; the size fallback of 1
                // only applies when the list is null.
                currentIndex = position % (videoInfos?.size ?:1)
                // player still points at the page the transformer last settled on, so that video
                // is rewound and paused before the transformer switches to the new page.
                player?.seek(0) // 从头开始播放
                player?.pause()
                // 埋点监控
                ExposureReporter.uploadByType("2-4", videoInfos?.get(currentIndex)?.courserId.toString())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        binding.viewPager.setPageTransformer(false, object : ViewPager.PageTransformer {
            override fun transformPage(page: View, position: Float) {
                // Only a page resting exactly at offset 0 is handled, so mid-scroll frames never
                // change the current player.
                if (position != 0.0f) return
                val itemView = page as ViewGroup
                videoView = itemView.findViewById<View>(R.id.cloud_video_lv) as TXCloudVideoView
                coverView = itemView.findViewById(R.id.img_cover)
                var holder = adapter?.findPlayerByView(videoView)
                if(holder != null){
                    // The settled page's player is resumed and becomes the one the other callbacks
                    // control.
                    holder.player.resume()
                    player = holder.player
                }
            }
        })
        binding.viewPager.adapter = adapter
        // Starts near the middle of the int range at a multiple of the list size, so the page maps
        // back to currentIndex: with 5 videos, 1073741823 % 5 is 3, giving 1073741820 +
        // currentIndex.
        binding.viewPager.currentItem = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % videoInfos?.size!! + currentIndex
    }

    override fun onMute() {
        player?.setMute(true)
    }

    override fun onUnmute(force: Boolean, resume: Boolean) {
        player?.setMute(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video view and every adapter player before stopping the current one with
        // its last frame cleared.
        videoView?.onDestroy()
        videoView = null
        adapter?.releaseAllPlayers()
        stopPlayer(true)
        player = null
    }

    override fun onPause() {
        super.onPause()
        presenter?.pause()
        videoView?.onPause()
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.onResume()
        player?.resume()
        presenter?.start(3, 1)
    }

    private fun resumePlayer() {
        player?.resume()
    }

    fun stopPlayer(clearLastFrame: Boolean) {
        player?.stopPlay(clearLastFrame)
    }

    /**
     * Prefixes the account's image root path to each chapter address and cover picture; a null
     * list yields an empty one.
     */
    fun buildVideoInfos(courses: List<CourseBean>?): ArrayList<Course> {
        return courses?.map { course ->
            val url = UserSession.instance.accountInfo?.getImageRootPath() + course.chapterAddress
            val cover = UserSession.instance.accountInfo?.getImageRootPath() + course.coursePic
            Course(
                course.courseName, url, cover,
                course.isCollect, course.id
            )
        }?.toCollection(ArrayList()) ?: ArrayList()
    }
}
