/*
 * Lets the user pick one image, compress and upload it, then publish it with a description and a
 * label. Tapping the add tile in the four-column grid requests camera and storage permissions and
 * opens a one-image picker with request code 2. onActivityResult compresses the pick, shows it and
 * has the view model upload it. initViewObservable links view-model fields to the label dialog and
 * to the final publish.
 */
package com.selrovia.zhdd.module.find.publish

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.selrovia.zhdd.BR
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PublishBinding
import android.app.Activity
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.publish.*
import app.ui.ImageLoaderImpl
import app.dialog.MessageDialog
import app.dialog.publish.PublishTypeDialog
import app.util3.FilePathUtils
import app.util3.IntentUtils
import app.model.ToastUtils
import app.util2.SimpleTextWatcher
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class PublishActivity : BaseMVVMActivity<PublishBinding, PublishViewModel>(){

    /**
     * An empty string in this list marks the add tile rather than an image.
     */
    val imagePathList=ArrayList<String>()
    lateinit var publishImageAdapter: PublishImageAdapter

    companion object{

    }

    override fun initData() {
        super.initData()
        binding.toolbarBinding.rightTextView.setTextColor(Color.parseColor("#FDCF00"))
        publishImageAdapter= PublishImageAdapter()
        imagePathList.add("")
        publishImageAdapter.setNewInstance(imagePathList)
        gv.layoutManager= GridLayoutManager(this,4)
        gv.adapter=publishImageAdapter
        publishImageAdapter.setOnItemClickListener { adapter, view, position ->
            if(publishImageAdapter.data.get(position).isEmpty()){
                askPermissions(arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE),2)
            }else{
                publishImageAdapter.setNewInstance(mutableListOf(""))
                viewModel?.resourcePic?.set("")
                publishImageAdapter.notifyDataSetChanged()
            }

        }


        etInfo.addTextChangedListener(SimpleTextWatcher().apply {
            setAfterTextChanged {
                val length = it.toString().length
                // Display only: for example, 12 characters shows "12/300". The text is not cut at
                // 300.
                textNum.text ="${length}/300"
            }
        })
    }





    @SuppressLint("CheckResult")
    fun askPermissions(permissions: Array<String>, requestCode: Int) {
        // requestEachCombined emits one result, which is granted only if every listed permission
        // is granted. A denial with no rationale to show can only be undone in system settings, so
        // the dialog links there; other denials show nothing.
        RxPermissions(this)
                .requestEachCombined(*permissions)
                .subscribe({ permission: com.tbruyelle.rxpermissions2.Permission ->
                    if (permission.granted) {
                        pickImage(requestCode)
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        MessageDialog(this)
                                .show(msg = String.format(resources.getString(R.string.request_permission_content),"相机,读取/写入存储等权限等")
                                        ,titleRes = R.string.permission_tip_title)
                                .setCancelButton(textRes = R.string.cancel)
                                .setConfirmButton(textRes = R.string.permission_go_to_settings){
                                    startActivity(IntentUtils.appSettingsIntent(this))
                                }
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun pickImage(requestCode: Int) {

        // One image at most, with camera capture allowed. The capture authority packageName +
        // ".fileprovider" must match the app's declared FileProvider.
        com.zhihu.matisse.Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                .theme(R.style.MatisseTheme)
                .countable(false)
                .isCrop(true)
                .isCircleCrop(true)
                .maxSelectable(1)
                .capture(true)
                .captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(true, packageName + ".fileprovider"))
                .thumbnailScale(0.6f)
                .spanCount(3)
                .gridExpectedSize(0)
                .restrictOrientation(1)
                .imageEngine(ImageLoaderImpl())
                .setStatusBarFuture { params: Activity, view: View? ->
                    ImmersionBar.with(params)?.apply {
                        statusBarDarkFont( false )
                        view?.let {
                            titleBar(it)
                        }
                    }?.init()
                }
                .forResult(requestCode)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Each label list delivered opens the bottom dialog, and the choice goes to
            // currentType through PublishTypeCallback.
            monmentLable.observe(this@PublishActivity, Observer {
                PublishTypeDialog(this@PublishActivity,it,PublishTypeCallback(this)).show(true,Gravity.BOTTOM,true)
            })


            // Any change of showType, in either direction, fetches the labels again, which then
            // opens the dialog.
            showType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    this@PublishActivity.viewModel?.getMomentLabile()
                }

            })

            // sendSymbol only changes after checkParams passes, so this callback fires only for a
            // form that has an uploaded picture.
            sendSymbol.addOnPropertyChangedCallback(SendSymbolCallback(this))

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A null intent or any result other than RESULT_OK (-1), such as a cancelled picker, is
        // ignored.
        if(intent==null){
            return
        }
        if(resultCode!=-1){
            return
        }

        when(requestCode){
            2->{
                val result=com.zhihu.matisse.Matisse.obtainResult(intent)
                result?.let {
                   // Compresses into the app image directory. Images under Luban's ignoreBy
                   // threshold of 100 KB are left as they are.
                   Luban
                       .with(this)
                       .load(it)
                       .ignoreBy(100)
                        .setTargetDir(FilePathUtils.getImageDir())
                        .setCompressListener(object: OnCompressListener{
                            override fun onError(e: Throwable?) {
                                ToastUtils.showToast(e?.message.toString())
                                dismissLoadingDialog()
                            }

                            // The loading dialog stays up from onStart until onSuccess or onError
                            // dismisses it.
                            override fun onStart() {
                                showDefaultLoading()
                            }

                            override fun onSuccess(file: File?) {
                                // The picture is cleared first, so checkParams refuses until the
                                // upload returns. uploadFile sets it on success.
                                viewModel?.resourcePic?.set("")
                                dismissLoadingDialog()
                                val imagePath = file!!.path
                                // Takes the text after the first dot in the whole path; for
                                // example, "/img/123.jpg" gives "jpg".
                                val prefix = imagePath.substring(imagePath.indexOf(".") + 1, imagePath.length)
                                viewModel?.uploadFile(imagePath,prefix,"PICK_HEAD_CODE")
                                // The grid now holds only the new image, without an add tile,
                                // until the image is tapped to remove it.
                                imagePathList.clear()
                                imagePathList.add(imagePath)
                                publishImageAdapter.setNewInstance(imagePathList)
                                publishImageAdapter.notifyDataSetChanged()
                            }

                        }).launch()
                }
            }
        }

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
       return R.layout.activity_publish
    }

    override fun getBindingVariable(): Int {
        return BR.viewModel
    }
}
