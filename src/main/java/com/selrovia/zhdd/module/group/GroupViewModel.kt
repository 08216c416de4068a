/*
 * Loads the data for the group screen. It fetches banner events, a capped list of public groups
 * and the user's own groups through API calls, and posts each result to LiveData for observers.
 * onCreate sets the toolbar title and the search icon. A tap on the right toolbar image, or a
 * GroupStatuesChangeEvent delivered to the @Subscribe method, flips a boolean ObservableField, so
 * observers react to the change itself rather than to a particular value. Three binding commands
 * open GroupSquareActivity for all groups or for the user's own groups, or open
 * EventPublicActivity.
 */
package com.selrovia.zhdd.module.group

import android.app.Application
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.api.EventApi
import app.api.GroupApi
import f.w.b.e.network.BaseObserver
import app.binding.command.Action
import app.binding.command.BindingCommand
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.EventBean
import com.selrovia.zhdd.model.vo.bean.GroupBean
import com.selrovia.zhdd.model.vo.data.GroupData
import com.selrovia.zhdd.module.event.EventPublicActivity
import com.selrovia.zhdd.module.group.square.GroupSquareActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupViewModel(application: Application) : BaseToolBarViewModel(application) {
    //活动数据
    val bannerData by lazy { MutableLiveData<ArrayList<EventBean>>() }
    val groupData by lazy { MutableLiveData<ArrayList<GroupBean>>() }
    val ownGroupData by lazy { MutableLiveData<ArrayList<GroupBean>>() }
    val group by lazy { ObservableField(false) }
    val right by lazy { ObservableField(false) }
    //eventTip
    val eventSlogan by lazy { ObservableField("汇聚全国线上线下主题活动，共建财税行业新生态") }


    fun getEventData(){
        val eventApi = EventApi()
        // Only onSuccess is overridden here, and lifecycleProvider is passed so the request is
        // tied to the owner's lifecycle.
        eventApi.searchEvents(1,"1,4",1,"",object :BaseObserver<ArrayList<EventBean>>(){
            override fun onSuccess(t: ArrayList<EventBean>) {
                // The banner keeps at most four events. subList returns a view, so it is copied
                // into a new ArrayList before posting. For example, 6 results post items 0 to 3,
                // and 3 results post the list unchanged.
                if (t.size > 4){
                    bannerData.postValue(ArrayList(t.subList(0,4)))
                }else{
                    // postValue can be called from any thread, so the callback thread does not
                    // matter.
                    bannerData.postValue(t)
                }

            }
        },lifecycleProvider)
    }

    override fun handRightImg() {
        super.handRightImg()
        // This is a toggle, not a state: it starts false, so the first tap sets true and the
        // second sets it back to false.
        right.set(!right.get()!!)
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.titleText = "小组"
        // context.get() must be non-null at this point, or the !! throws.
        toolBarData.rightImg = ContextCompat.getDrawable(context.get()!!,R.drawable.ic_search);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabRefreshEvent(statuesChangeEvent: Event.GroupStatuesChangeEvent) {
        // Each event only inverts the flag, so observers must treat any change as a signal to
        // refresh.
        group.set(!group.get()!!)
    }

    fun getGroupData(page: Int){
        val groupApi = GroupApi()
        groupApi.getAssociationList(page,object :BaseObserver<GroupData>(){
            override fun onSuccess(t: GroupData) {
                // The public list is capped at three groups and copied off the subList view, in
                // the same way as the banner.
                if (t.getGroupData().size > 3){
                    groupData.postValue(ArrayList(t.getGroupData().subList(0,3)))
                }else{
                    groupData.postValue(t.getGroupData())
                }
                // The first tax banner's description replaces the default slogan. A null or empty
                // banner list sets the field to null.
                eventSlogan.set(t.getTaxBanner()?.getOrNull(0)?.description)
            }
        },lifecycleProvider)
    }

    fun getOwnGroupData(page: Int){
        val groupApi = GroupApi()
        groupApi.getMyAssociations(page,object :BaseObserver<GroupData>(){
            override fun onSuccess(t: GroupData) {
                // Own groups are posted uncapped; page is passed straight to the API.
                ownGroupData.postValue(t.getGroupDataOwn())
            }
        },lifecycleProvider)
    }


    val groupAction = BindingCommand<Any>(object : Action {
        override fun call() {
            startActivity(GroupSquareActivity::class.java)
        }
    })
    val ownGroupAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundle = Bundle()
            // The MINE_GROUP flag makes the same square screen open for the user's own groups.
            bundle.putBoolean("MINE_GROUP",true);
            startActivity(GroupSquareActivity::class.java,bundle)
        }
    })

    val eventAction = BindingCommand<Any>(object : Action {
        override fun call() {
            val bundle = Bundle()
            startActivity(EventPublicActivity::class.java)
        }
    })
}
