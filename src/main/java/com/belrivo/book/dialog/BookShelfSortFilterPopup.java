/*
 * Controls a sort-and-filter panel shown inside a host LinearLayout. The panel has two rows of
 * tags built from fixed SonCategory lists: ids 1 to 4 for sorting and 1 to 3 for filtering.
 * Tapping a tag marks it selected, stores its id on the BookRackPresent, and reloads the shelf
 * straight away. show() and dismiss() only change visibility, so the tags and their selection stay
 * in place between openings. Taps on the outer area close the panel.
 */
package com.belrivo.book.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.belrivo.book.Adapter.StackCategoryAdapter;
import com.belrivo.book.mvp.bean.SonCategory;
import com.belrivo.book.mvp.present.BookRackPresent;
import com.belrivo.framework.utils.ScreenUtils;
import com.galsanex.main.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class BookShelfSortFilterPopup {
    private Context context;
    TagFlowLayout sort_tagflowlayout, filter_tagflowlayout;
    LinearLayout layout_sort_filter_outside;
    private LinearLayout mRootLayout;

    /**
     * Looks up the views and builds both tag rows once. The presenter is captured by the tag
     * listeners for the life of this object.
     */
    public BookShelfSortFilterPopup(Context context, LinearLayout content, BookRackPresent bookRackPresent) {
        this.context = context;
        mRootLayout = content;
        sort_tagflowlayout = (TagFlowLayout) mRootLayout.findViewById(R.id.sort_tagflowlayout);
        filter_tagflowlayout = (TagFlowLayout) mRootLayout.findViewById(R.id.filter_tagflowlayout);
        layout_sort_filter_outside = (LinearLayout) mRootLayout.findViewById(R.id.layout_sort_filter_outside);
        initData(bookRackPresent);
    }

    public void show() {

        mRootLayout.setVisibility(View.VISIBLE);

    }

    private void initData(final BookRackPresent present) {

        // These ids are what setSortType receives; the presenter's current sort type is matched
        // against them to preselect a tag.
        List<SonCategory> list=new ArrayList<SonCategory>();
        SonCategory category=new SonCategory();
        category.setId(1);
        category.setCname("最近阅读");
        list.add(category);
        category=new SonCategory();
        category.setId(2);
        category.setCname("按名称");
        list.add(category);
        category=new SonCategory();
        category.setId(3);
        category.setCname("本地书在前");
        list.add(category);
        category=new SonCategory();
        category.setId(4);
        category.setCname("文件夹在前");
        list.add(category);


        // Both rows use the same padding and spacing values converted from dp, and the subclass
        // supplies the tag layout.
        final StackCategoryAdapter adapter=new StackCategoryAdapter(list,
                ScreenUtils.dpToPxInt(2),0, ScreenUtils.dpToPxInt(2),ScreenUtils.dpToPxInt(10)){

            @Override
            public int getTagLayoutId() {
                return R.layout.item_bookrack_filter_tag_tv;
            }
        };
        sort_tagflowlayout.setAdapter(adapter);
        // Preselects the tag for the presenter's current sort type, so reopening the panel shows
        // the active choice.
        adapter.setSelected(present.getSortType());

        sort_tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view,final int position, final FlowLayout parent) {
                // Uses the tag's id rather than its position; position 0 maps to id 1.
                SonCategory item = adapter.getItem(position);
                int id = item.getId();
                adapter.setSelected(id);
                // The new type is stored before the reload, so loadBookShelf uses the choice that
                // was just made.
                present.setSortType(id);
                present.loadBookShelf();
                return false;
            }
        });

        // Reassigning the local list variable does not affect the sort adapter, which keeps the
        // list it was built with.
        list=new ArrayList<SonCategory>();
        category=new SonCategory();
        category.setId(1);
        category.setCname("展示全部");
        list.add(category);
        category=new SonCategory();
        category.setId(2);
        category.setCname("仅展示收藏夹");
        list.add(category);
        category=new SonCategory();
        category.setId(3);
        category.setCname("仅展示书");
        list.add(category);

        final StackCategoryAdapter adapter_filter=new StackCategoryAdapter(list,
                ScreenUtils.dpToPxInt(2),0, ScreenUtils.dpToPxInt(2),ScreenUtils.dpToPxInt(10)){

            @Override
            public int getTagLayoutId() {
                return R.layout.item_bookrack_filter_tag_tv;
            }
        };

        filter_tagflowlayout.setAdapter(adapter_filter);
        // Preselects the current filter type in the same way as the sort row.
        adapter_filter.setSelected(present.getFilterType());
        filter_tagflowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view,final int position, final FlowLayout parent) {
                SonCategory item = adapter_filter.getItem(position);
                int id = item.getId();
                adapter_filter.setSelected(id);
                present.setFilterType(id);
                present.loadBookShelf();
                return false;
            }
        });
        //整个外部区域，点击结束显示。
        layout_sort_filter_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //consume clicks on the popup itself
        mRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    /**
     * Only hides the root; the tag adapters and the presenter's sort and filter values stay as
     * they are.
     */
    public void dismiss() {

        mRootLayout.setVisibility(View.GONE);

    }

}
