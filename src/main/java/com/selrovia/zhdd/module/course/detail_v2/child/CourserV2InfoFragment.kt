/*
 * Shows the details of one course: an expert block, a text description and a cover image sized to
 * the screen width. initData asks the view model to load the course by the id in the arguments.
 * The callback registered in initViewObservable redraws the views each time the view model's
 * courseInfo field changes. The cover loads asynchronously through Glide into BitmapLoadTarget,
 * which sets the image view's size and bitmap once the bitmap is ready.
 */
package com.selrovia.zhdd.module.course.detail_v2.child

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.history.UserSession
import app.model.ToastUtils
import app.util2.DisplayUtil
import app.util2.ImageLoader
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CourserV2InfoBinding
import androidx.databinding.Observable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class CourserV2InfoFragment :
    BaseFragment<CourserV2InfoBinding, CourserV2InfoViewModel>() {
   private var courseId = 0

    override fun getVariableId(): Int {
        // 数据绑定变量 id
        return BR.viewModel
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_courser_v2_info
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Without a view model no callback is registered, so the views keep their layout defaults.
        val model = viewModel ?: return
        model.courseInfo.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, i: Int) {
                val bean = model.courseInfo.get()
                // Only a loaded course whose expert_id is 0 hides the expert block; a null bean
                // falls into the visible branch.
                if (bean!=null &&bean!!.expert_id == 0) {
                    binding!!.constraintLayout.visibility = View.GONE
                } else {
                    binding!!.constraintLayout.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        requireActivity(),
                       UserSession.getInstanceLazy().accountInfo?.imageRootPath+  bean?.expert_header,
                        binding!!.avatarImage
                    )
                    binding!!.textViewFirst.text = bean?.expert_name
                    binding!!.textViewSecond.text = bean?.teacher_title
                }
                // The description is set in both branches, and a missing course_details becomes an
                // empty string before conversion.
                binding!!.textViewThird.text=ToastUtils.toDisplayText(bean?. course_details?: "")
                val coverImageUrl = bean?.course_details_pic
                // A null or empty cover path hides the image view instead of starting a load.
                if (coverImageUrl != null && coverImageUrl.length > 0) {
                    binding!!.imageViewCover.visibility = View.VISIBLE

                    // 异步加载图片
                    Glide.with(this@CourserV2InfoFragment)
                        .asBitmap()
                        .load(ToastUtils.toImageUrl(UserSession.getInstanceLazy().accountInfo?.imageRootPath+  coverImageUrl))
                        .into(BitmapLoadTarget(this@CourserV2InfoFragment))
                } else {
                    binding!!.imageViewCover.visibility = View.GONE
                }
            }


       })
    }

    override fun initData() {
        super.initData()
        courseId = arguments?.getInt("COURSE_ID") ?: 0
        viewModel?.getCourseDetails(courseId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the id under COURSE_ID, the key that initData reads.
         */
        fun newInstance(courseId: Int): CourserV2InfoFragment {
            val bundle = Bundle()
            bundle.putInt("COURSE_ID", courseId)
            return CourserV2InfoFragment().apply {
                arguments = bundle
            }

        }
    }

    /**
     * Holds the fragment so that its binding and activity can be reached when Glide delivers the
     * bitmap.
     */
    private class BitmapLoadTarget(private val fragment: CourserV2InfoFragment) :
        SimpleTarget<Bitmap>() {
        public override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val width = bitmap.width
            val height = bitmap.height

            val imageView = fragment.binding!!.imageViewCover

            // 宽度为屏幕宽度减去 30，高度自适应
            val layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
                DisplayUtil . getScreenSize( fragment.requireActivity())[0]- ToastUtils.dpToPx(30),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.layoutParams = layoutParams

            imageView.setImageBitmap(bitmap)
        }
    }
}
