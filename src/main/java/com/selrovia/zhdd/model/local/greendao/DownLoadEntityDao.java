/*
 * Maps DownLoadEntity objects to rows of the DOWN_LOAD_ENTITY table and back. Properties lists
 * seventeen columns, and the same order runs through the CREATE statement, the bind indexes, which
 * start at 1, and the cursor offsets, which start at 0, so a column added or moved must change in
 * all four places. Strings are stored as nullable TEXT, numbers as NOT NULL INTEGER, and the two
 * booleans as INTEGER 1 or 0. bindValues fills an insert or update statement, readEntity rebuilds
 * an entity from a row, and the key methods let the base class track entities by id.
 */
package com.selrovia.zhdd.model.local.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.selrovia.zhdd.model.local.db.DownLoadEntity;

/**
 * DAO for table "DOWN_LOAD_ENTITY", in the form greenDAO's generator gives.
 */
public class DownLoadEntityDao extends AbstractDao<DownLoadEntity, Long> {

    /**
     * Table name; the SQL strings below spell it out again, so a rename must change them too.
     */
    public static final String TABLENAME = "DOWN_LOAD_ENTITY";

    /**
     * Properties of entity DownLoadEntity: the columns, for queries.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the autoincrement key in column _id; each other ordinal equals its bind
         * index minus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FileId = new Property(1, String.class, "fileId", false, "FILE_ID");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileDuarationn = new Property(3, int.class, "fileDuarationn", false, "FILE_DUARATIONN");
        /**
         * A long property, so it is bound and read as a 64-bit value; TASK_ID, FILE_SIZE and
         * CURRENT_FILE_SIZE are handled the same way.
         */
        public final static Property DownloadTime = new Property(4, long.class, "downloadTime", false, "DOWNLOAD_TIME");
        public final static Property FileType = new Property(5, int.class, "fileType", false, "FILE_TYPE");
        public final static Property FileImage = new Property(6, String.class, "fileImage", false, "FILE_IMAGE");
        public final static Property FileStatues = new Property(7, String.class, "fileStatues", false, "FILE_STATUES");
        public final static Property FilePath = new Property(8, String.class, "filePath", false, "FILE_PATH");
        public final static Property TaskId = new Property(9, long.class, "taskId", false, "TASK_ID");
        public final static Property FileUrl = new Property(10, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FileSize = new Property(11, long.class, "fileSize", false, "FILE_SIZE");
        /**
         * SQLite has no boolean type; this and IsChecked are kept as INTEGER 0 or 1.
         */
        public final static Property IsEditModule = new Property(12, boolean.class, "isEditModule", false, "IS_EDIT_MODULE");
        public final static Property IsChecked = new Property(13, boolean.class, "isChecked", false, "IS_CHECKED");
        public final static Property Speed = new Property(14, String.class, "speed", false, "SPEED");
        public final static Property CurrentFileSize = new Property(15, long.class, "currentFileSize", false, "CURRENT_FILE_SIZE");
        /**
         * Last ordinal, 16, which binds at index 17 and is read at offset + 16.
         */
        public final static Property Progress = new Property(16, int.class, "progress", false, "PROGRESS");
    }

    public DownLoadEntityDao(DaoConfig config) {
        super(config);
    }

    public DownLoadEntityDao(DaoConfig config, DaoSession daoSession) {
        // Used by DaoSession, which passes its own cloned config, so this DAO uses that session's
        // identity scope.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false makes the CREATE fail if the table exists; DaoMaster's onCreate passes false on a
        // new database file.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field is NOT NULL, since it cannot hold null, while the String fields
        // may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"FILE_ID\" TEXT ," +
                "\"FILE_NAME\" TEXT ," +
                "\"FILE_DUARATIONN\" INTEGER NOT NULL ," +
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," +
                "\"FILE_TYPE\" INTEGER NOT NULL ," +
                "\"FILE_IMAGE\" TEXT ," +
                "\"FILE_STATUES\" TEXT ," +
                "\"FILE_PATH\" TEXT ," +
                "\"TASK_ID\" INTEGER NOT NULL ," +
                "\"FILE_URL\" TEXT ," +
                "\"FILE_SIZE\" INTEGER NOT NULL ," +
                "\"IS_EDIT_MODULE\" INTEGER NOT NULL ," +
                "\"IS_CHECKED\" INTEGER NOT NULL ," +
                "\"SPEED\" TEXT ," +
                "\"CURRENT_FILE_SIZE\" INTEGER NOT NULL ," +
                "\"PROGRESS\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_ENTITY\"";
        // With ifExists false, dropping a missing table gives an error from SQLite.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadEntity entity) {
        // Without this, a null string field would keep the value bound for the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite assigns the next autoincrement key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        // Primitives bind unconditionally; an int or long never set goes in as 0.
        stmt.bindLong(4, entity.getFileDuarationn());
        stmt.bindLong(5, entity.getDownloadTime());
        stmt.bindLong(6, entity.getFileType());
        String fileImage = entity.getFileImage();
        if (fileImage != null) {
            stmt.bindString(7, fileImage);
        }
        String fileStatues = entity.getFileStatues();
        if (fileStatues != null) {
            stmt.bindString(8, fileStatues);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
        // Example: taskId has ordinal 9, so it binds at index 10.
        stmt.bindLong(10, entity.getTaskId());
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(11, fileUrl);
        }
        stmt.bindLong(12, entity.getFileSize());
        // true becomes 1 and false 0, matching readEntity, where any nonzero value reads as true.
        stmt.bindLong(13, entity.isEditModule() ? 1L : 0L);
        stmt.bindLong(14, entity.isChecked() ? 1L : 0L);
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(15, speed);
        }
        stmt.bindLong(16, entity.getCurrentFileSize());
        // Index 17 matches the seventeenth column, PROGRESS, the last one in the table.
        stmt.bindLong(17, entity.getProgress());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String fileId = entity.getFileId();
        if (fileId != null) {
            stmt.bindString(2, fileId);
        }
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
        stmt.bindLong(4, entity.getFileDuarationn());
        stmt.bindLong(5, entity.getDownloadTime());
        stmt.bindLong(6, entity.getFileType());
        String fileImage = entity.getFileImage();
        if (fileImage != null) {
            stmt.bindString(7, fileImage);
        }
        String fileStatues = entity.getFileStatues();
        if (fileStatues != null) {
            stmt.bindString(8, fileStatues);
        }
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(9, filePath);
        }
        stmt.bindLong(10, entity.getTaskId());
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(11, fileUrl);
        }
        stmt.bindLong(12, entity.getFileSize());
        stmt.bindLong(13, entity.isEditModule() ? 1L : 0L);
        stmt.bindLong(14, entity.isChecked() ? 1L : 0L);
        String speed = entity.getSpeed();
        if (speed != null) {
            stmt.bindString(15, speed);
        }
        stmt.bindLong(16, entity.getCurrentFileSize());
        stmt.bindLong(17, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is added to every column index, so an entity can be read from a row where its
        // columns do not start at 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownLoadEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills every field through the three-argument overload.
        DownLoadEntity entity = new DownLoadEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownLoadEntity entity, int offset) {
        // Nullable columns check isNull first, so a SQL NULL becomes a Java null instead of a
        // number or an empty value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // NOT NULL columns are read directly with getInt or getLong, with no null check.
        entity.setFileDuarationn(cursor.getInt(offset + 3));
        entity.setDownloadTime(cursor.getLong(offset + 4));
        entity.setFileType(cursor.getInt(offset + 5));
        entity.setFileImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFileStatues(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskId(cursor.getLong(offset + 9));
        entity.setFileUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFileSize(cursor.getLong(offset + 11));
        // Read as a short and compared with 0, so a stored 1 gives true; the bind side only ever
        // writes 0 or 1.
        entity.setEditModule(cursor.getShort(offset + 12) != 0);
        entity.setChecked(cursor.getShort(offset + 13) != 0);
        entity.setSpeed(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCurrentFileSize(cursor.getLong(offset + 15));
        // Example: with offset 0, PROGRESS comes from cursor column 16, the last of the seventeen.
        entity.setProgress(cursor.getInt(offset + 16));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownLoadEntity entity, long rowId) {
        // Writes the new row id back, so the entity can be updated or deleted by key after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownLoadEntity entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownLoadEntity entity) {
        // False until an id is set, whether by insert, by readEntity or by the caller.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets update calls rewrite an existing row, found by its key.
        return true;
    }
}
