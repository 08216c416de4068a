/*
 * Shared error handling for RxJava API calls. onError first posts an event that ends refreshing,
 * then passes each inner error of a composite error to onEachError. It then converts the throwable
 * with ExceptionHandler and shows a message while the observer is active. Finally it routes by
 * code: 401 and 403 go to handleUnauthorized, 426 goes to onUpgradeRequired, and every other code
 * goes to onFailure.
 */
package f.w.b.e.network

import android.content.Context
import android.content.Intent
import app.history.UserSession
import app.core.framework.http.ApiObserver
import app.net.exception.ApiException
import app.core.framework.http.exception.ExceptionHandler
import app.model.DataResult
import app.model.EmptyResult
import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.vo.bean.Event
import io.reactivex.exceptions.CompositeException
import org.greenrobot.eventbus.EventBus

abstract class BaseObserver<T>(
    context: Context? = null,
    showLoading: Boolean = false
) : ApiObserver<T>(
    context,
    showLoading
) {

    fun dispatchError(e: Throwable) {
        if (e is CompositeException) {
            for (ex in e.exceptions) {
                onEachError(ex)
            }
        } else {
            onEachError(e)
        }
    }

    /**
     * 单异常处理（复合异常会回调多次）
     */
    fun onEachError(e: Throwable) {
    }

    fun hideLoading() {
        // Ends the user session through UserSession; handleUnauthorized calls it before starting
        // the login screen.
        UserSession.getInstanceLazy().logout()
    }

    open fun handleUnauthorized(it: ApiException) {

        hideLoading()

        val intent = Intent().apply {
            // Named, not referenced, so the network layer does not depend on the login screen.
            setClassName(ZddApplication.context, "com.selrovia.zhdd.module.login.LoginActivity")
            // CLEAR_TASK together with NEW_TASK empties the existing back stack, so the login
            // screen becomes the only activity. NEW_TASK is also needed because the start comes
            // from the application context rather than an activity.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ZddApplication.context.startActivity(intent)
    }

    override fun onError(e: Throwable) {
        EventBus.getDefault().post(Event.ErrorFinishRefreshEvet()) //网络错误结束刷新事件

        dispatchError(e)

        val it = ExceptionHandler.handle(e)

        if (isActive()) {
            // A 401 message appears only while a session is logged in, so a user who is already
            // logged out gets no message. Every other code is shown whenever the observer is
            // active.
            if (it.code == 401) {
                if (UserSession.getInstanceLazy().isLoggedIn()) {
                    showErrorMessage(it)
                }
            } else {
                showErrorMessage(it)
            }
        }

        if (isShowLoading) {
            dismissLoading()
        }

        when (it.code) {
            401, 403 -> { //401 token失效 403禁止访问
                // The login redirect happens only while the observer is visible; a 401 or 403 on a
                // hidden screen triggers nothing here.
                if (isVisible()) {
                    handleUnauthorized(it)
                    DataResult(Unit)
                } else {
                    EmptyResult
                }
            }

            426 -> {
                onUpgradeRequired(it)
            }

            else -> { //其它
                onFailure(it)
            }
        }
    }

    fun onUpgradeRequired(e: ApiException) {

    }
}
