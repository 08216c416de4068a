/*
 * Fills the course info tab from a CourseDetailsBean passed in arguments: the teacher's avatar,
 * name and title, the HTML course description and an optional cover picture. The bean is also
 * stored in the view model. Image paths are built by prefixing the signed-in account's
 * imageRootPath. The cover is loaded through Glide as a bitmap and sized to the screen once it
 * arrives.
 */
package com.selrovia.zhdd.module.course.details

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util2.dp
import app.util3.HtmlFormatter
import app.util3.resolveImageUrl
import app.util2.DisplayUtil
import app.util2.ImageLoader
import app.history.UserSession
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.CourseInfoBinding
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean

/**
 * <pre>
 * desc: 课程详情 课程信息
 * </pre>
 */
class CourseInfoFragment : BaseFragment<CourseInfoBinding, CourseInfoViewModel>() {

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_course_info
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The "COURSE_INFO" key must match the one written by newInstance.
        val data: CourseDetailsBean = arguments?.getSerializable("COURSE_INFO") as CourseDetailsBean

        viewModel?.coursesDetails?.set(data)

        //老师信息
        ImageLoader.loadImage(
            requireActivity(),
            UserSession.instance.accountInfo?.imageRootPath + data.expert_header,
            binding.authorAvatar
        )

        binding.run {
            // An expert_id of 0 hides the whole teacher block instead of filling its texts.
            if (data.expert_id == 0) {
                rootLayout.visibility = View.GONE
            } else {
                titleText.setText(data.expert_name)
                expertText.setText(data.teacher_title)
            }
            // A null description is shown as empty text.
            introText.setText(HtmlFormatter.toSpanned(data.course_details ?: ""))
            if (data.course_details_pic?.isNotEmpty() == true) {
                binding.coverImage.visibility = View.VISIBLE
                // Glide.with(this) ties the request to this fragment's lifecycle.
                Glide.with(this@CourseInfoFragment)
                    .asBitmap()
                    .load(resolveImageUrl(UserSession.instance.accountInfo?.imageRootPath + data.course_details_pic))

                    .into(
                        object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val width: Int = resource.width
                                val height: Int = resource.height
                                // The cover spans the first value of DisplayUtil.getScreenSize
                                // less 30dp, with its height left to wrap the bitmap. If that
                                // value is 1080 and 30dp comes to 90px, the width is 990px.
                                binding.coverImage.layoutParams = LinearLayout.LayoutParams(
                                    DisplayUtil.getScreenSize(requireActivity())[0] - 30.dp,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                binding.coverImage.setImageBitmap(resource)
                            }
                        }
                    )
            } else {
                // Without a picture path, the cover view is hidden.
                binding.coverImage.visibility = View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(courseInfo: CourseDetailsBean): CourseInfoFragment {
            val fragment = CourseInfoFragment()
            fragment.arguments = Bundle().apply { putSerializable("COURSE_INFO", courseInfo) }
            return fragment
        }
    }
}
