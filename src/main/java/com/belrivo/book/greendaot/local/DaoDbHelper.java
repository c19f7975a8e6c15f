/*
 * Keeps one lazily built, process-wide holder of the book database, its DaoMaster and the session
 * built from it. getInstance creates the holder on first use, with double-checked locking on a
 * volatile field. newInstance builds a fresh holder unconditionally and swaps it in. Callers take
 * the session or the raw database from whichever holder is current.
 */
package com.belrivo.book.greendaot.local;

import android.database.sqlite.SQLiteDatabase;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.greendaot.db.DaoMaster;
import com.belrivo.book.greendaot.db.DaoSession;

/**
 * Opens the book database through MyOpenHelper (which runs the schema upgrades) and holds the
 * DaoSession the repositories share. newInstance() replaces the shared helper with a new one.
 */
public class DaoDbHelper {
    private static final String DB_NAME = "book_db";

    private static volatile DaoDbHelper sInstance;

    private final SQLiteDatabase mDatabase;
    private final DaoMaster mDaoMaster;
    private final DaoSession mSession;

    private DaoDbHelper() {
        // Needs the BookApplication instance to exist, so this must not run before the application
        // object is set up.
        MyOpenHelper openHelper = new MyOpenHelper(BookApplication.getInstance().getApplicationContext(), DB_NAME, null);
        mDatabase = openHelper.getWritableDatabase();
        // The DaoMaster wraps the open database and the session is created from the DaoMaster, so
        // these steps cannot be reordered.
        mDaoMaster = new DaoMaster(mDatabase);
        mSession = mDaoMaster.newSession();
    }

    public static DaoDbHelper getInstance() {
        if (sInstance == null) {
            synchronized (DaoDbHelper.class) {
                if (sInstance == null) {
                    newInstance();
                }
            }
        }
        return sInstance;
    }

    public static DaoDbHelper newInstance() {
        synchronized (DaoDbHelper.class) {
            sInstance = new DaoDbHelper();
        }
        return sInstance;
    }

    public DaoSession getSession() {
        return mSession;
    }

    public SQLiteDatabase getDatabase() {
        return mDatabase;
    }
}
