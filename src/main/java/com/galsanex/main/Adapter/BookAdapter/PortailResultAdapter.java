/*
 * Turns PortletBook entries into category result rows. Each row shows the book's name, intro and
 * author, a Glide-loaded cover, and up to two tag labels parsed from a comma-separated tag string.
 * Every branch of the tag logic sets the visibility of both labels, because recycled holders would
 * otherwise keep a previous row's labels.
 */
package com.galsanex.main.Adapter.BookAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.PortletBook;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.List;

/**
 *分类中的  书籍列表二级页面图书item
 */
public class PortailResultAdapter extends RecyclerView.Adapter<PortailResultAdapter.ViewHolder> {
        private Context mContext;
        private LayoutInflater mLiLayoutInflater;
        /**
         * Must be non-null, because getItemCount calls size() on it directly.
         */
        private List<PortletBook> datas;

    public PortailResultAdapter(List<PortletBook> datas, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PortailResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_comm, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PortletBook bookInfo = datas.get(position);
        holder.booName.setText(bookInfo.getBookname());
        holder.bookDesc.setText(bookInfo.getIntro());
        holder.BookAuthor.setText(bookInfo.getAuthorname());

        // Loads the cover on every bind with the shared optionsBook options. Glide replaces any
        // earlier request on the same ImageView, so a recycled row shows the right cover.
        Glide.with(this.mContext).load(datas.get(position).getBookpic())
                .apply(GlideRequestOptionsUtil.optionsBook)
                .into(holder.bookIcon);

        if (TextUtils.isEmpty(bookInfo.getTag())) {         //若为空则不显示标签
            holder.bookType1.setVisibility(View.GONE);
            holder.bookType2.setVisibility(View.GONE);

        } else {
            // split drops trailing empty strings. "a,b,c" gives three parts, of which only the
            // first two are shown. "a," gives just ["a"], and "," gives an empty array.
            String[] numberArray = bookInfo.getTag().split(",");
            // Reached when the tag is made only of commas, such as ",,", whose split is empty.
            if (numberArray == null || numberArray.length == 0) {
                holder.bookType1.setVisibility(View.GONE);
                holder.bookType2.setVisibility(View.GONE);
            } else if (numberArray.length == 1 || TextUtils.isEmpty(numberArray[1])) {    //长度为1或者第二个数为空时，隐藏第二个标签（因为标签最多显示两个）
                holder.bookType2.setVisibility(View.GONE);
                holder.bookType1.setVisibility(View.VISIBLE);
                holder.bookType1.setText(numberArray[0]);

            } else if (!TextUtils.isEmpty(numberArray[0]) && !TextUtils.isEmpty(numberArray[1])) {
                holder.bookType1.setVisibility(View.VISIBLE);                       //若标签均不为空，则均显示
                holder.bookType2.setVisibility(View.VISIBLE);
                holder.bookType1.setText(numberArray[0]);
                holder.bookType2.setText(numberArray[1]);
            } else {
                // Only a leading empty part gets here. For example, ",b" splits to ["", "b"].
                holder.bookType1.setVisibility(View.GONE);                          //第一个标签为空时，只显示第二个
                holder.bookType2.setVisibility(View.VISIBLE);
                holder.bookType2.setText(numberArray[1]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.book_pic)
        ImageView bookIcon;
        @Bind(R.id.book_name)
        TextView booName;
        @Bind(R.id.book_tag1)
        TextView bookType1;
        @Bind(R.id.book_tag2)
        TextView bookType2;
        @Bind(R.id.book_author)
        TextView BookAuthor;
        @Bind(R.id.book_sum)
        TextView bookDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
