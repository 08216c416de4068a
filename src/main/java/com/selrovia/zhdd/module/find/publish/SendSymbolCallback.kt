/*
 * Publishes on any change of sendSymbol, whatever its new value. It reads the picture URL,
 * description and label from the view model and calls uploadResource, sending a missing URL or
 * description as an empty string.
 */
package com.selrovia.zhdd.module.find.publish

import androidx.databinding.Observable

class SendSymbolCallback constructor(private val viewModel: PublishViewModel): Observable.OnPropertyChangedCallback(){
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        val picUrl =  viewModel.resourcePic.get() ?: ""
        val description =  viewModel.content.get() ?: ""
        val labelBean =  viewModel.currentType.get()
        viewModel.uploadResource(picUrl, description, labelBean?.name.toString())
    }

}
