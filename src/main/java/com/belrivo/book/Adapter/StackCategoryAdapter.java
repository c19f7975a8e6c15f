/*
 * Shows SonCategory entries as tag labels by name and lets callers replace the list or select one
 * category by id. The list given to the constructor is shared with the base adapter, so setData
 * edits it in place instead of swapping the reference, then asks the base to redraw.
 */
package com.belrivo.book.Adapter;

import com.belrivo.book.Adapter.SearchAdapter.TagLabelAdapter;
import com.belrivo.book.mvp.bean.SonCategory;
import com.galsanex.main.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StackCategoryAdapter extends TagLabelAdapter<SonCategory>
{
    /**
     * The list the base adapter shows, kept so setSelected can search by id. setData refills it.
     */
    private List<SonCategory> categories;

    public StackCategoryAdapter(List<SonCategory> datas) {
        super(datas);
        this.categories = datas;
    }

    public StackCategoryAdapter(List<SonCategory> datas, int horizontalSpace, int verticalSpace) {
        super(datas, horizontalSpace, verticalSpace);
        this.categories = datas;
    }

    public StackCategoryAdapter(List<SonCategory> datas, int horizontalSpace, int verticalSpace, int defaultSelect, int stroke) {
        super(datas, horizontalSpace, verticalSpace, defaultSelect, stroke);
        this.categories = datas;
    }

    public void setData(List<SonCategory> data)
    {
        // If the same list object is passed, clearing it would empty it before addAll, so only the
        // redraw is done.
        if (data != categories) {
            categories.clear();
            categories.addAll(data);
        }
        notifyDataChanged();
    }

    @Override
    public String getTitle(SonCategory data)
    {
        return data.getCname();
    }

    @Override
    public int getTagLayoutId()
    {
        return R.layout.tag_label;
    }

    public void setSelected(int id)
    {
        // An id not in the list, or a null list, selects position 0. Example: ids [3, 7, 9] with
        // id 7 selects position 1.
        int selectPos = 0;
        if (categories != null) {
            for (int i = 0; i < categories.size(); ++i) {
                if (id == categories.get(i).getId()) {
                    selectPos = i;
                    break;
                }
            }
        }
        Set<Integer> sel = new HashSet<Integer>();
        sel.add(selectPos);
        super.setSelectedList(sel);
    }
}
