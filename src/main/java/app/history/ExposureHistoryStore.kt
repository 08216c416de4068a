/*
 * Keeps a local database of resource exposures, matched by resource ID and exposure type, with a
 * status of 0 for pending and 1 for marked. recordExposure adds a row or resets a matching row to
 * 0. markExposure and markExposures set matching rows to 1, and clearMarkedExposures deletes rows
 * at 1, so unmarkedExposures lists only what is still pending. All access goes through one lazily
 * created instance that opens the database on first use.
 */
package app.history

import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.local.db.ExposureEntity
import com.selrovia.zhdd.model.local.greendao.DaoMaster
import com.selrovia.zhdd.model.local.greendao.DaoSession
import com.selrovia.zhdd.model.local.greendao.ExposureEntityDao

/**
 * app.history.ExposureHistoryStore
 * 曝光的本地历史记录
 *
 */
class ExposureHistoryStore private constructor() {

    companion object {
        /**
         * The synchronized lazy makes the first getInstance call from any thread build the single
         * instance and open the database.
         */
        private val lazyInstance: Lazy<ExposureHistoryStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ExposureHistoryStore() }
        fun getInstance() = this.lazyInstance.value
        fun getLazyInstance() = this.lazyInstance.value
    }

    private val mDaoSession: DaoSession

    /**
     * 数据库操作记录曝光的DAO对象
     */
    private var exposureDao: ExposureEntityDao

    init {
        val helper = DaoMaster.DevOpenHelper(ZddApplication.getInstance(), "exposure_history.db", null)
        val db = helper.writableDb
        mDaoSession = DaoMaster(db).newSession()
        exposureDao = mDaoSession.exposureEntityDao
    }


    /**
     * 标记资源的曝光
     * @param resourceIds  以逗号分隔的资源ID，无法解析的按0处理
     * @param exposureType 曝光的类型
     */
    fun markExposures(resourceIds: String, exposureType: Int) {
        val idArrays = resourceIds.split(",")
        for (id in idArrays) {
            // Non-numeric pieces, including blanks from input like "1,,2", become 0, which
            // markExposure ignores; for example "12,x,7" marks only 12 and 7.
            val resId = id.toIntOrNull() ?: 0
            this.markExposure(resId, exposureType)
        }
    }

    /**
     * 标记资源的曝光
     * @param resourceId  资源ID
     * @param exposureType 曝光的类型
     */
    fun markExposure(resourceId: Int, exposureType: Int) {
        if (resourceId > 0) {
            // Scans a fresh load of the whole table rather than querying; only the first row with
            // the same ID and type is changed.
            val oldExposure = this.allExposures.firstOrNull {
                (resourceId == it.resourceId
                        && exposureType == it.exposureType)
            }

            // An ID and type with no stored row is left alone; marking never creates a row.
            if (null != oldExposure) {
                oldExposure.exposureStatues = 1
                this.exposureDao.update(oldExposure)
            }
        }
    }




    /**
     * 记录待提交的曝光（类型为4的不记录）
     * @param localSearchHistory  待记录的曝光
     */
    fun recordExposure(localSearchHistory: ExposureEntity) {
        // Exposures of type 4 are never stored.
        if (4 != localSearchHistory.exposureType) {
            val oldExposure = this.allExposures.firstOrNull {
                (localSearchHistory.resourceId == it.resourceId
                        && localSearchHistory.exposureType == it.exposureType)
            }

            if (null == oldExposure) {
                this.exposureDao.insert(localSearchHistory)
            } else {
                // Re-recording a known ID and type resets it to pending instead of adding a
                // duplicate; the passed-in entity itself is not saved.
                oldExposure.exposureStatues = 0
                this.exposureDao.update(oldExposure)
            }
        }
    }

    /**
     * 清理已标记的曝光
     */
    fun clearMarkedExposures() {
        val willCleanExps = this.exposureDao
            .queryBuilder()
            .where(ExposureEntityDao.Properties.ExposureStatues.eq(1))
            .build()
            .list()
        this.exposureDao.deleteInTx(willCleanExps)
    }


    val allExposures: ArrayList<ExposureEntity>
        get() {
            // Each read reloads every row into a new list, so changes to the returned list do not
            // touch the database.
            return ArrayList(this.exposureDao.loadAll())
        }

    val unmarkedExposures: ArrayList<ExposureEntity>
        get() {
            return ArrayList(this.allExposures.filter { 0 == it.exposureStatues})
        }

}
