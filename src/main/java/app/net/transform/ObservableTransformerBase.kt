package app.net.transform

import app.core.framework.http.exception.ExceptionHandler
import app.net.exception.ApiException
import io.reactivex.Observer

/**
 * Base of the request observers: an error reaches [onError] as an [ApiException].
 */
abstract class ObservableTransformerBase<T> : Observer<T> {

    override fun onError(e: Throwable) {
        onError(ExceptionHandler.handle(e))
    }

    abstract fun onError(apiException: ApiException)
}
