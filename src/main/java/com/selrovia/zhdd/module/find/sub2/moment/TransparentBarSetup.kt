/*
 * Puts an EmptyStatePage into its empty state using the transparent colour resource.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import app.state.invite.EmptyStatePage
import com.selrovia.zhdd.R

object TransparentBarSetup : Function1<EmptyStatePage, Unit> {
    override fun invoke(page: EmptyStatePage) {
        page.showEmpty(R.color.transparent)
    }
}
