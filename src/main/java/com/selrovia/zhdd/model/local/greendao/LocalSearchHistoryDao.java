/*
 * Maps LocalSearchHistory objects to rows of LOCAL_SEARCH_HISTORY for greenDAO's AbstractDao. Each
 * row holds an autoincrement _id, optional CONTENT text, a required MODULE_ID and an optional
 * SEARCH_TIME number. bindValues skips null fields, leaving those slots NULL, and readEntity turns
 * NULL columns back into null fields. Slots, ordinals and cursor positions follow the column order
 * of createTable.
 */
package com.selrovia.zhdd.model.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selrovia.zhdd.model.local.db.LocalSearchHistory;

/**
 * DAO for table "LOCAL_SEARCH_HISTORY", in the form greenDAO's generator gives.
 */
public class LocalSearchHistoryDao extends AbstractDao<LocalSearchHistory, Long> {

    public static final String TABLENAME = "LOCAL_SEARCH_HISTORY";

    /**
     * Properties of entity LocalSearchHistory: the columns, for queries.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property ModuleId = new Property(2, int.class, "moduleId", false, "MODULE_ID");
        /**
         * A Long, not a long, so a search with no recorded time is stored as NULL rather than 0.
         */
        public final static Property SearchTime = new Property(3, Long.class, "searchTime", false, "SEARCH_TIME");
    }

    public LocalSearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public LocalSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only MODULE_ID is NOT NULL because its field is a primitive int; CONTENT and SEARCH_TIME
        // accept NULL to match their nullable fields.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_SEARCH_HISTORY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT ," +
                "\"MODULE_ID\" INTEGER NOT NULL ," +
                "\"SEARCH_TIME\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_SEARCH_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalSearchHistory entity) {
        // Clearing first keeps a skipped field NULL instead of carrying over the last entity's
        // value in this reused statement.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        // Null content leaves slot 2 unbound and stores NULL; an empty string is stored as given.
        if (content != null) {
            stmt.bindString(2, content);
        }
        // Always bound, since moduleId is a primitive int and its column is NOT NULL.
        stmt.bindLong(3, entity.getModuleId());
        Long searchTime = entity.getSearchTime();
        // A null searchTime leaves slot 4 as NULL, which readEntity reads back as null.
        if (searchTime != null) {
            stmt.bindLong(4, searchTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalSearchHistory entity) {
        // Mirrors the DatabaseStatement overload; both must bind the same four slots.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getModuleId());
        Long searchTime = entity.getSearchTime();
        if (searchTime != null) {
            stmt.bindLong(4, searchTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalSearchHistory readEntity(Cursor cursor, int offset) {
        LocalSearchHistory entity = new LocalSearchHistory();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalSearchHistory entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // The isNull check is needed because getString on a NULL column would not give a null
        // field reliably across cursor types.
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModuleId(cursor.getInt(offset + 2));
        // Checks for NULL before getLong, which on a NULL column would give 0 and lose the no-time
        // case.
        entity.setSearchTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(LocalSearchHistory entity, long rowId) {
        // Stores the assigned _id so the entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalSearchHistory entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(LocalSearchHistory entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
