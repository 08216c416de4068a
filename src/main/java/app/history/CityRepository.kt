/*
 * Reads city rows from the local greenDAO database "system_city.db" through one lazily created
 * shared instance. Provinces are the level-0 rows, and a province's cities are matched by
 * ProvinceId. Entries built in code with cityId -1 are added to the results but are never stored.
 */
package app.history

import com.selrovia.zhdd.ZddApplication
import com.selrovia.zhdd.model.local.db.City
import com.selrovia.zhdd.model.local.greendao.CityDao
import com.selrovia.zhdd.model.local.greendao.DaoMaster
import com.selrovia.zhdd.model.local.greendao.DaoSession

class CityRepository {

    private val daoSession: DaoSession = DaoMaster(
        DaoMaster.DevOpenHelper(ZddApplication.getInstance(), "system_city.db", null).writableDb
    ).newSession()
    private val cityDao: CityDao = daoSession.cityDao

    fun getProvinces(): ArrayList<City> {
        val provinces = ArrayList(cityDao.queryBuilder().where(CityDao.Properties.Level.eq(0)).build().list())
        val hotCity = City().apply {
            name = "热门城市"
            cityId = -1
        }
        // The added entry sits at index 0, so the list holds one more item than there are level-0
        // rows.
        provinces.add(0, hotCity)
        return provinces
    }

    /**
     * greenDAO's unique returns null when no row has this id and throws when more than one does.
     */
    fun getCityById(id: Int): City? = cityDao.queryBuilder().where(CityDao.Properties.CityId.eq(id)).build().unique()

    fun getCitiesByProvince(provinceId: Int): ArrayList<City> =
        ArrayList(cityDao.queryBuilder().where(CityDao.Properties.ProvinceId.eq(provinceId)).build().list())

    fun getDefaultCities(): ArrayList<City> = arrayListOf(
        City().apply {
            name = "全国"
            cityId = -1
        },
        City().apply {
            name = "深圳"
            cityId = 487721
        }
    )

    companion object {
        // SYNCHRONIZED means concurrent first callers still get a single instance, and the
        // database is opened during that first construction.
        private val LAZY: Lazy<CityRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CityRepository() }
        val INSTANCE: CityRepository by LAZY

        @JvmStatic
        fun getInstanceLazy(): CityRepository = INSTANCE
    }
}
