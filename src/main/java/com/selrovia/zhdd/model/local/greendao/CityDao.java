/*
 * Maps City objects to rows of the CITY table and back. Properties lists the six columns in order,
 * and that order also runs through the CREATE statement, the bind indexes, which start at 1, and
 * the cursor offsets, which start at 0; changing one means changing all. bindValues fills an
 * insert or update statement from an entity, readEntity fills an entity from a cursor row, and the
 * key methods let the base class track entities by their id.
 */
package com.selrovia.zhdd.model.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selrovia.zhdd.model.local.db.City;

/**
 * DAO for table "CITY", in the form greenDAO's generator gives.
 */
public class CityDao extends AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * Properties of entity City: the columns, for queries.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, kept in the column _id; each other ordinal equals its bind
         * index minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, int.class, "cityId", false, "CITY_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property FullName = new Property(3, String.class, "fullName", false, "FULL_NAME");
        public final static Property Level = new Property(4, int.class, "level", false, "LEVEL");
        public final static Property ProvinceId = new Property(5, int.class, "provinceId", false, "PROVINCE_ID");
    }

    public CityDao(DaoConfig config) {
        super(config);
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; DaoMaster's onCreate
        // passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key autoincrements, and the three int fields are NOT NULL, since a primitive int
        // cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CITY_ID\" INTEGER NOT NULL ," +
                "\"NAME\" TEXT ," +
                "\"FULL_NAME\" TEXT ," +
                "\"LEVEL\" INTEGER NOT NULL ," +
                "\"PROVINCE_ID\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, City entity) {
        // Clears the previous entity's values, so a skipped null field goes in as SQL NULL rather
        // than an old value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so an insert gets a new autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Example: CityId has ordinal 1 and binds at index 2; primitives always bind, an unset one
        // as 0.
        stmt.bindLong(2, entity.getCityId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(4, fullName);
        }
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getProvinceId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, City entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCityId());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String fullName = entity.getFullName();
        if (fullName != null) {
            stmt.bindString(4, fullName);
        }
        stmt.bindLong(5, entity.getLevel());
        stmt.bindLong(6, entity.getProvinceId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the key sits at offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public City readEntity(Cursor cursor, int offset) {
        City entity = new City();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        // Example: with offset 0, the name comes from cursor column 2 and a SQL NULL gives a null
        // name; int columns are read with getInt directly.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFullName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.getInt(offset + 4));
        entity.setProvinceId(cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(City entity, long rowId) {
        // Writes the new row id into the entity, so later updates and deletes find it by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(City entity) {
        // A null entity gives a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(City entity) {
        // False until an id is set, by insert, by readEntity or by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls rewrite an existing row by its key.
        return true;
    }
}
