/*
 * Every member is @JvmStatic, so Java calls them as plain static methods; each group has one
 * working method, and every other name in it only forwards to that method. Toasts and the
 * clipboard use the application context from AppHolder rather than a screen's. The Rx methods
 * subscribe on io and deliver on main, and transform and transformResp turn a BaseResp whose
 * isSuccess is false into an ApiException error carrying its code and msg. The two top-level
 * functions at the end forward to showToast and onClick.
 */
package app.model

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.view.View
import android.widget.Toast
import app.ext.onClick
import app.net.exception.ApiException
import app.util2.DisplayUtil
import app.util3.HtmlFormatter
import app.util3.resolveImageUrl
import com.selrovia.core.data.protocol.BaseResp
import app.util.AppHolder
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * The app's small helpers: toasts, dp, the Rx plumbing of the repositories (a BaseResp is unwrapped
 * to its data, or kept whole, and fails with ApiException when its code is not a success), the
 * clipboard, file names, html text and image urls. Several names stand for one helper.
 */
object ToastUtils {

    // ==================== Toast ==================== //
    @JvmStatic
    fun showToast(msg: String?) {
        // A null message shows an empty toast.
        Toast.makeText(AppHolder.appContext, msg ?: "", Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(msg: String?) = showToast(msg)

    @JvmStatic
    fun toast(msg: String?) = showToast(msg)

    @JvmStatic
    fun showShort(msg: String?) = showToast(msg)

    /** Copies a download link and says to open it in the browser. */
    @JvmStatic
    fun showDownloadTip(url: String) {
        // The url is copied before the tip is shown; a non-null url always reaches the clipboard.
        copyText(url)
        showToast("已经复制下载链接,请在浏览器中打开")
    }

    // ==================== dp ==================== //
    @JvmStatic
    fun dp2px(dp: Int): Int = DisplayUtil.dp2px(dp.toFloat())

    /**
     * These aliases all go through dp2px, which widens the Int to Float before DisplayUtil
     * converts it.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp)

    @JvmStatic
    fun toPx(dp: Int): Int = dp2px(dp)

    // ==================== Rx ==================== //
    /** io → main, and a successful BaseResp becomes its data. */
    @JvmStatic
    fun <T> transform(observable: Observable<BaseResp<T>>): Observable<T> =
        observable.flatMap { resp ->
            if (resp.isSuccess()) Observable.just(resp.data!!)
            else Observable.error<T>(ApiException(resp.code, resp.msg))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * In transform, a successful response whose data is null makes data!! throw inside flatMap,
     * and RxJava delivers that NullPointerException to onError; answers without data belong in
     * transformResp. Every alias here calls transform.
     */
    @JvmStatic
    fun <T> transformData(observable: Observable<BaseResp<T>>): Observable<T> = transform(observable)

    @JvmStatic
    fun <T> convertData(observable: Observable<BaseResp<T>>): Observable<T> = transform(observable)

    @JvmStatic
    fun <T> ioToMain(observable: Observable<BaseResp<T>>): Observable<T> = transform(observable)

    @JvmStatic
    fun <T> handleResult(observable: Observable<BaseResp<T>>): Observable<T> = transform(observable)

    @JvmStatic
    fun <T> applySchedulers(observable: Observable<BaseResp<T>>): Observable<T> = transform(observable)

    /** io → main, and a successful BaseResp is passed on whole (for answers without data). */
    @JvmStatic
    fun <T> transformResp(observable: Observable<BaseResp<T>>): Observable<BaseResp<T>> =
        observable.flatMap { resp ->
            if (resp.isSuccess()) Observable.just(resp)
            else Observable.error<BaseResp<T>>(ApiException(resp.code, resp.msg))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * These aliases return the whole BaseResp, so onNext can still read its code and msg.
     */
    @JvmStatic
    fun <T> ioToMainSimple(observable: Observable<BaseResp<T>>): Observable<BaseResp<T>> = transformResp(observable)

    @JvmStatic
    fun <T> convertResp(observable: Observable<BaseResp<T>>): Observable<BaseResp<T>> = transformResp(observable)

    @JvmStatic
    fun <T> transformBaseResp(observable: Observable<BaseResp<T>>): Observable<BaseResp<T>> = transformResp(observable)

    /**
     * The unchecked cast only relaxes the element type so subscribe accepts the observer; nothing
     * is returned, and the observer receives its Disposable through onSubscribe.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> execute(observable: Observable<out T>, observer: Observer<in T>) {
        (observable as Observable<T>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * The two-argument subscribe goes to execute, and the three-argument one to executeBound.
     */
    @JvmStatic
    fun <T> subscribe(observable: Observable<out T>, observer: Observer<in T>) = execute(observable, observer)

    /** As execute, and disposed with the screen that provides the lifecycle. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> executeBound(observable: Observable<out T>, observer: Observer<in T>, lifecycleProvider: LifecycleProvider<*>) {
        (observable as Observable<T>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(lifecycleProvider.bindToLifecycle<T>())
            .subscribe(observer)
    }

    /**
     * bindToLifecycle ends the stream at the lifecycle event opposite to the one in which it was
     * subscribed, e.g. subscribed in onStart, ended in onStop.
     */
    @JvmStatic
    fun <T> subscribe(observable: Observable<out T>, observer: Observer<in T>, lifecycleProvider: LifecycleProvider<*>) =
        executeBound(observable, observer, lifecycleProvider)

    @JvmStatic
    fun <T> subscribeWithLifecycle(observable: Observable<out T>, observer: Observer<in T>, lifecycleProvider: LifecycleProvider<*>) =
        executeBound(observable, observer, lifecycleProvider)

    // ==================== Clipboard ==================== //
    /** Puts the text on the clipboard; false when there is no text. */
    @JvmStatic
    fun copyText(text: String?): Boolean {
        // A null text returns false without touching the clipboard; an empty string is still
        // copied and returns true.
        if (text == null) return false
        val clipboard = AppHolder.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is always "text"; only the copied text differs between calls.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        return true
    }

    @JvmStatic
    fun copyToClipboard(text: String?) = copyText(text)

    @JvmStatic
    fun copy(text: String?) = copyText(text)

    // ==================== Files ==================== //
    /** The extension of a file name or url without its query, e.g. "a/b.pdf?x=1" gives "pdf"; "" when none. */
    @JvmStatic
    fun getFileExtension(url: String?): String =
        (url ?: "").substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")

    /**
     * The '/' step keeps dots in folder names out of the result, e.g. "dir.v2/file" gives "" and
     * "a.tar.gz" gives "gz".
     */
    @JvmStatic
    fun fileExtension(url: String?) = getFileExtension(url)

    @JvmStatic
    fun getExtension(url: String?) = getFileExtension(url)

    @JvmStatic
    fun fileSuffix(url: String?) = getFileExtension(url)

    @JvmStatic
    fun toFileSuffix(url: String?) = getFileExtension(url)

    @JvmStatic
    fun getFileSuffix(url: String?) = getFileExtension(url)

    /** The extension, or "unknow" when the url has none. */
    @JvmStatic
    fun getFileType(url: String?): String = getFileExtension(url).ifEmpty { "unknow" }

    /** A copy of a downloaded file under the name it is shared with, in the cache's share folder. */
    @JvmStatic
    fun getShareFile(context: Context, filePath: String, fileName: String): File {
        // The share folder is created when missing; a file of the same name is overwritten, and a
        // missing source makes copyTo throw NoSuchFileException.
        val dir = File(context.cacheDir, "share")
        dir.mkdirs()
        val target = File(dir, fileName)
        File(filePath).copyTo(target, overwrite = true)
        return target
    }

    /**
     * Both aliases return the same copy as getShareFile.
     */
    @JvmStatic
    fun getFile(context: Context, filePath: String, fileName: String) = getShareFile(context, filePath, fileName)

    @JvmStatic
    fun createTempFile(context: Context, filePath: String, fileName: String) = getShareFile(context, filePath, fileName)

    // ==================== Text ==================== //
    @JvmStatic
    fun fromHtml(html: String?): Spanned = HtmlFormatter.toSpanned(html ?: "")

    /**
     * A null html becomes "" before HtmlFormatter runs, so every alias returns a Spanned.
     */
    @JvmStatic
    fun formatHtml(html: String?) = fromHtml(html)

    @JvmStatic
    fun toSpanned(html: String?) = fromHtml(html)

    @JvmStatic
    fun toHtml(html: String?) = fromHtml(html)

    @JvmStatic
    fun htmlToText(html: String?) = fromHtml(html)

    @JvmStatic
    fun parseHtml(html: String?) = fromHtml(html)

    @JvmStatic
    fun formatDescribe(html: String?) = fromHtml(html)

    @JvmStatic
    fun formatContent(html: String?) = fromHtml(html)

    @JvmStatic
    fun formatText(html: String?) = fromHtml(html)

    @JvmStatic
    fun toDisplayText(html: String?) = fromHtml(html)

    /** Length as shown: a Chinese character counts 2, as in StringUtils' GBK cut. */
    @JvmStatic
    fun getByteLength(text: String): Int = text.toByteArray(Charset.forName("GBK")).size

    /**
     * Each alias returns the GBK byte count, e.g. "ab中" gives 1 + 1 + 2 = 4.
     */
    @JvmStatic
    fun getTextLength(text: String) = getByteLength(text)

    @JvmStatic
    fun countChars(text: String) = getByteLength(text)

    @JvmStatic
    fun getLength(text: String) = getByteLength(text)

    @JvmStatic
    fun displayLength(text: String) = getByteLength(text)

    @JvmStatic
    fun getDisplayLength(text: String) = getByteLength(text)

    @JvmStatic
    fun byteCount(text: String) = getByteLength(text)

    // ==================== Urls ==================== //
    @JvmStatic
    fun toImageUrl(url: String?): String = resolveImageUrl(url)

    /**
     * Each alias passes a null url on to resolveImageUrl unchanged.
     */
    @JvmStatic
    fun fullImageUrl(url: String?) = toImageUrl(url)

    @JvmStatic
    fun resolveUrl(url: String?) = toImageUrl(url)

    @JvmStatic
    fun formatUrl(url: String?) = toImageUrl(url)

    @JvmStatic
    fun normalizeUrl(url: String?) = toImageUrl(url)

    @JvmStatic
    fun getImageUrl(url: String?) = toImageUrl(url)

    @JvmStatic
    fun fullUrl(url: String?) = toImageUrl(url)

    @JvmStatic
    fun buildImageUrl(url: String?) = toImageUrl(url)

    /**
     * Form encoding in UTF-8: a space becomes '+', e.g. "a b" gives "a+b".
     */
    @JvmStatic
    fun encodeUrl(text: String): String = URLEncoder.encode(text, "UTF-8")

    // ==================== Views ==================== //
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // GONE also removes the view's space from the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Uses the View extension, so each call replaces the view's previous click listener.
     */
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = view.onClick(action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = onClick(view, action)

    @JvmStatic
    fun setClickListener(view: View, action: () -> Unit) = onClick(view, action)

    @JvmStatic
    fun setOnClickAction(view: View, action: () -> Unit) = onClick(view, action)

    @JvmStatic
    fun bindClick(view: View, action: () -> Unit) = onClick(view, action)
}

// Two of them as top-level functions, as some files import them.
fun showToast(msg: String?) = ToastUtils.showToast(msg)

/**
 * Goes through ToastUtils.onClick to View.onClick, so it too replaces any earlier click listener.
 */
fun bindClick(view: View, action: () -> Unit) = ToastUtils.onClick(view, action)
