/*
 * Maps EnvironmentEntity objects to rows of ENVIRONMENT_ENTITY for greenDAO's AbstractDao, which
 * calls these hooks while it inserts, updates, loads and queries. createTable, the Properties
 * ordinals, both bindValues overloads and readEntity all use the same seven columns in the same
 * order. Statement slots are ordinal + 1 and cursor positions are offset + ordinal. Changing a
 * column therefore means changing all of them together.
 */
package com.selrovia.zhdd.model.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selrovia.zhdd.model.local.db.EnvironmentEntity;

/**
 * DAO for table "ENVIRONMENT_ENTITY", in the form greenDAO's generator gives.
 */
public class EnvironmentEntityDao extends AbstractDao<EnvironmentEntity, Long> {

    /**
     * The same name is also written literally inside createTable and dropTable, so a rename must
     * touch all three.
     */
    public static final String TABLENAME = "ENVIRONMENT_ENTITY";

    /**
     * Properties of entity EnvironmentEntity: the columns, for queries.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag makes environmentId the key; every ordinal here is
         * the position readEntity adds to its offset.
         */
        public final static Property EnvironmentId = new Property(0, Long.class, "environmentId", true, "ENVIRONMENT_ID");
        public final static Property H5Host = new Property(1, String.class, "h5Host", false, "H5_HOST");
        public final static Property Host = new Property(2, String.class, "host", false, "HOST");
        public final static Property HostAlias = new Property(3, String.class, "hostAlias", false, "HOST_ALIAS");
        public final static Property HostDeveloper = new Property(4, String.class, "hostDeveloper", false, "HOST_DEVELOPER");
        /**
         * Kept as a primitive boolean stored in an INTEGER NOT NULL column as 0 or 1, so there is
         * never a NULL to write.
         */
        public final static Property OpenSuperVip = new Property(5, boolean.class, "openSuperVip", false, "OPEN_SUPER_VIP");
        public final static Property IsCurrentEnvironment = new Property(6, boolean.class, "isCurrentEnvironment", false, "IS_CURRENT_ENVIRONMENT");
    }

    public EnvironmentEntityDao(DaoConfig config) {
        super(config);
    }

    public EnvironmentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS "ENVIRONMENT_ENTITY"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ENVIRONMENT_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it is SQLite's rowid: a
        // row inserted without an id is given one, and ids of deleted rows may be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ENVIRONMENT_ENTITY\" (" +
                "\"ENVIRONMENT_ID\" INTEGER PRIMARY KEY ," +
                "\"H5_HOST\" TEXT ," +
                "\"HOST\" TEXT ," +
                "\"HOST_ALIAS\" TEXT ," +
                "\"HOST_DEVELOPER\" TEXT ," +
                "\"OPEN_SUPER_VIP\" INTEGER NOT NULL ," +
                "\"IS_CURRENT_ENVIRONMENT\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENVIRONMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EnvironmentEntity entity) {
        // greenDAO reuses compiled statements, so the clear matters: a null field skips its bind,
        // and only the clear turns that slot into NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long environmentId = entity.getEnvironmentId();
        // A null id leaves slot 1 as NULL, so SQLite picks the rowid on insert and
        // updateKeyAfterInsert copies it back.
        if (environmentId != null) {
            stmt.bindLong(1, environmentId);
        }
        String h5Host = entity.getH5Host();
        if (h5Host != null) {
            stmt.bindString(2, h5Host);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(3, host);
        }
        String hostAlias = entity.getHostAlias();
        if (hostAlias != null) {
            stmt.bindString(4, hostAlias);
        }
        String hostDeveloper = entity.getHostDeveloper();
        if (hostDeveloper != null) {
            stmt.bindString(5, hostDeveloper);
        }
        // true is bound as 1 and false as 0, matching the != 0 test in readEntity.
        stmt.bindLong(6, entity.getOpenSuperVip() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsCurrentEnvironment() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EnvironmentEntity entity) {
        // Same binding as the DatabaseStatement overload above, for a plain SQLiteStatement; the
        // two must stay in step.
        stmt.clearBindings();
        Long environmentId = entity.getEnvironmentId();
        if (environmentId != null) {
            stmt.bindLong(1, environmentId);
        }
        String h5Host = entity.getH5Host();
        if (h5Host != null) {
            stmt.bindString(2, h5Host);
        }
        String host = entity.getHost();
        if (host != null) {
            stmt.bindString(3, host);
        }
        String hostAlias = entity.getHostAlias();
        if (hostAlias != null) {
            stmt.bindString(4, hostAlias);
        }
        String hostDeveloper = entity.getHostDeveloper();
        if (hostDeveloper != null) {
            stmt.bindString(5, hostDeveloper);
        }
        stmt.bindLong(6, entity.getOpenSuperVip() ? 1L : 0L);
        stmt.bindLong(7, entity.getIsCurrentEnvironment() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; offset is nonzero when the cursor holds other columns before
        // this table's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public EnvironmentEntity readEntity(Cursor cursor, int offset) {
        EnvironmentEntity entity = new EnvironmentEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EnvironmentEntity entity, int offset) {
        entity.setEnvironmentId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setH5Host(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHost(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHostAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHostDeveloper(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Reads the flag as a short, where any nonzero value means true: 1 gives true and 0 gives
        // false.
        entity.setOpenSuperVip(cursor.getShort(offset + 5) != 0);
        entity.setIsCurrentEnvironment(cursor.getShort(offset + 6) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(EnvironmentEntity entity, long rowId) {
        // Because ENVIRONMENT_ID aliases the rowid, the rowId SQLite reports after insert is the
        // new key, and it is written into the entity.
        entity.setEnvironmentId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EnvironmentEntity entity) {
        return entity != null ? entity.getEnvironmentId() : null;
    }

    @Override
    public boolean hasKey(EnvironmentEntity entity) {
        // AbstractDao's save uses this to choose update when an id is set and insert when it is
        // null.
        return entity.getEnvironmentId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
