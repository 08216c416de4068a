/*
 * Empty view model for the physics layout screen; everything comes from BaseToolBarViewModel.
 */
package com.selrovia.zhdd.module.system.physicsLayout

import android.app.Application

import com.selrovia.zhdd.base.BaseToolBarViewModel

class PhysicsLayoutViewModel(application: Application) : BaseToolBarViewModel(application){
}
