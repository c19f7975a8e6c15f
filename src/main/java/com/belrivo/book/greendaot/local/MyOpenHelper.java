/*
 * Upgrades the greenDAO schema step by step instead of dropping tables, since onUpgrade does not
 * call the DevOpenHelper version. A block runs when oldVersion is at or below its starting version
 * and newVersion is at or above its target, so one upgrade can run several blocks in order. Going
 * from version 1 to 20204100 runs every block, and going from 3 runs only the last three.
 */
package com.belrivo.book.greendaot.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belrivo.book.greendaot.db.CharpterDao;
import com.belrivo.book.greendaot.db.DaoMaster;
import com.belrivo.book.greendaot.db.HistoryPageBeanDao;
import com.belrivo.book.greendaot.db.ShelfFolderDao;
import com.belrivo.book.greendaot.db.TabFragmentDao;

import org.greenrobot.greendao.database.Database;

public class MyOpenHelper extends DaoMaster.DevOpenHelper {
    /**
     * 我实现一个继承OpenHelper的帮助类。
     * 核心代码在onUpgrade()这个方法里实现。
     */
    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        //将oldVersion升级到newVersion
        if (oldVersion <= 1 && newVersion >= 2) {
            db.execSQL("ALTER TABLE COLL_BOOK_BEAN ADD \"PATH\" TEXT;");
            db.execSQL("ALTER TABLE \"CHARPTER\" ADD \"CONTENT\" TEXT;");
        }

        if (oldVersion <= 2 && newVersion >= 3) {
            db.execSQL("ALTER TABLE \"CHARPTER\" ADD \"URL\" TEXT;");
        }

        // New columns are added first and then three tables are created; passing true to
        // createTable skips any table that already exists.
        if (oldVersion <= 3 && newVersion >= 20191207) {
            //用户收藏夹统一（用户收藏夹));
            //增加字段
            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"USERDIRID\" INTEGER");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"UNIONID\" TEXT");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"CHAPTERNAME\" TEXT");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"CHAPTERORDER\" INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"CHARPTERPOS\" INTEGER DEFAULT 0 ");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"SORT\" INTEGER DEFAULT 0");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"TAGS\" TEXT");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"CONTENTTYPE\" TEXT");

            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"ISPRIVATE\" INTEGER DEFAULT 0");

            //新建表
            //创建收藏夹表
            ShelfFolderDao.createTable(db, true);
            //创建tabFragment
            TabFragmentDao.createTable(db, true);
            //创建浏览历史
            HistoryPageBeanDao.createTable(db, true);
        }

        if (oldVersion <= 20191207 && newVersion >= 20204004) {
            //修改章节缓存
            CharpterDao.dropTable(db, true);
            // Dropping and recreating CHARPTER discards every cached chapter row, including the
            // CONTENT and URL columns added by earlier blocks.
            CharpterDao.createTable(db, true);
        }

        if (oldVersion <= 20204004 && newVersion >= 20204100) {
            //增加创建时间字段
            db.execSQL("ALTER TABLE \"COLL_BOOK_BEAN\" ADD  \"CREATEDATE\" INTEGER DEFAULT 0");
            // When oldVersion is 3 or lower, SHELF_FOLDER was just made by
            // ShelfFolderDao.createTable in the block above, so the ALTER is applied only to a
            // table that existed before this upgrade.
            if (oldVersion > 3) {
                db.execSQL("ALTER TABLE \"SHELF_FOLDER\" ADD  \"CREATEDATE\" INTEGER DEFAULT 0");
            }

        }
    }
}
