/*
 * Maps TabFragment objects to the six-column TAB_FRAGMENT table for greenDAO's AbstractDao. The
 * columns are a required primitive long key "_id", an optional NAME and four required integers:
 * TYPE, STATUS, SORT and IS_DEFAULT. bindValues fills a prepared statement from a bean, readEntity
 * and readKey rebuild beans from a cursor row starting at a given offset, and updateKeyAfterInsert
 * copies the inserted row id back. Because the key is a primitive and is always bound, the caller
 * decides the key of each row; the table has no AUTOINCREMENT.
 */
package com.belrivo.book.greendaot.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.belrivo.book.mvp.bean.TabFragment;

/** 
 * DAO for table "TAB_FRAGMENT".
*/
public class TabFragmentDao extends AbstractDao<TabFragment, Long> {

    public static final String TABLENAME = "TAB_FRAGMENT";

    /**
     * Properties of entity TabFragment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a primitive long with ordinal 0, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
        public final static Property IsDefault = new Property(5, int.class, "isDefault", false, "IS_DEFAULT");
    }


    public TabFragmentDao(DaoConfig config) {
        super(config);
    }
    
    public TabFragmentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared NOT NULL without AUTOINCREMENT, which matches the key being bound from
        // the bean on every insert.
        db.execSQL("CREATE TABLE " + constraint + "\"TAB_FRAGMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER NOT NULL," + // 2: type
                "\"STATUS\" INTEGER NOT NULL," + // 3: status
                "\"SORT\" INTEGER NOT NULL," + // 4: sort
                "\"IS_DEFAULT\" INTEGER NOT NULL);"); // 5: isDefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAB_FRAGMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TabFragment entity) {
        stmt.clearBindings();

        // The key is bound unconditionally, and a primitive always holds some value, so two beans
        // with the same id collide on the primary key.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        // Name is the only nullable column; when it is null, parameter 2 stays cleared and is
        // stored as NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }

        stmt.bindLong(3, entity.getType());

        stmt.bindLong(4, entity.getStatus());

        stmt.bindLong(5, entity.getSort());

        stmt.bindLong(6, entity.getIsDefault());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TabFragment entity) {
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        stmt.bindLong(3, entity.getType());

        stmt.bindLong(4, entity.getStatus());

        stmt.bindLong(5, entity.getSort());

        stmt.bindLong(6, entity.getIsDefault());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, since the "_id" column cannot hold NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TabFragment readEntity(Cursor cursor, int offset) {
        // offset points at this entity's first column; with offset 0, type is column 2 and
        // isDefault is column 5.
        TabFragment entity = new TabFragment( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // status
            cursor.getInt(offset + 4), // sort
            cursor.getInt(offset + 5) // isDefault
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TabFragment entity, int offset) {
        // Overwrites every field of the given bean from the row instead of allocating a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setIsDefault(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TabFragment entity, long rowId) {
        // Here rowId equals the id that was bound, since an INTEGER PRIMARY KEY column is the row
        // id itself.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TabFragment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TabFragment entity) {
        // A primitive key cannot be null, so a stored bean cannot be told apart from a new one;
        // calling this always throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
