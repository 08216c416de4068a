/*
 * Supplies a fresh action id field starting at -1, used as a lazy initializer.
 */
package com.selrovia.zhdd.module.mine.share.type

import androidx.databinding.ObservableField

object ActionIdFactory : () -> ObservableField<Int> {
    override fun invoke(): ObservableField<Int> = ObservableField(-1)

}
