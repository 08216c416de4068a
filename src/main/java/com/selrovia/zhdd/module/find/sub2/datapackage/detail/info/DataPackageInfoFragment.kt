/*
 * Shows one data package's HTML description and its detail image. newInstance puts the bean into
 * the fragment arguments. initData reads it back, renders the description into textView and starts
 * loadDetailImage. That method joins the account's image root with the bean's image path and has
 * Glide download the file on an IO thread. It then shows the file on the main thread in a
 * SubsamplingScaleImageView, with zoom, pan and quick scale turned off. Load errors reach an empty
 * consumer and are dropped.
 */
package com.selrovia.zhdd.module.find.sub2.datapackage.detail.info

import android.annotation.SuppressLint
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.ToastUtils
import app.history.UserSession
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.selrovia.core.ui.fragment.BaseFragment
import com.selrovia.zhdd.R
import com.selrovia.zhdd.databinding.DataPackageInfoBinding
import com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Create instances with newInstance, so its arguments always carry the bean.
 */
public class DataPackageInfoFragment constructor():BaseFragment< DataPackageInfoBinding, DataPackageInfoViewModel>(){
    companion object{
        fun newInstance(articleDetailsBean: ArticleDetailsBean):DataPackageInfoFragment{
            val fragment= DataPackageInfoFragment()
            val bundle=Bundle()
            // This key must match the one initData reads back.
            bundle.putSerializable("ARTICLE_DETAILS",articleDetailsBean)
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun initData() {
        super.initData()
        // The cast is to a non-null type, so the arguments must carry the bean, as newInstance
        // arranges.
        var articleDetailsBean=arguments?.getSerializable("ARTICLE_DETAILS") as ArticleDetailsBean
        // If detail is null, the text view is given null.
        binding.textView.text= articleDetailsBean?.detail?.let { ToastUtils.toHtml(it) }
        loadDetailImage(articleDetailsBean.detailPic)
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_datapackage_info;
    }

    /**
     * Binds the view model to the layout's viewModel variable.
     */
    override fun getVariableId(): Int {
        return com.selrovia.zhdd.BR.viewModel
    }

    @SuppressLint("CheckResult")
    fun loadDetailImage(imagePath: String?) {
        // 创建Flowable来加载图像文件

        Flowable.create(FlowableOnSubscribe<File> { e ->
            val imageUrl = UserSession.getInstanceLazy().getAccountInfo()?.imageRootPath + imagePath
            // submit() returns a future whose get() blocks until the file is ready, which is why
            // this runs under subscribeOn(Schedulers.io()).
            val future = Glide.with(requireActivity())
                .asFile()
                .load(ToastUtils.toImageUrl(imageUrl))
                .submit()

            // A failure in get() is thrown inside create, which routes it to onError and so to the
            // empty error consumer; only one file is ever emitted.
            e.onNext(future.get())
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<File> { file ->
                binding.subsamplingScaleImageView.setQuickScaleEnabled(false)
                binding.subsamplingScaleImageView.setZoomEnabled(false)
                binding.subsamplingScaleImageView.setPanEnabled(false)
                // With all gestures off, the image stays at its minimum scale, fitted inside the
                // view.
                binding.subsamplingScaleImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
                // The initial state passed is scale 0, centre point (0,0) and orientation 0.
                binding.subsamplingScaleImageView.setImage(
                    ImageSource.uri(Uri.fromFile(file)),
                    ImageViewState(0f, PointF(0f, 0f), 0)
                )
            }, Consumer<Throwable> { })
    }
}
