/*
 * Maps ExposureEntity objects to rows of EXPOSURE_ENTITY for greenDAO's AbstractDao. The table has
 * an autoincrement _id key and three int columns that may not be NULL. bindValues writes them into
 * slots 1 to 4, and readEntity reads them back at offset + 0 to offset + 3, matching the
 * Properties ordinals. After an insert, updateKeyAfterInsert stores the new row id in the entity.
 */
package com.selrovia.zhdd.model.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selrovia.zhdd.model.local.db.ExposureEntity;

/**
 * DAO for table "EXPOSURE_ENTITY", in the form greenDAO's generator gives.
 */
public class ExposureEntityDao extends AbstractDao<ExposureEntity, Long> {

    public static final String TABLENAME = "EXPOSURE_ENTITY";

    /**
     * Properties of entity ExposureEntity: the columns, for queries.
     */
    public static class Properties {
        /**
         * The key column is named _id, not ID, so any raw SQL must use that exact name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ResourceId = new Property(1, int.class, "resourceId", false, "RESOURCE_ID");
        public final static Property ExposureType = new Property(2, int.class, "exposureType", false, "EXPOSURE_TYPE");
        public final static Property ExposureStatues = new Property(3, int.class, "exposureStatues", false, "EXPOSURE_STATUES");
    }

    public ExposureEntityDao(DaoConfig config) {
        super(config);
    }

    public ExposureEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ever larger ids and never reuse one from a deleted
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"EXPOSURE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"RESOURCE_ID\" INTEGER NOT NULL ," +
                "\"EXPOSURE_TYPE\" INTEGER NOT NULL ," +
                "\"EXPOSURE_STATUES\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPOSURE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExposureEntity entity) {
        // Clears old bindings so a null id from this entity leaves slot 1 as NULL instead of the
        // previous entity's id.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id lets SQLite assign the next _id; a set id inserts or updates that exact row.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The three int values are always bound, since their columns are NOT NULL and the getters
        // return primitives.
        stmt.bindLong(2, entity.getResourceId());
        stmt.bindLong(3, entity.getExposureType());
        stmt.bindLong(4, entity.getExposureStatues());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExposureEntity entity) {
        // Mirrors the DatabaseStatement overload for a plain SQLiteStatement; both must bind the
        // same slots.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getResourceId());
        stmt.bindLong(3, entity.getExposureType());
        stmt.bindLong(4, entity.getExposureStatues());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExposureEntity readEntity(Cursor cursor, int offset) {
        ExposureEntity entity = new ExposureEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExposureEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // getInt maps each stored INTEGER back to an int; a NULL could not be held here, which the
        // NOT NULL columns rule out.
        entity.setResourceId(cursor.getInt(offset + 1));
        entity.setExposureType(cursor.getInt(offset + 2));
        entity.setExposureStatues(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExposureEntity entity, long rowId) {
        // Writes the row id SQLite assigned into the entity, so a later save updates this row
        // instead of inserting again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExposureEntity entity) {
        // Returns null both for a null entity and for one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExposureEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
