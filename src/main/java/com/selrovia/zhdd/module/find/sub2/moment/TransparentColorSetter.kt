/*
 * Switches an empty-state page to its empty view, drawn with the transparent colour resource.
 */
package com.selrovia.zhdd.module.find.sub2.moment

import app.state.invite.EmptyStatePage

internal object TransparentColorSetter : Function1<EmptyStatePage, Unit> {
    override fun invoke(p: EmptyStatePage) {
        p.showEmpty(com.selrovia.zhdd.R.color.transparent)
    }

}
