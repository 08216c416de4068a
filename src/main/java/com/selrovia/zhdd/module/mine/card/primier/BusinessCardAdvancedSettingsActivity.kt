/*
 * Edits the advanced business-card settings: the service list and two on/off flags held by the
 * view model. On start, initData builds the list adapter and, if a "CACHE_DATA" extra is present,
 * loads it into the view model. Tapping a service records its position on the view model and opens
 * the service editor. The edited item returns to the view model through a sticky EventBus event,
 * and the view model replaces or appends it. When the view model flips save, the activity packs
 * the list as JSON and the flags as 1 or 0 into a BusinessCardCacheData. It posts that on EventBus
 * and closes. The LiveData observer needs companyServiceAdapter assigned before the list first
 * emits.
 */
package com.selrovia.zhdd.module.mine.card.primier

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import app.util2.dp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.BusinessCardAdvancedSettingsBinding
import com.selrovia.zhdd.model.vo.bean.Event
import com.selrovia.zhdd.model.vo.bean.kt.CompanyServiceItemBeanItem
import com.selrovia.zhdd.model.vo.data.BusinessCardCacheData
import com.selrovia.zhdd.module.mine.card.BusinessCardServiceAdapter
import com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceActivity
import com.selrovia.zhdd.widget.Divider
import org.greenrobot.eventbus.EventBus

class BusinessCardAdvancedSettingsActivity :
    BaseMVVMActivity<BusinessCardAdvancedSettingsBinding, BusinessCardAdvancedSettingsViewModel>() {

    private lateinit var companyServiceAdapter: BusinessCardServiceAdapter

    override fun initObservers() {
        super.initObservers()
        viewModel?.apply {
            // The view model flips save on every confirm, so each flip changes the value and this
            // callback runs on every confirm.
            this.save.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val bussinessCardCacheData = BusinessCardCacheData()
                    // A null list is written by Gson as the text "null". applyCacheData turns that
                    // back into null and keeps its current list.
                    bussinessCardCacheData.newEnterpriseServices = Gson().toJson(companyServiceData.value)
                    // A null flag counts as off, so it is stored as 0.
                    bussinessCardCacheData.isEnterpriseServices = if(serviceModuleStatues.get()==true) 1 else 0
                    bussinessCardCacheData.school_status = if(schoolEntranceStatues.get()==true) 1 else 0
                    EventBus.getDefault().post(Event.CardCacheBeanEvent(
                        bussinessCardCacheData
                    ))
                    finish()

                }
            })

            companyServiceData.observe(this@BusinessCardAdvancedSettingsActivity){
                companyServiceAdapter.setData(it,true)
            }
        }
    }

    /**
     * A subclass of TypeToken keeps the ArrayList element type so Gson can build typed items.
     */
    class CompanyServiceListType:TypeToken<ArrayList<CompanyServiceItemBeanItem>>(){}

    /**
     * With null data, both flags become false. Gson returns null for a null JSON string, so the
     * service list stays as it was.
     */
    fun applyCacheData(data: BusinessCardCacheData?) {
        viewModel?.let {
            it.serviceModuleStatues.set(data?.isEnterpriseServices == 1)
            it.schoolEntranceStatues.set(data?.school_status == 1)
            val companyServiceList: ArrayList<CompanyServiceItemBeanItem>? =
                Gson().fromJson(data?.newEnterpriseServices, CompanyServiceListType().type)
            if (companyServiceList != null) {
                it.companyServiceData.value = companyServiceList
            }
        }
    }


    override fun initData() {
        super.initData()
        companyServiceAdapter = BusinessCardServiceAdapter(this,
            object : BusinessCardServiceAdapter.OnServiceClickListener {
                override fun onItemClick(item: CompanyServiceItemBeanItem, position: Int) {
                    // A position other than -1 makes the view model replace this row when the
                    // edited item comes back, instead of appending it.
                    viewModel?.modifyServicePosition = position
                    val bundle = Bundle()
                    bundle.putSerializable("SERVICE_ITEM", item)
                    openActivity(UpdateBusinessCardCompanyServiceActivity::class.java, bundle)
                }

                override fun onStatusClick(item: CompanyServiceItemBeanItem, position: Int) {
                    // Any status other than 1 becomes 1, so the value always ends as 0 or 1.
                    if (item.serviceStatues == 1) {
                        item.serviceStatues = 0
                    }else{
                        item.serviceStatues = 1
                    }
                    // The item is changed in place and only its row is redrawn.
                    companyServiceAdapter.notifyItemChanged(position)
                }
            }
        )
        binding.recyclerView.adapter = companyServiceAdapter
        binding.recyclerView.addItemDecoration(
            Divider.builder().color(ContextCompat.getColor(this, R.color.white)).height(10.dp)
                .build()
        )
        // The extra is cast to BusinessCardCacheData, so any other Serializable type here would
        // throw.
        val data = intent.extras?.getSerializable("CACHE_DATA")
        if (data != null) {
            applyCacheData(data as BusinessCardCacheData)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_business_card_advanced_settings

    // Data binding variable id of the view model
    override fun getBindingVariable() = BR.viewModel

    companion object

}
