/*
 * Serves Glide's GlideUrl loads through one lazily built OkHttpClient that every loader shares.
 * Each load gets a Fetcher, which copies the GlideUrl headers, runs the call synchronously on the
 * thread Glide calls it from, and hands Glide the body stream. The client's network interceptor
 * wraps each response body in ProgressResponseBody, keyed by the request url, so bytes are counted
 * as Glide reads them. Glide later calls cleanup to close that stream, or cancel to abort the
 * call.
 */
package app.progress

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.io.InputStream

/**
 * Glide's network loads over OkHttp, with every response body counted by [ProgressResponseBody]
 * (keyed by the request's url).
 */
class ProgressUrlLoader(private val client: OkHttpClient) : ModelLoader<GlideUrl, InputStream> {

    /**
     * The GlideUrl itself is the load data's key, so Glide's cache key is the model.
     */
    override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(model, Fetcher(client, model))

    /**
     * This loader claims every GlideUrl.
     */
    override fun handles(model: GlideUrl): Boolean = true

    private class Fetcher(private val client: OkHttpClient, private val url: GlideUrl) : DataFetcher<InputStream> {
        private var call: Call? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val builder = Request.Builder().url(url.toStringUrl())
            url.headers.forEach { (key, value) -> builder.addHeader(key, value) }
            call = client.newCall(builder.build()).also { c ->
                try {
                    // execute() blocks until the headers arrive.
                    val response = c.execute()
                    // On a non-2xx status the body is closed here, because nothing else would
                    // close it. The failure then carries the status code.
                    if (!response.isSuccessful) {
                        response.close()
                        callback.onLoadFailed(HttpException(response.message, response.code))
                        return
                    }
                    // The stream is kept in a field so that cleanup can close it once Glide has
                    // finished reading.
                    stream = response.body?.byteStream()
                    callback.onDataReady(stream)
                } catch (e: IOException) {
                    callback.onLoadFailed(e)
                }
            }
        }

        /**
         * Errors from closing are swallowed; the data has already been delivered by then.
         */
        override fun cleanup() {
            try {
                stream?.close()
            } catch (ignored: IOException) {
            }
        }

        override fun cancel() {
            call?.cancel()
        }

        override fun getDataClass(): Class<InputStream> = InputStream::class.java

        override fun getDataSource(): DataSource = DataSource.REMOTE
    }

    class Factory : ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * multiFactory is ignored, and every loader uses the shared client.
         */
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> = ProgressUrlLoader(client)

        override fun teardown() {}
    }

    companion object {
        private val client: OkHttpClient by lazy {
            // A response without a body passes through unwrapped, so it reports no progress.
            OkHttpClient.Builder().addNetworkInterceptor { chain ->
                val response = chain.proceed(chain.request())
                val body = response.body ?: return@addNetworkInterceptor response
                response.newBuilder().body(ProgressResponseBody(chain.request().url.toString(), body)).build()
            }.build()
        }
    }
}
