/*
 * Horizontal adapter for item_book_list_hor rows, which show a cover and, optionally, a title.
 * convert accepts PortletBook, HistoryBook, Book or RelationBook and forwards the name, intro,
 * author, cover and tag to bindData. A RelationBook passes null for the intro and the tag.
 * bindData uses only the name and the cover. The title flag is fixed when the adapter is built and
 * defaults to shown.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.HistoryBook;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.bean.RelationBook;
import com.galsanex.main.R;

import java.util.List;

public class BookListCommonHorAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Starts true; only the boolean constructor can turn titles off.
     */
    private boolean bShowTitle = true;

    public BookListCommonHorAdapter() {
        super(R.layout.item_book_list_hor);
    }

    public BookListCommonHorAdapter(List<T> list) {
        super(R.layout.item_book_list_hor, list);
    }

    public BookListCommonHorAdapter(boolean showTitle) {
        super(R.layout.item_book_list_hor);
        this.bShowTitle = showTitle;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(BaseViewHolder holder, T book) {
        if (book instanceof PortletBook) {
            PortletBook bean = (PortletBook) book;
            bindData(holder, bean.getBookname(), bean.getIntro(), bean.getAuthorname(),
                    bean.getBookpic(), bean.getTag());
        } else if (book instanceof HistoryBook) {
            HistoryBook bean = (HistoryBook) book;
            bindData(holder, bean.getBookname(), bean.getIntro(), bean.getAuthorname(),
                    bean.getBookpic(), bean.getTag());
        } else if (book instanceof Book) {
            Book bean = (Book) book;
            bindData(holder, bean.getBookname(), bean.getIntro(), bean.getAuthorname(),
                    bean.getBookpic(), bean.getTag());
        } else if (book instanceof RelationBook) {
            RelationBook bean = (RelationBook) book;
            bindData(holder, bean.getBookname(), null, bean.getAuthorname(),
                    bean.getBookpic(), null);
        }
    }

    private void bindData(BaseViewHolder holder, String bookname, String plot, String author,
                          String pic, String tag) {
        TextView booName = (TextView) holder.getView(R.id.book_name);
        ImageView bookIcon = (ImageView) holder.getView(R.id.book_pic);

        // Both branches set visibility, so a recycled row always matches the flag; when the title
        // is hidden, its text is not updated.
        if (bShowTitle) {
            booName.setVisibility(View.VISIBLE);
            booName.setText(bookname);
        } else {
            booName.setVisibility(View.GONE);
        }
        // Loaded on every bind, so a recycled ImageView gets this row's cover; there are no
        // request options here, unlike the author adapter.
        Glide.with(mContext).load(pic).into(bookIcon);
    }
}
