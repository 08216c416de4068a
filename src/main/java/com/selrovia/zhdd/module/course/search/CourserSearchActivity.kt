/*
 * Runs a course search screen. It shows saved search history as wrapping chips, runs a search when
 * the keyboard search key is pressed or a history chip is tapped, and fills the video and audio
 * result lists from the view model's LiveData. The adapters and the history store are assigned in
 * initData and read by the observers and callbacks set in initObservers, so those fields must be
 * set before any of that data arrives. A keyboard search saves the query, then flips
 * refreshHistory, and that change reloads the chip list.
 */
package com.selrovia.zhdd.module.course.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.base.BaseRecyclerViewAdapter
import com.selrovia.zhdd.databinding.CourseSearchBinding
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.module.course.child.index.AudioCourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexAdapter
import com.selrovia.zhdd.module.course.child.index.CourserIndexTiktokAdapter
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity
import com.selrovia.zhdd.module.type.SearchHistoryAdapter
import com.selrovia.zhdd.widget.Divider
import app.util2.KeyboardUtils
import app.util2.dp2px
import app.history.LocalSearchHistoryStore
import com.zy.multistatepage.state.SuccessState
import com.zy.multistatepage.state.EmptyState

class CourserSearchActivity : BaseMVVMActivity<CourseSearchBinding, CourserSearchViewModel>() {

    lateinit var searchHistoryAdapter: SearchHistoryAdapter
    lateinit var localSearchDaoManager: LocalSearchHistoryStore
    lateinit var courserIndexAdapter: CourserIndexAdapter
    lateinit var tiktokAdapter: CourserIndexTiktokAdapter
    lateinit var secondAudioCourserAdapter: AudioCourserIndexAdapter

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // Whenever refreshHistory changes, the history is read again from the local store. A
            // non-empty list goes to the chip adapter and shows SuccessState; an empty list shows
            // EmptyState.
            refreshHistory.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    val searchHistory = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
                    if (searchHistory.size > 0) {
                        searchHistoryAdapter.setData(searchHistory, true)
                        binding.stateContainer.show(SuccessState::class.java)
                    } else {
                        binding.stateContainer.show(EmptyState::class.java)
                    }
                }
            })

            // originalResult holds result groups told apart by itemKey. The filter row shows only
            // when there is at least one group, and tagContainer shows only when the group keyed
            // "8" has courses. A missing group or null tblCourses counts as empty.
            originalResult.observe(this@CourserSearchActivity, Observer { courseList ->
                binding.filterLayout.isVisible = courseList.isNotEmpty()
                binding.tagLayout.isVisible = false
                binding.tagContainer.isVisible = (courseList.firstOrNull { it.itemKey == "8" })?.tblCourses.orEmpty().isNotEmpty()
            })
            videoCourser.observe(this@CourserSearchActivity, Observer {
                binding.apply {
                    if (it.isNotEmpty()) {
                        // The count comes from the quantity of the group keyed "1", or 0 when
                        // originalResult is null. For example, quantity 5 gives "5个" and an
                        // enabled, visible count; quantity 2 hides it, because the threshold is 3.
                        val videoCount = originalResult.value?.first { it.itemKey == "1" } ?.quantity ?: 0
                        emptyAction.text = "${videoCount}个"
                        resultLayout.isEnabled = videoCount >= 3
                        emptyAction.isVisible = videoCount >= 3
                        emptyHint.text = "与“${searchContent.get()}”相关的视频课程:"
                        courserIndexAdapter.setData(it, true)
                        filterBox.isVisible = true
                    }else {
                        filterBox.isVisible = false
                    }

                }
            })
            // Mirrors the video observer, but feeds the audio adapter and reuses the clearText,
            // historyLayout, hotTitle and searchBox views.
            audioCourser.observe(this@CourserSearchActivity, Observer {
                binding.apply {
                    if (it.isNotEmpty()) {
                        // The audio total is read from the group keyed "2", with the same
                        // threshold of 3 for showing and enabling the count.
                        val audioCount = originalResult.value?.first { it.itemKey == "2" } ?.quantity ?: 0
                        clearText.text = "${audioCount}个"
                        historyLayout.isEnabled = audioCount >= 3
                        clearText.isVisible = audioCount >= 3
                        hotTitle.text = "与“${searchContent.get()}”相关的音频课程:"
                        secondAudioCourserAdapter.setData(it, true)
                        searchBox.isVisible = true
                    }else {
                        searchBox.isVisible = false
                    }
                }
            })
            // This feeds the same courserIndexAdapter as videoCourser, so whichever emits last
            // sets the list. An empty emission is ignored, and the earlier list stays.
            recommendVideo.observe(this@CourserSearchActivity, Observer {
                if (it.isNotEmpty()) {
                    courserIndexAdapter.setData(it, true)
                }
            })
        }
    }

    /**
     * 输入框焦点变化
     */
    private fun onSearchFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus shows the tag area. Losing focus keeps it visible only while no search
        // result has been delivered, that is, while originalResult is still null.
        if (hasFocus) {
            binding.tagLayout.isVisible = true

        }else binding.tagLayout.isVisible = viewModel?.originalResult?.value == null
    }

    /**
     * 输入框键盘点击事件
     */
    private fun onSearchEditorAction(view: TextView?, actionId: Int): Boolean {
        // Only the keyboard's search action is handled. Returning false in every case lets the
        // framework go on with its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            localSearchDaoManager.saveSearch(LocalSearchHistory().apply {
                // The saved entry holds the trimmed text, module 2 and the current time. The
                // search call below receives the text untrimmed.
                content = view?.text.toString().trim()
                moduleId = 2
                searchTime = System.currentTimeMillis()
            })
            // Flipping the flag instead of setting a fixed value makes sure the stored value
            // changes, which is what fires the history callback registered in initObservers.
            val refreshed = viewModel?.refreshHistory?.get() ?: false
            viewModel?.refreshHistory?.set(!refreshed)
            viewModel?.searchCourser(view?.text.toString())
            KeyboardUtils.hideKeyboard(binding.searchInput)
        }
        return false
    }

    override fun initData() {
        super.initData()
        binding.resultList.layoutManager = LinearLayoutManager(this)
        courserIndexAdapter = CourserIndexAdapter(this@CourserSearchActivity)
        binding.resultList.adapter = courserIndexAdapter

        binding.tagList.layoutManager = LinearLayoutManager(this)

        // tagList is given the same adapter instance as resultList, so both lists show the same
        // data.
        binding.tagList.adapter = courserIndexAdapter

        binding.hotList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tiktokAdapter = CourserIndexTiktokAdapter(this@CourserSearchActivity)
        binding.hotList.adapter = tiktokAdapter
        // The transparent divider only adds 8dp of spacing between the horizontal cards.
        binding.hotList.addItemDecoration(
            Divider.builder()
                .color(ContextCompat.getColor(this@CourserSearchActivity, R.color.transparent))
                .size(8.dp2px())
                .build()
        )

        binding.historyList.layoutManager = LinearLayoutManager(this)
        secondAudioCourserAdapter = AudioCourserIndexAdapter(this@CourserSearchActivity)
        binding.historyList.adapter = secondAudioCourserAdapter

        searchHistoryAdapter = SearchHistoryAdapter(this@CourserSearchActivity)
        val layoutManager = FlexboxLayoutManager(this@CourserSearchActivity)
        layoutManager.setFlexDirection(0)
        layoutManager.setFlexWrap(1)
        layoutManager.setAlignItems(1)
        layoutManager.setJustifyContent(0)
        binding.suggestList.layoutManager = layoutManager
        binding.suggestList.setHasFixedSize(true)

        searchHistoryAdapter = SearchHistoryAdapter(this@CourserSearchActivity)
        binding.suggestList.layoutManager = layoutManager
        binding.suggestList.adapter = searchHistoryAdapter

        // The store must be assigned before the history is loaded below and before any listener
        // that uses it can fire.
        localSearchDaoManager = LocalSearchHistoryStore.getLazyInstance()
        searchHistoryAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(data: String, position: Int) {
                // Tapping a chip updates that entry's search time, puts the text into the input
                // and searches for it. refreshHistory is not toggled here, so the chip order is
                // not reloaded.
                localSearchDaoManager.updateSearchTime(data)
                binding.searchInput.setText(data)
                viewModel?.searchCourser(data)
            }
        })

        binding.searchInput.setOnFocusChangeListener { view, hasFocus ->
            onSearchFocusChange(view, hasFocus)
        }
        binding.searchInput.setOnEditorActionListener { view, actionId, event ->
            onSearchEditorAction(view, actionId)
        }

        // The first fill of the history chips, using the same empty/non-empty rule as the
        // refreshHistory callback.
        val searchHistory = localSearchDaoManager.getSearchHistory().map { it.content }.toMutableList()
        if (searchHistory.size > 0) {
            searchHistoryAdapter.setData(searchHistory, true)
            binding.stateContainer.show(SuccessState::class.java)
        } else {
            binding.stateContainer.show(EmptyState::class.java)
        }
        // Opens the course detail screen, passing the tapped course's id under COURSE_ID.
        courserIndexAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
            override fun onItemClick(data : CourseBean, position: Int) {
                val param = Bundle()
                param.putInt("COURSE_ID", data.id)
                openActivity(CourserDetailsV2Activity::class.java, param)
            }

        })

        // Audio results open the same detail screen with the same COURSE_ID key as video results.
        secondAudioCourserAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseBean>{
            override fun onItemClick(data : CourseBean, position: Int) {
                val param = Bundle()
                param.putInt("COURSE_ID", data.id)
                openActivity(CourserDetailsV2Activity::class.java, param)
            }

        })
    }

    /**
     * The savedInstanceState argument is ignored; the same layout is always returned.
     */
    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_courser_search

    // data binding variable id of the view model
    override fun getBindingVariable() = BR.viewModel

}
