/*
 * Keeps a per-book list of visited pages in the greenDAO history table, behind a lazily created
 * shared instance that takes its session from DaoDbHelper. Inserting a page first removes any row
 * with the same URL, so each URL is stored once and its latest visit gets a new id. Listing by
 * book returns the rows highest id first.
 */
package com.belrivo.book.greendaot.local;

import com.belrivo.book.greendaot.bean.HistoryPageBean;
import com.belrivo.book.greendaot.db.DaoSession;
import com.belrivo.book.greendaot.db.HistoryPageBeanDao;

import java.util.List;

/**
 * 历史浏览页面栈
 */
public class HistoryPageRepository {
    private static final String TAG = "HistoryPageRepository";
    private DaoSession mSession;
    private HistoryPageBeanDao mHistoryDao;

    private static volatile HistoryPageRepository sInstance = null;

    private HistoryPageRepository() {
        mSession = DaoDbHelper.getInstance().getSession();
        mHistoryDao = mSession.getHistoryPageBeanDao();
    }

    /**
     * Double-checked locking on the class; the volatile field lets threads that skip the lock
     * still see a fully built instance.
     */
    public static HistoryPageRepository getInstance() {
        if (sInstance == null) {
            synchronized (HistoryPageRepository.class) {
                if (sInstance == null) {
                    newInstance();
                }
            }
        }
        return sInstance;
    }

    /**
     * Always builds a fresh repository and replaces the shared one, taking whatever session
     * DaoDbHelper hands out at that moment.
     */
    public static HistoryPageRepository newInstance() {
        synchronized (HistoryPageRepository.class) {
            sInstance = new HistoryPageRepository();
        }
        return sInstance;
    }

    /**
     * Only beans without an id are stored; a bean that already has an id returns without any
     * change.
     */
    public void insertHistory(HistoryPageBean info) {
        if (info.getId() != null) {
            return;
        }
        deleteHistory(info.getUrl());
        mHistoryDao.insert(info);
    }

    public void deleteHistory(HistoryPageBean info) {
        HistoryPageBean pageBean = getHistory(info.getId());
        if (pageBean != null)
            mHistoryDao.delete(pageBean);
    }

    public void deleteHistoryAll() {
        mHistoryDao.deleteAll();
    }

    public long countHistoryAll() {
        return mHistoryDao.count();
    }

    public void deleteHistory(String url) {
        mHistoryDao.queryBuilder()
                .where(HistoryPageBeanDao.Properties.Url.eq(url))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<HistoryPageBean> getHistoryList(String bookId) {
        return mHistoryDao.queryBuilder().where(HistoryPageBeanDao.Properties.Bookid.eq(bookId)).orderDesc(HistoryPageBeanDao.Properties.Id).list();
    }

    public HistoryPageBean getHistory(Long id) {
        List<HistoryPageBean> history = mHistoryDao.queryBuilder().where(HistoryPageBeanDao.Properties.Id.eq(id)).list();
        if (history != null && history.size() > 0)
            return history.get(0);
        return null;
    }

    /**
     * Helpers
     */
    public DaoSession getSession() {
        return mSession;
    }

}
