/*
 * Stores search terms in a local database along with the time each was last used. saveSearch keeps
 * one row per term, inserting a new term or copying the new time onto the existing row.
 * getSearchHistory lists non-empty terms newest first, and clearHistory deletes every row. One
 * lazily created instance owns the DAO, opened on first use.
 */
package app.history

import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.local.db.LocalSearchHistory
import com.selrovia.zhdd.model.local.greendao.DaoMaster
import com.selrovia.zhdd.model.local.greendao.DaoSession
import com.selrovia.zhdd.model.local.greendao.LocalSearchHistoryDao

/**
 * app.history.LocalSearchHistoryStore
 * 本地资源搜索的本地历史记录
 *
 */
class LocalSearchHistoryStore private constructor() {

    companion object {
        private val lazyInstance: Lazy<LocalSearchHistoryStore> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocalSearchHistoryStore() }
        fun getInstance() = this.lazyInstance.value
        fun getLazyInstance() = this.lazyInstance.value
    }

    private val daoSession: DaoSession

    /**
     * 数据库操作搜索历史DAO对象
     */
    private var searchHistoryDao : LocalSearchHistoryDao

    init {
        val helper = DaoMaster.DevOpenHelper(ZddApplication.getInstance(), "local_search_history.db", null)
        val db = helper.writableDb
        daoSession = DaoMaster(db).newSession()
        searchHistoryDao = daoSession.localSearchHistoryDao
    }



    /** 记录当前搜索记录 */
    fun saveSearch(localSearchHistory:LocalSearchHistory) {
        val oldSearches = this.searchHistoryDao
                            .queryBuilder()
                            .where(LocalSearchHistoryDao.Properties.Content.eq(localSearchHistory.content))
                            .build().list()

        // When the term already exists, only the first match gets the new time; other fields of
        // the passed entity are not saved.
        if (oldSearches.size > 0) {
            oldSearches[0].searchTime = localSearchHistory.searchTime
            this.searchHistoryDao.update(oldSearches[0])

        } else {
            this.searchHistoryDao.insert(localSearchHistory)
        }

    }


    /** 清除搜索历史 */
    fun clearHistory(){
        this.searchHistoryDao.deleteAll()
    }


    /**
     * 获取搜索历史（由近到远）
     * @return  获取到的内容可能为零长度的列表
     */
    fun getSearchHistory(): ArrayList<LocalSearchHistory> {
        val whereSData = this.searchHistoryDao
                .queryBuilder()
                .where(LocalSearchHistoryDao.Properties.Content.notEq(""))
                .orderDesc(LocalSearchHistoryDao.Properties.SearchTime)
                .build().list()

        return ArrayList(whereSData)
    }


    /**
     * 更新指定搜索词的历史记录时间
     * @param string 搜索词
     */
    fun updateSearchTime(string: String) {
        // The term must already be stored in exactly one row: greenDAO's unique() throws on
        // several matches and returns null on none.
        val searchRecord = this.searchHistoryDao
                            .queryBuilder()
                            .where(LocalSearchHistoryDao.Properties.Content.eq(string))
                            .build()
                            .unique()

        // Stamps the current time in epoch milliseconds, so the term sorts first in
        // getSearchHistory when all other stored times are earlier.
        searchRecord.searchTime = System.currentTimeMillis()
        this.searchHistoryDao.update(searchRecord)
    }
}
