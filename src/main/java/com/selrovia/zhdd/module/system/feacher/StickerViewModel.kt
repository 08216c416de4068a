/*
 * Empty view model for the sticker screen; its behaviour comes from BaseToolBarViewModel.
 */
package com.selrovia.zhdd.module.system.feacher

import android.app.Application

import com.selrovia.zhdd.base.BaseToolBarViewModel

class StickerViewModel(application: Application) : BaseToolBarViewModel(application){
}
