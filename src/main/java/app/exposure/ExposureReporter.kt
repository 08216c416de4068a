/*
 * Reports resource exposures to the server, either right away or by queuing them in
 * ExposureHistoryStore and sending them in batches later. recordExposure picks the path from the
 * UploadMode. uploadQueued gathers the unmarked queued rows, groups them by type and sends one
 * request per type through uploadExposure. On success, uploadExposure marks those ids in the
 * store, but only under QUEUE_UPLOAD. Exposure type 4 is skipped by recordExposure's direct paths
 * and by uploadQueued.
 */
package app.exposure

import app.api.CourseRepository
import app.api.ResourceApi
import app.api.ZhddRepository
import app.history.ExposureHistoryStore
import app.push.config.UploadMode
import f.w.b.e.network.BaseObserver
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.model.local.db.ExposureEntity

object ExposureReporter {

    fun recordExposure(resourceId:Int,exposureType:Int,uploadStrategy: UploadMode =
        UploadMode.UPLOAD_IMMEDIATELY
    ){
        when(uploadStrategy){
            // For type 4 nothing is uploaded or stored. Passing UPLOAD_IMMEDIATELY makes the
            // success callback skip marking, because nothing was queued.
            UploadMode.UPLOAD_IMMEDIATELY-> if(4!=exposureType) 
                uploadExposure(exposureType,resourceId.toString(), UploadMode.UPLOAD_IMMEDIATELY)
            UploadMode.QUEUE_UPLOAD->{
                val exposureEntity = ExposureEntity()
                exposureEntity.exposureStatues = 0
                exposureEntity.exposureType = exposureType
                exposureEntity.resourceId = resourceId
                // Queued rows wait in the store until uploadQueued sends them, and type 4 is
                // stored here as well.
                ExposureHistoryStore.getLazyInstance().recordExposure(exposureEntity)
            }
            else -> { if(4!=exposureType) 
                uploadExposure(exposureType,resourceId.toString(), UploadMode.UPLOAD_IMMEDIATELY)
            }
        }
    }

    fun deleteExposure(id: String) {
        ZhddRepository().updateResourceShareCount(id, object:
            BaseObserver<BaseResp<Any>>() {
            public override fun onSuccess(t: BaseResp<Any>) {
            }
        })
    }
    /**
     * The default QUEUE_UPLOAD lets uploadQueued call without a strategy and still have its ids
     * marked. Only onSuccess marks them, so a request that does not succeed leaves them unmarked
     * for a later pass.
     */
    fun uploadExposure(exposureType:Int,resourceIds:String?,uploadStrategy: UploadMode? =
        UploadMode.QUEUE_UPLOAD
    ){
        ResourceApi().toggleCollection(exposureType, resourceIds.orEmpty(), object:
            BaseObserver<BaseResp<Any>>() {
            public override fun onSuccess(t: BaseResp<Any>) {
                // Queued exposures are marked as uploaded once the server accepts them
                when(uploadStrategy){
                    UploadMode.QUEUE_UPLOAD -> ExposureHistoryStore.getLazyInstance()
                        .markExposures(resourceIds.orEmpty(), exposureType)
                    else -> {}
                }
            }
        })

    }

    fun uploadByType(type: String, id: String) {
        val courseRepository = CourseRepository()
        courseRepository.recordLabelFrequency(id, type, object:
            BaseObserver<BaseResp<*>>() {
            public override fun onSuccess(t: BaseResp<*>) {
            }
        })
    }

    fun uploadQueued(){
        val map = ExposureHistoryStore.getLazyInstance().unmarkedExposures.groupBy { it.exposureType }
        for(type in map.keys){
            // For example, type 2 with resource ids 5 and 9 gives "5,9", which is sent as one
            // request and later passed whole to markExposures.
            var exposureIds = map[type]?.map { it.resourceId }?.joinToString(",") ?:""
            if(exposureIds.isNotEmpty()&&4!=type)
                uploadExposure(type,exposureIds);
        }
    }

}
