/*
 * inject casts the target to LiveCourseDetailsActivity and copies the "live_room_id" string extra
 * into liveRoomId, keeping the current value when extras or that key are missing.
 */
package com.selrovia.zhdd.module.course.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LiveCourseDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as LiveCourseDetailsActivity
    substitute.liveRoomId = substitute.intent.extras?.getString("live_room_id",
        substitute.liveRoomId) ?: substitute.liveRoomId
  }
}
