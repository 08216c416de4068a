/*
 * Shows a bottom popup listing course chapters, with a header giving the chapter count and a
 * bottom button that closes it. The init block inflates layout_course_menu and reaches its views
 * through Kotlin synthetic properties on the inflated root. It sets up a vertical ChapterAdapter
 * list and fixes the popup height to a share of the screen size. Chapter clicks go to
 * ChapterClickListener and leave the popup open, and updateChapters can swap the list later.
 * Showing and closing use slide animations from resources, each set to 200 ms.
 */
package com.selrovia.zhdd.widget.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ToastUtils
import app.util2.DisplayUtil
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.module.course.details.ChapterAdapter
import com.selrovia.zhdd.widget.BaseBottomPopupWindow
import com.selrovia.zhdd.widget.Divider
import kotlinx.android.synthetic.main.layout_course_menu.view.*
import java.util.ArrayList

class CourserMenuBottomPopup(
    context: Context?,
    totalChapter: ArrayList<ChapterBean>,
    var onChapterBottomPopupClickListener: ChapterClickListener
) : BaseBottomPopupWindow(context) {
    /**
     * Keeps the list passed at construction; it feeds the header count and the first adapter load
     * only.
     */
    private var chapters = totalChapter
    private var mContext: Context? = context
    // 设置适配器
    private var adapter: ChapterAdapter? = null
    private var contentView: View? = null;

    init {

        // Inflated with a null parent, so root layout params from the XML are not applied to a
        // parent here.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_course_menu, null)
        setContentView(inflate)
        // 创建适配器
        adapter = ChapterAdapter(context!!)
        // 设置布局管理器
        inflate.courserMenueRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Puts a white gap of 10 dp between chapter rows.
        inflate.courserMenueRv.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(context, R.color.white))
                .height(ToastUtils.dpToPx(10))
                .build()
        )
        inflate.courserMenueRv.adapter=adapter
        ToastUtils.onClick(inflate.bottomTv) {
            dismiss()
        }
        // The count is the size of the initial list, so 12 chapters give "共12节".
        inflate.totalChapterTv.text = "共"+chapters.size+"节"

        adapter?.setData(chapters,true)
        // A chapter click only forwards (chapter, position). Unlike the bottom button, it does not
        // call dismiss().
        adapter?.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<ChapterBean> {
            override fun onItemClick(chapter: ChapterBean, position: Int) {
               onChapterBottomPopupClickListener.onChapterClick(chapter,position)
            }

        }
        contentView = inflate
        // Takes the second entry of DisplayUtil.getScreenSize, scales it by 0.7 and truncates
        // toward zero, so 2340 becomes 1638.
        setHeight(((DisplayUtil.getScreenSize(context)[1]) * 0.7).toInt())
    }
    // 页面进入动画
    override fun onCreateShowAnimation(): Animation {
        // The AnimationSet is built with false, so the loaded animation keeps its own
        // interpolator.
        val set = AnimationSet(false)
        var translateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_bottomtip_menu_is)
        // This value replaces whatever duration the animation resource declares.
        translateAnimation.duration = 200
        set.addAnimation(translateAnimation)
        return set
    }

    // 页面退出动画
    override fun onCreateDismissAnimation(): Animation {
        val set = AnimationSet(false)
        val translateAnimation =
            AnimationUtils.loadAnimation(mContext, R.anim.anim_bottomtip_menu_os)
        translateAnimation.duration = 200
        set.addAnimation(translateAnimation)
        return set
    }

    /**
     * Only the adapter gets the new list; the header text and the chapters field keep the counts
     * from construction.
     */
    fun updateChapters(totalChapter: ArrayList<ChapterBean>){
        adapter?.setData(totalChapter,true)
    }

    /**
     * Called with the clicked chapter and its adapter position.
     */
    interface ChapterClickListener {
        fun onChapterClick(chapter: ChapterBean, index: Int)
    }
}
