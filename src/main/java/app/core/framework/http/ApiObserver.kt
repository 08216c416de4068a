package app.core.framework.http

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.net.exception.ApiException
import app.net.transform.ObservableTransformerBase
import com.selrovia.core.net.view.DialogUtil
import com.selrovia.zhdd.ZddApplication
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Observer of one request: hands the data to [onSuccess], shows a loading dialog on the given
 * screen while [isShowLoading], and shows a failure as a toast before handing it to [onFailure].
 * Without a context the observer counts as active and visible.
 */
abstract class ApiObserver<T>(context: Context?, val isShowLoading: Boolean) : ObservableTransformerBase<T>() {

    private val contextRef: WeakReference<Context>? = context?.let { WeakReference(it) }
    private var disposable: Disposable? = null
    private var loading: DialogUtil.DismissListener? = null

    abstract fun onSuccess(t: T)

    /** Called for every failure the observer does not handle itself. */
    open fun onFailure(e: ApiException) {
    }

    override fun onSubscribe(d: Disposable) {
        disposable = d
        if (isShowLoading) showLoading()
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(apiException: ApiException) {
        if (isActive()) showErrorMessage(apiException)
        if (isShowLoading) dismissLoading()
        onFailure(apiException)
    }

    override fun onComplete() {
        if (isShowLoading) dismissLoading()
    }

    /** False once the screen the observer was made for is gone (finished or destroyed). */
    fun isActive(): Boolean {
        if (contextRef == null) return true
        return when (val context = contextRef.get()) {
            null -> false
            is LifecycleOwner -> context.lifecycle.currentState != Lifecycle.State.DESTROYED
            is Activity -> !context.isFinishing && !context.isDestroyed
            else -> true
        }
    }

    /** True while the screen the observer was made for is started (shown). */
    fun isVisible(): Boolean {
        if (contextRef == null) return true
        return when (val context = contextRef.get()) {
            null -> false
            is LifecycleOwner -> context.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            is Activity -> !context.isFinishing && !context.isDestroyed
            else -> true
        }
    }

    fun showLoading() {
        val context = contextRef?.get() ?: return
        // Cancelling the dialog (back key) cancels the request.
        loading = DialogUtil.show(context, object : DialogUtil.CancelListener {
            override fun onCancel() {
                disposable?.dispose()
            }
        }, "")
    }

    fun dismissLoading() {
        loading?.onDismiss()
        loading = null
    }

    open fun showErrorMessage(apiException: ApiException) {
        if (!apiException.msg.isNullOrEmpty()) {
            Toast.makeText(ZddApplication.context, apiException.msg, Toast.LENGTH_SHORT).show()
        }
    }
}
