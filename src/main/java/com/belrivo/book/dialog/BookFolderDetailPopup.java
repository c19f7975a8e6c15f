/*
 * Shows the contents of one shelf folder as an overlay inside a host RelativeLayout rather than in
 * a separate window. The constructor runs initData once to set up the grid, drag support, and tap
 * and long-press handling. After that, each show() call loads a folder's children, rebinds the
 * header controls and slides the content panel into view. Manager mode, which turns taps into
 * check toggles, is read from the shelf adapter in most places, and updateManagerMenu refreshes
 * the header and both adapters after every selection change. Selection changes and entry into
 * manager mode are announced by posting IBusShelfActionEvent codes on the shared event bus.
 */
package com.belrivo.book.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.belrivo.book.Adapter.BookAdapter.BookFolderAdapter;
import com.belrivo.book.Adapter.BookAdapter.BookShelfAdapter;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.greendaot.bean.CollBookBean;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

public class BookFolderDetailPopup {
    private Context context;
    private RelativeLayout mRootLayout;
    private BookFolderAdapter mBookFolderAdapter;
    /**
     * Written on every drag move with the latest from/to pair, and checked as non-negative when
     * the drag ends; both start at 0.
     */
    private int newPosition;
    private int oldPosition;
    private boolean isClickDimss;
    private BookShelfAdapter mBookShelfAdapter;
    /**
     * The folder passed to the latest show() call, or null until show() has run.
     */
    private ShelfFolder folder;
    /**
     * The content layout must already contain every view looked up by id here and in show(),
     * because no views are inflated.
     */
    public BookFolderDetailPopup(Context context, RelativeLayout content, BookShelfAdapter bookShelfAdapter) {
        this.context = context;
        mRootLayout = content;
        mBookFolderAdapter = new BookFolderAdapter();
        mBookShelfAdapter=bookShelfAdapter;
        initData();
    }

    /**
     * The item must be a ShelfFolder, or the cast throws ClassCastException. Each call sets the
     * click listeners again, replacing the ones from the previous call.
     */
    public void show(ShelfItem item, boolean isShowManager) {
        folder = (ShelfFolder)item;
        mBookFolderAdapter.setShowManager(isShowManager);
        mBookFolderAdapter.setNewData(folder.getChildrens());


        final TextView folderNameText=(TextView)mRootLayout.findViewById(R.id.tv_folder_name);

        final RelativeLayout lay_content=(RelativeLayout) mRootLayout.findViewById(R.id.lay_content);
        final TextView folder_mg_select=(TextView)mRootLayout.findViewById(R.id.folder_mg_select);
        final LinearLayout folder_title_layout=(LinearLayout) mRootLayout.findViewById(R.id.layout_foder_title);
        folderNameText.setText(folder.getDirname());


        // The root becomes visible at once, while the content panel is held back briefly so it can
        // animate in.
        mRootLayout.setVisibility(View.VISIBLE);
        //点击下方阴影消失
        mRootLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        folder_title_layout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Opens the folder dialog with the current folder. Its callback reads the name
                // from the folder it receives and refreshes the menu using the shelf adapter's
                // manager flag, not this method's argument.
                new NewBookFolderDialog(context, new NewBookFolderDialog.NewBookFolderListener() {
                    @Override
                    public void callback(ShelfFolder folder) {
                        folderNameText.setText(folder.getDirname());
                        updateManagerMenu(mBookShelfAdapter.isShowManager());
                    }
                },folder).show();
            }
        });
        folder_mg_select.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Works as a toggle: if everything is checked, all checks are cleared; otherwise
                // every item is checked.
                if (mBookFolderAdapter.isCheckedAll()){
                    mBookFolderAdapter.clearChecked();
                }else {
                    mBookFolderAdapter.checkedAll();
                }
                updateManagerMenu(mBookShelfAdapter.isShowManager());
                BusProvider.getEventBus3().post(new IBusShelfActionEvent(2));
            }
        });
        // The first refresh uses the caller's flag; later refreshes read the flag from the shelf
        // adapter.
        updateManagerMenu(isShowManager);

        // The Y offset goes from 1.0 to 0.0 of the panel's own height, so the panel rises from one
        // height below its place into position.
        final TranslateAnimation ctrlAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);

        ctrlAnimation.setDuration(50);
        // The panel becomes visible and starts animating 50 ms after the root appears; the
        // animation itself also lasts 50 ms.
        lay_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                lay_content.setVisibility(View.VISIBLE);
                lay_content.startAnimation(ctrlAnimation);
            }
        }, 50);
    }

    /**
     * Based only on the root's visibility, which show() and dismiss() switch.
     */
    public boolean isShow() {
        return mRootLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The top menu appears only in manager mode. The title shows the number of checked books, and
     * the select button reads "unselect all" only when every item is checked.
     */
    private void updateManagerMenu(boolean isShowManager){
        RelativeLayout folder_top_menu=(RelativeLayout)mRootLayout.findViewById(R.id.folder_top_menu) ;
        TextView folder_title=(TextView)mRootLayout.findViewById(R.id.folder_manager_title);
        TextView bookselect=(TextView)mRootLayout.findViewById(R.id.folder_mg_select);
        if (isShowManager){
            folder_top_menu.setVisibility(View.VISIBLE);
        }else {
            folder_top_menu.setVisibility(View.GONE);
        }
        // For example, two checked books put 2 into the book_shelf_mg_sel_title format string.
        int selectedCount = mBookFolderAdapter.getCheckedBooks().size();
        folder_title.setText(String.format(context.getResources().getString(R.string.book_shelf_mg_sel_title),selectedCount));
        if (mBookFolderAdapter.isCheckedAll()){
            bookselect.setText(context.getResources().getString(R.string.book_shelf_import_unselectall));
        }else {
            bookselect.setText(context.getResources().getString(R.string.book_shelf_import_selectall));
        }
        mBookFolderAdapter.notifyDataSetChanged();
        // The shelf adapter is refreshed as well, so the main shelf reflects changes made in the
        // folder.
        mBookShelfAdapter.notifyDataSetChanged();
    }

    /**
     * Hiding the content panel as well means the next show() starts it from hidden and replays the
     * slide-in.
     */
    public void dismiss() {
        RelativeLayout lay_content=(RelativeLayout) mRootLayout.findViewById(R.id.lay_content);
        lay_content.setVisibility(View.GONE);
        mRootLayout.setVisibility(View.GONE);
    }

    /**
     * Called once from the constructor. It looks up the RecyclerView inside the root layout, so
     * the layout must already be attached.
     */
    public void initData() {
        RecyclerView recyclerView = (RecyclerView) mRootLayout.findViewById(R.id.folder_recyclerView);
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag start");
                LogUtils.d("pos: " + pos);

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                LogUtils.d("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
                LogUtils.d("from: " + from + " to: " + to);
                // Records the move most recently reported during the current drag.
                oldPosition = from;
                newPosition = to;
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("drag end: " + pos);


                if (pos >= 0 && oldPosition >= 0 && newPosition >= 0) {
                    ShelfItem item = mBookFolderAdapter.getItem(pos);
                }

            }
        };


        // Only logs; swiping is turned off after the adapter is attached.
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("view swiped start: " + pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("View reset: " + pos);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtils.d("View Swiped: " + pos);
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

            }
        };

        // Three columns, matching the span count of 3 given to the spacing decoration below; the
        // spacing is 10dp converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        int space = ScreenUtils.dpToPxInt(10);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, space, true));
        // The callback is built around the folder adapter, so drags it detects act on that
        // adapter, and the helper attaches it to this list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mBookFolderAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        //enable drag in all directions
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        // Drag flags in all four directions let an item move across both rows and columns of the
        // grid.
        mBookFolderAdapter.setOnItemSwipeListener(onItemSwipeListener);
        // The adapter receives the touch helper so it can start drags on its items.
        mBookFolderAdapter.enableDragItem(itemTouchHelper);
        mBookFolderAdapter.setOnItemDragListener(listener);

        recyclerView.setAdapter(mBookFolderAdapter);

        //关闭滑动的删除事件
        mBookFolderAdapter.disableSwipeItem();

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside manager mode, a tap opens the reader only when the item is a book; taps
                // on other item types do nothing.
                ShelfItem item = mBookFolderAdapter.getItem(position);
                if (!mBookFolderAdapter.isShowManager()) {
                    if ( item instanceof  ShelfBook ) {
                        ShelfBook shelfBook = (ShelfBook) item;
                        CollBookBean collBook = shelfBook.getCollBookBean();
                        UiKitUtil.startReadActivity(context, collBook, 0, false);
                    }
                } else {
                    // In manager mode, a tap toggles the item's check, refreshes the header count,
                    // and posts event code 2.
                    mBookFolderAdapter.clickChecked(item);
                    updateManagerMenu(mBookShelfAdapter.isShowManager());
                    BusProvider.getEventBus3().post(new IBusShelfActionEvent(2));
                }

            }
        });

        recyclerView.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Gives a 70 ms vibration as feedback for the long press.
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                //震动70ms；
                vibrator.vibrate(70);
                // Enters manager mode only if the shelf adapter is not already in it: the folder
                // adapter is switched and event code 3 is posted. The menu refresh that follows
                // reads the shelf adapter's flag.
                if (!mBookShelfAdapter.isShowManager())
                {
                    mBookFolderAdapter.setShowManager(true);
                    BusProvider.getEventBus3().post(new IBusShelfActionEvent(3));
                }

                updateManagerMenu(mBookShelfAdapter.isShowManager());

            }
        });

    }



}
