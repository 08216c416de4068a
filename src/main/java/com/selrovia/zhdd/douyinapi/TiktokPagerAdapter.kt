/*
 * Supplies pager pages over a course list, each page showing a cover, a title and a video view
 * driven by its own VOD player. instantiateItem wraps the pager position onto the list, inflates
 * the page, gets a player from createPlayer, binds it to the page's video view and starts
 * playback. destroyItem finds that player again through the view, stops it and drops it.
 * playerInfoList is the shared state: a holder stays there until destroyItem, releasePlayerAt or
 * releaseAllPlayers removes it. getCount reports Int.MAX_VALUE so paging has no visible end.
 */
package com.selrovia.zhdd.douyinapi

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.selrovia.zhdd.R
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayConfig
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView
import course.player.Course
import course.player.VodPlayerHolder
import app.util2.ImageLoader
import java.io.File

class TiktokPagerAdapter(
        private var context: Context,
        private var vodListener: ITXVodPlayListener,
        private var liveInfoList: ArrayList<Course>,
        private var itemClickListener: OnPlayerClickListener
) :
        PagerAdapter() {
    /**
     * Several holders can share one list index when pages for the same course are alive together,
     * e.g. pager positions 1 and 11 with 10 courses both map to index 1.
     */
    private var playerInfoList: ArrayList<VodPlayerHolder> = ArrayList()

    /**
     * Passes the first holder for that list index to the listener; this is null if that course's
     * players were already released.
     */
    private fun onItemClick(adapter: TiktokPagerAdapter,  position:Int, view: View) {
        val playerHolder: VodPlayerHolder? = adapter.findPlayerByPosition(position)
        adapter.itemClickListener.onPlayerClick(playerHolder, position)
    }

    interface OnPlayerClickListener {
        fun onPlayerClick(playerHolder: VodPlayerHolder?, position: Int)
    }

    fun createPlayer(position: Int): VodPlayerHolder {
        // Wraps any pager position onto the list: with 10 courses, position 23 gives index 3; an
        // empty list makes the modulo throw ArithmeticException.
        val playPosition = position % liveInfoList.size
        val playerHolder = VodPlayerHolder()
        val player = TXVodPlayer(context)
        player.setRenderRotation(0)
        player.setRenderMode(1)
        player.setVodListener(vodListener)
        val config = TXVodPlayConfig()
        val externalFilesDir: File? = context.getExternalFilesDir(null)
        // If external storage is unavailable, no cache folder is set on the config.
        if (externalFilesDir != null) {
            config.setCacheFolderPath(externalFilesDir.absolutePath + "/txcache")
        }
        config.setMaxCacheItems(5)
        player.setConfig(config)
        player.setAutoPlay(false)
        player.setRequestAudioFocus(false)
        val info = liveInfoList[playPosition]
        playerHolder.url = info.playurl
        playerHolder.player = player
        playerHolder.position = playPosition
        // Every created player is tracked here, so it must later be released by destroyItem or
        // releaseAllPlayers.
        playerInfoList.add(playerHolder)
        return playerHolder
    }

    /**
     * Linear scan that returns the first match, so with duplicate indices the later holders are
     * reached only after earlier ones are removed.
     */
    fun findPlayerByPosition(position: Int): VodPlayerHolder? {
        for (i in playerInfoList.indices) {
            val playerHolder = playerInfoList[i]
            if (playerHolder.position == position) {
                return playerHolder
            }
        }
        return null
    }

    /** The holder whose player renders into this page's view. */
    fun findPlayerByView(renderView: View?): VodPlayerHolder? =
        playerInfoList.firstOrNull { it.renderView === renderView }

    /**
     * Compares by reference, so only the exact player instance matches; returns null once its
     * holder was removed.
     */
    fun findPlayerByPlayer(player: TXVodPlayer): VodPlayerHolder? {
        for (i in playerInfoList.indices) {
            val playerHolder = playerInfoList[i]
            if (playerHolder.player === player) {
                return playerHolder
            }
        }
        return null
    }

    /**
     * Re-runs the lookup until nothing matches, stopping every holder on this list index, unlike
     * destroyItem, which frees a single page's player.
     */
    fun releasePlayerAt(position: Int) {
        var playerHolder: VodPlayerHolder?
        while (findPlayerByPosition(position).also { playerHolder = it } != null) {
            playerHolder!!.player.stopPlay(true)
            playerInfoList.remove(playerHolder)
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        // Releases only the player rendering into this page's view, so other live pages showing
        // the same course keep playing.
        val playerHolder = findPlayerByView((any as View).findViewById(R.id.cloud_video_lv))
        // Null when the player was already released by releasePlayerAt or releaseAllPlayers; the
        // page view is removed either way.
        if (playerHolder != null) {
            playerHolder.player.stopPlay(true)
            playerInfoList.remove(playerHolder)
        }
        container.removeView(any as View)
    }

    /**
     * Pages still attached keep their views, but their players are stopped and can no longer be
     * found by any lookup.
     */
    fun releaseAllPlayers() {
        for (playerHolder in playerInfoList) {
            playerHolder.player.stopPlay(true)
        }
        playerInfoList.clear()
    }

    override  fun instantiateItem(container: ViewGroup, position: Int): Any {
        val playPosition = position % liveInfoList.size

        val info = liveInfoList[playPosition]
        val convertView = LayoutInflater.from(container.context).inflate(2131559120, null)
        // Pages of the same course therefore share one view id.
        convertView.id = playPosition

        val img_cover = convertView.findViewById<ImageView>(R.id.img_cover)
        ImageLoader.display(context, info.frontcover, img_cover, 2131231919)
        // 设置主标题
        val tv_title = convertView.findViewById<TextView>(R.id.tv_title)
        tv_title.text = info.title
        // 设置副标题
        val tv_subtitle = convertView.findViewById<TextView>(R.id.tv_subtitle)
        tv_subtitle.visibility = View.GONE

        val cloudVideoLv = convertView.findViewById<TXCloudVideoView>(R.id.cloud_video_lv)

        // 创建并初始化 vodplayer
        val playerHolder = createPlayer(playPosition)
        // Recording the view here is what lets destroyItem find this holder again.
        playerHolder.renderView = cloudVideoLv
        playerHolder.player.setPlayerView(cloudVideoLv)
        playerHolder.player.startVodPlay(playerHolder.url)
        val img_like_toggle = convertView.findViewById<ImageView>(R.id.img_like_toggle)
        // The click handler captures the list index, not the pager position.
        img_like_toggle.setOnClickListener {view -> onItemClick(this, playPosition, view) }
        container.addView(convertView)
        return convertView
    }


    override fun getCount(): Int {
        // 设置成最大，使用户看不到边界
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so the match is a direct
        // comparison with it.
        return view == obj
    }
}
