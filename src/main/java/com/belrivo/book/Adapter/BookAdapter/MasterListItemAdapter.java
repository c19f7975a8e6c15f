/*
 * Binds author rows showing name and introduction, with the icon loaded by Glide as a circle crop.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.mvp.bean.BookMaster;
import com.galsanex.main.R;

public class MasterListItemAdapter extends BaseQuickAdapter<BookMaster, BaseViewHolder> {

    public MasterListItemAdapter() {
        super(R.layout.item_master_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookMaster item) {

        TextView masterName = holder.getView(R.id.master_name);
        TextView masterIntro = holder.getView(R.id.master_intro);
        ImageView masterIcon = holder.getView(R.id.master_icon);

        masterName.setText(item.getAuthorname());
        masterIntro.setText(item.getIntro());

        // The icon loads at low priority with automatic disk caching, and the default user image
        // is shown if loading fails.
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.default_user).priority(Priority.LOW))
                .into(masterIcon);
    }
}
