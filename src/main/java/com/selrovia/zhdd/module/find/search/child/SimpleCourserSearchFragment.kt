/*
 * Shows course search results in a lazily loaded fragment. On its first lazy load it builds the
 * lists, makes course clicks open a detail screen, and asks the view model to search for the
 * current search text. Observers set up in onViewReady react to the view model's LiveData: the
 * original result decides whether the container and empty layout show, while the video and audio
 * lists fill their adapters and section headers, taking totals from the original result by item
 * key. isVisibleToUserState is set in onLazyLoad and cleared in onLazyUnload, and it gates silent
 * refresh so a search reruns only while the fragment is shown.
 */
package com.selrovia.zhdd.module.find.search.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrovia.core.ui.fragment.LazyFragment
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.SimpleCourserSearchBinding
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexTiktokAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.widget.Divider
import app.model.ToastUtils

class SimpleCourserSearchFragment : LazyFragment<SimpleCourserSearchBinding, SimpleCourserSearchViewModel>() {

    companion object {
        fun newInstance(): SimpleCourserSearchFragment {
            return SimpleCourserSearchFragment()
        }
    }

    /**
     * Assigned only on the first onLazyLoad; the video, audio and recommend observers call setData
     * on these, so those must not emit a non-empty list before that call.
     */
    lateinit var courserIndexAdapter: CourserIndexAdapter
    lateinit var tiktokAdapter: CourserIndexTiktokAdapter
    lateinit var secondAudioCourserAdapter:AudioCourserIndexAdapter
    /**
     * True from onLazyLoad until onLazyUnload; only this class can change it.
     */
    var isVisibleToUserState=false
        private set

    override fun getLayoutId(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_simple_courser_search
    }

    override fun getVariableId(): Int {
        // data binding variable id of the view model
        return BR.viewModel
    }

    override fun initData() {
    }

    override fun onViewReady() {
        super.onViewReady()
        viewModel?.run {
            originalResult.observe(this@SimpleCourserSearchFragment,
                Observer<MutableList<CourserHomeData>> {
                    // An empty original result hides the whole results container.
                    binding.historyContainer.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                    // The empty layout shows only when the entry keyed "8" has at least one
                    // course; a missing entry or null course list counts as zero.
                    binding.emptyLayout.isVisible = (it.firstOrNull { it.itemKey == "8" }?.tblCourses?.size?:0)>0

                })
            videoCourser.observe(this@SimpleCourserSearchFragment){
                if(it.isNotEmpty()){
                    // first throws if no entry has key "1"; only a null result list or null
                    // quantity falls back to 0.
                    val origin=originalResult.value?.first {
                        it.itemKey=="1"
                    }?.quantity?:0
                    binding.run {
                        clearText.text="${origin}个"
                        // With a quantity of 2 the layout is disabled and the count hidden; with 3
                        // or more it is enabled and shows, for example, "3个".
                        resultTypeLayout.isEnabled=origin>=3
                        clearText.isVisible=origin>=3
                        emptyText.text="与“${searchContent.get()}”相关的视频课程"
                    }

                    // An empty video list leaves the adapter as it is and only hides its section.
                    courserIndexAdapter.setData(it, true)
                    binding.historyLayout.visibility=View.VISIBLE
                }else{
                    binding.historyLayout.visibility=View.GONE
                }
            }
            audioCourser.observe(this@SimpleCourserSearchFragment){
                if(it.isNotEmpty()){
                    // Same lookup as the video branch, but for the entry keyed "2"; the audio
                    // total drives the audio header the same way.
                    val origin=originalResult.value?.first {
                        it.itemKey=="2"
                    }?.quantity?:0
                    binding.run {
                        historyTitleText.text="${origin}个"
                        searchBarLayout.isEnabled=origin>=3
                        historyTitleText.isVisible= origin>=3
                        hotTitleText.text="与“${searchContent.get()}”相关的音频课程"
                    }
                    secondAudioCourserAdapter.setData(it,true)
                    binding.topLayout.visibility=View.VISIBLE
                }else{
                    binding.topLayout.visibility=View.GONE
                }

            }
            // Shares courserIndexAdapter with the video results, so whichever non-empty list
            // arrives last is what the list shows; empty lists are ignored.
            recommendVideo.observe(this@SimpleCourserSearchFragment) {
                if(it.isNotEmpty()){
                    courserIndexAdapter.setData(it, true)
                }
            }
            // Fires on any change to silentRefresh and reruns the search with the current text, or
            // an empty string if it is null, but only while the fragment is visible.
            silentRefresh.addOnPropertyChangedCallback( object:androidx.databinding.Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: androidx.databinding.Observable, propertyId: Int) {
                    if (isVisibleToUserState){
                        searchCourser(searchContent.get()?:"")
                    }
                }
            })

        }
    }


    override fun onLazyLoad(isFirstLoad: Boolean) {
        super.onLazyLoad(isFirstLoad)
        isVisibleToUserState=true
        if (isFirstLoad) {
            // resultRecycler and suggestRecycler are given the same courserIndexAdapter, so both
            // show the same items.
            binding.resultRecycler.layoutManager = LinearLayoutManager(requireActivity())
            courserIndexAdapter = CourserIndexAdapter(requireActivity())
            binding.resultRecycler.adapter = courserIndexAdapter
            binding.suggestRecycler.layoutManager = LinearLayoutManager(requireActivity())
            binding.suggestRecycler.adapter = courserIndexAdapter
            binding.tabRecycler.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
            tiktokAdapter = CourserIndexTiktokAdapter(requireActivity())
            binding.tabRecycler.adapter = tiktokAdapter
            // Adds 8 dp of transparent spacing between the horizontal items.
            binding.tabRecycler.addItemDecoration(
                Divider.builder()
                    .color(ContextCompat.getColor(requireActivity(), R.color.transparent))
                    .height(ToastUtils.dp2px(8)).build()
            )
            binding.hotRecycler.layoutManager=LinearLayoutManager(requireActivity())
            secondAudioCourserAdapter= AudioCourserIndexAdapter(requireActivity())
            binding.hotRecycler.adapter=secondAudioCourserAdapter
            // Clicks on video and audio courses both pass the course id under "COURSE_ID" to the
            // detail activity; the tiktok list gets no click listener here.
            courserIndexAdapter.mItemClickListener = object :
                BaseRecyclerViewAdapter.OnItemClickListener<CourseBean> {
                override fun onItemClick(item: CourseBean, position: Int) {
                    val bundle = Bundle()
                    bundle.putInt("COURSE_ID", item.id)
                    launchActivity(
                        CourserDetailsV2Activity::class.java,
                        bundle
                    )
                }
            }
            secondAudioCourserAdapter.mItemClickListener = object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
                override fun onItemClick(item: CourseBean, position: Int) {
                    val bundle = Bundle()
                    bundle.putInt("COURSE_ID", item.id)
                    launchActivity(
                        CourserDetailsV2Activity::class.java,
                        bundle
                    )
                }

            }
            // Only the first load searches; later visibility changes rely on silent refresh
            // instead.
            viewModel?.searchCourser(viewModel?.searchContent?.get()?:"")
        }
    }

    /**
     * Clearing the flag stops silent refresh from searching while the fragment is hidden.
     */
    override fun onLazyUnload() {
        super.onLazyUnload()
        isVisibleToUserState=false
    }

}
