/*
 * Binds book rows from four book bean types to one row layout, item_navigator_book_list. convert
 * picks the bean type with instanceof checks in a fixed order and passes that bean's fields to
 * bindData, which fills the title and loads the cover with Glide. Whether the title shows is fixed
 * once, by the constructor, and applies to every row.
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

/**
 * 导航页
 */

public class NavigatorBookListAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    /**
     * Read on every bind; only the boolean constructor changes it, so by default titles are shown.
     */
    private boolean bShowTitle = true;

    public NavigatorBookListAdapter(){
        super(R.layout.item_navigator_book_list);
    }

    public NavigatorBookListAdapter(List<T> data) {
        super(R.layout.item_navigator_book_list, data);
    }
    public NavigatorBookListAdapter(boolean showTitle) {
        super(R.layout.item_navigator_book_list);
        bShowTitle = showTitle;
    }

    @Override
    protected void convert(BaseViewHolder holder, T t) {

        // An item matching none of the four types binds nothing, so its row keeps whatever a
        // previous bind left in it.
        if (t instanceof PortletBook){
            PortletBook book = (PortletBook) t;
            bindData(holder, book.getBookname(), book.getIntro(), book.getAuthorname(), book.getBookpic(), book.getTag());
        }else if (t instanceof  HistoryBook){
            HistoryBook book = (HistoryBook) t;
            bindData(holder, book.getBookname(), book.getIntro(), book.getAuthorname(), book.getBookpic(), book.getTag());
        }else if (t instanceof Book){
            Book book = (Book) t;
            bindData(holder, book.getBookname(), book.getIntro(), book.getAuthorname(), book.getBookpic(), book.getTag());
        }else if (t instanceof RelationBook){
            // RelationBook supplies no intro or tag, so null is passed in their place.
            RelationBook book = (RelationBook) t;
            bindData(holder, book.getBookname(), null, book.getAuthorname(), book.getBookpic(), null);
        }


    }

    private void bindData(BaseViewHolder holder, String bookName, String bookIntro, String bookAuthor,
                          String bookpic, String bookTag){
        TextView tvBookName = (TextView) holder.getView(R.id.book_name);
        ImageView imagView = (ImageView) holder.getView(R.id.book_pic);

        // With titles hidden the view is GONE, so it takes no space in the row.
        if (bShowTitle){
            tvBookName.setVisibility(View.VISIBLE);
            tvBookName.setText(bookName);
        }else {
            tvBookName.setVisibility(View.GONE);
        }

        // Glide replaces any earlier load on this recycled image view with the new cover URL.
        Glide.with(mContext)
                .load(bookpic)
                .into(imagView);

    }
}
