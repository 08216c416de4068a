package app.privacy

import app.util3.PreferenceStore
import com.amap.api.services.core.ServiceSettings
import com.selrovia.zhdd.ZddApplication

/**
 * The user's consent to the privacy policy. Agreeing stores `key_agree_xieyi`, which the
 * Application reads on each start, and runs the consent-gated SDK setup at once, so the first
 * start after agreeing does not wait for the next launch.
 */
class PrivacyAgreement private constructor() {

    fun isAgreed(): Boolean = PreferenceStore.getBoolean(KEY_AGREE)

    fun onAgreed() {
        PreferenceStore.putBoolean(KEY_AGREE, true)
        ZddApplication.instance.initSdks()
        // AMap's search SDK refuses to start until told the policy was shown and agreed; it keeps that
        ServiceSettings.updatePrivacyShow(ZddApplication.instance, true, true)
        ServiceSettings.updatePrivacyAgree(ZddApplication.instance, true)
    }

    companion object {
        const val KEY_AGREE = "key_agree_xieyi"

        val instance: PrivacyAgreement by lazy { PrivacyAgreement() }
    }
}
