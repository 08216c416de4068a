/*
 * Stores environment configuration rows in the greenDAO database "environment_config.db" through
 * one lazily created shared instance. Reads load every row, and getFirstEnvironment takes the
 * first of them. setCurrentEnvironment rewrites the current flag across all rows so that at most
 * one row holds it.
 */
package app.history

import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.local.db.EnvironmentEntity
import com.selrovia.zhdd.model.local.greendao.DaoMaster
import com.selrovia.zhdd.model.local.greendao.DaoSession
import com.selrovia.zhdd.model.local.greendao.EnvironmentEntityDao

class EnvironmentRepository {
    private val daoSession: DaoSession =
        DaoMaster(DaoMaster.DevOpenHelper(ZddApplication.getInstance(), "environment_config.db", null).getWritableDb()).newSession()
    private var environmentDao:EnvironmentEntityDao

    init{
        environmentDao = daoSession.environmentEntityDao
    }
    /**
     * The body is empty because the DAO is already set in the init block when the object is built.
     */
    fun init(){
    }
    fun getFirstEnvironment():EnvironmentEntity ?{
        // Returns null when the table is empty.
        return getAllEnvironments().firstOrNull()
    }

    fun deleteAll(){
        environmentDao?.deleteAll()
    }

    fun getEnvironmentById(id:Long):EnvironmentEntity{
        // uniqueOrThrow throws when no row has this environment id and when more than one does, so
        // callers get a non-null result or an exception.
        return environmentDao.queryBuilder()
            .where(EnvironmentEntityDao.Properties.EnvironmentId.eq(id))
            .build()
            .uniqueOrThrow();
    }

    fun insertEnvironment(entity: EnvironmentEntity) {
        environmentDao?.insert(entity)
    }

    fun insertAll(configs:ArrayList<EnvironmentEntity>) {
        // All rows are inserted within a single transaction.
        environmentDao?.insertInTx(configs)
    }
    fun updateEnvironment(entity: EnvironmentEntity) {
        environmentDao?.updateInTx(entity)
    }
    fun setCurrentEnvironment(entity: EnvironmentEntity) {
        // Every row is cleared, then the one whose environmentId matches is set, and all are
        // written in one transaction. For example, with ids 1, 2 and 3 and id 2 current, passing
        // id 3 leaves only 3 flagged. If no id matches, no row stays current. Only the argument's
        // environmentId is read, and its own fields are not saved.
        val configs = getAllEnvironments()
        for(environment in configs){
            environment?.isCurrentEnvironment=false
        }
        val coverEnvironment = configs.find { it.environmentId ==  entity.environmentId}
        coverEnvironment?.isCurrentEnvironment = true
        environmentDao?.updateInTx(configs);
    }

    fun getAllEnvironments():List<EnvironmentEntity> {
        return environmentDao.loadAll()
    }

    companion object{
        private val mInstance: Lazy<EnvironmentRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED,{EnvironmentRepository()})
        /**
         * The getter is renamed on the JVM so it does not clash with getInstance below.
         */
        @get:JvmName("instanceProperty")
        val instance:EnvironmentRepository by mInstance
        // Callers reach the one repository under these names too.
        val instanceLazy: EnvironmentRepository get() = instance
        @JvmStatic
        fun getInstance(): EnvironmentRepository = instance
    }
}
