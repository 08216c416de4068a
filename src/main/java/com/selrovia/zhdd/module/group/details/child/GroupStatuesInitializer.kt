/*
 * Creates the groupStatues field, which starts at false until a status-change event arrives.
 */
package com.selrovia.zhdd.module.group.details.child

import androidx.databinding.ObservableField

object GroupStatuesInitializer : () -> ObservableField<Boolean> {
    override fun invoke(): ObservableField<Boolean> {
        return ObservableField(false)
    }
}
