/*
 * Generic list adapter that renders PortletBook, HistoryBook or Book items into
 * item_book_list_common. convert reads the same fields from whichever of these types the item is
 * and hands them to bindData, and it does nothing for any other type. bindData fills the text and
 * cover, then applies optional decorations driven by flags. These add top padding on every row but
 * the first, rank medals on the first three rows, a bottom divider, and an ad banner on the 3rd,
 * 7th, 11th row and so on. Positions are counted after subtracting header views, so headers never
 * shift the ranks or banner rows.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.HistoryBook;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.framework.utils.ScreenUtils;
import com.galsanex.main.R;

import java.util.List;

public class BookListCommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * While true, every bind sets the frame's top padding; while false, padding is never touched.
     */
    private boolean mPaddingTop = false;

    /**
     * Both flags default to false and change only through their setters, which affect rows bound
     * after the call.
     */
    private boolean showRankTag;
    private boolean showLine;

    /**
     * Set only by the boolean constructor; the list constructor leaves ads off.
     */
    private boolean mShowAd = false;

    public BookListCommonAdapter(List<T> list) {
        super(R.layout.item_book_list_common, list);
    }

    public BookListCommonAdapter(boolean showAd) {
        super(R.layout.item_book_list_common);
        mShowAd = showAd;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(BaseViewHolder holder, T book) {
        if (book instanceof PortletBook) {
            PortletBook bean = (PortletBook) book;
            bindData(holder, bean.getBookid(), bean.getBookname(), bean.getIntro(),
                    bean.getAuthorname(), bean.getBookpic(), bean.getTag());
        } else if (book instanceof HistoryBook) {
            HistoryBook bean = (HistoryBook) book;
            bindData(holder, bean.getBookid(), bean.getBookname(), bean.getIntro(),
                    bean.getAuthorname(), bean.getBookpic(), bean.getTag());
        } else if (book instanceof Book) {
            Book bean = (Book) book;
            bindData(holder, bean.getBookid(), bean.getBookname(), bean.getIntro(),
                    bean.getAuthorname(), bean.getBookpic(), bean.getTag());
        }
    }

    private void bindData(BaseViewHolder baseHolder, String bookid, String bookname, String plot,
                          String author, String pic, String tag) {
        // Zero-based data index: with 2 header views, layout position 2 gives 0, so medals and
        // padding start at the first book, not the first header.
        int position = baseHolder.getLayoutPosition() - getHeaderLayoutCount();
        ViewHolder holder = new ViewHolder(baseHolder);
        // The first data row gets no top padding and every other row gets 15dp converted to
        // pixels; both cases are set explicitly because rows are recycled.
        if (mPaddingTop) {
            if (position == 0) {
                holder.book_f.setPadding(0, 0, 0, 0);
            } else {
                holder.book_f.setPadding(0, ScreenUtils.dpToPxInt(15), 0, 0);
            }
        }

        holder.booName.setText(bookname);
        holder.bookDesc.setText(plot);
        holder.BookAuthor.setText(author);
        Glide.with(mContext).load(pic).into(holder.bookIcon);

        // Data rows 0, 1 and 2 get the rank_01, rank_02 and rank_03 images; every other row, and
        // every row when the flag is off, hides the tag so a recycled view drops an old medal.
        if (showRankTag) {
            if (position == 0) {
                holder.mRankTag.setVisibility(View.VISIBLE);
                holder.mRankTag.setImageResource(R.drawable.rank_01);
            } else if (position == 1) {
                holder.mRankTag.setVisibility(View.VISIBLE);
                holder.mRankTag.setImageResource(R.drawable.rank_02);
            } else if (position == 2) {
                holder.mRankTag.setVisibility(View.VISIBLE);
                holder.mRankTag.setImageResource(R.drawable.rank_03);
            } else {
                holder.mRankTag.setVisibility(View.GONE);
            }
        } else {
            holder.mRankTag.setVisibility(View.GONE);
        }
        if (showLine) {
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            holder.mLine.setVisibility(View.GONE);
        }

        // Examples: "Sci-Fi,Drama" shows both labels; "Sci-Fi" or "Sci-Fi," shows only the first;
        // ",Drama" hides the first and shows "Drama"; "," splits to an empty array and hides both.
        if (!TextUtils.isEmpty(tag)) {
            String[] arr = tag.split(",");
            if (arr.length == 0) {
                holder.bookType1.setVisibility(View.GONE);
                holder.bookType2.setVisibility(View.GONE);
            } else if (arr.length == 1 || TextUtils.isEmpty(arr[1])) {
                holder.bookType2.setVisibility(View.GONE);
                holder.bookType1.setVisibility(View.VISIBLE);
                holder.bookType1.setText(arr[0]);
            } else if (TextUtils.isEmpty(arr[0])) {
                holder.bookType1.setVisibility(View.GONE);
                holder.bookType2.setVisibility(View.VISIBLE);
                holder.bookType2.setText(arr[1]);
            } else if (!TextUtils.isEmpty(arr[0]) && !TextUtils.isEmpty(arr[1])) {
                holder.bookType1.setVisibility(View.VISIBLE);
                holder.bookType2.setVisibility(View.VISIBLE);
                holder.bookType1.setText(arr[0]);
                holder.bookType2.setText(arr[1]);
            }

        } else {
            holder.bookType1.setVisibility(View.GONE);
            holder.bookType2.setVisibility(View.GONE);
        }
        //广告
        displayAdBanner(baseHolder);
    }

    /**
     * Shows the banner on the 3rd row and then every 4th: 3, 7, 11 and so on. When ads are off it
     * returns without touching the banner.
     */
    protected void displayAdBanner(BaseViewHolder holder) {
        if (!mShowAd) {
            return;
        }
        // One-based data row: row 3 shows the banner, row 5 gives (5 - 3) % 4 = 2 and hides it,
        // and row 7 shows it again. Both visibility calls check for a null banner, so they skip a
        // row that has no item_banner view.
        int rownum = holder.getLayoutPosition() - getHeaderLayoutCount() + 1;
        FrameLayout banner = holder.getView(R.id.item_banner);
        if (rownum == 3 || (rownum > 3 && ((rownum - 3) % 4 == 0))) {
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
        } else if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    public void setShowLine (boolean showLine) {
        this.showLine = showLine;
    }

    public void setShowRankTag (boolean showRankTag) {
        this.showRankTag = showRankTag;
    }

    /**
     * Holds the common row's views, looked up by id from the library holder on every bind; it is
     * never cached on the row.
     */
    public class ViewHolder {
        TextView booName;
        TextView bookDesc;
        TextView BookAuthor;
        TextView bookType1;
        TextView bookType2;
        ImageView bookIcon;
        LinearLayout book_f;
        View mLine;
        ImageView mRankTag;

        public ViewHolder(BaseViewHolder holder) {
            book_f = holder.getView(R.id.book_f);
            booName = (TextView) holder.getView(R.id.book_name);
            bookDesc = (TextView) holder.getView(R.id.book_sum);
            bookType1 = (TextView) holder.getView(R.id.book_tag1);
            bookType2 = (TextView) holder.getView(R.id.book_tag2);
            BookAuthor = (TextView) holder.getView(R.id.book_author);
            bookIcon = (ImageView) holder.getView(R.id.book_pic);
            mLine = holder.getView(R.id.bottom_line);
            mRankTag = holder.getView(R.id.book_rank_tag);
        }
    }

    /**
     * Only rows bound after this call pick up the new setting.
     */
    public void setPaddingTop(boolean isPadding) {
        mPaddingTop = isPadding;
    }
}
