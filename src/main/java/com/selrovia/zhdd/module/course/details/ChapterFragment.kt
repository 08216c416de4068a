/*
 * Shows a course's chapter list from fragment arguments and keeps the playing chapter highlighted
 * as the data changes. initData puts the passed chapters into the view model and the adapter, then
 * picks the empty or success page state. initViewObservable listens on two view model fields. A
 * change of the current chapter starts a fresh details request for its course. The chapter list
 * that request returns comes back through chapterData, where the matching row is marked checked
 * before the adapter is refilled.
 */
package com.selrovia.zhdd.module.course.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.util2.dp
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.ChapterViewBinding
import com.selrovia.zhdd.model.vo.bean.ChapterBean
import com.selrovia.zhdd.widget.Divider
import kotlinx.android.synthetic.main.chapter_view.*

/**
 * <pre>
 * desc: 课程详情 章节目录
 * </pre>
 */
class ChapterFragment : BaseFragment<ChapterViewBinding, ChapterViewModel>() {

    // Assigned in initData; read by the chapterData callback.
    lateinit var chapterAdapter: ChapterAdapter

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_chapter
    }

    override fun getVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.run {
            this.chapterData.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    //章节数据改变
                    val list = chapterData.get()
                    // A null or empty list is ignored, leaving the adapter's rows as they were.
                    if (list != null && list.size > 0) {
                        val currentBean = currentCharter.get()
                        //重置状态
                        list.forEach {
                            it.isChecked = false
                        }
                        list.first { it.chapter_url == currentBean?.chapter_url }.isChecked = true
                        chapterAdapter.setData(list, true)

                    }
                }
            })

            this.currentCharter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                    //选中的改变了
                    val currentBean =
                        currentCharter.get()
                    //查询最新的课程详情
                    viewModel?.getCourseDetails(currentBean?.course_id ?: 0)

                }
            })
        }
    }


    override fun initData() {
        super.initData()
        // The "CHAPTER" key must match the one written by newInstance.
        val data: ArrayList<ChapterBean> = arguments?.getSerializable("CHAPTER") as ArrayList<ChapterBean>

        viewModel?.chapterData?.set(data)

        chapterAdapter = ChapterAdapter(requireContext())
        chapterRv.adapter = chapterAdapter
        chapterAdapter.setData(data)
        // Leaves a 10dp white gap between chapter rows.
        chapterRv.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(requireContext(), R.color.white))
                .size(10.dp)
                .build()
        )

        // An empty list shows the empty state in place of the list.
        if (data.size == 0) {
            binding.container.show(com.zy.multistatepage.state.EmptyState::class.java)
        } else {
            binding.container.show(com.zy.multistatepage.state.SuccessState::class.java)
        }

        chapterAdapter.setOnItemClickListener(ChapterItemClickListener())

    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(chapters: ArrayList<ChapterBean>): ChapterFragment {
            val fragment = ChapterFragment()
            fragment.arguments = Bundle().apply { putSerializable("CHAPTER", chapters) }
            return fragment
        }
    }
}
