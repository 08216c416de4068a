/*
 * Supplies a fresh share flag starting at false, used as a lazy initializer.
 */
package com.selrovia.zhdd.module.mine.share.type

import androidx.databinding.ObservableField

object ShareFlagFactory : () -> ObservableField<Boolean> {
    override fun invoke(): ObservableField<Boolean> = ObservableField(false)

}
