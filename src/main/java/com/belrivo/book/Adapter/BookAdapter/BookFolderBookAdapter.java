/*
 * Lists the books of a book folder with cover, name and author, and opens a shared pop-up menu
 * from each row's menu button. The menu is rebuilt on every tap and attached to the tapped book as
 * its bind object. Its click callback reads that object back and dispatches to addCollection or
 * publishActionLog.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.dialog.BookFolderSelectorDialog;
import com.belrivo.book.greendaot.local.BookRepository;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.dialog.MenuPopWindow;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 书单内书籍列表适配器
 */

public class BookFolderBookAdapter extends BaseQuickAdapter<ShelfBook, BaseViewHolder> {

    /**
     * Plain holder that looks up the four row views. A new one is built on every bind rather than
     * cached.
     */
    public class ViewHolder {
        ImageView book_pic;
        TextView book_name;
        TextView book_author;
        LinearLayout lay_book_menu;

        public ViewHolder(View view) {
            this.book_pic = (ImageView) view.findViewById(R.id.book_pic);
            this.book_name = (TextView) view.findViewById(R.id.book_name);
            this.book_author = (TextView) view.findViewById(R.id.book_author);
            this.lay_book_menu = (LinearLayout) view.findViewById(R.id.lay_book_menu);
        }

    }

    /**
     * Action codes put on menu entries and matched in the click switch.
     */
    private static final int ACTION_COLLECT = 0;
    private static final int ACTION_PUBLISH_ACTION_LOG = 1;

    /**
     * Created on the first tap and reused for every row after that.
     */
    MenuPopWindow actionPopupWindow = null;
    /**
     * Non-zero means the viewer is the owner. The list constructor leaves this at 0.
     */
    private int isOwner = 0;//是否拥有者，拥有者不做收藏功能

    public BookFolderBookAdapter(int isOwner) {
        super(R.layout.item_bookfolder_book_list);
        this.isOwner = isOwner;
    }

    public BookFolderBookAdapter(List<ShelfBook> list) {
        super(R.layout.item_bookfolder_book_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfBook item) {
        final ViewHolder viewHolder = new ViewHolder(helper.itemView);

        viewHolder.book_name.setText(item.getBookname());
        viewHolder.book_author.setText(item.getAuthorname());
        // Without a cover, any pending Glide load is cleared before the image is emptied, so a
        // late result meant for a recycled row cannot fill it.
        if (!TextUtils.isEmpty(item.getBookpic())) {
            Glide.with(mContext)
                    .load(item.getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(viewHolder.book_pic);
        } else {
            Glide.with(mContext).clear(viewHolder.book_pic);
            viewHolder.book_pic.setImageDrawable(null);
        }
        viewHolder.book_name.setText(item.getBookname());
        // The listener is replaced on each bind and captures the current item, so the menu acts on
        // the book now in this row.
        viewHolder.lay_book_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBookOperPopMenu(viewHolder.lay_book_menu, item);
            }
        });
    }


    private void showBookOperPopMenu(View anchor, ShelfBook item) {
        if (actionPopupWindow == null) {
            actionPopupWindow = new MenuPopWindow(mContext);
        }

        //给MenuPopWindow设置绑定值，这样才能混用一个PopWindow
        actionPopupWindow.setBindObject(item);

        //设置菜单
        List<MenuPopWindow.BuilderItem> menuList = new ArrayList<>();

        //判断
        if (isOwner == 0) {
            // The collect entry appears only for a non-owner, content type "A", and a book not yet
            // found in the local repository.
            if ("A".equals(item.getContenttype())) {
                // A book counts as collected when the repository returns a record for its id.
                boolean isCollection = BookRepository.getInstance().getCollBook(item.getBookid()) == null ? false : true;
                //未收藏
                if (!isCollection) {
                    menuList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_COLLECT).setTitle("收藏"));
                }
            }
        }
        // The publish entry is always added, so the menu is never empty.
        menuList.add(new MenuPopWindow.BuilderItem().setAction(ACTION_PUBLISH_ACTION_LOG).setTitle("发动态"));
        // The list is rebuilt each time so entries built for a previous book do not carry over.
        actionPopupWindow.setList(menuList);
        //亮暗主题
        actionPopupWindow.updateThemeLightOrNight(false);
        //显示位置
        actionPopupWindow.showAtDropDownRight(anchor);
        //回调事件
        actionPopupWindow.setOnItemClickListener(new MenuPopWindow.OnItemClickListener() {
            // Reads the bind object instead of a captured item, so one shared listener serves
            // whichever book opened the menu last.
            @Override
            public void onItemClick(View menuView, int position, MenuPopWindow.BuilderItem builderItem) {

                //通过绑定值，判断当前点击的条目
                ShelfBook binObject = (ShelfBook) actionPopupWindow.getBindObject();

                // Unknown action codes do nothing.
                switch (builderItem.action) {
                    //收藏
                    case ACTION_COLLECT:
                        addCollection(binObject);
                        break;
                    //发动态
                    case ACTION_PUBLISH_ACTION_LOG:
                        publishActionLog(binObject);
                        break;
                    default:
                }

            }
        });
    }

    /**
     * 加入收藏
     */
    public void addCollection(ShelfBook item) {
        // After a folder is chosen, the book is marked collected and the whole list rebinds.
        // Adding a new folder does nothing here.
        UiKitUtil.addBookShelfCollection(mContext, item, new BookFolderSelectorDialog.OnFolderChangeListener() {
            @Override
            public void onSelectedFolder(ShelfFolder user) {
                item.setIsCollection("1");
                notifyDataSetChanged();
            }

            @Override
            public void onAddFolder(ShelfFolder user) {

            }
        });
    }

    /**
     * 发布动态
     */
    public void publishActionLog(ShelfBook item) {
        UiKitUtil.startUserActionLogWriteActivity(mContext, item);
    }
}
