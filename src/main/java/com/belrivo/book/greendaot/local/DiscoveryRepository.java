/*
 * Keeps the discovery page's tab list as TabFragment rows in the same greenDAO session as the book
 * data. The reads return tabs at status 1 or of type 2, sorted by Sort ascending. initTabFragments
 * merges a fresh tab list with the stored one, keeping each known tab's saved status, before
 * rewriting the table.
 */
package com.belrivo.book.greendaot.local;

import com.belrivo.book.greendaot.db.DaoSession;
import com.belrivo.book.greendaot.db.TabFragmentDao;
import com.belrivo.book.mvp.bean.TabFragment;

import java.util.List;

public class DiscoveryRepository {
    private static final String TAG = "DiscoveryRepository";
    private static volatile DiscoveryRepository sInstance;
    private DaoSession mSession;
    private TabFragmentDao mTagFragmentDao;

    private DiscoveryRepository(){
        this.mSession = DaoDbHelper.getInstance().getSession();
        this.mTagFragmentDao = mSession.getTabFragmentDao();
    }

    public static DiscoveryRepository getInstance(){
        if (sInstance == null) {
            synchronized (DiscoveryRepository.class) {
                if (sInstance == null) {
                    newInstance();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces the shared instance on every call, even when one already exists.
     */
    public static DiscoveryRepository newInstance() {
        synchronized (DiscoveryRepository.class) {
            sInstance = new DiscoveryRepository();
        }
        return sInstance;
    }

    /**
     * 获取当前需要显示的分页数据
     * @return
     */
    public List<TabFragment> getDisplayFragments() {
        // Only tabs at status 1, ordered by Sort ascending.
        return mTagFragmentDao.queryBuilder()
                .where(TabFragmentDao.Properties.Status.eq(1))
                .orderAsc(TabFragmentDao.Properties.Sort)
                .list();
    }

    /**
     * 获取推荐分类的页面
     * @return
     */
    public List<TabFragment> getRecomendFragments() {
        return mTagFragmentDao.queryBuilder()
                .where(TabFragmentDao.Properties.Type.eq(2))
                .orderAsc(TabFragmentDao.Properties.Sort)
                .list();
    }

    /**
     * 初始化的存储的TabFragments
     *
     * @param beans
     */
    public void initTabFragments(List<TabFragment> beans) {
        // Default tabs start at status 1. When rows are already stored, a tab whose id matches
        // takes the stored status if above 0 and gets 0 otherwise, overriding the default; e.g. a
        // default tab stored at 0 ends at 0, while a new tab not yet stored keeps 1. The table is
        // then cleared and refilled, so stored tabs absent from beans are dropped. Each incoming
        // id must be non-null for the equals call.
        if (beans == null) {
            return;
        }

        //设置默认显示的Tab状态
        for (TabFragment bean : beans) {
            if (bean.getIsDefault() > 0) {
                bean.setStatus(1);
            }
        }
        //查询本地已有的数据
        List<TabFragment> tabFragments = mTagFragmentDao.queryBuilder()
                .orderDesc(TabFragmentDao.Properties.Sort)
                .list();
        if (tabFragments != null && tabFragments.size() > 0) {
            //更新状态
            for (TabFragment bean : beans) {
                for (TabFragment tabFragment : tabFragments) {
                    if (bean.getId().equals(tabFragment.getId())) {
                        if (tabFragment.getStatus() > 0) {
                            bean.setStatus(tabFragment.getStatus());
                        } else {
                            bean.setStatus(0);
                        }
                        break;
                    }
                }
            }
            mTagFragmentDao.deleteAll();
            updateTabFragments(beans);
        } else {
            mTagFragmentDao.insertOrReplaceInTx(beans);
        }
    }

    /**
     * 保存TabFragments
     *
     * @param beans
     */
    public void updateTabFragments(List<TabFragment> beans) {
        mTagFragmentDao.insertOrReplaceInTx(beans);
    }

    public void updateTabFragment(TabFragment bean) {
        mTagFragmentDao.insertOrReplaceInTx(bean);
    }

    public DaoSession getSession(){
        return mSession;
    }
}
