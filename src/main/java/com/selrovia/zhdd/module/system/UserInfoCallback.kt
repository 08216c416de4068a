/*
 * Receives the result of an account-info request. On success it first stores the bean in the user
 * session and then posts a RefreshTabMineEvent, so any subscriber that reads the session gets the
 * new data.
 */
package com.selrovia.zhdd.module.system

import android.content.Context
import com.selrovia.zhdd.model.vo.bean.AccountInfoBean
import com.selrovia.zhdd.model.vo.bean.Event
import f.w.b.e.network.BaseObserver
import app.history.UserSession
import org.greenrobot.eventbus.EventBus

class UserInfoCallback internal constructor(context: Context?) :
  BaseObserver<AccountInfoBean>(
    context, true
  ) {

  override fun onSuccess(pageBean: AccountInfoBean) {
    UserSession.getInstance().updateAccountInfo(pageBean)
    EventBus.getDefault()
      .post(Event.RefreshTabMineEvent())
  }

}
