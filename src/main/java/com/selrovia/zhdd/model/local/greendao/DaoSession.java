/*
 * Builds one DAO for each of the five entities over a single database. Each DAO gets its own clone
 * of the master's config, so the identity scope set here belongs to this session alone. Each DAO
 * is then registered under its entity class, so the base session can route generic calls to it.
 * clear empties all five identity scopes, dropping cached entities without touching the database.
 */
package com.selrovia.zhdd.model.local.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selrovia.zhdd.model.local.db.City;
import com.selrovia.zhdd.model.local.db.DownLoadEntity;
import com.selrovia.zhdd.model.local.db.EnvironmentEntity;
import com.selrovia.zhdd.model.local.db.ExposureEntity;
import com.selrovia.zhdd.model.local.db.LocalSearchHistory;

/**
 * Holds one DAO per entity over one database, in the form greenDAO's generator gives.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDaoConfig;
    private final DaoConfig downLoadEntityDaoConfig;
    private final DaoConfig environmentEntityDaoConfig;
    private final DaoConfig exposureEntityDaoConfig;
    private final DaoConfig localSearchHistoryDaoConfig;

    private final CityDao cityDao;
    private final DownLoadEntityDao downLoadEntityDao;
    private final EnvironmentEntityDao environmentEntityDao;
    private final ExposureEntityDao exposureEntityDao;
    private final LocalSearchHistoryDao localSearchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's shared config untouched when its scope is set; if a DAO
        // class was not registered, get returns null and the clone call throws.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        // type decides how entities are cached; with Session, a row loaded twice gives the same
        // object.
        cityDaoConfig.initIdentityScope(type);

        downLoadEntityDaoConfig = daoConfigMap.get(DownLoadEntityDao.class).clone();
        downLoadEntityDaoConfig.initIdentityScope(type);

        environmentEntityDaoConfig = daoConfigMap.get(EnvironmentEntityDao.class).clone();
        environmentEntityDaoConfig.initIdentityScope(type);

        exposureEntityDaoConfig = daoConfigMap.get(ExposureEntityDao.class).clone();
        exposureEntityDaoConfig.initIdentityScope(type);

        localSearchHistoryDaoConfig = daoConfigMap.get(LocalSearchHistoryDao.class).clone();
        localSearchHistoryDaoConfig.initIdentityScope(type);

        // The DAOs hold the cloned configs, so they use the same scopes that clear empties.
        cityDao = new CityDao(cityDaoConfig, this);
        downLoadEntityDao = new DownLoadEntityDao(downLoadEntityDaoConfig, this);
        environmentEntityDao = new EnvironmentEntityDao(environmentEntityDaoConfig, this);
        exposureEntityDao = new ExposureEntityDao(exposureEntityDaoConfig, this);
        localSearchHistoryDao = new LocalSearchHistoryDao(localSearchHistoryDaoConfig, this);

        // Maps each entity class to its DAO, so generic insert, load and delete calls on the
        // session find the right one.
        registerDao(City.class, cityDao);
        registerDao(DownLoadEntity.class, downLoadEntityDao);
        registerDao(EnvironmentEntity.class, environmentEntityDao);
        registerDao(ExposureEntity.class, exposureEntityDao);
        registerDao(LocalSearchHistory.class, localSearchHistoryDao);
    }

    public void clear() {
        // Afterwards, loads build fresh objects from the database instead of returning cached
        // ones.
        cityDaoConfig.clearIdentityScope();
        downLoadEntityDaoConfig.clearIdentityScope();
        environmentEntityDaoConfig.clearIdentityScope();
        exposureEntityDaoConfig.clearIdentityScope();
        localSearchHistoryDaoConfig.clearIdentityScope();
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public DownLoadEntityDao getDownLoadEntityDao() {
        return downLoadEntityDao;
    }

    public EnvironmentEntityDao getEnvironmentEntityDao() {
        return environmentEntityDao;
    }

    public ExposureEntityDao getExposureEntityDao() {
        return exposureEntityDao;
    }

    public LocalSearchHistoryDao getLocalSearchHistoryDao() {
        return localSearchHistoryDao;
    }
}
