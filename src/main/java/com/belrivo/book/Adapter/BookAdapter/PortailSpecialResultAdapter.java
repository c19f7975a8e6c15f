/*
 * Binds special-recommendation books into item_portal_special rows: title, author, first cover
 * picture, a reading-count line and a badge icon. All data comes from the row's
 * SpecialBookRecommend; the adapter keeps no state of its own.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.SpecialBookRecommend;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.utils.FormatUtils;
import com.galsanex.main.R;

public class PortailSpecialResultAdapter extends BaseQuickAdapter<SpecialBookRecommend, BaseViewHolder> {


    public PortailSpecialResultAdapter(){
        super(R.layout.item_portal_special);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialBookRecommend item) {

        TextView titleView = (TextView) holder.getView(R.id.book_name_title);

        TextView bookTag = (TextView) holder.getView(R.id.book_tag1);

        TextView authorView = (TextView) holder.getView(R.id.book_author);

        ImageView iconView = (ImageView) holder.getView(R.id.book_pic);

        ImageView authIcon = (ImageView) holder.getView(R.id.auth_icon);


        titleView.setText(item.getTitle());

        authorView.setText(item.getAuthor());

        // Requires getPics() to be non-empty, since the first entry is read without a check; the
        // shared disk-cache options from GlideRequestOptionsUtil apply.
        Glide.with(mContext).load(item.getPics().get(0)).apply(GlideRequestOptionsUtil.optionsDisk).into(iconView);


        String readingCount = FormatUtils.intChange2Str(item.getViewamount());

        // The formatted view count is inserted into the book_readding format string.
        String resultStr = mContext.getResources().getString(R.string.book_readding, readingCount);

        bookTag.setText(resultStr);

        // The badge depends only on whether an author is present: hot_icon with one, recomm
        // without.
        if (!TextUtils.isEmpty(item.getAuthor())){
            authIcon.setImageResource(R.mipmap.hot_icon);
        }else{
            authIcon.setImageResource(R.mipmap.recomm);
        }

    }


}
