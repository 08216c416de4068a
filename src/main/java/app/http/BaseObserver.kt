/*
 * Base observer that ties an optional loading dialog to a request's lifecycle: with isShowLoading
 * set, the dialog is shown on subscribe and dismissed on error or completion, and each emitted
 * value goes to the subclass's onSuccess. The Context is held weakly, so once it has been
 * collected the dialog is simply not shown.
 */
package app.http

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import app.AppConfig
import app.ui.dialog.DialogManager
import app.net.exception.ApiException
import app.net.transform.ObservableTransformerBase
import common.R
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

@SuppressLint("CheckResult")
abstract class BaseObserver<T>(context: Context?,
                               /**
                                * 是否显示加载对话框
                                */
                               val isShowLoading: Boolean) : ObservableTransformerBase<T>() {

    /**
     * 是否是激活状态
     */
    var isActive= true
        private set
    /**
     * 弱引用Context，防止内存泄漏
     */
    private val contextRef: WeakReference<Context>?
    /**
     * 是否显示
     */
    var isVisible=true
        private set

    abstract fun onSuccess(result: T)

    override fun onSubscribe(d: Disposable) {
        if (isShowLoading) showLoadingDialog()
    }

    override fun onNext(t: T) {
        onSuccess(t)
    }

    /**
     * Only dismisses the dialog; no toast appears unless a subclass calls showErrorMessage itself.
     */
    override fun onError(apiException: ApiException) {
        if (isShowLoading) dismissLoading()
    }

    override fun onComplete() {
        if (isShowLoading) dismissLoading()
    }

    fun dismissLoading() {
        DialogManager.lazyInstance.dismiss()
    }

    /**
     * 显示加载对话框
     */
    fun showLoadingDialog() {
        val mContext = contextRef?.get()
        mContext?.let { DialogManager.lazyInstance.show(it)}
    }


    protected open fun showErrorMessage(apiException: ApiException) {
        // Uses the default network error text when the exception carries no message.
        Toast.makeText(AppConfig.context, apiException.msg ?: AppConfig.context.getString(R.string.common_net_error_default),
                Toast.LENGTH_SHORT).show()
    }

    init {
        contextRef = context?.let { WeakReference(it) }
    }
}
