/*
 * Downloads remote files to local storage and uploads local files through a Retrofit service.
 * downloadFile streams a URL's body and writes it to disk with FileSaver on an IO thread, then
 * delivers the body to the subscriber on the main thread. uploadFile wraps a file as multipart
 * parts and routes the reply through ToastUtils, as the other API classes do.
 */
package app.api

import android.annotation.SuppressLint
import android.text.TextUtils
import app.model.ToastUtils
import com.selrovia.core.data.protocol.BaseResp
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.component.data.SimpleFormDataRequestBody
import com.selrovia.zhdd.model.vo.data.UploadFileData
import f.w.b.e.network.ApiServiceCache
import app.net.transform.ObservableTransformerBase
import app.util3.FileSaver
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

class FileApi {


    private val fileService =
        ApiServiceCache.getService(FileService::class.java)


    @SuppressLint("CheckResult")
    fun downloadFile(
        fileUrl: String,
        filePath: String,
        fileName: String,
        subscriber: ObservableTransformerBase<ResponseBody>,
        isNotify: Boolean = true
    ) {

        // An empty URL returns at once, so the subscriber is never subscribed and gets no
        // callback.
        if (TextUtils.isEmpty(fileUrl)) {
           return
        }

        val observable = fileService.fetchFileStream(fileUrl)

        // doOnNext sits before observeOn, so the stream is written on the IO thread, and the write
        // finishes before the subscriber's onNext sees the body.
        observable
            .doOnNext {
                // The target path is plain concatenation, so filePath must end with a separator:
                // "/sdcard/docs/" + "a.pdf" gives "/sdcard/docs/a.pdf".
                FileSaver.instance.saveStream(
                    ZddApplication.instance,
                    it.byteStream(),
                    filePath + fileName,
                    isNotify
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber)

    }

    fun uploadFile(
        filePath: String, subscriber: ObservableTransformerBase<UploadFileData>,
        lifecycleProvider: LifecycleProvider<*>
    ) {

        val file = File(filePath)

        if (!file.exists()) {
            ToastUtils.showToast("文件不存在")
        }


        // SimpleFormDataRequestBody turns the file into the list of multipart parts that the @Part
        // parameter expects.
        val o = ToastUtils.transformData(fileService.uploadFile(
            SimpleFormDataRequestBody(file).toPartList()
        ))
        ToastUtils.subscribe(o, subscriber, lifecycleProvider)

    }


    interface FileService {

        @Streaming
        @GET
        fun fetchFileStream(
            @Url url: String
        ): Observable<ResponseBody>

        @Multipart
        @POST("api/file/uploadFile")
        fun uploadFile(
            @Part parts: ArrayList<MultipartBody.Part>
        ): Observable<BaseResp<UploadFileData>>

    }

}
