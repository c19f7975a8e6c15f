/*
 * Maps HistoryPageBean objects to HISTORY_PAGE_BEAN, which stores a Long auto-increment id, three
 * nullable text fields (book id, URL, title) and a required long time. DaoMaster creates and drops
 * the table through the static methods. greenDAO's AbstractDao calls bindValues to fill insert and
 * update statements, readKey and readEntity to turn cursor rows into objects, and
 * updateKeyAfterInsert to record the new id. Unlike the download task table there is no index, so
 * the same page can be stored many times.
 */
package com.belrivo.book.greendaot.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrivo.book.greendaot.bean.HistoryPageBean;

/** 
 * DAO for table "HISTORY_PAGE_BEAN".
*/
public class HistoryPageBeanDao extends AbstractDao<HistoryPageBean, Long> {

    public static final String TABLENAME = "HISTORY_PAGE_BEAN";

    /**
     * Properties of entity HistoryPageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 fix each field's column position for cursor reads; statement parameters
         * are ordinal plus one, so TIME binds at 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bookid = new Property(1, String.class, "bookid", false, "BOOKID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }


    public HistoryPageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryPageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists=true adds IF NOT EXISTS, so calling this on a database that already has the
        // table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_PAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOOKID\" TEXT," + // 1: bookid
                "\"URL\" TEXT," + // 2: url
                "\"TITLE\" TEXT," + // 3: title
                "\"TIME\" INTEGER NOT NULL);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists=false makes dropping a missing table an SQL error; DevOpenHelper passes true to
        // avoid that.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_PAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryPageBean entity) {
        // Null text fields are skipped below, so without clearing, a reused statement keeps the
        // previous value; a page with a null title saved after a titled page would get the old
        // title.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        // time is a primitive long, so it is bound every time and can never be NULL, matching the
        // NOT NULL column.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryPageBean entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter; both must change with
        // the column list.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(2, bookid);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }

        stmt.bindLong(5, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset, letting greenDAO look up a cached entity before
        // building a full object.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistoryPageBean readEntity(Cursor cursor, int offset) {
        // isNull checks keep NULL text and ids as null rather than 0; time at offset+4 is read
        // directly because its column is NOT NULL.
        HistoryPageBean entity = new HistoryPageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bookid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getLong(offset + 4) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistoryPageBean entity, int offset) {
        // Overwrites every field of the given object from the row, so stale values do not survive
        // a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBookid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistoryPageBean entity, long rowId) {
        // Stores the SQLite row id in the entity and returns it as the key for the identity scope.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistoryPageBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryPageBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // The entity has setters, so its id and fields can be changed in place after insert or
        // refresh.
        return true;
    }
    
}
