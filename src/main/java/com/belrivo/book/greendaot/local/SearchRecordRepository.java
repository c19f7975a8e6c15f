/*
 * Stores recent search terms in the greenDAO search table through a lazily created shared
 * instance. Entries are matched by name. Inserting a term removes its older row, adds the new one,
 * and then trims rows whose id lies more than six below the newest, so the list holds only recent
 * searches, with the latest one at the highest id.
 */
package com.belrivo.book.greendaot.local;

import com.belrivo.book.greendaot.bean.HistorySearchBean;
import com.belrivo.book.greendaot.db.DaoSession;
import com.belrivo.book.greendaot.db.HistorySearchBeanDao;

import java.util.List;

public class SearchRecordRepository {
    private static final String TAG = "SearchRecordRepository";
    private DaoSession mSession;
    private HistorySearchBeanDao mHistorySearchDao;
    private static volatile SearchRecordRepository sInstance = null;

    private SearchRecordRepository() {
        mSession = DaoDbHelper.getInstance().getSession();
        mHistorySearchDao = mSession.getHistorySearchBeanDao();
    }

    public static SearchRecordRepository getInstance() {
        if (sInstance == null) {
            synchronized (SearchRecordRepository.class) {
                if (sInstance == null) {
                    newInstance();
                }
            }
        }
        return sInstance;
    }

    public static SearchRecordRepository newInstance() {
        synchronized (SearchRecordRepository.class) {
            sInstance = new SearchRecordRepository();
        }

        return sInstance;
    }

    /**
     * Example: if the new row gets id 20, rows with ids below 14 are deleted, leaving ids 14 to
     * 20, at most seven entries.
     */
    public void insertHistory(HistorySearchBean info) {
        HistorySearchBean item = getSearchListItem(info.getName());
        if (item != null) {
            deleteHistorySearch(item);
        }
        mHistorySearchDao.insert(info);
        // Reads the row back to learn the id the insert assigned; the scan returns the highest-id
        // row with this name, which is the one just added.
        item = getSearchListItem(info.getName());
        if (item != null) {
            // 只保留最近的几条搜索记录
            List<HistorySearchBean> listItem = mHistorySearchDao.queryBuilder().where(HistorySearchBeanDao.Properties.Id.lt(item.getId() - 6L)).list();
            if (listItem != null && listItem.size() > 0) {
                for (HistorySearchBean searchItem : listItem) {
                    deleteHistorySearch(searchItem);
                }
            }
        }
    }

    /**
     * Deletes by name, not by the passed bean's id: the highest-id row whose name matches is
     * removed, or nothing if no row matches.
     */
    public void deleteHistorySearch(HistorySearchBean info) {
        HistorySearchBean item = getSearchListItem(info.getName());
        if (item != null) {
            mHistorySearchDao.delete(item);
        }
    }

    public void deleteAllHistorySearch() {
        mHistorySearchDao.deleteAll();
    }

    /**
     * Returns null rather than an empty list when there are no records, so callers must check for
     * null.
     */
    public List<HistorySearchBean> getSearchList() {
        List<HistorySearchBean> list = mHistorySearchDao.queryBuilder().orderDesc(HistorySearchBeanDao.Properties.Id).list();
        if (list != null && list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    public HistorySearchBean getSearchListItem(String name) {
        List<HistorySearchBean> collBooks = mHistorySearchDao.queryBuilder().orderDesc(HistorySearchBeanDao.Properties.Id).list();
        for (HistorySearchBean searchItem : collBooks) {
            if (searchItem.getName().equals(name)) {
                return searchItem;
            }
        }
        return null;
    }

    /**
     * Helpers
     */

    public DaoSession getSession() {
        return mSession;
    }
}
