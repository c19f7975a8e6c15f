/*
 * Maps DownloadTaskBean objects to rows of DOWNLOAD_TASK_BEAN, keyed by an auto-increment Long id
 * and holding a book id, a chapter id and an int status. DaoMaster calls createTable and
 * dropTable. The bindValues overloads write an entity into an insert or update statement. The
 * readEntity overloads and readKey read a row back from a cursor, and updateKeyAfterInsert puts
 * the new row id into the entity. Column order 0 to 3 must stay the same in Properties, the CREATE
 * statement, the bindings and the cursor reads.
 */
package com.belrivo.book.greendaot.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrivo.book.greendaot.bean.DownloadTaskBean;

/** 
 * DAO for table "DOWNLOAD_TASK_BEAN".
*/
public class DownloadTaskBeanDao extends AbstractDao<DownloadTaskBean, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK_BEAN";

    /**
     * Properties of entity DownloadTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in the table and in cursor reads; bindings use
         * ordinal plus one because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property ChapterId = new Property(2, String.class, "chapterId", false, "CHAPTER_ID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
    }


    public DownloadTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One constraint string serves both the table and the index, so ifNotExists=true makes the
        // whole method repeatable on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index allows one row per BOOK_ID and CHAPTER_ID pair, so a second task for
        // the same chapter fails with a constraint error; SQLite treats NULLs as distinct in
        // unique indexes, so rows with either column NULL are not blocked.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOK_ID\" TEXT," + // 1: bookId
                "\"CHAPTER_ID\" TEXT," + // 2: chapterId
                "\"STATUS\" INTEGER NOT NULL);"); // 3: status
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DOWNLOAD_TASK_BEAN_BOOK_ID_CHAPTER_ID ON \"DOWNLOAD_TASK_BEAN\"" +
                " (\"BOOK_ID\" ASC,\"CHAPTER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTaskBean entity) {
        // The statement is reused between entities and null fields are skipped below, so without
        // clearing, a previous entity's value would be written in their place.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves the parameter NULL, which makes SQLite assign the next
            // AUTOINCREMENT value on insert.
            stmt.bindLong(1, id);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(3, chapterId);
        }

        // status is a primitive int and its column is NOT NULL, so it is bound every time.
        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTaskBean entity) {
        // Same bindings as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }

        String chapterId = entity.getChapterId();
        if (chapterId != null) {
            stmt.bindString(3, chapterId);
        }

        stmt.bindLong(4, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which is non-zero when
        // several tables are joined; with offset 5, id is column 5 and status is column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownloadTaskBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first because getLong would turn NULL into 0;
        // status skips the check as its column is NOT NULL.
        DownloadTaskBean entity = new DownloadTaskBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // chapterId
            cursor.getInt(offset + 3) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownloadTaskBean entity, int offset) {
        // Refills an existing object in place, as in a refresh, setting fields in column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChapterId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownloadTaskBean entity, long rowId) {
        // Copies the row id SQLite produced back into the entity, so hasKey becomes true and a
        // later update targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownloadTaskBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadTaskBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, so readEntity and the key update can modify it in
        // place.
        return true;
    }
    
}
