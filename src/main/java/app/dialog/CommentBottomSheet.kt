/*
 * Shows a bottom sheet listing one resource's comments and forwards taps on its input area through
 * CommentCallback. show builds the views and adapter, opens the sheet, then calls loadComments.
 * The load's callbacks flatten the fetched beans with convertComments and pass them to
 * refreshItems, which feeds the adapter and the count header. addComment prepends a local comment
 * to the same items list, so show must run before the other methods.
 */
package app.dialog

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ResourceApi
import app.ext.onClick
import f.w.b.e.network.BaseObserver
import app.net.exception.ApiException
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrovia.zhdd.R
import com.selrovia.zhdd.model.vo.bean.kt.CommentBean
import com.selrovia.zhdd.module.find.sub2.moment.CommentDialogMultiAdapter

/**
 * 底部弹出评论框
 * 包括 评论条目、评论输入
 * @property context Context
 */
class CommentBottomSheet(private val context: Context, private val commentBottomSheetDialogCallBack: CommentCallback) {

    private var dialog: BottomSheetDialog? = null
    private var rootView: View? = null
    var behavior: BottomSheetBehavior<View>? = null

    /**
     * Last offset from onSlide. BottomSheetBehavior reports 0 when collapsed and -1 when hidden,
     * so negative values mean the sheet is dragged below its collapsed position.
     */
    private var sheetOffset: Float = 0f

    lateinit var commentDialogMultiAdapter: CommentDialogMultiAdapter
    private var recyclerView: RecyclerView? = null
    private var commentCount: TextView? = null

    /**
     * Entries on screen: each comment followed by its replies, or one EmptyCommentItem. Null until
     * refreshItems first runs.
     */
    private var items: ArrayList<MultiItemEntity>? = null


    fun show(resourceId: Int): CommentBottomSheet {
        dialog = BottomSheetDialog(context, R.style.BottomSheetDialogStyle)
        val view: View = View.inflate(context, R.layout.comment_dialog, null)
        val commentInputLayout: ConstraintLayout = view.findViewById(R.id.input_comment)
        recyclerView = view.findViewById(R.id.recyclerView)
        commentCount = view.findViewById(R.id.commentCount)
        //聚焦输入
        commentInputLayout.onClick {
            // The view argument is always null here.
            commentBottomSheetDialogCallBack.onCommentAction(null, resourceId)
        }
        //关闭
        view.findViewById<ImageView>(R.id.dialog_bottomsheet_iv_close).onClick {
            dialog?.dismiss()
        }
        // loadComments, refreshItems and addComment all use this lateinit adapter, so they fail if
        // called before show creates it.
        commentDialogMultiAdapter = CommentDialogMultiAdapter(ArrayList())
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = LinearLayoutManager(view.context)
        recyclerView?.adapter = commentDialogMultiAdapter

        rootView = view
        dialog?.let { dialog ->
            dialog.setContentView(view)
            // setContentView wraps the view in the sheet container that owns the behavior, hence
            // the lookup on the parent and only after that call.
            behavior = BottomSheetBehavior.from(rootView?.parent as View)
            behavior?.setPeekHeight(0x190)
            dialog.setCanceledOnTouchOutside(true)//设置点击屏幕其他地方可关闭
            behavior?.let {
                val resources: Resources? = dialog.context.resources
                val peekHeight: Int = resources?.displayMetrics?.heightPixels ?: 0
                // Peek height becomes the screen height in pixels, so the collapsed sheet opens as
                // tall as its content allows.
                it.setPeekHeight(peekHeight)
            }
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_SETTLING -> {
                            // Releasing the sheet below offset -0.28 closes the dialog: a release
                            // at -0.4 dismisses, while -0.1 settles back to collapsed.
                            if (sheetOffset <= -0.28) {
                                this@CommentBottomSheet.dialog?.dismiss()
                            }
                        }
                        BottomSheetBehavior.STATE_HIDDEN -> {
                            // Brings a hidden sheet back to collapsed so the dialog is not left
                            // open with nothing visible.
                            behavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    sheetOffset = slideOffset
                }
            })
        }
        commentDialogMultiAdapter.notifyDataSetChanged()
        dialog?.show()
        loadComments(resourceId)
        return this
    }

    /**
     * 加载评论
     */
    fun loadComments(resourceId: Int) {
        val resourceApi = ResourceApi()
        //加载评论内容
        resourceApi.getComments(resourceId, object : BaseObserver<ArrayList<CommentBean>>(context, true) {
            override fun onSuccess(t: ArrayList<CommentBean>) {
                val items2 = convertComments(t)
                refreshItems(items2)
            }

            // A failed request is shown like an empty result: the placeholder and a count of 0.
            override fun onFailure(apiException: ApiException) {
                val items2 = convertComments(ArrayList<CommentBean>())
                refreshItems(items2)
            }
        }, null)
    }


    /**
     * Each comment gets its index as position and mItemType 1. Its replies follow it with
     * mItemType 0, the parent's index as position, their own index as childPosition and the reply
     * total as replyCount. Comment A with no replies and B with two give A, B, B's reply (1,0),
     * B's reply (1,1); no comments give one EmptyCommentItem.
     */
    fun convertComments(resourceComment: ArrayList<CommentBean>): ArrayList<MultiItemEntity> {
        val newData = ArrayList<MultiItemEntity>()
        if (resourceComment.isEmpty()) {
            //没有评论也需要添加一个空布局
            val emptyComment = EmptyCommentItem()
            newData.add(emptyComment)
        }
        val count = resourceComment.size
        for (i in 0 until count) {
            val bean = resourceComment[i]
            bean.position = i
            bean.mItemType = 1
            val childCount = bean.replyDTOList?.size ?: 0
            if (bean.replyDTOList == null || bean.replyDTOList?.isEmpty() == true) {
                //没有任何回复
                bean.replyCount = childCount
                newData.add(bean)
            } else {
                //存在回复信息
                val secondLevelBeans = bean.replyDTOList!!
                newData.add(bean)
                for (j in 0 until secondLevelBeans.size) {
                    //item level 0
                    val messageCommentItemLevel2 = secondLevelBeans[j]
                    messageCommentItemLevel2.childPosition = j
                    messageCommentItemLevel2.position = i//当前评论的真正position
                    messageCommentItemLevel2.mItemType = 0
                    messageCommentItemLevel2.replyCount = childCount
                    newData.add(messageCommentItemLevel2)
                }
            }

        }
        return newData
    }

    fun logValue(number: Int) {
        try {

            val message = "-------$number-------"

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The header counts every entry except the placeholder, replies included, so the A/B example
     * shows (4) and an empty load shows (0).
     */
    fun refreshItems(mData: ArrayList<MultiItemEntity>) {
        items = mData
        commentCount?.let {
            val size = items?.count { bean-> bean.itemType != 4 }
            it.text = "（$size）"
        }
        commentDialogMultiAdapter.setNewInstance(items ?: mData)
        commentDialogMultiAdapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(0)

    }

    /**
     * Drops the placeholder after prepending, then refreshItems recounts and redraws. If no load
     * has finished yet, items is null, nothing is added and an empty list is shown.
     */
    fun addComment(commentBean: CommentBean){
        items?.add(0, commentBean)
        items = items?.filter {

            it.itemType != 4
        }?.toMutableList() as ArrayList<MultiItemEntity>?
        commentCount?.let {
            val size = items?.count { bean-> bean.itemType != 4 }
            it.text = "（$size）"
        }
        commentDialogMultiAdapter.notifyDataSetChanged()
        recyclerView?.scrollToPosition(0)
        refreshItems(items?: arrayListOf())
    }
    /**
     * Placeholder row whose itemType 4 is excluded from the count and removed by addComment.
     */
    class EmptyCommentItem : MultiItemEntity{
        override val itemType: Int
            get() = 4
    }

    interface CommentCallback{
        fun onCommentAction(view: View?, resourceId: Int)
    }
}
