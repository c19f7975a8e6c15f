/*
 * Binds each section with its name, optional icon and a nested two-column grid of its categories,
 * and hides the divider under the last row. A recycled row reuses the CategoryAdapter already
 * attached to its inner RecyclerView and only swaps in the new category list. Tapping a category
 * opens BookStackDetailActivity with the channel id given at construction plus that category's id
 * and name.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.PageView.bookstack.BookStackDetailActivity;
import com.belrivo.book.mvp.bean.Category;
import com.belrivo.book.mvp.bean.CategoryPorlet;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.List;

public class CategoryPorletAdapter extends BaseQuickAdapter<CategoryPorlet, BaseViewHolder> {

    /**
     * Passed unchanged to the detail screen for every category tap; being an Integer it can be
     * null.
     */
    private Integer mChannelId;

    public CategoryPorletAdapter(Integer channelId) {
        super(R.layout.category_porlet_type3);
        this.mChannelId = channelId;
    }

    public CategoryPorletAdapter(Integer channelId, List<CategoryPorlet> categoryPorletList) {
        super(R.layout.category_porlet_type3, categoryPorletList);
        this.mChannelId = channelId;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryPorlet item) {

        TextView nameTv = holder.getView(R.id.category_porlet_name);
        ImageView iconIv = holder.getView(R.id.category_porlet_icon);
        RecyclerView recyclerView = holder.getView(R.id.category_list_container);
        View bottom_line = holder.getView(R.id.bottom_line);

        // The divider shows on every row except the one at the last adapter position.
        if (holder.getLayoutPosition() == getItemCount() - 1) {
            bottom_line.setVisibility(View.GONE);//隐藏最后条目后面的分割线
        } else {
            bottom_line.setVisibility(View.VISIBLE);
        }

        nameTv.setText(item.getName());
        // With no icon, any pending load and the old image are cleared so the recycled view does
        // not show the previous section's icon.
        if (item.getIcon() != null) {
            Glide.with(mContext).load(item.getIcon()).apply(GlideRequestOptionsUtil.optionsCategory).into(iconIv);
        } else {
            Glide.with(mContext).clear(iconIv);
            iconIv.setImageDrawable(null);
        }

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 0, false));
        recyclerView.setLayoutManager(layoutManager);

        CategoryAdapter categoryAdapter;
        // Reusing the attached adapter only swaps its data through setNewData instead of creating
        // and attaching a new adapter.
        if (recyclerView.getAdapter() instanceof CategoryAdapter) {
            categoryAdapter = (CategoryAdapter) recyclerView.getAdapter();
            categoryAdapter.setNewData(item.getCategoryList());
        } else {
            categoryAdapter = new CategoryAdapter(item.getCategoryList());
            recyclerView.setAdapter(categoryAdapter);
        }

        // The position is within the nested adapter, so getItem returns a Category from this
        // section's list, not a section.
        categoryAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Category category = (Category) adapter.getItem(position);

                BookStackDetailActivity.startActivity(mContext, mChannelId, category.getCategoryId(), category.getName());
            }
        });
    }
}
