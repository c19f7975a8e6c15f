/*
 * Wraps one greenDAO DaoSession and gives the reader its local storage for shelf books
 * (CollBookBean), chapters (Charpter), download tasks, reading records, bookmarks and shelf
 * folders. Most methods build a query through the session's DAOs, keyed by book id, and run it on
 * the calling thread. The ...WithAsync and InRx variants instead queue the same work as a
 * transaction on an async session. Several methods span tables: saving a book writes its chapters
 * and checks them against download tasks, and deleting a book clears its tasks, chapters, record
 * and cached files. Saving a record also stamps the book's last-read time, which orders the shelf.
 */
package com.belrivo.book.greendaot.local;

import android.text.TextUtils;
import android.util.Log;

import com.belrivo.book.greendaot.bean.BookMarkBean;
import com.belrivo.book.greendaot.bean.BookRecordBean;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.bean.DownloadTaskBean;
import com.belrivo.book.greendaot.db.BookMarkBeanDao;
import com.belrivo.book.greendaot.db.BookRecordBeanDao;
import com.belrivo.book.greendaot.db.CharpterDao;
import com.belrivo.book.greendaot.db.CollBookBeanDao;
import com.belrivo.book.greendaot.db.DaoSession;
import com.belrivo.book.greendaot.db.DownloadTaskBeanDao;
import com.belrivo.book.greendaot.db.ShelfFolderDao;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.readveiw.manager.BookCacheManager;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BookRepository {
    private static final String TAG = "BookRepository";
    private static volatile BookRepository sInstance;
    /**
     * Session taken from DaoDbHelper when the instance is built; every DAO used by this class is
     * fetched from it.
     */
    private DaoSession mSession;
    private CollBookBeanDao mCollBookDao;

    private BookRepository() {
        this.mSession = DaoDbHelper.getInstance().getSession();
        this.mCollBookDao = mSession.getCollBookBeanDao();
    }

    /**
     * Creates the instance only when none exists yet; the null check is repeated inside the lock.
     */
    public static BookRepository getInstance() {
        if (sInstance == null) {
            synchronized (BookRepository.class) {
                if (sInstance == null) {
                    newInstance();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds a fresh repository and replaces the shared one under the class lock every time, even
     * when one exists; references obtained earlier keep pointing at the old instance and its
     * session.
     */
    public static BookRepository newInstance() {
        synchronized (BookRepository.class) {
            sInstance = new BookRepository();
        }
        return sInstance;
    }

    //保存CollBookBean到数据库
    public void saveCollBookWithAsync(CollBookBean bean, final Runnable runnable) {
        // When bean is null or has an empty book id, nothing is stored and runnable runs at once
        // on the caller's thread. Otherwise the work is queued on greenDAO's async session and the
        // method returns immediately; runnable then runs on the async thread after the row is
        // written, inside the same transaction.
        if (bean == null || TextUtils.isEmpty(bean.getBookid())) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        // Taken before queuing, so the logged cost includes time spent waiting in the async queue
        // as well as the write itself.
        long start = System.currentTimeMillis();
        //存储CollBook到数据库
        mSession.startAsyncSession().runInTx(() -> {
            bean.setUpdated(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));

            //如果目录存在，则先保存章节，并判断是否有未加入下载任务的免费章节
            if (bean.getBookChapters() != null && !bean.getBookChapters().isEmpty()) {
                mSession.getCharpterDao().insertOrReplaceInTx(bean.getBookChapters());
                // Becomes true at the first chapter that has both ids, vip equal to "0" and no
                // download task for that book/chapter pair; e.g. with three such chapters where
                // only the second lacks a task, the loop stops at the second.
                boolean existUpdate = false;
                for (Charpter charpter : bean.getBookChapters()) {
                    if (!TextUtils.isEmpty(charpter.getBookid())
                            && !TextUtils.isEmpty(charpter.getChapterid())
                            && "0".equals(charpter.getVip())
                            && !getInstance().isExistTask(charpter.getBookid(), charpter.getChapterid())) {
                        existUpdate = true;
                        break;
                    }
                }
                LogUtils.d(TAG, "saveCollBooksWithAsync: 进行存储, existUpdate: " + existUpdate);
                // Only set when a chapter list is present; with no chapters the bean keeps
                // whatever isUpdate it already carried.
                bean.setIsUpdate(existUpdate);
            }
            // Replace by key, so saving a book already stored overwrites every column with the
            // bean's values, including the updated stamp set above.
            mCollBookDao.insertOrReplace(bean);

            if (runnable != null) {
                runnable.run();
            }
            LogUtils.d(TAG, "cost time: " + (System.currentTimeMillis() - start));
            LogUtils.d(TAG, "saveCollBooksWithAsync: 进行存储, Thread: " + Thread.currentThread().getName());
        });
    }

    /**
     * Replaces by key synchronously on the caller's thread, without the timestamp and chapter
     * handling of saveCollBookWithAsync.
     */
    public void saveCollBook(CollBookBean bean) {
        mCollBookDao.insertOrReplace(bean);
    }

    //将某一本书收藏或取消收藏
    public void updateBookCollection(CollBookBean bean, String isCollection) {
        // Both the passed bean and any stored row get the flag; when a row exists only its flag is
        // written and the other fields of bean are ignored, otherwise bean is inserted as a new
        // row.
        CollBookBean collBookBean = getCollBook(bean.getBookid());
        bean.setIsCollection(isCollection);
        if (collBookBean != null) {
            collBookBean.setIsCollection(isCollection);
            mCollBookDao.update(collBookBean);
        } else {
            mCollBookDao.insert(bean);
        }
    }

    //将某一本书标签(修改或清空)
    public void updateBookTags(String bookid, String tags) {
        // Does nothing when no book row has this id; the tags value is stored as given, which is
        // how an empty value clears them.
        CollBookBean collBookBean = getCollBook(bookid);
        if (collBookBean != null) {
            collBookBean.setTags(tags);
            mCollBookDao.update(collBookBean);
        }
    }

    //批量更新书籍
    public void updateCollBookCollection(List<CollBookBean> beans) {
        mCollBookDao.updateInTx(beans);
    }

    //修改更新状态
    public void updateBookStatus(String bookId, boolean isUpdate) {
        // Books not in the table are ignored, so this never creates a row.
        CollBookBean bookBean = getCollBook(bookId);
        if(bookBean!=null) {
            bookBean.setIsUpdate(isUpdate);
            mCollBookDao.update(bookBean);
        }
    }

    /**
     * 根据bookId获取CollBook
     */
    public CollBookBean getCollBook(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // greenDAO's unique() gives null when nothing matches and throws when more than one row
        // carries this book id.
        return mCollBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.Bookid.eq(bookId))
                .unique();
    }

    /**
     * 根据Path获取本地书籍
     */
    public CollBookBean getCollBookLocal(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Local books are looked up by file path rather than book id, with the same null-or-throw
        // behaviour of unique() as getCollBook.
        return mCollBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.Path.eq(path))
                .unique();
    }

    /**
     * 获取书架中的书籍
     *
     * @param userId
     * @return
     */
    public List<ShelfBook> getShelfBooks(Long userId) {
        // Lists only books whose isCollection is "1", in the order getCollBooks returns; a null
        // userId lists them across all folders.
        List<ShelfBook> shelfBooks = new ArrayList<>();
        List<CollBookBean> coll = getCollBooks(userId, 1);
        if (coll == null) {
            return null;
        }

        for (CollBookBean collBean : coll) {
            shelfBooks.add(new ShelfBook(collBean));
        }
        return shelfBooks;
    }

    /**
     * 从数据库中获取书架中的收藏
     */
    private List<CollBookBean> getCollBooks(Long userdirid, int iscollection) {
        // iscollection is compared as text, so 1 becomes "1". LastRead, as written by
        // updateLastReadBook, is fixed-width yyyy-MM-dd'T'HH:mm:ss text, so sorting it descending
        // puts the most recently read book first.
        List<CollBookBean> colls = null;
        // A null folder id drops the folder filter; any other value restricts the list to rows
        // with that Userdirid.
        if (userdirid == null) {
            colls = mCollBookDao.queryBuilder()
                    .where(CollBookBeanDao.Properties.IsCollection.eq(iscollection +""))
                    .orderDesc(CollBookBeanDao.Properties.LastRead)
                    .list();
        } else {
            colls = mCollBookDao.queryBuilder()
                    .where(CollBookBeanDao.Properties.Userdirid.eq(userdirid),
                            CollBookBeanDao.Properties.IsCollection.eq(iscollection+""))
                    .orderDesc(CollBookBeanDao.Properties.LastRead)
                    .list();
        }

        if (colls == null) {
            return null;
        }
        return colls;
    }

    /**
     * 阅读页面，获取CollBook和Charpter数据表数据
     */
    public CollBookBean getCollBookAndChapterList(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }

        // The chapter list is attached only when the book row exists, ordered by Chapterorder
        // ascending; a book with no stored chapters gets an empty list.
        CollBookBean bean = mCollBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.Bookid.eq(bookId))
                .unique();
        if (bean != null) {
            bean.setBookChapters(mSession.getCharpterDao()
                    .queryBuilder()
                    .where(CharpterDao.Properties.Bookid.eq(bookId))
                    .orderAsc(CharpterDao.Properties.Chapterorder)
                    .list());
        }
        return bean;
    }

    /**
     * Uses a count instead of unique(), so duplicate book ids give true here rather than an
     * exception.
     */
    public boolean isExistBook(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }
        long count = mCollBookDao.queryBuilder()
                .where(CollBookBeanDao.Properties.Bookid.eq(bookId))
                .count();
        return count > 0;
    }

    /**
     * 设置书籍的私密状态
     */
    public void updateBookLocked(String bookId, int isPrivate) {
        // Empty ids and unknown books are ignored; the value is stored as given without any range
        // check.
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        CollBookBean collBookBean = mSession.getCollBookBeanDao()
                .queryBuilder()
                .where(CollBookBeanDao.Properties.Bookid.eq(bookId))
                .unique();
        if (collBookBean == null) {
            return;
        }
        collBookBean.setIsprivate(isPrivate);
        mSession.getCollBookBeanDao().update(collBookBean);
    }

    /**
     * 更新最近阅读这本书的时间
     *
     * @param bookId
     */
    public void updateLastReadBook(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }

        CollBookBean collBookBean = mSession.getCollBookBeanDao()
                .queryBuilder()
                .where(CollBookBeanDao.Properties.Bookid.eq(bookId))
                .unique();
        if (collBookBean == null) {
            return;
        }
        // Same timestamp format as the updated stamp in saveCollBookWithAsync; getCollBooks sorts
        // the shelf by this value.
        collBookBean.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        mSession.getCollBookBeanDao().update(collBookBean);
    }

    /**
     * 异步删除数据
     */
    public void deleteCollBookInRx(final String bookId) {
        // The delete runs later on the async session's thread inside a transaction; the method
        // returns before anything is removed.
        mSession.startAsyncSession().runInTx(() -> {
            deleteCollBook(bookId);
        });
    }

    //删除章节和取消下载
    public void deleteCollBook(String bookId) {
        // Order: download tasks, chapters, reading record, the book row, then cached chapter
        // files. The three helpers return early on an empty id, while the book row is deleted by
        // the key of a CollBookBean built from bookId.
        LogUtils.d("deleteCollBook: " + bookId);
        //删除和清除下载任务
        deleteDownTask(bookId);
        deleteChapterList(bookId);

        deleteBookRecord(bookId);

        mCollBookDao.delete(new CollBookBean(bookId));
        //删除下载完成的章节
        BookCacheManager.getInstance().deleteCacheBook(bookId);
    }

    //是否需要下载
    public boolean isNeedDownChapterFinish(String bookId) {
        // Checks only chapters with a chapter id and vip equal to "0". Returns true when there are
        // none, false at the first one isCacheBookChapter rejects, and true when all pass; e.g.
        // ten matching chapters with the fourth uncached give false after four checks.
        List<Charpter> charpters = mSession.getCharpterDao()
                .queryBuilder()
                .where(CharpterDao.Properties.Bookid.eq(bookId),
                        CharpterDao.Properties.Chapterid.isNotNull(),
                        CharpterDao.Properties.Vip.eq("0"))
                .list();
        if (charpters == null || charpters.isEmpty()) {
            return true;
        } else {
            for (Charpter charpter : charpters) {
                if (!isCacheBookChapter(charpter.getBookid(), charpter.getChapterid())) {
                    return false;
                }
            }
            return true;
        }
    }

    //查询下载完成数量和下载任务数量
    public int[] getDownTaskCount(String bookId) {
        // Returns {finish, total}: total is every task row for the book and finish those at status
        // 5; e.g. four tasks with three at status 5 give {3, 4}, and no tasks give {0, 0}.
        int total = 0;
        int finish = 0;
        List<DownloadTaskBean> list = mSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId))
                .list();
        if (list != null && !list.isEmpty()) {
            total = list.size();
            for (DownloadTaskBean bean : list) {
                if (bean.getStatus() == 5) {
                    finish++;
                }
            }
        }
        return new int[]{finish,total};
    }

    //保存DownloadTask到数据库
    public void saveDownloadTask(List<DownloadTaskBean> beans) {
        // Replace by key in one transaction, so resaving a task overwrites its stored status.
        mSession.getDownloadTaskBeanDao().insertOrReplaceInTx(beans);
    }

    //保存DownloadTask到数据库
    public void saveDownloadTask(DownloadTaskBean bean) {
        mSession.getDownloadTaskBeanDao().insertOrReplace(bean);
    }

    //根据bookId和chapterId获取DownTask
    public DownloadTaskBean getDownloadTask(String bookId, String chapterId){
        // Null when either id is empty or nothing matches; unique() throws if two tasks share the
        // same book/chapter pair.
        if(!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(chapterId)){
            return mSession.getDownloadTaskBeanDao()
                            .queryBuilder()
                            .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId),
                                    DownloadTaskBeanDao.Properties.ChapterId.eq(chapterId))
                            .unique();
        }
        return null;
    }

    //获取此书的其它需下载任务
    public List<DownloadTaskBean> getNeedDownloadTask(String bookId) {
        // Every task of the book whose status is anything other than 5.
        return mSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId),
                        DownloadTaskBeanDao.Properties.Status.notIn(5))
                .list();
    }

    /**
     * 是否存在于下载任务中
     *
     * @param bookId 书id
     * @return boolean 是否存在于下载任务
     */
    public boolean isExistTask(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }

        return mSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId))
                .count() > 0;
    }

    /**
     * 是否存在需要被下载的任务
     *
     * @param bookId 书id
     * @return boolean 是否存在于下载任务
     */
    public boolean isExistWaitTask(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return false;
        }

        // Counts only tasks at status 1 or 2; rows with any other status do not make this true.
        return mSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId),
                        DownloadTaskBeanDao.Properties.Status.in(2, 1))
                .count() > 0;
    }

    /**
     * 是否存在于下载任务中(存在BookId 和 ChapterId判断)
     *
     * @param bookId    书id
     * @param chapterId 章节id
     * @return
     */
    public boolean isExistTask(String bookId, String chapterId) {
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapterId)) {
            return false;
        }
        // in() with a single value matches the same rows as eq(chapterId) would.
        return mSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId),
                        DownloadTaskBeanDao.Properties.ChapterId.in(chapterId))
                .count() > 0;
    }

    /**
     * 删除下载任务
     */
    public void deleteDownTask(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        // Bulk SQL delete; executeDeleteWithoutDetachingEntities leaves task objects already
        // loaded through this session in its identity scope.
        mSession.getDownloadTaskBeanDao()
                .queryBuilder()
                .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 保存章节
     *
     * @param charpters
     */
    public void saveBookChapters(List<Charpter> charpters) {
        // The list must hold at least one chapter, because the log line reads its first element;
        // all rows go in one transaction and replace existing ones by key.
        mSession.getCharpterDao().insertOrReplaceInTx(charpters);
        LogUtils.d(TAG, "saveBookChapters: 进行存储 bookid = " + charpters.get(0).getBookid() + ",chaptersize=" + charpters.size());
    }

    /**
     * 异步保存章节
     *
     * @param beans
     */
    public void saveBookChaptersWithAsync(final List<Charpter> beans) {
        // Returns immediately and the write happens later on the async thread, so a read right
        // after this call may not yet see the chapters.
        mSession.startAsyncSession().runInTx(() -> saveBookChapters(beans));
    }

    public long getChapterCount(String bookId) {
        if(TextUtils.isEmpty(bookId)){
            return 0;
        }
        LogUtils.d(TAG, "getChapterCount: 进行存储 bookid = " + bookId);
        // Counts stored chapter rows for the book; an empty id or no stored chapters gives 0.
        return mSession.getCharpterDao()
                .queryBuilder()
                .where(CharpterDao.Properties.Bookid.eq(bookId))
                .count();
    }

    /**
     * 获取当前所有章节
     *
     * @param bookId
     * @param sort   asc 正序  desc 倒序
     * @return bookId为空时返回null
     */
    public List<Charpter> getChapterList(String bookId, String sort) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        QueryBuilder<Charpter> queryBuilder = mSession.getCharpterDao()
                .queryBuilder()
                .where(CharpterDao.Properties.Bookid.eq(bookId));
        // Any sort other than exactly "desc", including null, gives ascending Chapterorder.
        if("desc".equals(sort)){
            queryBuilder.orderDesc(CharpterDao.Properties.Chapterorder);
        } else {
            queryBuilder.orderAsc(CharpterDao.Properties.Chapterorder);

        }
        return queryBuilder.list();
    }

    public Charpter getChapterByOrder(String bookId, int chapterOrder) {
        // Orders must be above zero: 0 or a negative order returns null without querying. limit(1)
        // keeps duplicate rows for one order from throwing as unique() would.
        if(chapterOrder > 0 && !StringUtils.isEmpty(bookId)) {
            List<Charpter> list = mSession.getCharpterDao()
                                        .queryBuilder()
                                        .where(CharpterDao.Properties.Bookid.eq(bookId),
                                                CharpterDao.Properties.Chapterorder.eq(chapterOrder))
                                        .limit(1).list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }


    public Charpter getChapterByUrl(String bookId, String chapterUrl) {
        // Same lookup as getChapterByOrder but matched on the chapter url; null for an empty
        // argument or no match.
        if(!StringUtils.isEmpty(chapterUrl) && !StringUtils.isEmpty(bookId)) {
            List<Charpter> list = mSession.getCharpterDao()
                    .queryBuilder()
                    .where(CharpterDao.Properties.Bookid.eq(bookId),
                            CharpterDao.Properties.Url.eq(chapterUrl))
                    .limit(1).list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * 删除当前BookId所有章节列表
     *
     * @param bookId
     */
    public void deleteChapterList(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        mSession.getCharpterDao()
                .queryBuilder()
                .where(CharpterDao.Properties.Bookid.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清除所有章节
     */
    public void clearChapterList() {
        // Removes the chapter rows of every book, unlike deleteChapterList which is limited to one
        // book id.
        mSession.getCharpterDao().deleteAll();
    }

    /**
     * 判断章节是否已下载完成并已缓存
     *
     * @param bookId    书id
     * @param chapterId 章节id
     * @return
     */
    public boolean isCacheBookChapter(String bookId, String chapterId) {
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapterId)) {
            return false;
        }
        // A chapter counts as cached only when it has a download task at status 5 and
        // BookCacheManager also reports it; without such a task the cache is never consulted.
        boolean isInDownTask = mSession.getDownloadTaskBeanDao()
                    .queryBuilder()
                    .where(DownloadTaskBeanDao.Properties.BookId.eq(bookId),
                            DownloadTaskBeanDao.Properties.ChapterId.eq(chapterId),
                            DownloadTaskBeanDao.Properties.Status.eq(5))
                    .count() > 0;
        if (isInDownTask) {
            return BookCacheManager.getInstance().isChapterCached(bookId, chapterId);
        }
        return false;
    }

    /**
     * 保存章节的已读状态
     *
     * @param bookId    书id
     * @param chapterId 章节id
     * @param isRead    是否读过
     */
    public void saveBookReadChapter(String bookId, String chapterId, boolean isRead) {
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapterId)) {
            return;
        }

        Charpter charpter = mSession.getCharpterDao()
                .queryBuilder()
                .where(CharpterDao.Properties.Bookid.eq(bookId),
                        CharpterDao.Properties.Chapterid.eq(chapterId))
                .unique();
        if(charpter!=null){
            // Read state is stored as "1" or "0" text, which isReadChapter compares against;
            // chapters not stored are left alone.
            charpter.setIsRead(isRead ? "1" : "0");
            mSession.getCharpterDao().update(charpter);
        }
    }

    /**
     * 判断章节是否已读
     *
     * @param bookId    书id
     * @param chapterId 章节id
     * @return 已读true    未读false
     */
    public boolean isReadChapter(String bookId, String chapterId) {
        if (TextUtils.isEmpty(bookId) || TextUtils.isEmpty(chapterId)) {
            return false;
        }
        Charpter charpter = mSession.getCharpterDao()
                .queryBuilder()
                .where(CharpterDao.Properties.Bookid.eq(bookId),
                        CharpterDao.Properties.Chapterid.eq(chapterId))
                .unique();
        // A missing chapter and any stored value other than "1" both read as unread.
        return charpter !=null && "1".equals(charpter.getIsRead());
    }

    /**
     * 存储阅读记录
     *
     * @param recordBean
     */
    public void saveBookRecord(BookRecordBean recordBean) {
        Log.d(TAG, "saveBookRecord: bookid="+recordBean.getBookId()+",charpterorder="+recordBean.getChapter());
        // The record is replaced by key, then the book's lastRead is stamped so getCollBooks moves
        // this book to the top of the shelf.
        mSession.getBookRecordBeanDao().insertOrReplaceInTx(recordBean);
        updateLastReadBook(recordBean.getBookId());
    }

    /**
     * 获取当前阅读记录
     *
     * @param bookId
     * @return
     */
    public BookRecordBean getBookRecord(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        return mSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.BookId.eq(bookId))
                .unique();
    }

    /**
     * 获取阅读记录对应的章节
     *
     * @param bookId
     * @return
     */
    public Charpter getBookRecordChapter(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        BookRecordBean bookRecordBean = getBookRecord(bookId);
        if (bookRecordBean != null) {
            Log.d(TAG, "getBookRecordChapter: bookid="+bookId+",charpterorder="+bookRecordBean.getChapter());
            // The stored chapter value plus one is used as Chapterorder; e.g. a record at chapter
            // 0 looks up order 1, while a record at -1 asks for order 0, which getChapterByOrder
            // answers with null.
            return BookRepository.getInstance().getChapterByOrder(bookId,bookRecordBean.getChapter()+1);
        }
        return null;
    }

    /**
     * 获取指定章节的阅读记录
     *
     * @param bookId
     * @return
     */
    public BookRecordBean getBookRecord(String bookId, int chapter) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Null for an empty id or when no record has both this book id and chapter; unique()
        // throws if the pair repeats.
        return mSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.BookId.eq(bookId),
                        BookRecordBeanDao.Properties.Chapter.eq(chapter))
                .unique();
    }

    public void deleteBookRecord(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        mSession.getBookRecordBeanDao().queryBuilder()
                .where(BookRecordBeanDao.Properties.BookId.eq(bookId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 通过数据判断是否已存在书签
     * @param bookMarkBean
     * @return
     */
    public BookMarkBean isExistBookMark(BookMarkBean bookMarkBean){
        // A bookmark matches only when book id, chapter id, chapter order and position are all
        // equal; null if none, and unique() throws on more than one. bookMarkBean must not be
        // null.
        return mSession.getBookMarkBeanDao()
                .queryBuilder()
                .where(BookMarkBeanDao.Properties.BookId.eq(bookMarkBean.getBookId()),
                        BookMarkBeanDao.Properties.ChapterId.eq(bookMarkBean.getChapterId()),
                        BookMarkBeanDao.Properties.ChapterOrder.eq(bookMarkBean.getChapterOrder()),
                        BookMarkBeanDao.Properties.Pos.eq(bookMarkBean.getPos()))
                .unique();
    }

    /**
     * 添加书签
     *
     * @param bookMarkBean 书签
     * @return 书签已存在返回true
     */
    public boolean saveBookMark(BookMarkBean bookMarkBean) {
        // On a match the stored _id is copied into bookMarkBean so insertOrReplace overwrites that
        // row instead of adding a second one; otherwise the bean's own _id decides the key.
        BookMarkBean mark = isExistBookMark(bookMarkBean);
        if(mark!= null){//书签已存在，覆盖原记录
            bookMarkBean.set_id(mark.get_id());
            mSession.getBookMarkBeanDao().insertOrReplace(bookMarkBean);
            return true;
        } else {
            mSession.getBookMarkBeanDao().insertOrReplace(bookMarkBean);
            return false;
        }
    }

    /**
     * 获取此书所有书签
     *
     * @param bookId 书id
     */
    public List<BookMarkBean> getAllBookMark(String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        // Newest first by Time; null for an empty id.
        return mSession.getBookMarkBeanDao().queryBuilder()
                .where(BookMarkBeanDao.Properties.BookId.eq(bookId))
                .orderDesc(BookMarkBeanDao.Properties.Time)
                .list();
    }

    /**
     * 根据id删除书签
     */
    public void deleteBookMark(long markId) {
        mSession.getBookMarkBeanDao().queryBuilder()
                .where(BookMarkBeanDao.Properties._id.eq(markId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    /**
     * 添加自定义收藏文件
     */
    public void addShelfFolder(ShelfFolder folder) {
        mSession.getShelfFolderDao().insertOrReplaceInTx(folder);
    }

    /**
     * 添加自定义收藏文件
     */
    public void addShelfFolders(List<ShelfFolder> folder) {
        mSession.getShelfFolderDao().insertOrReplaceInTx(folder);
    }

    /**
     * 删除自定义收藏文件
     */
    public void deleteShelfFolder(ShelfFolder folder) {
        mSession.getShelfFolderDao().delete(folder);
    }

    /**
     * 修改自定义收藏文件
     */
    public void updateShelfFolder(ShelfFolder folder) {
        mSession.getShelfFolderDao().update(folder);
    }

    /**
     * 修改自定义收藏文件
     */
    public void updateShelfFolders(List<ShelfFolder> folders) {
        mSession.getShelfFolderDao().updateInTx(folders);
    }

    /**
     * 获取所有收藏文件
     */
    public List<ShelfFolder> getShelfFolders() {
        List<ShelfFolder> shelfFolders = new ArrayList<>();
        // Folders sort by Userdirid descending, then by Sort ascending within equal Userdirid; the
        // result holds new ShelfFolder objects built from the loaded ones rather than the DAO's
        // own entities.
        List<ShelfFolder> folder = mSession.getShelfFolderDao()
                .queryBuilder()
                .orderDesc(ShelfFolderDao.Properties.Userdirid)
                .orderAsc(ShelfFolderDao.Properties.Sort)
                .list();
        if (folder == null) {
            return null;
        }

        for (ShelfFolder shelfFolder : folder) {
            shelfFolders.add(new ShelfFolder(shelfFolder));
        }
        return shelfFolders;
    }

    /**
     * Exposes the shared session so callers can reach DAOs this class does not wrap.
     */
    public DaoSession getSession(){
        return mSession;
    }
}
