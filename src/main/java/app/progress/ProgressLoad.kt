/*
 * Loads an image with Glide and reports its download progress to an optional progress bar, an
 * optional percent label and a ProgressListener. The extension swaps Glide's loader for GlideUrl
 * so downloads go through ProgressUrlLoader, then registers a progress callback with
 * GlideProgressCore under the url. GlideProgressCore posts each update to the main thread, so the
 * callback may set views directly. The callback is removed when the load fails, when the resource
 * is ready, or when the owner's lifecycle is destroyed, whichever comes first.
 */
package app.progress

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selrovia.core.glide.GlideProgressCore
import java.io.InputStream

/**
 * Loads [url] while showing how much of it has arrived: [viewProgress] (0..100) and [viewPercent]
 * ("42%") follow the download and both hide once it has arrived, [listener] gets every step
 * and the end; the listening stops when [owner] is destroyed.
 */
fun RequestManager.loadInto(
    activity: Activity,
    url: String,
    listener: ProgressListener<Drawable>,
    owner: LifecycleOwner,
    viewProgress: ProgressBar?,
    viewPercent: TextView?
): RequestBuilder<Drawable> {
    // Replaces the GlideUrl to InputStream loader in the app-wide Glide registry, so this load and
    // later url loads use ProgressUrlLoader.
    Glide.get(activity).registry.replace(GlideUrl::class.java, InputStream::class.java, ProgressUrlLoader.Factory())
    viewProgress?.max = 100
    viewProgress?.visibility = View.VISIBLE
    viewPercent?.visibility = View.VISIBLE
    // Held in a val because GlideProgressCore removes listeners by equality, so every removal
    // below must pass this same lambda instance.
    val progress: (Long, Long) -> Unit = { bytesRead, contentLength ->
        val percentage = if (contentLength > 0) bytesRead * 100f / contentLength * listener.ratio() else 0f
        viewProgress?.progress = percentage.toInt()
        viewPercent?.text = "${percentage.toInt()}%"
        listener.onProgress(bytesRead, contentLength, percentage)
    }
    GlideProgressCore.addListener(url, progress)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Removing a callback that is already gone does nothing, because computeIfPresent
            // skips a missing key. The failure and ready paths may both have removed it first.
            GlideProgressCore.removeListener(url, progress)
        }
    })
    return load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            GlideProgressCore.removeListener(url, progress)
            listener.onLoadFailed(e, model, target, isFirstResource)
            // Returning false lets Glide go on with its default failure handling on the target.
            return false
        }

        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
            GlideProgressCore.removeListener(url, progress)
            viewProgress?.visibility = View.GONE
            viewPercent?.visibility = View.GONE
            listener.onResourceReady(resource, model, target, dataSource, isFirstResource)
            // Returning false lets Glide still deliver the drawable to the target.
            return false
        }
    })
}
