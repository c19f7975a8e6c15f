/*
 * Stores search history in a greenDAO table, keeping at most one row per name: inserting a name
 * that is already present first deletes the old row. Lookups by name load every row and scan them
 * in order, so each insert or delete reads the whole table. The DAO is taken from the
 * application's session when the single instance is built.
 */
package com.galsanex.main.util.LoginUtil;

import com.galsanex.main.TApplication;
import com.galsanex.main.greendaot.db.HistorySearchDao;
import com.galsanex.main.mvp.bean.HistorySearch;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchUtil {
    private SearchUtil() {
    }

    private static SearchUtil searchUtil = null;

    public static SearchUtil getInstance() {
        if (searchUtil == null) {
            synchronized (SearchUtil.class) {
                if (searchUtil == null) {
                    searchUtil = new SearchUtil();
                }
            }
        }
        return searchUtil;
    }

    private HistorySearchDao mHistorySearchDao = TApplication.getInstancel().getDaoSession().getHistorySearchDao();

    public void insertHistory(HistorySearch info) {
        // Replacing rather than skipping the duplicate makes the newest search the row just
        // inserted.
        HistorySearch item = getSearchListItem(info.getName());
        if (null != item) {
            deleteHistorySearch(item);
        }
        mHistorySearchDao.insert(info);
    }

    public void deleteHistorySearch(HistorySearch info) {
        // Matches by name, so the stored row is removed even when info is a different object with
        // the same name.
        HistorySearch item = getSearchListItem(info.getName());
        if (null != item) {
            mHistorySearchDao.delete(item);
        }
    }

    public void deleteAllHistorySearch() {
        mHistorySearchDao.deleteAll();
    }

    public List<HistorySearch> getSearchList() {
        QueryBuilder<HistorySearch> qb = mHistorySearchDao.queryBuilder();
        List<HistorySearch> list = qb.list();
        // An empty table gives null, not an empty list, so callers must check for null.
        if (null != list && list.size() > 0) {
            return list;
        } else {
            return null;
        }
    }

    public HistorySearch getSearchListItem(String tag) {
        QueryBuilder<HistorySearch> qb = mHistorySearchDao.queryBuilder();
        List<HistorySearch> list = qb.list();
        Iterator<HistorySearch> iterator = list.iterator();
        HistorySearch historySearch;
        while (iterator.hasNext()) {
            historySearch = iterator.next();
            // An exact, case-sensitive match; the first matching row is returned.
            if (historySearch.getName().equals(tag)) {
                return historySearch;
            }
        }
        return null;
    }
}
