/*
 * Records an exposure for the ResourceBean's id, with the fixed value 4, each time its
 * ExposureLayout calls show().
 */
package com.selrovia.zhdd.module.find.sub2.moment

import com.selrovia.zhdd.model.vo.bean.ResourceBean

import app.exposure.ExposureReporter
import app.ui.exposure.ExposureCallback

class ResourceExposureCallback(private val item: ResourceBean) : ExposureCallback {
    override fun show() {
        ExposureReporter.recordExposure(item.id, 4)
    }
}
