/*
 * Shows an event's sign-in QR code and saves it to the gallery on request. initData takes the
 * EventBean from the intent extras, passes it to the view model's eventData, builds the H5 sign-in
 * URL from the event id and draws it as a QR bitmap in qrCodeIv. initViewObservable listens to the
 * view model's saveToAlbum field. Each change renders roundLayout to a bitmap, rounds its corners
 * and writes it to the gallery on the io scheduler, then shows a toast on the main thread when the
 * save returns true.
 */
package com.selrovia.zhdd.module.mine.event.publish.code

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.Observable

import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.EventSignedCodeBinding
import com.selrovia.zhdd.model.vo.bean.EventBean

import app.history.UserSession
import app.util3.BitmapSaver
import app.util3.BitmapUtils
import app.util3.DateUtils
import app.util3.UrlConfig

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import app.util3.QrCodeEncoder
import app.model.ToastUtils

class EventSignedCodeActivity : BaseMVVMActivity<EventSignedCodeBinding, EventSignedCodeViewModel>() {

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_singined_code
    }

    // data binding variable id of the view model
    override fun getBindingVariable(): Int {
        return BR.viewModel
    }


    /**
     * Event read from the extras in initData; null before that, and its id picks the sign-in page.
     */
    private var eventBean: EventBean? = null

    override fun initData() {
        super.initData()
        eventBean = intent.extras?.getSerializable("signed_code") as EventBean
        viewModel?.eventData?.set(eventBean)
        // The event id becomes the activity_id query parameter of the sign page, e.g. id 42 ends
        // the URL with sign?activity_id=42.
        val url = UrlConfig.h5BaseUrl + "indexJump.html#/pages/activity/sign?activity_id=" + eventBean?.id
        val logo = UserSession.getInstanceLazy().accountInfo?.imageRootPath + UserSession.getInstanceLazy().accountInfo?.company?.haibaoLogo
        showQrCode(url, logo)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The callback ignores the new value and propertyId, so any change of saveToAlbum, whether
        // false to true or back, starts one save.
        viewModel?.saveToAlbum?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // CheckResult is suppressed because the Disposable returned by subscribe is not kept.
            @SuppressLint("CheckResult")
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // render the code layout to a bitmap, round it and save it to the gallery off the main thread
                Flowable.create<View>({ emitter -> emitter.onNext(binding.roundLayout) }, BackpressureStrategy.BUFFER)
                        .map { view ->
                            BitmapUtils.viewToBitmap(
                                view
                            )
                        }
                        .map { bitmap -> BitmapUtils.roundCorners(bitmap, 16f) }
                        .map { bitmap ->
                            BitmapSaver.saveBitmap(
                                this@EventSignedCodeActivity,
                                bitmap,
                                "qr_code_" + DateUtils.currentTimeMillis() + ".jpg"
                            )
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it) {
                                ToastUtils.show("图片已保存至图库")
                            }

                        }

            }
        })
    }


    /**
     * Encodes contents into a square QR bitmap, 260dp on each side converted to pixels, and sets
     * it on qrCodeIv.
     */
    fun showQrCode(contents: String?, logo: String?) {
        val width: Int = ToastUtils.dpToPx(260)
        val height: Int = ToastUtils.dpToPx(260)

        val drawable = findViewById<ImageView>(R.id.qrCodeIv)

        drawable.setImageBitmap(QrCodeEncoder.encode(contents, width, height, null))

    }
}
