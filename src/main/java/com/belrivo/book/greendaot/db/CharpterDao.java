/*
 * Maps Charpter objects to the CHARPTER table for greenDAO's AbstractDao. Each field keeps one
 * position across the Property ordinals, the createTable column order, the bind indexes in both
 * bindValues overloads (ordinal + 1) and the cursor indexes in readKey and readEntity (offset +
 * ordinal); for example url has ordinal 9, is bound at index 10 and read from offset + 9. The key
 * is an auto-increment _id written back after insert, while a unique index keeps book and chapter
 * id pairs distinct.
 */
package com.belrivo.book.greendaot.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrivo.book.mvp.bean.Charpter;

/** 
 * DAO for table "CHARPTER".
*/
public class CharpterDao extends AbstractDao<Charpter, Long> {

    /**
     * Matches the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CHARPTER";

    /**
     * Properties of entity Charpter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java field is id but the column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Chapterid = new Property(1, String.class, "chapterid", false, "CHAPTERID");
        public final static Property Bookid = new Property(2, String.class, "bookid", false, "BOOKID");
        public final static Property Chaptername = new Property(3, String.class, "chaptername", false, "CHAPTERNAME");
        public final static Property Chapterorder = new Property(4, int.class, "chapterorder", false, "CHAPTERORDER");
        /**
         * vip, fee and isRead are kept as strings in TEXT columns, not as numbers or flags.
         */
        public final static Property Vip = new Property(5, String.class, "vip", false, "VIP");
        public final static Property Fee = new Property(6, String.class, "fee", false, "FEE");
        public final static Property IsRead = new Property(7, String.class, "isRead", false, "IS_READ");
        public final static Property Content = new Property(8, String.class, "content", false, "CONTENT");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
    }


    public CharpterDao(DaoConfig config) {
        super(config);
    }
    
    public CharpterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is reused for the index below, so a repeat call skips both
        // the table and the index instead of failing on either.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the table, a unique index on (BOOKID, CHAPTERID) is created: inserting a second
        // row with the same pair fails, but rows where either value is NULL never conflict, since
        // SQLite treats NULLs in a unique index as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"CHARPTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHAPTERID\" TEXT," + // 1: chapterid
                "\"BOOKID\" TEXT," + // 2: bookid
                "\"CHAPTERNAME\" TEXT," + // 3: chaptername
                "\"CHAPTERORDER\" INTEGER NOT NULL," + // 4: chapterorder
                "\"VIP\" TEXT," + // 5: vip
                "\"FEE\" TEXT," + // 6: fee
                "\"IS_READ\" TEXT," + // 7: isRead
                "\"CONTENT\" TEXT," + // 8: content
                "\"URL\" TEXT);"); // 9: url
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHARPTER_BOOKID_CHAPTERID ON \"CHARPTER\"" +
                " (\"BOOKID\" ASC,\"CHAPTERID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHARPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Charpter entity) {
        // Clearing is required because null fields are skipped: a reused statement would otherwise
        // keep the previous entity's value at a skipped index instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves column _id unbound, so SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chapterid = entity.getChapterid();
        if (chapterid != null) {
            stmt.bindString(2, chapterid);
        }

        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(3, bookid);
        }

        String chaptername = entity.getChaptername();
        if (chaptername != null) {
            stmt.bindString(4, chaptername);
        }

        // chapterorder is the only column declared NOT NULL and, as an int, is always bound.
        stmt.bindLong(5, entity.getChapterorder());

        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(6, vip);
        }

        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(7, fee);
        }

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(8, isRead);
        }

        // content is bound like the other strings; a null value stores NULL rather than an empty
        // string.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
    }

    /**
     * Same bindings for a raw SQLiteStatement; any column change has to be repeated here and in
     * the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Charpter entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String chapterid = entity.getChapterid();
        if (chapterid != null) {
            stmt.bindString(2, chapterid);
        }

        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(3, bookid);
        }

        String chaptername = entity.getChaptername();
        if (chaptername != null) {
            stmt.bindString(4, chaptername);
        }

        stmt.bindLong(5, entity.getChapterorder());

        String vip = entity.getVip();
        if (vip != null) {
            stmt.bindString(6, vip);
        }

        String fee = entity.getFee();
        if (fee != null) {
            stmt.bindString(7, fee);
        }

        String isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindString(8, isRead);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(9, content);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start; with offset 10 the key is read from
        // column 10 and url from column 19.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Charpter readEntity(Cursor cursor, int offset) {
        // Every column except chapterorder is checked with isNull, so SQL NULLs come back as Java
        // nulls, never as empty strings.
        Charpter entity = new Charpter( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chapterid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bookid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chaptername
            cursor.getInt(offset + 4), // chapterorder
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vip
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fee
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // isRead
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Charpter entity, int offset) {
        // Overwrites all ten fields of an existing instance with the same null handling.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChapterid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBookid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChaptername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChapterorder(cursor.getInt(offset + 4));
        entity.setVip(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFee(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIsRead(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Charpter entity, long rowId) {
        // Writes SQLite's row id into id, since _id is INTEGER PRIMARY KEY and therefore the row
        // id itself; hasKey then returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Charpter entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Charpter entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
