/*
 * Loads one page of visit records through BrowsingApi and posts each successful result to
 * mVisitorDetail, which the customer list observes. It also sets the toolbar title when created.
 */
package com.selrovia.zhdd.module.workbench.customer

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.api.BrowsingApi

import com.selrovia.zhdd.base.BaseToolBarViewModel
import com.selrovia.zhdd.model.vo.bean.DataRecordBean

import f.w.b.e.network.BaseObserver

class CustomerViewModel(application: Application) : BaseToolBarViewModel(application) {


    val mVisitorDetail by lazy { MutableLiveData<ArrayList<DataRecordBean>>() }


    /**
     * The parameter is the page number and is passed straight to the API. Failed requests post
     * nothing, and postValue allows the callback to arrive on a background thread.
     */
    fun getVisitorDetailsData(position: Int) {
        BrowsingApi().loadVisitRecordsPaged(
            position,
            object : BaseObserver<ArrayList<DataRecordBean>>() {
                override fun onSuccess(t: ArrayList<DataRecordBean>) {
                    mVisitorDetail.postValue(t)
                }
            }, lifecycleProvider
        )
    }

    override fun onCreate() {
        super.onCreate()
        toolBarData.setTitleText("客户管理")
    }

}
