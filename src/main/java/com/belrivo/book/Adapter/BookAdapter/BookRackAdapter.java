/*
 * Binds ShelfBook items to bookshelf cells in a draggable adapter. A book flagged as last is drawn
 * as a placeholder that shows only the jump icon. Every other book shows its cover, title,
 * last-read chapter and a local-book tag, plus a delete icon when the shared showDelete flag is
 * on. Taps on the jump and delete icons go to the adapter's child-click listener.
 */
package com.belrivo.book.Adapter.BookAdapter;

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
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

/**
 * 主页面 书架adpter
 */
public class BookRackAdapter extends BaseItemDraggableAdapter<ShelfBook, BaseViewHolder> {
    /**
     * Read on every bind. setShowDelete does not refresh rows, so visible cells change only after
     * the caller notifies the adapter.
     */
    private boolean showDelete = false;

    public BookRackAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.item_book_rack,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShelfBook book) {
        ImageView jumpIcon=holder.getView(R.id.jump_icon);
        ImageView image=holder.getView(R.id.img);
        TextView title=holder.getView(R.id.tv_title);
        TextView chapterInfo=holder.getView(R.id.tv_chapter_info);
        ImageView deleteIcon=holder.getView(R.id.delete_icon);
        FrameLayout bookImageLl=holder.getView(R.id.book_image_ll);
        TextView tvLocal=holder.getView(R.id.tv_local);


        // Registered on every bind, including for the placeholder, so both icons report through
        // the child-click listener.
        holder.addOnClickListener(R.id.jump_icon);
        holder.addOnClickListener(R.id.delete_icon);


        //判断是不是最后一个书籍图标
        if (book.isLastBook()) {
            bookImageLl.setBackgroundResource(android.R.color.transparent);
            title.setVisibility(View.GONE);
            chapterInfo.setVisibility(View.GONE);
            deleteIcon.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            jumpIcon.setVisibility(View.VISIBLE);
            tvLocal.setVisibility(View.GONE);
            return;//最后一个图标 不进行其他操作
        } else {
            // A recycled cell may come from the placeholder branch, which hid these views and
            // cleared the background, so they are restored here.
            bookImageLl.setBackgroundResource(R.drawable.book_default_img);
            jumpIcon.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            chapterInfo.setVisibility(View.VISIBLE);
        }


        // With a cover URL, Glide loads it. Without one, the background is cleared and the default
        // cover drawable is loaded into the image instead.
        if (!TextUtils.isEmpty(book.getBookpic())) {
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(book.getBookpic()).apply(GlideRequestOptionsUtil.optionsDisk).into(image);
        } else {
            bookImageLl.setBackgroundResource(android.R.color.transparent);
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.book_default_img).apply(GlideRequestOptionsUtil.optionsDisk).into(image);
        }

        title.setText(book.getBookname());
        String chapterName;
        if (TextUtils.isEmpty(book.getChaptername())) {
            chapterName = mContext.getString(R.string.no_read_chapter);
        } else {
            chapterName = book.getChaptername();
        }
        // The chapter name, or the no-read fallback when it is empty, is put into the
        // had_read_chapter format. The result is parsed as HTML, so any markup in that string
        // styles the text.
        String chapterText = mContext.getString(R.string.had_read_chapter, chapterName);
        chapterInfo.setText(Html.fromHtml(chapterText));

        // Each visibility is set explicitly in both branches because cells are reused between
        // books.
        if (book.isLocal()) {//如果是本地书籍
            tvLocal.setVisibility(View.VISIBLE);
        } else {
            tvLocal.setVisibility(View.GONE);
        }
        if (showDelete) {
            deleteIcon.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
        }
    }


    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
