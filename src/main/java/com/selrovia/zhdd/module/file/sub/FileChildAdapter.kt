/*
 * Binds each ResourceBean to an item_all_type_file row. It picks the price label, its styling and
 * the action button text from the item's VIP flag, its two prices, whether it is paid for and, in
 * one case, the signed-in account's member status. Archives (suffix containing zip or rar) get 下载
 * where other files get 预览. Share and action clicks pass the bean straight to the host's
 * OnFileItemClickListener, which decides what to do.
 */
package com.selrovia.zhdd.module.file.sub

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history.UserSession
import app.model.ToastUtils
import app.util2.ImageLoader
import app.util3.NumberFormatter
import app.util3.NumberUtils
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.model.vo.bean.ResourceBean
import kotlinx.android.synthetic.main.item_all_type_file.view.*

class FileChildAdapter(context: Context, val onFileItemClickListener: OnFileItemClickListener) :
    BaseRecyclerViewAdapter<ResourceBean, FileChildAdapter.ViewHolder>(context) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val sourceBean = items[position]
        holder.itemView.run {
            // Reset first because rows are recycled; only the two paid branches below make it
            // visible again.
            originalPriceTv.visibility = View.GONE //原价
            val fileResourcePath = sourceBean.url
            val fileSuffixName = ToastUtils.getFileSuffix(fileResourcePath) //文件名后缀
            // A pic_bre containing http is used as is; otherwise it is appended to the account's
            // imageRootPath, and a null accountInfo turns the prefix into the text null, e.g.
            // "null/a.png".
            val logAddress =
                if (sourceBean.pic_bre.contains("http")) sourceBean.pic_bre else UserSession.instanceLazy.accountInfo?.imageRootPath + sourceBean.pic_bre
            ImageLoader.loadImage(context, logAddress, fileIconIv) //icon
            fileResourceTitleTv.text = sourceBean.name
            fileDescribeTv.text = ToastUtils.formatDescribe(sourceBean.describe) //文件描述
            // Branches are tried in order and the first match wins: VIP-flagged items, then fully
            // free, then paid but free for members, then paid with a member discount; a null isvip
            // counts as 0.
            if ((sourceBean.isvip ?: 0) > 0) {
                vipPriceTv.setBackgroundResource(2131231217)  //价格
                vipPriceTv.setTextColor(Color.parseColor("#E6A467"))
                vipPriceTv.text = if (sourceBean.vipPrice==0.0){
                    "会员专享"
                }else{
                    "会员专享价：\u00a5${sourceBean.vipPrice}" + ""
                }
                vipPriceTv.visibility = View.VISIBLE
                // Buy appears only with a nonzero VIP price on an unpaid item, e.g. vipPrice 9.9
                // and isPayment 0 gives 购买, while vipPrice 0.0 goes straight to download or
                // preview.
                if (sourceBean.vipPrice != 0.0 &&sourceBean.isPayment != 1) {
                    funButtonTv.text = "购买"
                } else {
                    funButtonTv.text =
                        if (fileSuffixName.contains("zip") || fileSuffixName.contains("rar"))
                            "下载"
                        else
                            "预览"
                }
            } else if (sourceBean.ordinaryPrice == 0.0 && sourceBean.vipPrice == 0.0) {
                vipPriceTv.setBackgroundResource(2131231210)
                vipPriceTv.text = "限免"
                vipPriceTv.visibility = View.VISIBLE
                vipPriceTv.setTextColor(Color.parseColor("#CCCCCC"))
                funButtonTv.text = if (fileSuffixName.contains("zip") || fileSuffixName.contains("rar"))
                    "下载"
                else
                    "预览"
            } else if (sourceBean.ordinaryPrice > 0 && sourceBean.vipPrice == 0.0) {
                originalPriceTv.visibility = View.VISIBLE
                vipPriceTv.setBackgroundResource(2131231217)
                vipPriceTv.setTextColor(Color.parseColor("#E6A467"))
                vipPriceTv.text = "会员免费"
                vipPriceTv.visibility = View.VISIBLE
                originalPriceTv.text = "\u00a5${NumberUtils.doubleToString(sourceBean.ordinaryPrice)}"
                // Member status comes from the signed-in account, not the item; a missing account
                // or user counts as non-member, so the button shows buy unless isPayment is 1.
                val isvip = UserSession.instanceLazy.accountInfo?.user?.isvip ?: 0
                if (isvip > 0) {
                    funButtonTv.text = if (fileSuffixName.contains("zip") || fileSuffixName.contains("rar"))
                        "下载"
                    else
                        "预览"
                }else{
                    funButtonTv.text = if (sourceBean.isPayment == 1){ if (fileSuffixName.contains("zip") || fileSuffixName.contains("rar"))
                        "下载"
                    else
                        "预览" }else{"购买"}
                }
            } else if (sourceBean.ordinaryPrice > 0 && sourceBean.vipPrice > 0) {
                originalPriceTv.visibility = View.VISIBLE
                vipPriceTv.setBackgroundResource(2131231217)
                vipPriceTv.setTextColor(Color.parseColor("#E6A467"))
                vipPriceTv.text = "会员特价：\u00a5${NumberUtils.doubleToString(sourceBean.vipPrice)}"
                originalPriceTv.text = "\u00a5${NumberUtils.doubleToString(sourceBean.ordinaryPrice)}"
                vipPriceTv.visibility = View.VISIBLE
                funButtonTv.text = if (sourceBean.isPayment == 1){ if (fileSuffixName.contains("zip") || fileSuffixName.contains("rar"))
                    "下载"
                else
                    "预览"} else{"购买"}
            }
            // Applied after the text is set, so an archive whose isDownload is not 1 hides the
            // button whatever its label; non-archives always show it.
            funButtonTv.visibility = if (fileSuffixName.contains("zip") || fileSuffixName.contains("rar")) {
                if (sourceBean.isDownload == 1) View.VISIBLE else View.GONE
            } else {
                View.VISIBLE
            }
            // Sharing depends on isDownload alone, regardless of file type or price.
            shareButtonTv.visibility = if (sourceBean.isDownload == 1)
                View.VISIBLE
            else
                View.GONE
            downloadNumTv.text =
                NumberFormatter.formatCount(sourceBean.cumulativeDownloads.toLong()).toString() + "次下载"
            // Zero or negative counts hide the download count.
            downloadNumTv.visibility =
                if (sourceBean.cumulativeDownloads <= 0) View.GONE else View.VISIBLE
            // Listeners are reassigned on every bind so a recycled row reports the bean it shows
            // now, not an earlier one.
            shareButtonTv.setOnClickListener {
                handleShareClick(sourceBean, it)
            }
            funButtonTv.setOnClickListener {
                handleFunButtonClick(sourceBean, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_all_type_file, parent, false)
        return ViewHolder(view)
    }

    private fun handleShareClick(sourceBean: ResourceBean, it: View) {
        onFileItemClickListener.onShare(sourceBean)
    }

    private fun handleFunButtonClick(sourceBean: ResourceBean, it: View) {
        onFileItemClickListener.onFunButton(sourceBean)
    }

    interface OnFileItemClickListener {
        fun onShare(sourceBean: ResourceBean)
        fun onFunButton(sourceBean: ResourceBean)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
