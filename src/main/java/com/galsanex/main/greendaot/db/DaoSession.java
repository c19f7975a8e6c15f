/*
 * Builds a greenDAO session holding a single DAO for HistorySearch records. The constructor copies
 * that DAO's config, gives the copy an identity scope of the given type, creates the DAO and
 * registers it. clear then empties that scope.
 */
package com.galsanex.main.greendaot.db;

import com.galsanex.main.mvp.bean.HistorySearch;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historySearchDaoConfig;

    private final HistorySearchDao historySearchDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // Works on a clone so that the identity scope set up next belongs to this session rather
        // than to the config stored in the map.
        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);

        registerDao(HistorySearch.class, historySearchDao);
    }
    
    public void clear() {
        historySearchDaoConfig.clearIdentityScope();
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }
}
