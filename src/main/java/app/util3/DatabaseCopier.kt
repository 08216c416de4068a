/*
 * Copies a database bundled in assets into the app's database directory, wrapped in an RxJava
 * Observable. The Observable is cold, so the copy runs on the subscribing thread each time
 * something subscribes. True is emitted whether or not a copy was needed. Observable.create
 * delivers an IOException from the copy to onError.
 */
package app.util3

import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.io.FileOutputStream
import java.io.IOException

object DatabaseCopier {
    @SuppressLint("CheckResult")
    fun createCopyObservable(context: Context, dbname: String): Observable<Boolean> {
        return Observable.create(DatabaseCopyEmitter(context, dbname))

    }

    private class DatabaseCopyEmitter(
        private val context: Context,
        private val dbname: String
    ) : ObservableOnSubscribe<Boolean> {
        @Throws(IOException::class)
        override fun subscribe(emitter: ObservableEmitter<Boolean>) {
            val dbStream = context.assets.open(dbname)
            val dest = context.getDatabasePath(dbname)
            // A file already at getDatabasePath(dbname) is left untouched. On a first run, mkdirs
            // creates the missing databases directory before writing.
            if (!dest.exists()) {
                dest.parentFile?.mkdirs()
                val buffer = ByteArray(1024)
                FileOutputStream(dest).use { output ->
                    dbStream.use { stream ->
                        var len: Int
                        while ((stream.read(buffer).also { len = it }) > 0) {
                            output.write(buffer, 0, len)
                        }
                    }
                }
            }
            emitter.onNext(true)
        }

    }
}
