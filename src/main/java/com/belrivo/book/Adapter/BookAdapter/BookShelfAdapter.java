/*
 * Binds shelf entries, which are single books or folders of books, into one shared item_book_rack
 * layout; each bind shows either the book card or the folder card and hides the other. convert
 * sends ShelfBook items to convertBook and casts every other item to ShelfFolder in convertFolder.
 * Selection state lives in the ShelfItem objects themselves: the bulk helpers read or change it
 * across getData(), and showManager decides whether bound rows show the check badge. Only the
 * folder badge's click listener calls notifyDataSetChanged, so setShowManager and the bulk helpers
 * leave redrawing to the caller.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.event.IBusShelfActionEvent;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.event.BusProvider;
import com.belrivo.framework.utils.StringUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

public class BookShelfAdapter extends BaseItemDraggableAdapter<ShelfItem, BaseViewHolder> {

    /**
     * Read only while binding, so rows already on screen keep their old badge state until they are
     * bound again.
     */
    private boolean showManager = false;

    public BookShelfAdapter() {
        // A null list gives the base adapter an empty data list until data is set later.
        super(R.layout.item_book_rack, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShelfItem item) {
        // Any ShelfItem that is not a ShelfBook reaches convertFolder, whose cast to ShelfFolder
        // throws ClassCastException for any other subtype.
        if (item instanceof ShelfBook) {
            convertBook(holder, item);
        } else {
            convertFolder(holder, item);
        }
    }

    protected void convertBook(BaseViewHolder holder, ShelfItem item) {
        ImageView jumpIcon = holder.getView(R.id.jump_icon);
        ImageView headImg = holder.getView(R.id.img);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvChapterInfo = holder.getView(R.id.tv_chapter_info);

        TextView tvCheck = holder.getView(R.id.check_icon);
        FrameLayout book_image_ll = holder.getView(R.id.book_image_ll);
        TextView tv_local = holder.getView(R.id.tv_local);
        ImageView bookType = holder.getView(R.id.book_type);


        CardView card_book_view = holder.getView(R.id.card_book_view);
        CardView card_folder_view = holder.getView(R.id.card_folder_view);
        ImageView book_private = holder.getView(R.id.book_private);

        // Holders are recycled between books and folders, so both cards' visibility must be set on
        // every bind.
        card_book_view.setVisibility(View.VISIBLE);
        card_folder_view.setVisibility(View.GONE);

        //添加按钮
        holder.addOnClickListener(R.id.jump_icon);
        // A holder last bound to a folder keeps that folder's check listener, so drop it here.
        tvCheck.setOnClickListener(null);
        // Clearing the listener leaves the view clickable, so clickable is also turned off and the
        // badge no longer consumes taps on a book row.
        tvCheck.setClickable(false);


        ShelfBook shelfBook = (ShelfBook) item;
        // The last-book entry is a placeholder tile that shows only the jump icon, so every book
        // view is hidden and the cover background is made transparent.
        if (shelfBook.isLastBook()) {//非实体的最后一个jump to bookstack 对象
            book_image_ll.setBackgroundResource(android.R.color.transparent);
            tvTitle.setVisibility(View.GONE);
            tvChapterInfo.setVisibility(View.GONE);
            tvCheck.setVisibility(View.GONE);
            headImg.setVisibility(View.GONE);
            jumpIcon.setVisibility(View.VISIBLE);
            tv_local.setVisibility(View.GONE);
            bookType.setVisibility(View.GONE);
            book_private.setVisibility(View.GONE);
        } else {
            jumpIcon.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);
            tvChapterInfo.setVisibility(View.VISIBLE);
            headImg.setVisibility(View.VISIBLE);
            // An empty or null cover URL falls back to the bundled default drawable instead of
            // starting a Glide load.
            if (!TextUtils.isEmpty(shelfBook.getBookpic())) {
                Glide.with(mContext).load(shelfBook.getBookpic()).apply(GlideRequestOptionsUtil.optionsRackBg).into(headImg);
            } else {
                headImg.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.book_default));
            }

            if (StringUtils.isEmpty(shelfBook.getBookUrl())) {
                /*本地文件不显示书类型*/
                bookType.setVisibility(View.GONE);
            } else {
                bookType.setVisibility(View.VISIBLE);
            }
            // Content type codes pick the tag: LT shows the txt tag, LE the epub tag, P or W the
            // website tag; any other code leaves whatever image the recycled view last held.
            if (shelfBook.getContenttype().equals("LT")) {
                bookType.setImageResource(R.mipmap.icon_tag_txt);
            } else if (shelfBook.getContenttype().equals("LE")) {
                bookType.setImageResource(R.mipmap.icon_tag_epub);
            } else if (shelfBook.getContenttype().equals("P") || shelfBook.getContenttype().equals("W")) {
                bookType.setImageResource(R.mipmap.icon_tag_website);
            }


            /**
             * 书名
             */
            tvTitle.setText(shelfBook.getBookname());

            String chapterName = shelfBook.getChaptername();
            // A null or empty chapter name is replaced by the no_read_chapter text before it is
            // put into the had_read chapter string.
            if (TextUtils.isEmpty(chapterName)) {
                chapterName = mContext.getString(R.string.no_read_chapter);
            }

            // The formatted string is parsed as HTML, so markup in the resource, and any markup in
            // the chapter name, renders as styled text.
            tvChapterInfo.setText(Html.fromHtml(mContext.getString(R.string.had_read_chapter, chapterName)));

            if (shelfBook.isLocal()) {
                tv_local.setVisibility(View.VISIBLE);
                tv_local.setText(R.string.book_local_cache);
            } else {
                tv_local.setVisibility(View.GONE);
            }

            // Only the value 1 shows the private marker; every other value hides it.
            if (shelfBook.getIsprivate() == 1) {
                book_private.setVisibility(View.VISIBLE);
            } else {
                book_private.setVisibility(View.GONE);
            }

            // Text is cleared because a folder bind on this recycled holder may have left a
            // checked-book count in the badge.
            tvCheck.setText("");
            if (showManager) {
                tvCheck.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                    tvCheck.setBackgroundResource(R.drawable.bookshelf_edit_selected);
                }else{
                    tvCheck.setBackgroundResource(R.drawable.bookshelf_edit_unselected);
                }
            } else {
                tvCheck.setVisibility(View.GONE);
            }
        }
    }

    /**
     * item is final because the badge click listener created below keeps a reference to it.
     */
    protected void convertFolder(BaseViewHolder holder, final ShelfItem item) {

        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvChapter = holder.getView(R.id.tv_chapter_info);
        TextView tvCheck = holder.getView(R.id.check_icon);


        ImageView img_1 = holder.getView(R.id.img_1);
        ImageView img_2 = holder.getView(R.id.img_2);
        ImageView img_3 = holder.getView(R.id.img_3);


        TextView tv_tag1 = holder.getView(R.id.tv_tag1);
        TextView tv_tag2 = holder.getView(R.id.tv_tag2);

        CardView card_book_view = holder.getView(R.id.card_book_view);
        CardView card_folder_view = holder.getView(R.id.card_folder_view);


        card_book_view.setVisibility(View.GONE);
        card_folder_view.setVisibility(View.VISIBLE);


        //添加按钮
        holder.addOnClickListener(R.id.check_icon);

        tvTitle.setVisibility(View.VISIBLE);
        tvChapter.setVisibility(View.VISIBLE);

        // All three previews are cleared first, so a folder with fewer than three pictures does
        // not keep covers from the item this holder showed before.
        img_1.setImageDrawable(null);
        img_2.setImageDrawable(null);
        img_3.setImageDrawable(null);

        ShelfFolder shelfFolder = (ShelfFolder) item;
        if (!TextUtils.isEmpty(shelfFolder.getPic1())) {
            Glide.with(mContext).load(shelfFolder.getPic1()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(img_1);
        }
        if (!TextUtils.isEmpty(shelfFolder.getPic2())) {
            Glide.with(mContext).load(shelfFolder.getPic2()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(img_2);
        }
        if (!TextUtils.isEmpty(shelfFolder.getPic3())) {
            Glide.with(mContext).load(shelfFolder.getPic3()).apply(GlideRequestOptionsUtil.optionsRackFolderImgBg).into(img_3);
        }

        tvTitle.setText(shelfFolder.getDirname());
        List<String> tagList = shelfFolder.getTags();
        // Both tags start INVISIBLE, which keeps their layout space, and up to two are shown; a
        // tag list of ["a"] shows only tv_tag1 with "a".
        tv_tag1.setVisibility(View.INVISIBLE);
        tv_tag2.setVisibility(View.INVISIBLE);
        if (tagList != null && tagList.size() > 0) {
            tv_tag1.setVisibility(View.VISIBLE);
            tv_tag1.setText(tagList.get(0));
        }

        if (tagList != null && tagList.size() > 1) {
            tv_tag2.setVisibility(View.VISIBLE);
            tv_tag2.setText(tagList.get(1));
        }

        // The subtitle is formatted with the folder's book count, with null treated as 0; a folder
        // holding 3 books formats 3 into book_shelf_folder_sub_title.
        tvChapter.setText(String.format(mContext.getResources().getString(R.string.book_shelf_folder_sub_title), shelfFolder.getBooks() == null ? 0 : shelfFolder.getBooks().size()));

        if (showManager) {
            tvCheck.setVisibility(View.VISIBLE);
            // A checked folder shows the multi-select badge with its checked-book count: a folder
            // with 2 checked books shows "2".
            if (item.isChecked()) {
                tvCheck.setBackgroundResource(R.drawable.bookshelf_edit_multiselected);
                tvCheck.setText(item.getCheckedBooks().size() + "");
            }else{
                tvCheck.setBackgroundResource(R.drawable.bookshelf_edit_unselected);
                tvCheck.setText("");
            }
        } else {
            tvCheck.setVisibility(View.GONE);
        }

        // Replaced on every bind. The toggle clears a fully checked folder and fully checks any
        // other folder, so a partly checked folder becomes fully checked. The whole list is then
        // redrawn and IBusShelfActionEvent(2) is posted on the event bus.
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isCheckedAll()) {
                    item.cleanChecked();
                } else {
                    item.checkedAll();
                }
                notifyDataSetChanged();

                BusProvider.getEventBus3().post(new IBusShelfActionEvent(2));
            }
        });
    }

    public boolean isShowManager() {
        return showManager;
    }

    /**
     * Only stores the flag; the caller has to refresh the list for visible rows to change.
     */
    public void setShowManager(boolean showManager) {
        this.showManager = showManager;
    }

    /**
     * Concatenates what getCheckedBooks returns for each item that reports isChecked; null or
     * empty data gives a new empty list.
     */
    public List<ShelfBook> getCheckedBooks() {
        List<ShelfBook> checkedItems = new ArrayList<>();
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                if (item.isChecked()) {
                    checkedItems.addAll(item.getCheckedBooks());
                }
            }
            return checkedItems;
        } else {
            return checkedItems;
        }
    }

    /**
     * Returns the items themselves, not their books; null or empty data gives a new empty list.
     */
    public List<ShelfItem> getCheckedItems() {
        List<ShelfItem> checkedItems = new ArrayList<>();
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                if (item.isChecked()) {
                    checkedItems.add(item);
                }
            }
            return checkedItems;
        } else {
            return checkedItems;
        }
    }

    /**
     * Iterates over a copy because removing from getData() while iterating it would throw
     * ConcurrentModificationException. Fully checked items are removed whole; the others get
     * removeChecked so only their checked part goes. No refresh is triggered here.
     */
    public void deleteCheckedItems() {
        if (getData() != null && getData().size() > 0) {
            List<ShelfItem> list = new ArrayList<ShelfItem>();
            list.addAll(getData());

            for (ShelfItem item : list) {
                if (item.isCheckedAll()) {
                    getData().remove(item);
                } else {
                    item.removeChecked();
                }
            }

        }
    }

    /**
     * Clears every item's selection without redrawing.
     */
    public void clearChecked() {
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                item.cleanChecked();
            }
        }
    }

    /**
     * Same toggle as the folder badge, but without the redraw or the bus event.
     */
    public void clickChecked(ShelfItem item) {
        if (item.isCheckedAll()) {
            item.cleanChecked();
        } else {
            item.checkedAll();
        }
    }

    /**
     * True only when every item is fully checked; an empty or null list gives false.
     */
    public boolean isCheckedAll() {
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                if (!item.isCheckedAll()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Acts as select-all toggle: if every item is already fully checked, all are cleared;
     * otherwise every item is checked, so a partial selection becomes full.
     */
    public void checkedAll() {
        if (getData() != null && getData().size() > 0) {
            if (isCheckedAll()) {
                for (ShelfItem item : getData()) {
                    item.cleanChecked();
                }
            } else {
                for (ShelfItem item : getData()) {
                    item.checkedAll();
                }
            }
        }

    }


    /**
     * Collects folder entries whatever their check state; null or empty data gives an empty list.
     */
    public List<ShelfItem> getShelfFolders() {
        List<ShelfItem> checkedItems = new ArrayList<>();
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                if (item instanceof ShelfFolder) {
                    checkedItems.add(item);
                }
            }
            return checkedItems;
        } else {
            return checkedItems;
        }
    }
}
