/*
 * Maps CollBookBean objects to the twenty-column COLL_BOOK_BEAN table for greenDAO's AbstractDao,
 * keyed by the caller-supplied bookid string. Each field keeps one position across the Property
 * ordinals, the createTable column order, the bind indexes in both bindValues overloads (ordinal +
 * 1) and the cursor indexes in readKey and readEntity (offset + ordinal); createdate, for example,
 * has ordinal 19, bind index 20 and cursor index offset + 19. The boolean is stored as 0 or 1 and
 * primitive ints always get a value, while object fields may be NULL.
 */
package com.belrivo.book.greendaot.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrivo.book.greendaot.bean.CollBookBean;

/** 
 * DAO for table "COLL_BOOK_BEAN".
*/
public class CollBookBeanDao extends AbstractDao<CollBookBean, String> {

    /**
     * Same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "COLL_BOOK_BEAN";

    /**
     * Properties of entity CollBookBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key; the value comes from the bean, not from SQLite, so each bookid has at most
         * one row.
         */
        public final static Property Bookid = new Property(0, String.class, "bookid", true, "BOOKID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Intro = new Property(3, String.class, "intro", false, "INTRO");
        public final static Property BookPic = new Property(4, String.class, "bookPic", false, "BOOK_PIC");
        /**
         * A String rather than a boolean, stored as TEXT; isUpdate below is the only boolean
         * field.
         */
        public final static Property IsCollection = new Property(5, String.class, "isCollection", false, "IS_COLLECTION");
        public final static Property Updated = new Property(6, String.class, "updated", false, "UPDATED");
        public final static Property LastRead = new Property(7, String.class, "lastRead", false, "LAST_READ");
        /**
         * boolean in Java, INTEGER in the table.
         */
        public final static Property IsUpdate = new Property(8, boolean.class, "isUpdate", false, "IS_UPDATE");
        public final static Property Path = new Property(9, String.class, "path", false, "PATH");
        public final static Property Userdirid = new Property(10, int.class, "userdirid", false, "USERDIRID");
        public final static Property Unionid = new Property(11, String.class, "unionid", false, "UNIONID");
        public final static Property Chaptername = new Property(12, String.class, "chaptername", false, "CHAPTERNAME");
        public final static Property Chapterorder = new Property(13, int.class, "chapterorder", false, "CHAPTERORDER");
        /**
         * The column keeps the field's charpter spelling, CHARPTERPOS, unlike CHAPTERORDER beside
         * it.
         */
        public final static Property Charpterpos = new Property(14, int.class, "charpterpos", false, "CHARPTERPOS");
        public final static Property Sort = new Property(15, int.class, "sort", false, "SORT");
        public final static Property Tags = new Property(16, String.class, "tags", false, "TAGS");
        public final static Property Contenttype = new Property(17, String.class, "contenttype", false, "CONTENTTYPE");
        /**
         * isprivate is an int, not a boolean, so any value is stored as given.
         */
        public final static Property Isprivate = new Property(18, int.class, "isprivate", false, "ISPRIVATE");
        /**
         * Boxed Long, so unlike the int fields it can be NULL in the table.
         */
        public final static Property Createdate = new Property(19, Long.class, "createdate", false, "CREATEDATE");
    }


    public CollBookBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CollBookBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on a
        // database that already holds the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six columns from primitive fields (IS_UPDATE, USERDIRID, CHAPTERORDER, CHARPTERPOS,
        // SORT, ISPRIVATE) are NOT NULL, as is the BOOKID key; all other columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COLL_BOOK_BEAN\" (" + //
                "\"BOOKID\" TEXT PRIMARY KEY NOT NULL ," + // 0: bookid
                "\"TITLE\" TEXT," + // 1: title
                "\"AUTHOR\" TEXT," + // 2: author
                "\"INTRO\" TEXT," + // 3: intro
                "\"BOOK_PIC\" TEXT," + // 4: bookPic
                "\"IS_COLLECTION\" TEXT," + // 5: isCollection
                "\"UPDATED\" TEXT," + // 6: updated
                "\"LAST_READ\" TEXT," + // 7: lastRead
                "\"IS_UPDATE\" INTEGER NOT NULL," + // 8: isUpdate
                "\"PATH\" TEXT," + // 9: path
                "\"USERDIRID\" INTEGER NOT NULL," + // 10: userdirid
                "\"UNIONID\" TEXT," + // 11: unionid
                "\"CHAPTERNAME\" TEXT," + // 12: chaptername
                "\"CHAPTERORDER\" INTEGER NOT NULL," + // 13: chapterorder
                "\"CHARPTERPOS\" INTEGER NOT NULL," + // 14: charpterpos
                "\"SORT\" INTEGER NOT NULL," + // 15: sort
                "\"TAGS\" TEXT," + // 16: tags
                "\"CONTENTTYPE\" TEXT," + // 17: contenttype
                "\"ISPRIVATE\" INTEGER NOT NULL," + // 18: isprivate
                "\"CREATEDATE\" INTEGER);"); // 19: createdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, DROP TABLE on a missing
        // table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLL_BOOK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollBookBean entity) {
        // Because null fields are skipped rather than bound, clearing first is what turns a
        // skipped index into NULL instead of the previous entity's value.
        stmt.clearBindings();

        String bookid = entity.getBookid();
        // A null bookid stays unbound, and the NOT NULL key column then rejects the insert.
        if (bookid != null) {
            stmt.bindString(1, bookid);
        }

        // Strings from title through lastRead follow one pattern: bound at ordinal + 1 when
        // non-null, left NULL otherwise.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }

        String bookPic = entity.getBookPic();
        if (bookPic != null) {
            stmt.bindString(5, bookPic);
        }

        String isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindString(6, isCollection);
        }

        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(7, updated);
        }

        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(8, lastRead);
        }

        // true is written as 1 and false as 0.
        stmt.bindLong(9, entity.getIsUpdate() ? 1L: 0L);

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }

        // userdirid, chapterorder, charpterpos, sort and isprivate are ints and are bound
        // unconditionally, so they are never NULL.
        stmt.bindLong(11, entity.getUserdirid());

        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(12, unionid);
        }

        String chaptername = entity.getChaptername();
        if (chaptername != null) {
            stmt.bindString(13, chaptername);
        }

        stmt.bindLong(14, entity.getChapterorder());

        stmt.bindLong(15, entity.getCharpterpos());

        // sort is bound at index 16 even though its ordinal is 15, the usual one-position shift
        // between Property ordinals and SQLite's 1-based parameters.
        stmt.bindLong(16, entity.getSort());

        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }

        String contenttype = entity.getContenttype();
        if (contenttype != null) {
            stmt.bindString(18, contenttype);
        }

        stmt.bindLong(19, entity.getIsprivate());

        // createdate is the only numeric field that can be left NULL.
        Long createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindLong(20, createdate);
        }
    }

    /**
     * Identical bindings for a raw SQLiteStatement; a column added or moved must be changed in
     * both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CollBookBean entity) {
        stmt.clearBindings();

        String bookid = entity.getBookid();
        if (bookid != null) {
            stmt.bindString(1, bookid);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }

        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(4, intro);
        }

        String bookPic = entity.getBookPic();
        if (bookPic != null) {
            stmt.bindString(5, bookPic);
        }

        String isCollection = entity.getIsCollection();
        if (isCollection != null) {
            stmt.bindString(6, isCollection);
        }

        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(7, updated);
        }

        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(8, lastRead);
        }

        // Same 1/0 encoding of isUpdate as above.
        stmt.bindLong(9, entity.getIsUpdate() ? 1L: 0L);

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(10, path);
        }

        stmt.bindLong(11, entity.getUserdirid());

        String unionid = entity.getUnionid();
        if (unionid != null) {
            stmt.bindString(12, unionid);
        }

        String chaptername = entity.getChaptername();
        if (chaptername != null) {
            stmt.bindString(13, chaptername);
        }

        stmt.bindLong(14, entity.getChapterorder());

        stmt.bindLong(15, entity.getCharpterpos());

        stmt.bindLong(16, entity.getSort());

        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(17, tags);
        }

        String contenttype = entity.getContenttype();
        if (contenttype != null) {
            stmt.bindString(18, contenttype);
        }

        stmt.bindLong(19, entity.getIsprivate());

        Long createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindLong(20, createdate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin; with offset 5 the key is read from column 5
        // and createdate from column 24.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CollBookBean readEntity(Cursor cursor, int offset) {
        // Text columns and createdate are checked with isNull, while int columns are read directly
        // as they are NOT NULL; isUpdate is rebuilt with getShort != 0, so any nonzero value, not
        // only 1, reads as true.
        CollBookBean entity = new CollBookBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // bookid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intro
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // bookPic
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isCollection
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // updated
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lastRead
            cursor.getShort(offset + 8) != 0, // isUpdate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // path
            cursor.getInt(offset + 10), // userdirid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // unionid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // chaptername
            cursor.getInt(offset + 13), // chapterorder
            cursor.getInt(offset + 14), // charpterpos
            cursor.getInt(offset + 15), // sort
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tags
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // contenttype
            cursor.getInt(offset + 18), // isprivate
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19) // createdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CollBookBean entity, int offset) {
        // Overwrites all twenty fields of an existing instance, with the same null and boolean
        // handling as the constructor-based readEntity.
        entity.setBookid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntro(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBookPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsCollection(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdated(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastRead(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getShort != 0 mirrors the 1/0 write, so the boolean survives a round trip.
        entity.setIsUpdate(cursor.getShort(offset + 8) != 0);
        entity.setPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserdirid(cursor.getInt(offset + 10));
        entity.setUnionid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setChaptername(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setChapterorder(cursor.getInt(offset + 13));
        entity.setCharpterpos(cursor.getInt(offset + 14));
        entity.setSort(cursor.getInt(offset + 15));
        entity.setTags(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setContenttype(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsprivate(cursor.getInt(offset + 18));
        // A NULL createdate becomes a null Long, not 0.
        entity.setCreatedate(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CollBookBean entity, long rowId) {
        // Ignores rowId: the key is the bookid the caller already set, so nothing is written back
        // to the entity.
        return entity.getBookid();
    }
    
    @Override
    public String getKey(CollBookBean entity) {
        if(entity != null) {
            // Returns the bookid even if it is still null, so a null result means either no entity
            // or an entity without a key.
            return entity.getBookid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CollBookBean entity) {
        // Has no null check on the entity, unlike getKey, so callers pass a non-null bean.
        return entity.getBookid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
