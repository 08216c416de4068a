package app.progress

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

/**
 * 进度监听
 */
abstract class ProgressListener<T> {
    /**
     * 下载百分比
     */
    open fun ratio() = 1F

    /**
     * 百分比更新
     * @param bytesRead 已下载大小
     * @param contentLength 下载总大小
     * @param progress 下载百分比
     */
    abstract fun onProgress(bytesRead: Long, contentLength: Long, progress: Float)

    /**
     * 下载失败
     */
    open fun onLoadFailed(e: GlideException?, model: Any?, target: Target<T>?,
                     isFirstResource: Boolean) {
    }

    /**
     * 下载完成
     */
    open fun onResourceReady(resource: T, model: Any?, target: Target<T>?, dataSource: DataSource?,
                             isFirstResource: Boolean) {
    }

}
