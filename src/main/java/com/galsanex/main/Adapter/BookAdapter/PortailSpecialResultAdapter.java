/*
 * Renders SpecialBookRecommend entries as topic rows. Each row shows the title and author, the
 * first picture as a Glide-loaded cover using optionsBookF, a reading-count line, and a badge icon
 * chosen by whether an author is set. The holder constructor fills the views with ButterKnife.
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
import com.galsanex.main.mvp.bean.SpecialBookRecommend;
import com.galsanex.main.util.FormatUtils;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.List;

/**
 *专题书单的书籍信息二级目录 recyclerView适配器
 */
public class PortailSpecialResultAdapter extends RecyclerView.Adapter<PortailSpecialResultAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLiLayoutInflater;
    /**
     * May be null, in which case getItemCount returns 0.
     */
    private List<SpecialBookRecommend> datalList;

    public PortailSpecialResultAdapter(List<SpecialBookRecommend> datas, Context mContext) {
        this.datalList = datas;
        this.mContext = mContext;
        this.mLiLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PortailSpecialResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLiLayoutInflater.inflate(R.layout.item_portal_special, parent, false));     //recyclerView的行布局文件
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SpecialBookRecommend bookInfo = datalList.get(position);
        holder.booName.setText(bookInfo.getTitle());
        holder.BookAuthor.setText(bookInfo.getAuthor());

        // Uses the first entry of getPics as the cover, so each item needs at least one picture.
        Glide.with(this.mContext)
                .load(bookInfo.getPics().get(0))
                .apply(GlideRequestOptionsUtil.optionsBookF)
                .into(holder.bookIcon);

        // FormatUtils.intChange2Str turns the view count into display text, which is then passed
        // as the format argument of book_readding.
        String number = FormatUtils.intChange2Str(bookInfo.getViewamount());
        holder.bookType1.setText(mContext.getResources().getString(R.string.book_readding,number));

        // A non-empty author selects hot_icon, and an empty or null author selects recomm. Both
        // branches set the image, so a recycled row never keeps a stale badge.
        if (!TextUtils.isEmpty(bookInfo.getAuthor())) {
            holder.bookPlace.setImageResource(R.mipmap.hot_icon);
        } else {
            holder.bookPlace.setImageResource(R.mipmap.recomm);
        }
    }

    @Override
    public int getItemCount() {
        return datalList != null ? datalList.size() : 0;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.book_name_title)
        TextView booName;
        @Bind(R.id.book_tag1)
        TextView bookType1;
        @Bind(R.id.book_author)
        TextView BookAuthor;
        @Bind(R.id.book_pic)
        ImageView bookIcon;
        @Bind(R.id.auth_icon)
        ImageView bookPlace;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
