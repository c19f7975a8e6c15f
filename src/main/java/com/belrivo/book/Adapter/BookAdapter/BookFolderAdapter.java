/*
 * Drives a draggable bookshelf grid whose items are either single books or folders. Both kinds
 * share one row layout, and convert shows either the book card or the folder card. A showManager
 * flag turns on selection check icons, while the selection state itself lives in each ShelfItem.
 * The bulk helpers walk getData() to read, toggle or delete that selection across the whole shelf.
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
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.ShelfItem;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.utils.StringUtils;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 书架 Adapter
 */

public class BookFolderAdapter extends BaseItemDraggableAdapter<ShelfItem,BaseViewHolder>{

    //是否显示管理图标
    private boolean showManager = false;

    /**
     * Null data makes the base adapter start with its own empty list.
     */
    public BookFolderAdapter() {
        super(R.layout.item_book_rack,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfItem item) {

        ImageView imageView = helper.getView(R.id.jump_icon);
        helper.addOnClickListener(R.id.jump_icon);

        // Any item that is not a ShelfBook takes the folder path, which casts it to ShelfFolder.
        if(item instanceof ShelfBook){

            //我的收藏
            convertBook(helper,item);
        }else {

            //收藏文件夹
            convertFolder(helper,item);

        }
    }

    /**
     * 我的收藏文件
     */
    protected  void convertBook(BaseViewHolder helper, ShelfItem item){
        ImageView imageView = helper.getView(R.id.jump_icon);
        ImageView img = helper.getView(R.id.img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_chapter_info = helper.getView(R.id.tv_chapter_info);
        TextView check_icon = helper.getView(R.id.check_icon);
        FrameLayout frameLayout = helper.getView(R.id.book_image_ll);
        TextView tv_local = helper.getView(R.id.tv_local);
        ImageView bookTypeImg = helper.getView(R.id.book_type);
        CardView cardBookView = helper.getView(R.id.card_book_view);
        CardView cardFolderView = helper.getView(R.id.card_folder_view);
        ImageView book_private = helper.getView(R.id.book_private);

        cardBookView.setVisibility(View.VISIBLE);
        cardFolderView.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.jump_icon);

        ShelfBook shelfBook = (ShelfBook) item;


        // The last-book entry is a placeholder tile. Only the jump icon shows, and every book
        // detail and the check icon are hidden.
        if (shelfBook.isLastBook()) {
            frameLayout.setBackgroundResource(android.R.color.transparent);
            tv_title.setVisibility(View.GONE);
            tv_chapter_info.setVisibility(View.GONE);
            check_icon.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            tv_local.setVisibility(View.GONE);
            bookTypeImg.setVisibility(View.GONE);
            book_private.setVisibility(View.GONE);


        }else {

            // Visibilities are set in both branches because a row can be recycled between the
            // placeholder and a real book.
            imageView.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_chapter_info.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);

            String imgUrl = shelfBook.getBookpic();

            //图片
            if (!TextUtils.isEmpty(imgUrl)) {
                Glide.with(mContext)
                        .load(imgUrl)
                        .apply(GlideRequestOptionsUtil.optionsRackBg)
                        .into(img);
            } else {
                img.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.book_default));
            }

            // The type badge shows only when the book has a URL. The content type then picks the
            // badge image; an unmatched type keeps whatever image the row had before.
            bookTypeImg.setVisibility(StringUtils.isEmpty(shelfBook.getBookUrl()) ? View.GONE : View.VISIBLE);
            if (shelfBook.getContenttype().equals("LT")) {
                //txt
                bookTypeImg.setImageResource(R.mipmap.icon_tag_txt);
            } else if (shelfBook.getContenttype().equals("LE")) {
                //epub
                bookTypeImg.setImageResource(R.mipmap.icon_tag_epub);
            } else if (shelfBook.getContenttype().equals("P") || shelfBook.getContenttype().equals("W")) {
                //网页
                bookTypeImg.setImageResource(R.mipmap.icon_tag_website);
            }

            //标题
            String txtTitle = shelfBook.getBookname();
            tv_title.setText(txtTitle);
            //显示章节
            String txtInfo;

            // An empty chapter name falls back to the "no read chapter" string, which is formatted
            // into the read-progress text. That text is parsed as HTML so markup in the resource
            // renders.
            String newRecord = shelfBook.getChaptername();
            if (TextUtils.isEmpty(newRecord)){
                newRecord = mContext.getString(R.string.no_read_chapter);
            }
            txtInfo = mContext.getString(R.string.had_read_chapter,newRecord);
            tv_chapter_info.setText(Html.fromHtml(txtInfo));
            if (shelfBook.isLocal()) {
                //本地缓存
                tv_local.setVisibility(View.VISIBLE);
                tv_local.setText(R.string.book_local_cache);
            } else {
                //未下载
                tv_local.setVisibility(View.GONE);
            }
            if (shelfBook.getIsprivate()==1){//隐私
                book_private.setVisibility(View.VISIBLE);
            }else{
                book_private.setVisibility(View.GONE);
            }

            // In manager mode the check icon reflects item.isChecked(). Outside manager mode it is
            // hidden.
            if (showManager) {
               check_icon.setVisibility(View.VISIBLE);
                if (item.isChecked()) {
                   check_icon.setBackgroundResource(R.drawable.bookshelf_edit_selected);
                } else {
                   check_icon.setBackgroundResource(R.drawable.bookshelf_edit_unselected);
                }
            } else {
               check_icon.setVisibility(View.GONE);
            }



        }

    }

    /**
     * 文件夹
     */
    protected  void convertFolder(BaseViewHolder helper, ShelfItem item){
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvInfo = helper.getView(R.id.tv_chapter_info);
        TextView checkIcon = helper.getView(R.id.check_icon);
        ImageView img1 = helper.getView(R.id.img_1);
        ImageView img2 = helper.getView(R.id.img_2);
        ImageView img3 = helper.getView(R.id.img_3);
        TextView txtTag1 = helper.getView(R.id.tv_tag1);
        TextView txtTag2 = helper.getView(R.id.tv_tag2);
        CardView bookCardView = (CardView) helper.getView(R.id.card_book_view);
        CardView folderCardView = (CardView) helper.getView(R.id.card_folder_view);
        bookCardView.setVisibility(View.GONE);
        folderCardView.setVisibility(View.VISIBLE);

        // Folders expose the check icon as a click target, while book rows only expose the jump
        // icon.
        helper.addOnClickListener(R.id.check_icon);

        tvTitle.setVisibility(View.VISIBLE);
        tvInfo.setVisibility(View.VISIBLE);

        ShelfFolder folder = (ShelfFolder) item;

        // Clearing the three cover slots first stops a recycled row from showing another folder's
        // covers when this folder has fewer pictures.
        img1.setImageDrawable(null);
        img2.setImageDrawable(null);
        img3.setImageDrawable(null);
        if (!TextUtils.isEmpty(folder.getPic1())) {
            Glide.with(mContext)
                    .load(folder.getPic1())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(img1);
        }

        if (!TextUtils.isEmpty(folder.getPic2())) {
            Glide.with(mContext)
                    .load(folder.getPic2())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(img2);
        }
        if (!TextUtils.isEmpty(folder.getPic3())) {
            Glide.with(mContext)
                    .load(folder.getPic3())
                    .apply(GlideRequestOptionsUtil.optionsRackFolderImgBg)
                    .into(img3);
        }
        //标题
        tvTitle.setText(folder.getDirname());
        //标签
        List<String> tags = folder.getTags();
        // INVISIBLE keeps the tag space reserved. At most two tags are shown, and a third or later
        // tag is ignored.
        txtTag1.setVisibility(View.INVISIBLE);
        txtTag2.setVisibility(View.INVISIBLE);
        if (tags != null && tags.size() > 0) {
            txtTag1.setVisibility(View.VISIBLE);
            txtTag1.setText(tags.get(0));
        }
        if (tags != null && tags.size() > 1) {
            txtTag2.setVisibility(View.VISIBLE);
            txtTag2.setText(tags.get(1));
        }

        // The subtitle count is the size of the folder's book list, or 0 when that list is null.
        tvInfo.setText(String.format(mContext.getResources().getString(R.string.book_shelf_folder_sub_title), folder.getBooks() == null ? 0 : folder.getBooks().size()));

        if (showManager) {
            checkIcon.setVisibility(View.VISIBLE);
            // A checked folder shows how many of its books are selected, for example "2".
            if (item.isChecked()) {
                checkIcon.setBackgroundResource(R.drawable.bookshelf_edit_selected);
                checkIcon.setText(item.getCheckedBooks().size() + "");
            } else {
                checkIcon.setBackgroundResource(R.drawable.bookshelf_edit_unselected);
                checkIcon.setText("");
            }
        } else {
            checkIcon.setVisibility(View.GONE);
        }
    }

    //是否管理模式
    public boolean isShowManager() {
        return showManager;
    }

    //是否管理模式
    public void setShowManager(boolean showManager) {
        // Only stores the flag. Rows change on their next bind, so the caller must call
        // notifyDataSetChanged after this.
        this.showManager = showManager;
    }

    //获取选中的条目
    public List<ShelfBook> getCheckedBooks(){
        // Each checked item contributes the list its own getCheckedBooks returns. An empty adapter
        // gives an empty list.
        List<ShelfBook> allCheckedBook = new ArrayList<>();
        if(getData()!=null&&getData().size()>0){

            for (ShelfItem item : getData()) {
                if(item.isChecked()){
                    allCheckedBook.addAll(item.getCheckedBooks());
                }
            }

        }
        return allCheckedBook;
    }

    //删除选中的书籍，全选的条目整项移除
    public void deleteCheckedBooks(){
        if(getData()!=null&&getData().size()>0){
            // Iterates over a copy because removing from getData() while iterating it would throw
            // ConcurrentModificationException. Fully checked items are dropped whole, and the
            // others only lose their checked part. Nothing is redrawn here, so the caller must
            // notify the adapter.
            List<ShelfItem> copyItem = new ArrayList<>();
            copyItem.addAll(getData());


            for (ShelfItem item : copyItem) {
                if(item.isCheckedAll()){
                    getData().remove(item);
                }else {
                    item.removeChecked();
                }
            }

        }
    }

    //清空所有选中
    public void clearChecked() {
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                // Clears the selection of every item. As with the other bulk helpers, rows only
                // update after the caller refreshes the list.
                item.cleanChecked();
            }
        }
    }

    public void clickChecked(ShelfItem item) {
        // This is a per-item toggle. A fully checked item is cleared, and anything else, including
        // a partly checked folder, becomes fully checked.
        if (item.isCheckedAll()) {
            item.cleanChecked();
        } else {
            //处于未全部选中时候，全选，否则取消全选
            item.checkedAll();
        }

    }

    /**
     * 检查是否全选
     */
    public boolean isCheckedAll() {
        // An empty shelf counts as not all checked.
        if (getData() != null && getData().size() > 0) {
            for (ShelfItem item : getData()) {
                if (!item.isCheckedAll()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * 全选或取消全选
     */
    public void checkedAll() {
        if (getData() != null && getData().size() > 0) {
            // Toggles the whole shelf. If every item is fully checked, all are cleared; otherwise
            // all become fully checked. For example, with 3 items of which 2 are fully checked,
            // all 3 end up checked.
            if (isCheckedAll()) {
                //已经全选中了，全部取消
                for (ShelfItem item : getData()) {
                    item.cleanChecked();
                }
            } else {
                //全选
                for (ShelfItem item : getData()) {
                    item.checkedAll();
                }
            }
        }
    }


}
