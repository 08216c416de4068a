/*
 * Keeps download records in the greenDAO database "local_download.db" and is shared through one
 * lazily created instance. FileStatues is stored as a string, and the queries match on literal
 * status values. getUnfinished and getPendingByType return rows in ascending DownloadTime order.
 * saveDownload is an upsert keyed by taskId, built on findByTaskId and updateDownload.
 */
package app.history

import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.local.db.DownLoadEntity
import com.selrovia.zhdd.model.local.greendao.DaoMaster
import com.selrovia.zhdd.model.local.greendao.DaoSession
import com.selrovia.zhdd.model.local.greendao.DownLoadEntityDao

class DownloadRepository {

    private val downloadSession: DaoSession = DaoMaster(
        DaoMaster.DevOpenHelper(ZddApplication.getInstance(), "local_download.db", null).writableDb
    ).newSession()
    private var downloadDao: DownLoadEntityDao = downloadSession.downLoadEntityDao

    fun getUnfinished(): List<DownLoadEntity> {
        // A row matches if its status is any of the three values, including the empty string.
        return downloadDao.queryBuilder().whereOr(
            DownLoadEntityDao.Properties.FileStatues.eq("4"),
            DownLoadEntityDao.Properties.FileStatues.eq("3"),
            DownLoadEntityDao.Properties.FileStatues.eq("")
        ).orderAsc(DownLoadEntityDao.Properties.DownloadTime).build().list()
    }

    fun getPendingByType(type: Int): List<DownLoadEntity> {
        // Type 7 returns every pending row except file types 1 and 8, because chained where
        // conditions are combined with AND. For example, pending rows of types 1, 2 and 8 yield
        // only the type 2 row.
        return if (type == 7) {
            downloadDao.queryBuilder()
                .where(DownLoadEntityDao.Properties.FileStatues.eq("1"))
                .where(DownLoadEntityDao.Properties.FileType.notEq(1))
                .where(DownLoadEntityDao.Properties.FileType.notEq(8))
                .orderAsc(DownLoadEntityDao.Properties.DownloadTime)
                .build()
                .list()
        } else {
            // Any other type returns only pending rows whose FileType equals it exactly.
            downloadDao.queryBuilder()
                .where(DownLoadEntityDao.Properties.FileStatues.eq("1"))
                .where(DownLoadEntityDao.Properties.FileType.eq(type))
                .orderAsc(DownLoadEntityDao.Properties.DownloadTime)
                .build()
                .list()
        }
    }

    /**
     * Inserts only when no row has this task id. Otherwise the new values are written over the
     * stored row through update.
     */
    fun saveDownload(downloadEntity: DownLoadEntity) {
        val entity = findByTaskId(downloadEntity.taskId)
        if (entity == null) {
            downloadDao.session.insert(downloadEntity)
        } else {
            // The stored primary key is copied over because greenDAO's update finds the row by id.
            // Without this, the stored row would not be overwritten.
            downloadEntity.id = entity.id
            updateDownload(downloadEntity)
        }
    }

    fun updateDownload(history: DownLoadEntity) {
        downloadDao.session.update(history)
    }

    fun findByTaskId(taskId: Long): DownLoadEntity? {
        // unique returns null when no row matches, and throws if two rows share the task id, which
        // would also make saveDownload throw.
        return downloadDao.queryBuilder().where(DownLoadEntityDao.Properties.TaskId.eq(taskId)).unique()
    }

    fun findByUrl(fileUrl: String): DownLoadEntity? {
        // Only a stored FileUrl that matches exactly counts, and it follows the same rule of null
        // for none and a throw for duplicates.
        return downloadDao.queryBuilder().where(DownLoadEntityDao.Properties.FileUrl.eq(fileUrl)).build().unique()
    }

    fun deleteById(historyId: Long) {
        // The row is loaded first and then deleted, so an id with no row does nothing.
        downloadDao.queryBuilder()
            .where(DownLoadEntityDao.Properties.Id.eq(historyId))
            .build()
            .unique()?.let { downloadDao.delete(it) }
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creation means every accessor below returns the same repository and
         * shares its session.
         */
        private val LAZY: Lazy<DownloadRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DownloadRepository() }
        val INSTANCE: DownloadRepository by LAZY

        // Callers reach the one repository under these names too.
        @JvmStatic
        fun getInstance(): DownloadRepository = INSTANCE
        @JvmStatic
        fun getInstanceLazy(): DownloadRepository = INSTANCE
    }
}
