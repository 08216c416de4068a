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
import com.selrovia.zhdd.R
import com.selrovia.zhdd.base.BaseMVVMActivity
import com.selrovia.zhdd.databinding.PublishBinding
import com.ralrafen.ui.activity.BaseActivity
import f.a0.z.g_2
import f.j0.a.b_2
import kotlinx.android.synthetic.main.publish.*
import app.ui.ImageLoaderImpl
import app.dialog.MessageDialog
import app.dialog.publish.PublishTypeDialog
import app.util3.FilePathUtils
import app.util3.IntentUtils
import app.model.ToastUtils
import app.util2.SimpleTextWatcher
import x.a.a.e_2
import x.a.a.f_2
import java.io.File

/**
 * Screen for posting one picture with a text and a label. The picture is uploaded when picked; the
 * post is sent when the toolbar right text is tapped.
 */
class PublishActivity : BaseMVVMActivity<PublishBinding, PublishViewModel>(){

    val imagePathList=ArrayList<String>()
    lateinit var publishImageAdapter: PublishImageAdapter

    companion object{

    }

    override fun initData() {
        super.initData()
        binding.toolbarBinding.rightText.setTextColor(Color.parseColor("#FDCF00"))
        publishImageAdapter= PublishImageAdapter()
        // An empty entry is the "add" tile: the adapter shows the add icon for it, and tapping it
        // starts picking.
        imagePathList.add("")
        publishImageAdapter.i0(imagePathList)
        gv.layoutManager= GridLayoutManager(this,4)
        gv.adapter=publishImageAdapter
        // Tapping the add tile asks for permissions and then picks. Tapping an image removes it
        // and leaves just the add tile.
        publishImageAdapter.setOnItemClickListener { adapter, view, position ->
            if(publishImageAdapter.data.get(position).isEmpty()){
                // Request code 2 must match the branch in onActivityResult, or the picked image is
                // ignored.
                askPermissions(arrayOf(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE),2)
            }else{
                publishImageAdapter.i0(mutableListOf(""))
                // Clearing resourcePic makes checkParams refuse to publish until a new picture is
                // picked.
                viewModel?.resourcePic?.set("")
                publishImageAdapter.notifyDataSetChanged()
            }

        }


        etInfo.addTextChangedListener(SimpleTextWatcher().apply {
            afterTextChanged {
                val length = it.toString().length
                // Only a counter, e.g. 12 characters shows "12/300". Nothing here limits the
                // length.
                textNum.text ="${length}/300"
            }
        })
    }





    @SuppressLint("CheckResult")
    fun askPermissions(permissions: Array<String>, requestCode: Int) {
        b_2(this)
                .p(*permissions)
                .w({ permission: f.j0.a.a ->
                    if (permission.b) {
                        pickImage(requestCode)
                    } else if (!permission.c) {
                        MessageDialog(this)
                                .setTitle(message = String.format(resources.getString(R.string.request_permission_content),"相机,读取/写入存储等权限等")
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

        f.a0.a.a.a(this)
                .a(f.a0.c.a.i(), true)
                .m(R.style.MatisseTheme)
                .c(false)
                .h(true)
                .g(true)
                .i(1)
                .a(true)
                .b(f.a0.r.a(true, g_2.c(this) + ".fileprovider"))
                .n(0.6f)
                .l(3)
                .e(0)
                .j(1)
                .f(ImageLoaderImpl())
                .k { params: BaseActivity, view: View? ->
                    ImmersionBar.with(params)?.apply {
                        // Light status-bar icons. When a view is given, it is padded below the
                        // status bar.
                        statusBarDarkFont( false )
                        view?.let {
                            titleBar(it)
                        }
                    }?.init()
                }
                .d(requestCode)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.apply {
            // Each time a label list arrives, a bottom dialog opens. The chosen label goes into
            // currentType.
            monmentLable.observe(this@PublishActivity, Observer {
                PublishTypeDialog(this@PublishActivity,it,PublishTypeCallback(this)).show(true,Gravity.BOTTOM,true)
            })


            // Fires on every toggle of showType, in either direction, so each tap fetches the
            // labels again.
            showType.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    this@PublishActivity.viewModel?.getMomentLabile()
                }

            })

            // Publishing starts from a change to sendSymbol, not from a direct call.
            sendSymbol.addOnPropertyChangedCallback(SendSymbolCallback(this))

        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if(intent==null){
            return
        }
        // -1 is Activity.RESULT_OK. Cancelled or empty results leave the current picture as it is.
        if(resultCode!=-1){
            return
        }

        when(requestCode){
            2->{
                val result=f.a0.a.a.d(intent)
                result?.let {
                   e_2
                       .l(this)
                       .o(it)
                       .j(100)
                        .q(FilePathUtils.imageDirectory)
                        .p(object: f_2{
                            override fun onError(e: Throwable?) {
                                ToastUtils.showToast(e?.message.toString())
                                dismissLoadingDialog()
                            }

                            override fun onStart() {
                                showDefaultLoading()
                            }

                            override fun a(file: File?) {
                                // The local path is stored first, so checkParams passes before the
                                // upload returns. uploadFile replaces it on success.
                                viewModel?.resourcePic?.set(file?.absolutePath)
                                dismissLoadingDialog()
                                val imagePath = file!!.path
                                // Takes the text after the first dot in the whole path, e.g.
                                // "/dir/pic.jpg" gives "jpg".
                                val prefix = imagePath.substring(imagePath.indexOf(".") + 1, imagePath.length)
                                viewModel?.uploadFile(imagePath,prefix,"PICK_HEAD_CODE")
                                // Only one picture is kept. It replaces the add tile, so no add
                                // tile shows until the picture is removed.
                                imagePathList.clear()
                                imagePathList.add(imagePath)
                                publishImageAdapter.i0(imagePathList)
                                publishImageAdapter.notifyDataSetChanged()
                            }

                        }).k()
                }
            }
        }

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
       return R.layout.publish
    }

    override fun getBindingVariable(): Int {
        return 9
    }
}
