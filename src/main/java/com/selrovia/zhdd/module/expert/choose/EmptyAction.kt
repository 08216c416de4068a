/*
 * An Action whose call does nothing, used to build an inert binding command.
 */
package com.selrovia.zhdd.module.expert.choose

import app.binding.command.Action

class EmptyAction:Action {
    override fun call() {
    }
}
