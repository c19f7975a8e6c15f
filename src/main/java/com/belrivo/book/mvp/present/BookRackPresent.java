/*
 * Builds the bookshelf shown by BookRackFragment and keeps the local store and the server copy in
 * step. loadBookShelf reads a per-user SharedPreferences flag: while it is not 1 the shelf is
 * downloaded and saved into BookRepository, and the flag is then set to 1, so later loads read
 * only the local store. Both paths end in groupBookShelf, which places books into their folders
 * and sets folder cover pictures and counts. The result is filtered and sorted by the presenter's
 * filterType and sortType state before it goes to the view. uploadBookShelf sends the local shelf
 * back to the server only after that flag is set.
 */
package com.belrivo.book.mvp.present;

import com.belrivo.book.PageView.bookrack.BookRackFragment;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.Charpter;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.net.ApiMangerClient;
import com.belrivo.book.net.entity.response.v40.DownLoadBookShelvesResponse;
import com.belrivo.book.util.UserUtil.LoginUtil;
import com.belrivo.framework.mvp.XPresent;
import com.belrivo.framework.net.ApiSubcriber;
import com.belrivo.framework.net.XApi;
import com.belrivo.framework.net.exception.NetError;
import com.belrivo.framework.net.respnose.DataResponse;
import com.belrivo.framework.utils.SharedPreferencesUtil;
import com.belrivo.framework.utils.SortList;
import com.belrivo.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookRackPresent extends XPresent<BookRackFragment> {
    /**
     * The full preference key is this prefix plus "." plus the user id, so each account has its
     * own downloaded flag; 1 means the remote shelf has been stored locally.
     */
    public static final String DOWNLOAD_BOOKSHELF_FLAG_PREFIX = "DOWNLOAD_BOOKSHELF_FLAG";

    /**
     * 排序方式
     */
    public static final int SORT_TYPE_FOLDER = 4;
    /**
     * In sortAndFilterBookShelf: LOCAL sorts on hasLocalBook descending, NAME on getName ascending
     * and LASTREAD on getLastUpTime descending, while FOLDER sorts on isFolder descending.
     */
    public static final int SORT_TYPE_LOCAL = 3;
    public static final int SORT_TYPE_NAME = 2;
    public static final int SORT_TYPE_LASTREAD = 1;

    /**
     * ALL keeps every top-level item, FOLDER keeps only items with isFolder() > 0, and BOOK keeps
     * only items with isFolder() <= 0.
     */
    public static final int FILTER_TYPE_ALL = 1;
    public static final int FILTER_TYPE_FOLDER = 2;
    public static final int FILTER_TYPE_BOOK = 3;

    /**
     * These defaults apply until the view sets others; a new value takes effect on the next
     * grouping, not on the list already shown.
     */
    private int filterType = FILTER_TYPE_ALL;
    private int sortType = SORT_TYPE_FOLDER;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * 加载书架信息
     */
    public void loadBookShelf(){
        // A missing key reads as 0, so a user who has never downloaded their shelf always goes to
        // the server first.
        int flag = SharedPreferencesUtil.getInstance().getInt(DOWNLOAD_BOOKSHELF_FLAG_PREFIX + "."+ LoginUtil.getInstance().getUserId(),0);
        if(flag == 1)
        {
            loadLocalShelf();
        }
        else{
            downloadRemoteShelf();
        }
    }

    /**
     * Filters first into a new list and then sorts it in place through SortList. A sortType
     * outside the four constants leaves the filtered items in their input order.
     */
    private List<ShelfItem> sortAndFilterBookShelf(List<ShelfItem> shelfItemList) {
        List<ShelfItem> ret = new ArrayList<>();
        for(ShelfItem item : shelfItemList) {
            // && binds tighter than ||, so an item is dropped when it is a folder under the BOOK
            // filter, or a book under the FOLDER filter.
            if(filterType == FILTER_TYPE_BOOK && item.isFolder()>0 || filterType == FILTER_TYPE_FOLDER && item.isFolder()<=0) {
                continue;
            }
            ret.add(item);
        }
        SortList<ShelfItem> sortList = new SortList<ShelfItem>();
        if(sortType == SORT_TYPE_FOLDER) {
            sortList.Sort(ret,"isFolder","desc",true);
        }
        else if(sortType == SORT_TYPE_LASTREAD) {
            sortList.Sort(ret,"getLastUpTime","desc",false);
        }
        else if(sortType == SORT_TYPE_LOCAL) {
            sortList.Sort(ret,"hasLocalBook","desc",true);
        }
        else if(sortType == SORT_TYPE_NAME) {
            sortList.Sort(ret,"getName","asc",false);
        }

        return ret;
    }
    /**
     * Turns flat book and folder lists into top-level shelf items, where the folders are listed
     * first and then the books that belong to no known folder. Null lists count as empty, so
     * onFailure's all-null call shows an empty shelf.
     */
    private void groupBookShelf(String msg,List<ShelfBook> books,List<ShelfFolder> folderList)
    {
        List<ShelfItem> ret = new ArrayList<>();
        Map<Long,ShelfFolder> folderMap = new HashMap<>();
        if(folderList != null) {
            for (ShelfFolder folder : folderList) {
                // Clearing each folder's books first means its contents come only from the books
                // passed to this call.
                folder.setBooks(null);
                folderMap.put(folder.getUserdirid(),folder);
                ret.add(folder);
            }
        }
        if(books != null) {

            for (ShelfBook book : books) {
                book.setLastBook(false);
                // When the shelf entry has no unionid, the one from its CollBookBean is used.
                if(StringUtils.isEmpty(book.getUnionid())) {
                    book.setUnionid(book.getCollBookBean().getUnionid());
                }
                // The chapter from the local reading record overrides the order and name, so the
                // shelf shows where the user actually stopped.
                Charpter bookReadChapter = BookRepository.getInstance().getBookRecordChapter(book.getBookid());
                if(bookReadChapter != null) {
                    book.setChapterorder(bookReadChapter.getChapterorder());
                    book.setChaptername(bookReadChapter.getChaptername());
                }
                // The cast makes the lookup key a Long to match the map's keys; a boxed Integer
                // key would never equal a Long.
                ShelfFolder folder = folderMap.get((long)book.getUserdirid());
                // A book goes inside a folder only when its userdirid is positive and that folder
                // was in this call's list. Otherwise, for example with userdirid 7 and no folder
                // 7, it stays at the top level.
                if(book.getUserdirid() > 0 && folder != null) {
                    folder.addBook(book);
                }
                else {
                    ret.add(book);
                }
            }
        }
        if(folderList != null) {
            for (ShelfFolder folder : folderList) {
                // All five covers are reset before being refilled, so a folder that lost books
                // keeps no stale covers. With 3 books, pic1 to pic3 come from books 0 to 2, pic4
                // and pic5 stay null, and bookNum is 3.
                folder.setPic1(null);
                folder.setPic2(null);
                folder.setPic3(null);
                folder.setPic4(null);
                folder.setPic5(null);
                folder.setBookNum(folder.getBooks() == null ? 0 : folder.getBooks().size());
                if (folder.getBooks() != null && folder.getBooks().size() > 0) {
                    folder.setPic1(folder.getBooks().get(0).getBookpic());
                }
                if (folder.getBooks() != null && folder.getBooks().size() > 1) {
                    folder.setPic2(folder.getBooks().get(1).getBookpic());
                }
                if (folder.getBooks() != null && folder.getBooks().size() > 2) {
                    folder.setPic3(folder.getBooks().get(2).getBookpic());
                }
                if (folder.getBooks() != null && folder.getBooks().size() > 3) {
                    folder.setPic4(folder.getBooks().get(3).getBookpic());
                }
                if (folder.getBooks() != null && folder.getBooks().size() > 4) {
                    folder.setPic5(folder.getBooks().get(4).getBookpic());
                }
            }
            // Only folders, with their new counts and covers, are written back here; books are not
            // saved by this method.
            BookRepository.getInstance().updateShelfFolders(folderList);
        }
        // Filtering applies only to top-level items, so the BOOK filter drops folders along with
        // the books inside them.
        ret = sortAndFilterBookShelf(ret);
        getV().loadBookShelf(msg,ret);
    }
    private void loadLocalShelf() {
        List<ShelfBook> books = BookRepository.getInstance().getShelfBooks(null);
        List<ShelfFolder> folderList = BookRepository.getInstance().getShelfFolders();
        groupBookShelf("",books,folderList);
    }
    private void downloadRemoteShelf() {
        ApiMangerClient.DownLoadBookShelvesRequest(LoginUtil.getInstance().getUserLongId()).compose(XApi.<DataResponse<DownLoadBookShelvesResponse.Body>>getApiTransformer())
                .compose(XApi.<DataResponse<DownLoadBookShelvesResponse.Body>>getScheduler())
                .compose(getV().<DataResponse<DownLoadBookShelvesResponse.Body>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<DownLoadBookShelvesResponse.Body>>() {
                    @Override
                    public void onFailure(NetError error) {
                       // A failed download shows an empty shelf with a null message and leaves the
                       // flag unset, so the next load tries the server again.
                       groupBookShelf(null,null,null);
                    }

                    @Override
                    public void onNext(DataResponse<DownLoadBookShelvesResponse.Body> r) {
                        // All three conditions must hold. The shelf is stored locally before the
                        // flag is set to 1, so the flag is never set without local data having
                        // been written.
                        if(r.code != null && r.code.equals("0") && r.body != null) {
                            List<ShelfBook> shelfBooks = r.body.books;
                            List<ShelfFolder> shelfFolders = r.body.dirs;
                            initLocalBookShelf(shelfBooks,shelfFolders);
                            groupBookShelf("",shelfBooks,shelfFolders);
                            SharedPreferencesUtil.getInstance().putInt(DOWNLOAD_BOOKSHELF_FLAG_PREFIX + "."+ LoginUtil.getInstance().getUserId(),1);
                        }
                        else {
                            onFailure(new NetError("",NetError.NoDataError));
                        }

                    }
                });
    }
    /**
     * Adds the server folders to the repository and saves each book's CollBookBean after marking
     * it as collected ("1").
     */
    private void initLocalBookShelf(List<ShelfBook> shelfBooks,List<ShelfFolder> shelfFolders) {

        List<ShelfBook> books = new ArrayList<>();
        Map<Long,ShelfFolder> folderMap = new HashMap<>();
        if(shelfFolders != null){
            BookRepository.getInstance().addShelfFolders(shelfFolders);
        }
        if(shelfBooks != null) {
            for (ShelfBook book : shelfBooks) {
                book.setIsCollection("1");
                BookRepository.getInstance().saveCollBook(book.getCollBookBean());
            }
        }
    }

    /**
     * Sets the lock value both on the given objects and in the repository, so the shown items
     * match the store without reloading.
     */
    public void updateBookLocked(List<ShelfBook> shelfBooks,int islock)
    {
        for(ShelfBook book : shelfBooks) {
            book.setIsprivate(islock);
            BookRepository.getInstance().updateBookLocked(book.getBookid(),islock);
        }
    }
    public void deleteBookShelf(List<ShelfBook> shelfBooks){
        for(ShelfBook book : shelfBooks) {
            // Each book is deleted by its id only; the view is not told, so it must reload or
            // update its own list.
            BookRepository.getInstance().deleteCollBookInRx(book.getBookid());
        }
    }

    public void deleteBookFolder(ShelfFolder shelfFolder) {
        BookRepository.getInstance().deleteShelfFolder(shelfFolder);
    }
    /**
     * synchronized keeps two uploads from reading and sending the local shelf at the same time.
     */
    public synchronized void uploadBookShelf(boolean remove) {
        Integer flag = SharedPreferencesUtil.getInstance().getInt(DOWNLOAD_BOOKSHELF_FLAG_PREFIX + "."+ LoginUtil.getInstance().getUserId(),0);
        // Uploading happens only after this user's shelf has been downloaded (flag 1); with the
        // flag at 0 it returns without a request.
        if(flag == null || flag == 0) {
            return;
        }
        // Users whose utype is negative never upload.
        if(LoginUtil.getInstance().getUserInfo().getUtype() < 0) {
            return ;
        }
        List<ShelfBook> shelfBooks = BookRepository.getInstance().getShelfBooks(null);
        List<ShelfFolder> shelfFolders = BookRepository.getInstance().getShelfFolders();
        List<ShelfBook> shelfBookCopies = new ArrayList<>();
        if(shelfBooks != null) {
            for (ShelfBook book:shelfBooks) {
                // Each book is sent as a new ShelfBook built from the stored one rather than the
                // stored object itself.
                ShelfBook bookCopy = new ShelfBook(book);
                shelfBookCopies.add(bookCopy);
            }
        }
        // The timestamp is sent in whole seconds: 12,345 ms becomes 12. The reply is ignored in
        // both callbacks.
        ApiMangerClient.UploadBookShelvesRequest(0,shelfBookCopies,shelfFolders,System.currentTimeMillis()/1000).compose(XApi.<DataResponse<Void>>getApiTransformer())
                .compose(XApi.<DataResponse<Void>>getScheduler()).compose(getV().<DataResponse<Void>>bindToLifecycle())
                .subscribe(new ApiSubcriber<DataResponse<Void>>() {
                    @Override
                    public void onFailure(NetError error) {

                    }

                    @Override
                    public void onNext(DataResponse<Void> r) {

                    }
                });
    }

}
