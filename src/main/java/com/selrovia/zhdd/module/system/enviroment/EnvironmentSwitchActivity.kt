/*
 * Manages the stored server environments: it lists them, can reset them to a preset list, switches
 * the app to one of them, and opens an editor for one of them. initData sets up the adapter and
 * asks the view model to load the list. The view model posts the list to environmentConfig, and
 * the observer marks the entry whose host matches HostConfig.baseUrl and then shows either the
 * list or the empty state. When the view model flips reset, the preset list is rebuilt; when it
 * flips refreshEnvironment, the list is loaded again.
 */
package com.selrovia.zhdd.module.system.enviroment

import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EnvironmentSwitchBinding
import com.selrovia.zhdd.model.local.db.EnvironmentEntity
import com.selrovia.zhdd.module.system.enviroment.add.AddEnvironmentConfigActivity
import com.selrovia.zhdd.widget.Divider
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.SuccessState
import app.util3.HostConfig
import app.history.EnvironmentRepository
import app.history.ExposureHistoryStore
import app.history.UserSession
import app.dialog.MessageDialog
import app.model.ToastUtils

@Route(path = "/app/activity/EnvironmentSwitchActivity")
class EnvironmentSwitchActivity() :
  BaseMVVMActivity<EnvironmentSwitchBinding, EnvironmentSwitchViewModel>() {


  /**
   * initData must assign this before the environmentConfig observer delivers a list, because the
   * observer uses it.
   */
  lateinit var environmentAdapter: EnvironmentAdapter


  override fun getLayoutId(bundle: Bundle?): Int {
    return R.layout.activity_emvroment_switch
  }

  override fun getBindingVariable(): Int {
    return BR.viewModel
  }

  override fun initObservers() {
    super.initObservers()
    viewModel?.apply {
      // Any change to reset triggers a rebuild, whether it becomes true or false.
      reset.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          initDefaultEnvironments()
        }
      })
      environmentConfig.observe(this@EnvironmentSwitchActivity) { environmentalistConfigEntity ->
        if (environmentalistConfigEntity.isNotEmpty()) {
          // find marks only the first entry whose host equals baseUrl; if no host matches, no
          // entry is marked here.
          environmentalistConfigEntity.find {
            HostConfig.baseUrl == it.host
          }?.apply {
            isCurrentEnvironment = true
          }
          binding.stateContainer.show(SuccessState::class.java)
          environmentAdapter.setData(environmentalistConfigEntity, true)
          // The title action reads as a reset when entries exist and as an initialize action when
          // the list is empty.
          binding.titleView.text = "重置"
        } else {
          binding.titleView.text = "初始化环境配置"
          binding.stateContainer.show(EmptyState::class.java)
        }
        (environmentalistConfigEntity.size.toString() + "-----------").apply {

        }
      }
      refreshEnvironment.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
          viewModel?.getAllEnvironmentConfig()
        }
      })
    }
  }

  /**
   * Deletes every stored environment, if there are any, and inserts the four preset entries. It
   * then reloads the list, so the observer shows the new rows.
   */
  private fun initDefaultEnvironments() {
    EnvironmentRepository.getInstance().apply {
      if (getAllEnvironments().isNotEmpty()) {
        deleteAll()
      }
      val tempList = arrayListOf<EnvironmentEntity>()
      tempList.add(
        EnvironmentEntity().apply {
          h5Host = "http://apptest.example/"
          host = "http://apptest.example/"
          hostDeveloper = "张三"
          hostAlias = "测试环境"
          openSuperVip = false
          isCurrentEnvironment = false
        }
      )
      tempList.add(
        EnvironmentEntity().apply {
          h5Host = "http://h5test.example/"
          host = "http://192.168.1.79:5080/"
          hostDeveloper = "李四"
          hostAlias = "测试环境(李四)"
          openSuperVip = false
        }
      )
      tempList.add(
        EnvironmentEntity().apply {
          h5Host = "http://h5test.example/"
          host = "http://192.168.0.117:5080/"
          hostDeveloper = "李四2"
          hostAlias = "测试环境(李四)2"
          openSuperVip = false
          isCurrentEnvironment = false
        }
      )
      tempList.add(
        EnvironmentEntity().apply {
          h5Host = "https://h5.example/"
          host = "https://api.example/"
          hostDeveloper = "张三"
          hostAlias = "正式环境"
          openSuperVip = false
        }

      )
      insertAll(tempList)
      viewModel?.getAllEnvironmentConfig()
    }
  }

  override fun initData() {
    super.initData()
    environmentAdapter = EnvironmentAdapter(this, onItemChildClickListener = object : EnvironmentAdapter.OnItemChildClickListener {
      // The switch runs only after the dialog is confirmed. It clears every flag in the list,
      // marks the chosen item, stores it as current, clears the marked exposures and logs the user
      // out. It then relaunches the app with FLAG_ACTIVITY_CLEAR_TASK and kills this process, so
      // the relaunch starts in a fresh process.
      override fun onSwitchEnvironment(item: EnvironmentEntity) {
        MessageDialog(this@EnvironmentSwitchActivity).show("温馨提示", "切换环境会重新启动APP")
          .setConfirmButton("确认") {
            environmentAdapter.items.forEach {
              it.isCurrentEnvironment = false
            }
            item.isCurrentEnvironment = true
            environmentAdapter.notifyDataSetChanged()
            EnvironmentRepository.getInstance().setCurrentEnvironment(item)
            ExposureHistoryStore.getLazyInstance().clearMarkedExposures()
            UserSession.getInstance().logout()
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            // If the package has no launch intent, the process is still killed but the app is not
            // started again.
            if (intent != null) {
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
              startActivity(intent)
            }
            Process.killProcess(Process.myPid())
          }
          .setCancelButton("算了") {

          }
      }

      override fun onEditEnvironment(environmentEntity: EnvironmentEntity) {
        val bundle = Bundle()
        // The editor gets the entity's environmentId under this key, so it can load that one
        // record.
        bundle.putLong("ENVIRONMENTALIST_CONFIG_ID", environmentEntity.environmentId)
        openActivity(AddEnvironmentConfigActivity::class.java, bundle)
      }
    })
    binding.listView.layoutManager = LinearLayoutManager(this)
    binding.listView.adapter = environmentAdapter
    // A transparent 10dp divider adds spacing between rows.
    binding.listView.addItemDecoration(
      Divider.builder()
        .color(ContextCompat.getColor(this, R.color.transparent))
        .size(ToastUtils.dp(10))
        .build()
    )
    // This is the first load; the list arrives later through the environmentConfig observer.
    viewModel?.getAllEnvironmentConfig()
  }

}
