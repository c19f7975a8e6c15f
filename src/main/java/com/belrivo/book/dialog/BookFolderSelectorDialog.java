/*
 * Shows a bottom-anchored dialog that lists, in a three-column grid, the root shelf followed by
 * every stored folder. Tapping a folder applies the action chosen at construction to the books
 * that were passed in, tells the listener, and closes the dialog. One constructor wraps a single
 * CollBookBean in a list; the other takes a ready list of ShelfBook. onCreate sets the content
 * view before initData runs, because initData looks up views inside that layout. Both
 * database-writing actions go through BookRepository and then post IBusShelfActionEvent code 1 so
 * the shelf reloads.
 */
package com.belrivo.book.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.BookFolderAdapter;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.util.UserUtil.PermissionLevelUtil;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class BookFolderSelectorDialog extends Dialog {
    private static final String TAG = "BookFolderSelectorDialog";
    /**
     * These codes select the branch in the item click handler; mAction starts at 0, which equals
     * ACTION_MOVE_TO_FOLDER.
     */
    public static final int ACTION_MOVE_TO_FOLDER = 0x00;
    public static final int ACTION_ADDSHELF = 0x01;
    public static final int ACTION_FOLDER_SELECT = 0x09;
    private Context context;
    private List<ShelfBook> mBooks;
    private int mAction = 0;
    private BookFolderAdapter mBookFolderAdapter;
    private OnFolderChangeListener onFolderChangeListener;
    /**
     * onAddFolder runs after a new folder has been created from this dialog. onSelectedFolder runs
     * after any folder tap, whatever the action.
     */
    public interface  OnFolderChangeListener {
        void onAddFolder(ShelfFolder selectedFolder);
        void onSelectedFolder(ShelfFolder selectedFolder);

    }
    /**
     * 携带actions，携带书籍信息
     */
    public BookFolderSelectorDialog(final Context context, int action, CollBookBean book, OnFolderChangeListener onFolderChangeListener) {
        super(context, R.style.DefaultDialog_Fullscreen);
        // A single book is wrapped in a one-element list so both constructors share the same
        // mBooks handling.
        List<ShelfBook> booklist=new ArrayList<>();
        booklist.add(new ShelfBook(book));
        this.context = context;
        this.onFolderChangeListener=onFolderChangeListener;
        mBooks = booklist;
        mAction = action;
    }

    public BookFolderSelectorDialog(final Context context, int action, List<ShelfBook> books, OnFolderChangeListener onFolderChangeListener) {
        super(context, R.style.DefaultDialog_Fullscreen);
        this.context = context;
        this.onFolderChangeListener=onFolderChangeListener;
        // The list is kept as the same reference the caller passed, with no copy made.
        mBooks = books;
        mAction = action;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature requests must come before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.content_bookfolder_list);

        // A tap outside the dialog or the back key closes it without applying any action.
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initLayoutParams();
        initData();
    }
    /**
     * 作用：初始化底部视图弹出参数
     */
    private void initLayoutParams(){
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full width, height wrapped to the content, anchored at the bottom of the screen.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public void initData() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.folder_list_recyclerView);
        TextView tvNewFolder=(TextView)findViewById(R.id.tv_new_folder);//添加一个收藏夹
        tvNewFolder.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // When the permission check fails, the method returns before the folder dialog is
                // opened.
                if (!PermissionLevelUtil.hasPermission(context, "8", "已达收藏夹数量上限，请升级用户等级！！"))
                    return;
                // Passes null where the detail popup passes an existing folder. On success the
                // callback reloads the whole folder list from the repository so the new folder
                // appears, then notifies the listener.
                new NewBookFolderDialog(context, new NewBookFolderDialog.NewBookFolderListener() {
                    @Override
                    public void callback(ShelfFolder folder) {
                        mBookFolderAdapter.setNewData(getLocalShelfFolders());
                        mBookFolderAdapter.notifyDataSetChanged();

                        if (onFolderChangeListener!=null){
                            onFolderChangeListener.onAddFolder(folder);
                        }
                    }
                },null).show();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        int space = ScreenUtils.dpToPxInt(10);
        mBookFolderAdapter = new BookFolderAdapter();
        // The first item is always the synthetic root shelf, built in getLocalShelfFolders.
        List<ShelfItem> items = getLocalShelfFolders();
        mBookFolderAdapter.setNewData(items);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, true));

        recyclerView.setAdapter(mBookFolderAdapter);

        //关闭滑动的删除事件
        mBookFolderAdapter.disableSwipeItem();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item comes from getLocalShelfFolders, which only adds ShelfFolder objects,
                // so the later ShelfFolder cast holds.
                ShelfItem item = (ShelfItem)mBookFolderAdapter.getItem(position);

                if (mAction == ACTION_MOVE_TO_FOLDER){
                    Log.d(TAG, "move shelfFolder,size="+mBooks.size());
                    moveToShelfFolder(mBooks, item);
                }else if (mAction == ACTION_ADDSHELF){
                    addToShelfFolder(mBooks, item);
                }else if (mAction == ACTION_FOLDER_SELECT){
                }
                // For ACTION_FOLDER_SELECT nothing is written; the listener call is the whole
                // effect.
                if (onFolderChangeListener!=null){
                    onFolderChangeListener.onSelectedFolder((ShelfFolder) item);
                }
                dismiss();

            }
        });



    }

    /**
     * Assigns each book to the folder's id, marks its CollBookBean as collected with "1", and
     * saves the books one at a time. One refresh event is posted after the loop.
     */
    private void addToShelfFolder(List<ShelfBook> shelfBooks, ShelfItem shelfFolder){
        ShelfFolder shelfFolder1 = (ShelfFolder)shelfFolder;

        for (ShelfBook shelfBook : shelfBooks) {
            // The folder id is a Long narrowed to int; the root shelf uses 0.
            shelfBook.setUserdirid(shelfFolder1.getUserdirid().intValue());
            CollBookBean collBook = shelfBook.getCollBookBean();
            collBook.setIsCollection("1");
            BookRepository.getInstance().saveCollBook(collBook);
        }
        BusProvider.getEventBus3().post(new IBusShelfActionEvent(1));


    }


    /**
     * A null list is ignored. A null target, or one that is not a ShelfFolder, leaves the id at 0,
     * which sends the books to the root shelf. The update is written in one repository call.
     */
    private void moveToShelfFolder(List<ShelfBook> shelfBooks, ShelfItem shelfFolder) {
        if (shelfBooks == null)
            return;

        List<CollBookBean> collBookList = new ArrayList<>();
        Long userDirId = 0l;
        if (shelfFolder != null && shelfFolder instanceof ShelfFolder)
            userDirId = ((ShelfFolder) shelfFolder).getUserdirid();

        //设置收藏书籍关联性
        for (ShelfBook shelfBook : shelfBooks) {
            shelfBook.setUserdirid(userDirId.intValue());
            collBookList.add(shelfBook.getCollBookBean());
        }

        //更新数据库
        BookRepository.getInstance().updateCollBookCollection(collBookList);
        //刷新书架
        BusProvider.getEventBus3().post(new IBusShelfActionEvent(1));
    }

    /**
     * Builds the grid data from a synthetic root entry, with id 0 and the bookrack string as its
     * name, followed by the stored folders in repository order.
     */
    private List<ShelfItem> getLocalShelfFolders() {
        List<ShelfItem> items = new ArrayList<>();
        ShelfFolder shelfFolder = new ShelfFolder();
        shelfFolder.setUserdirid(0l);
        shelfFolder.setDirname(context.getResources().getString(R.string.bookrack));
        items.add(shelfFolder);
        List<ShelfBook> shelfBookList = BookRepository.getInstance().getShelfBooks(0l);
        if (shelfBookList != null) {
            // Up to three covers come from the first books on the root shelf. For example, with
            // two root books pic1 and pic2 are set and pic3 stays unset.
            if (shelfBookList.size() > 0) {
                shelfFolder.setPic1(shelfBookList.get(0).getBookpic());
            }
            if (shelfBookList.size() > 1) {
                shelfFolder.setPic2(shelfBookList.get(1).getBookpic());
            }
            if (shelfBookList.size() > 2) {
                shelfFolder.setPic3(shelfBookList.get(2).getBookpic());
            }
        }
        //本地
        List<ShelfFolder> shelfFolders = BookRepository.getInstance().getShelfFolders();
        if (shelfFolders != null && shelfFolders.size() > 0) {
            for (ShelfFolder folder : shelfFolders) {
                items.add(folder);
            }
        }
        return items;
    }

}
