/*
 * Backs a course search screen. A sticky SearchHomeEvent sets the query text and flips
 * silentRefresh. searchCourser fetches results and splits them by itemKey into video, audio and
 * recommended lists, posted as LiveData. Binding commands open a single-type result screen, clear
 * the local search history or close the screen.
 */
package com.selrovia.zhdd.module.find.search.child

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import app.binding.command.Action
import app.binding.command.BindingCommand
import app.api.CourseRepository
import app.history.LocalSearchHistoryStore
import f.w.b.e.network.BaseObserver
import com.selrovia.core.viewmodel.BaseViewModel
import com.selrovia.zhdd.model.vo.bean.CourseBean
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.data.CourserHomeData
import com.selrovia.zhdd.module.course.single.SingleTypeCourserActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SimpleCourserSearchViewModel(application: Application) : BaseViewModel(application) {
    val silentRefresh: ObservableField<Boolean> by lazy { ObservableField(false) }
    val refreshHistory: ObservableField<Boolean> by lazy { ObservableField(false) }
    val searchContent: ObservableField<String> by lazy { ObservableField("") }
    val originalResult: MutableLiveData<ArrayList<CourserHomeData>> by lazy { MutableLiveData() }
    val videoCourser: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }
    val audioCourser: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }
    val recommendVideo: MutableLiveData<ArrayList<CourseBean>> by lazy { MutableLiveData() }
    /**
     * Posting an empty query as a sticky event means any subscriber that registers later gets
     * blank content instead of the last search.
     */
    val finishAction = BindingCommand<Any?>(Action {
        EventBus.getDefault().postSticky(Event.SearchHomeEvent(""))
        finish()
    })

   /**
    * Because sticky is true, the most recent SearchHomeEvent is delivered on registration, even if
    * it was posted before this subscriber existed.
    */
   @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public fun onMessageEvent(eventHome: Event.SearchHomeEvent) {
        searchContent.set(eventHome.content)
        // ObservableField notifies only when the value changes, so flipping the flag makes
        // repeating the same query still trigger a refresh.
        silentRefresh.set(!silentRefresh.get()!!)
    }

    fun searchCourser(content: String) {
        CourseRepository().searchCourses(content,object :BaseObserver<ArrayList<CourserHomeData>>(){
            override fun onSuccess(t: ArrayList<CourserHomeData>) {
                // postValue may be called from any thread, so the results are delivered whichever
                // thread the observer runs on.
                originalResult.postValue(t)
                // A missing group gives an empty list. For example, a response with only keys "1"
                // and "8" posts an empty audio list.
                val video = t.firstOrNull {
                    it.itemKey=="1"
                }?.tblCourses ?: arrayListOf()
                val audio = t.firstOrNull {
                    it.itemKey=="2"
                }?.tblCourses ?: arrayListOf()
                val recommend = t.firstOrNull {
                    it.itemKey=="8"
                }?.tblCourses ?: arrayListOf()
                // toMutableList builds a new ArrayList, so the cast holds and each posted list is
                // separate from the one inside originalResult.
                videoCourser.postValue(video.toMutableList() as ArrayList<CourseBean>)
                audioCourser.postValue(audio.toMutableList() as ArrayList<CourseBean>)
                recommendVideo.postValue(recommend.toMutableList() as ArrayList<CourseBean>)
            }
        },getLifecycleProvider())
    }

    /**
     * The type "2" matches the audio itemKey used in searchCourser, and a null query is sent as an
     * empty string.
     */
    val searchResultTypeAudioAction = BindingCommand<Any?>(Action {
        val bundle = Bundle()
        bundle.putString("SEARCH_CONTENT_TYPE", "2")
        bundle.putString("SEARCH_CONTENT", searchContent.get()?:"")
        startActivity(SingleTypeCourserActivity::class.java,bundle)
    })
    val searchResultTypeVideoAction = BindingCommand<Any?>(Action {
        val bundle = Bundle()
        bundle.putString("SEARCH_CONTENT_TYPE", "1")
        bundle.putString("SEARCH_CONTENT", searchContent.get()?:"")
        startActivity(SingleTypeCourserActivity::class.java,bundle)
    })
    /**
     * Clears the sticky query, then asks the home screen to switch to page 1 with a non-sticky
     * event before closing.
     */
    val goDeFaultPageAction = BindingCommand<Any?>(Action {
        EventBus.getDefault().postSticky(Event.SearchHomeEvent(""))
        EventBus.getDefault().post(Event.HomePageChangePageEvent(1))
        finish()
    })

    val deleteAction = BindingCommand<Any?>(Action {
        LocalSearchHistoryStore.getLazyInstance().clearHistory()
        // Toggled for the same reason as silentRefresh, so the history view always refreshes.
        refreshHistory.set(!refreshHistory.get()!!)
    })

}
