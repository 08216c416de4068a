/*
 * Backs a course search screen by fetching results through CourseRepository in searchCourser,
 * posting the raw list and splitting it by itemKey into video, audio and recommended lists for
 * observers. Binding commands open a single-type result page with the current searchContent, open
 * the course home page, clear the local search history, or post a sticky search event and finish.
 * refreshHistory is flipped on each clear so that its value always changes.
 */
package com.selrovia.zhdd.module.course.search

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.api.CourseRepository
import app.binding.command.Action
import app.binding.command.BindingCommand
import app.history.LocalSearchHistoryStore
import f.w.b.e.network.BaseObserver

import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.module.course.home.CourseHomeActivity
import com.selrovia.zhdd.module.course.single.SingleTypeCourserActivity


import org.greenrobot.eventbus.EventBus

class CourserSearchViewModel(application: Application) :
    BaseViewModel(application) {
    /**
     * Starts at false, so the non-null assertion in deleteAction always has a value to negate.
     */
    val refreshHistory by lazy { ObservableField<Boolean>(false) }
    val searchContent by lazy { ObservableField<String>("") }
    val originalResult by lazy { MutableLiveData<ArrayList<CourserHomeData>>() }
    val videoCourser by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    val audioCourser by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    val recommendVideo by lazy { MutableLiveData<ArrayList<CourseBean>>() }
    /**
     * A sticky post is kept by EventBus, so a subscriber that registers after this screen finishes
     * still receives the empty-content event.
     */
    val finishAction: BindingCommand<Any> = BindingCommand<Any>(Action {
        EventBus.getDefault().postSticky(Event.SearchHomeEvent(""))
        finish()
    })

    val searchResultTypeAudioAction: BindingCommand<Any> = BindingCommand<Any>(Action {
        val bundle = Bundle().apply {
            // "2" pairs with the itemKey that searchCourser routes to audioCourser; the video
            // action below uses "1".
            putString("SEARCH_CONTENT_TYPE", "2")
            // A null search field is sent as an empty string.
            putString("SEARCH_CONTENT", searchContent.get() ?: "")
        }
        startActivity(SingleTypeCourserActivity::class.java, bundle)
    })

    val searchResultTypeVideoAction: BindingCommand<Any> = BindingCommand<Any>(Action {
        val bundle = Bundle().apply {
            putString("SEARCH_CONTENT_TYPE", "1")
            putString("SEARCH_CONTENT", searchContent.get() ?: "")
        }
        startActivity(SingleTypeCourserActivity::class.java, bundle)
    })

    fun searchCourser(content: String) {
        CourseRepository().searchCourses(content, object : BaseObserver<ArrayList<CourserHomeData>>() {
            override fun onSuccess(t: ArrayList<CourserHomeData>) {
                originalResult.postValue(t)
                // A missing group becomes an empty list, so all three LiveData still get a value;
                // if a key repeats, only the first group is used.
                val videoCousers = t.find { it.itemKey == "1" }?.tblCourses ?: ArrayList<CourseBean>()
                val audioCourser = t.find { it.itemKey == "2" }?.tblCourses ?: ArrayList<CourseBean>()
                val recommendVideos = t.find { it.itemKey == "8" }?.tblCourses ?: ArrayList<CourseBean>()
                // postValue can be called from any thread, unlike setValue.
                videoCourser.postValue(videoCousers.toMutableList() as ArrayList<CourseBean>)
                this@CourserSearchViewModel.audioCourser.postValue(audioCourser.toMutableList() as ArrayList<CourseBean>)
                recommendVideo.postValue(recommendVideos.toMutableList() as ArrayList<CourseBean>)
            }

        }, lifecycleProvider)
    }

    val goDeFaultPageAction: BindingCommand<Any> = BindingCommand<Any>(Action {
        val bundle = Bundle().apply {
            putString("DEFAULT_ITEM_KEY", "3")
        }
        startActivity(CourseHomeActivity::class.java, bundle)
    })

    val deleteAction: BindingCommand<Any> = BindingCommand<Any>(Action {
        LocalSearchHistoryStore.getLazyInstance().clearHistory()
        // Negating the current value means every clear changes the field, and ObservableField
        // notifies only when the value differs.
        refreshHistory.set(!refreshHistory.get()!!)
    })

}
