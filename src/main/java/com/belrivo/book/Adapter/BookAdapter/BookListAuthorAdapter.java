/*
 * Binds each PortletBook into one item_book_list_author row. It strips the spaces from the title,
 * loads the cover through Glide with the shared book request options, splits a comma-separated tag
 * string into at most two labels, and shows the score box only for positive scores. Every bind
 * wraps the library holder in a new ViewHolder. Each branch sets the visibility of both tag labels
 * and the score box explicitly, so a recycled row never keeps another book's state.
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
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.galsanex.main.R;

public class BookListAuthorAdapter extends BaseQuickAdapter<PortletBook, BaseViewHolder> {

    /**
     * Looks up the row's views by id from the library holder; a new instance is made on every
     * convert call, so it carries no state between binds.
     */
    public class ViewHolder {
        TextView booName;
        TextView bookDesc;
        TextView BookAuthor;
        TextView bookType1;
        TextView bookType2;
        ImageView bookIcon;
        LinearLayout scoreLL;
        TextView score;

        public ViewHolder(BaseViewHolder holder) {
            booName = (TextView) holder.getView(R.id.book_name);
            bookDesc = (TextView) holder.getView(R.id.book_sum);
            bookType1 = (TextView) holder.getView(R.id.book_tag1);
            bookType2 = (TextView) holder.getView(R.id.book_tag2);
            bookIcon = (ImageView) holder.getView(R.id.book_pic);
            scoreLL = (LinearLayout) holder.getView(R.id.score_ll);
            score = (TextView) holder.getView(R.id.score_tv);
        }
    }

    public BookListAuthorAdapter() {
        super(R.layout.item_book_list_author);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PortletBook bean) {
        ViewHolder holder = new ViewHolder(viewHolder);

        // A null name shows as empty text; otherwise every space is removed, so "Red Moon" shows
        // as "RedMoon".
        holder.booName.setText(bean.getBookname() == null ? "" : bean.getBookname().replaceAll(" ", ""));
        holder.bookDesc.setText(bean.getIntro());
        Glide.with(mContext).load(bean.getBookpic()).apply(GlideRequestOptionsUtil.optionsBook).into(holder.bookIcon);

        if (!TextUtils.isEmpty(bean.getTag())) {
            // split drops trailing empty strings: "Fantasy," gives ["Fantasy"] and shows one
            // label, while "," gives an empty array and hides both; tags after the second are
            // ignored.
            String[] arr = bean.getTag().split(",");
            if (arr == null || arr.length == 0) {
                holder.bookType1.setVisibility(View.GONE);
                holder.bookType2.setVisibility(View.GONE);
            } else if (arr.length == 1 || TextUtils.isEmpty(arr[1])) {
                holder.bookType2.setVisibility(View.GONE);
                holder.bookType1.setVisibility(View.VISIBLE);
                holder.bookType1.setText(arr[0]);
            } else {
                // Reached when there is a non-empty second tag, e.g. ",Romance" gives ["",
                // "Romance"], which hides the first label and shows only the second.
                holder.bookType1.setVisibility(TextUtils.isEmpty(arr[0]) ? View.GONE : View.VISIBLE);
                holder.bookType2.setVisibility(View.VISIBLE);
                holder.bookType1.setText(arr[0]);
                holder.bookType2.setText(arr[1]);
            }

        } else {
            holder.bookType1.setVisibility(View.GONE);
            holder.bookType2.setVisibility(View.GONE);
        }

        // A score of zero or below hides the whole score box; otherwise the score's string form is
        // shown.
        if (bean.getScore() > 0) {
            holder.scoreLL.setVisibility(View.VISIBLE);
            holder.score.setText(String.valueOf(bean.getScore()));
        } else {
            holder.scoreLL.setVisibility(View.GONE);
        }

    }
}
