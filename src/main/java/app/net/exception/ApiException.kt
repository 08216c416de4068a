package app.net.exception

/**
 * A failed request: [code] is the envelope code or the HTTP status (or one of
 * [app.core.framework.http.exception.ExceptionHandler]'s local codes), [msg] the text to show.
 */
class ApiException(val code: Int, val msg: String?) : RuntimeException(msg)
