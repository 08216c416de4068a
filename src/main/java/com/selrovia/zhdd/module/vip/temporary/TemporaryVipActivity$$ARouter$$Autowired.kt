/*
 * Sets a TemporaryVipActivity's memberCardId from the launching intent's "MEMBER_CARD_ID" int
 * extra, keeping the field's current value when the extra is absent, and looks up ARouter's
 * SerializationService.
 */
package com.selrovia.zhdd.module.vip.temporary

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TemporaryVipActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as TemporaryVipActivity
        substitute.memberCardId = substitute.intent.getIntExtra("MEMBER_CARD_ID", substitute.memberCardId)
    }
}
