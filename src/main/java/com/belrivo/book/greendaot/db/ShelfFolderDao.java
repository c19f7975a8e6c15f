/*
 * Maps ShelfFolder objects to the eleven-column SHELF_FOLDER table for greenDAO's AbstractDao. The
 * columns are an autoincrement key USERDIRID, a folder name, an owner USER_ID, two required
 * integers SORT and BOOK_NUM, five optional text columns PIC1 to PIC5 and an optional CREATEDATE.
 * bindValues writes a bean into a prepared statement, the readEntity pair and readKey turn a
 * cursor row back into a bean, and updateKeyAfterInsert writes the id SQLite assigned back into
 * the bean. Each column's property ordinal is its cursor index relative to offset and, plus one,
 * its statement parameter index. Adding or moving a column means changing all of these together.
 */
package com.belrivo.book.greendaot.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrivo.book.mvp.bean.ShelfFolder;

/** 
 * DAO for table "SHELF_FOLDER".
*/
public class ShelfFolderDao extends AbstractDao<ShelfFolder, Long> {

    public static final String TABLENAME = "SHELF_FOLDER";

    /**
     * Properties of entity ShelfFolder.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property is a nullable Long, so a folder can be inserted without a key and
         * receive one from the database.
         */
        public final static Property Userdirid = new Property(0, Long.class, "userdirid", true, "USERDIRID");
        public final static Property Dirname = new Property(1, String.class, "dirname", false, "DIRNAME");
        public final static Property UserId = new Property(2, Long.class, "userId", false, "USER_ID");
        /**
         * Sort and BookNum are primitive ints, matching the NOT NULL columns; they are always
         * bound and read with no null check.
         */
        public final static Property Sort = new Property(3, int.class, "sort", false, "SORT");
        public final static Property BookNum = new Property(4, int.class, "bookNum", false, "BOOK_NUM");
        public final static Property Pic1 = new Property(5, String.class, "pic1", false, "PIC1");
        public final static Property Pic2 = new Property(6, String.class, "pic2", false, "PIC2");
        public final static Property Pic3 = new Property(7, String.class, "pic3", false, "PIC3");
        public final static Property Pic4 = new Property(8, String.class, "pic4", false, "PIC4");
        public final static Property Pic5 = new Property(9, String.class, "pic5", false, "PIC5");
        public final static Property Createdate = new Property(10, Long.class, "createdate", false, "CREATEDATE");
    }


    public ShelfFolderDao(DaoConfig config) {
        super(config);
    }
    
    public ShelfFolderDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here has to match the ordinals in Properties, because the read methods
        // address columns by position rather than by name.
        db.execSQL("CREATE TABLE " + constraint + "\"SHELF_FOLDER\" (" + //
                "\"USERDIRID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: userdirid
                "\"DIRNAME\" TEXT," + // 1: dirname
                "\"USER_ID\" INTEGER," + // 2: userId
                "\"SORT\" INTEGER NOT NULL," + // 3: sort
                "\"BOOK_NUM\" INTEGER NOT NULL," + // 4: bookNum
                "\"PIC1\" TEXT," + // 5: pic1
                "\"PIC2\" TEXT," + // 6: pic2
                "\"PIC3\" TEXT," + // 7: pic3
                "\"PIC4\" TEXT," + // 8: pic4
                "\"PIC5\" TEXT," + // 9: pic5
                "\"CREATEDATE\" INTEGER);"); // 10: createdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHELF_FOLDER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShelfFolder entity) {
        // Resets all eleven parameters, so any field skipped below as null goes in as SQL NULL
        // rather than a value left from the previous bind.
        stmt.clearBindings();

        Long userdirid = entity.getUserdirid();
        if (userdirid != null) {
            // Parameter numbers are ordinal + 1, because SQLite parameters start at 1 while
            // Properties ordinals start at 0; userdirid, ordinal 0, binds at 1.
            stmt.bindLong(1, userdirid);
        }

        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(2, dirname);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        // No null check, because getSort yields a primitive, so the NOT NULL SORT column always
        // receives a value; the same holds for bookNum below.
        stmt.bindLong(4, entity.getSort());

        stmt.bindLong(5, entity.getBookNum());

        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(6, pic1);
        }

        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(7, pic2);
        }

        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(8, pic3);
        }

        String pic4 = entity.getPic4();
        if (pic4 != null) {
            stmt.bindString(9, pic4);
        }

        String pic5 = entity.getPic5();
        if (pic5 != null) {
            // Worked case of the numbering: pic5 has ordinal 9, so it binds at parameter 10 and is
            // read back at offset + 9.
            stmt.bindString(10, pic5);
        }

        Long createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindLong(11, createdate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ShelfFolder entity) {
        // Does the same binding as the DatabaseStatement overload, but for the platform
        // SQLiteStatement; the two must be changed together.
        stmt.clearBindings();

        Long userdirid = entity.getUserdirid();
        if (userdirid != null) {
            stmt.bindLong(1, userdirid);
        }

        String dirname = entity.getDirname();
        if (dirname != null) {
            stmt.bindString(2, dirname);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(3, userId);
        }

        stmt.bindLong(4, entity.getSort());

        stmt.bindLong(5, entity.getBookNum());

        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(6, pic1);
        }

        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(7, pic2);
        }

        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(8, pic3);
        }

        String pic4 = entity.getPic4();
        if (pic4 != null) {
            stmt.bindString(9, pic4);
        }

        String pic5 = entity.getPic5();
        if (pic5 != null) {
            stmt.bindString(10, pic5);
        }

        Long createdate = entity.getCreatedate();
        if (createdate != null) {
            stmt.bindLong(11, createdate);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so it is read at offset + 0; a NULL
        // there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ShelfFolder readEntity(Cursor cursor, int offset) {
        // Builds a new bean from one row, starting at offset. With offset 0, dirname is column 1
        // and createdate is column 10.
        ShelfFolder entity = new ShelfFolder( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userdirid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dirname
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // userId
            cursor.getInt(offset + 3), // sort
            cursor.getInt(offset + 4), // bookNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pic1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pic2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pic3
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic4
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic5
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10) // createdate
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ShelfFolder entity, int offset) {
        // Refills an existing bean in place instead of creating one; every field is overwritten,
        // and nullable ones become null when their column is NULL.
        entity.setUserdirid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDirname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        // Read with getInt directly, relying on the NOT NULL constraint on SORT; BOOK_NUM on the
        // next line works the same way.
        entity.setSort(cursor.getInt(offset + 3));
        entity.setBookNum(cursor.getInt(offset + 4));
        entity.setPic1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic4(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic5(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreatedate(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ShelfFolder entity, long rowId) {
        // rowId is the key SQLite assigned; setting it on the bean lets a later update or delete
        // address the same row.
        entity.setUserdirid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ShelfFolder entity) {
        if(entity != null) {
            // Tolerates a null bean by returning null.
            return entity.getUserdirid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ShelfFolder entity) {
        // Unlike getKey, this reads from the bean without a null check, so it needs a non-null
        // bean; a null key means the folder is not yet stored.
        return entity.getUserdirid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that beans of this type may be changed, which it
        // needs in order to write the new key back through updateKeyAfterInsert.
        return true;
    }
    
}
