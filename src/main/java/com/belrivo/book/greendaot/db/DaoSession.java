/*
 * Holds one set of DAOs for a single session. The constructor copies each DAO's shared
 * configuration from the master's map and gives the copy its own identity scope. It then builds
 * the DAO on that copy and registers it under its entity class. Because the configs are cloned,
 * entity caches belong to this session only, and clear() empties just these caches. All DAOs share
 * the Database passed to the superclass, and callers reach the tables through the getters.
 */
package com.belrivo.book.greendaot.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.BookMarkBean;
import com.belrivo.book.greendaot.bean.DownloadTaskBean;
import com.belrivo.book.greendaot.bean.HistoryPageBean;
import com.belrivo.book.greendaot.bean.HistorySearchBean;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.TabFragment;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs; each holds the identity scope that clear()
     * empties.
     */
    private final DaoConfig collBookBeanDaoConfig;
    private final DaoConfig charpterDaoConfig;
    private final DaoConfig bookRecordBeanDaoConfig;
    private final DaoConfig bookMarkBeanDaoConfig;
    private final DaoConfig downloadTaskBeanDaoConfig;
    private final DaoConfig historyPageBeanDaoConfig;
    private final DaoConfig historySearchBeanDaoConfig;
    private final DaoConfig shelfFolderDaoConfig;
    private final DaoConfig tabFragmentDaoConfig;

    /**
     * Built once in the constructor and returned by the getters, so every caller of one session
     * gets the same DAO instance for a table.
     */
    private final CollBookBeanDao collBookBeanDao;
    private final CharpterDao charpterDao;
    private final BookRecordBeanDao bookRecordBeanDao;
    private final BookMarkBeanDao bookMarkBeanDao;
    private final DownloadTaskBeanDao downloadTaskBeanDao;
    private final HistoryPageBeanDao historyPageBeanDao;
    private final HistorySearchBeanDao historySearchBeanDao;
    private final ShelfFolderDao shelfFolderDao;
    private final TabFragmentDao tabFragmentDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the master's map untouched, so two sessions with different
        // IdentityScopeType values neither share nor overwrite each other's scope; the lookup
        // needs DaoMaster to have registered the class first.
        collBookBeanDaoConfig = daoConfigMap.get(CollBookBeanDao.class).clone();
        // With IdentityScopeType.None no cache is created; with Session a key-to-entity map is
        // made that later loads reuse.
        collBookBeanDaoConfig.initIdentityScope(type);

        charpterDaoConfig = daoConfigMap.get(CharpterDao.class).clone();
        charpterDaoConfig.initIdentityScope(type);

        bookRecordBeanDaoConfig = daoConfigMap.get(BookRecordBeanDao.class).clone();
        bookRecordBeanDaoConfig.initIdentityScope(type);

        bookMarkBeanDaoConfig = daoConfigMap.get(BookMarkBeanDao.class).clone();
        bookMarkBeanDaoConfig.initIdentityScope(type);

        downloadTaskBeanDaoConfig = daoConfigMap.get(DownloadTaskBeanDao.class).clone();
        downloadTaskBeanDaoConfig.initIdentityScope(type);

        historyPageBeanDaoConfig = daoConfigMap.get(HistoryPageBeanDao.class).clone();
        historyPageBeanDaoConfig.initIdentityScope(type);

        historySearchBeanDaoConfig = daoConfigMap.get(HistorySearchBeanDao.class).clone();
        historySearchBeanDaoConfig.initIdentityScope(type);

        shelfFolderDaoConfig = daoConfigMap.get(ShelfFolderDao.class).clone();
        shelfFolderDaoConfig.initIdentityScope(type);

        tabFragmentDaoConfig = daoConfigMap.get(TabFragmentDao.class).clone();
        tabFragmentDaoConfig.initIdentityScope(type);

        // Each DAO takes its config plus this session, which lets it reach the session's other
        // DAOs; every config is set up before any DAO is built.
        collBookBeanDao = new CollBookBeanDao(collBookBeanDaoConfig, this);
        charpterDao = new CharpterDao(charpterDaoConfig, this);
        bookRecordBeanDao = new BookRecordBeanDao(bookRecordBeanDaoConfig, this);
        bookMarkBeanDao = new BookMarkBeanDao(bookMarkBeanDaoConfig, this);
        downloadTaskBeanDao = new DownloadTaskBeanDao(downloadTaskBeanDaoConfig, this);
        historyPageBeanDao = new HistoryPageBeanDao(historyPageBeanDaoConfig, this);
        historySearchBeanDao = new HistorySearchBeanDao(historySearchBeanDaoConfig, this);
        shelfFolderDao = new ShelfFolderDao(shelfFolderDaoConfig, this);
        tabFragmentDao = new TabFragmentDao(tabFragmentDaoConfig, this);

        // Registration keys each DAO by entity class, so the session's generic insert, load and
        // delete calls can find the right DAO from an entity's type.
        registerDao(CollBookBean.class, collBookBeanDao);
        registerDao(Charpter.class, charpterDao);
        registerDao(BookRecordBean.class, bookRecordBeanDao);
        registerDao(BookMarkBean.class, bookMarkBeanDao);
        registerDao(DownloadTaskBean.class, downloadTaskBeanDao);
        registerDao(HistoryPageBean.class, historyPageBeanDao);
        registerDao(HistorySearchBean.class, historySearchBeanDao);
        registerDao(ShelfFolder.class, shelfFolderDao);
        registerDao(TabFragment.class, tabFragmentDao);
    }
    
    /**
     * Emptying the caches forces the next load of any row to read it from the database again,
     * which matters when the tables were changed outside this session.
     */
    public void clear() {
        collBookBeanDaoConfig.clearIdentityScope();
        charpterDaoConfig.clearIdentityScope();
        bookRecordBeanDaoConfig.clearIdentityScope();
        bookMarkBeanDaoConfig.clearIdentityScope();
        downloadTaskBeanDaoConfig.clearIdentityScope();
        historyPageBeanDaoConfig.clearIdentityScope();
        historySearchBeanDaoConfig.clearIdentityScope();
        shelfFolderDaoConfig.clearIdentityScope();
        tabFragmentDaoConfig.clearIdentityScope();
    }

    public CollBookBeanDao getCollBookBeanDao() {
        return collBookBeanDao;
    }

    public CharpterDao getCharpterDao() {
        return charpterDao;
    }

    public BookRecordBeanDao getBookRecordBeanDao() {
        return bookRecordBeanDao;
    }

    public BookMarkBeanDao getBookMarkBeanDao() {
        return bookMarkBeanDao;
    }

    public DownloadTaskBeanDao getDownloadTaskBeanDao() {
        return downloadTaskBeanDao;
    }

    public HistoryPageBeanDao getHistoryPageBeanDao() {
        return historyPageBeanDao;
    }

    public HistorySearchBeanDao getHistorySearchBeanDao() {
        return historySearchBeanDao;
    }

    public ShelfFolderDao getShelfFolderDao() {
        return shelfFolderDao;
    }

    public TabFragmentDao getTabFragmentDao() {
        return tabFragmentDao;
    }

}
