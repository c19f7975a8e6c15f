/*
 * Shows status filters as tag labels, each a ContentValues with a key and a display value, and
 * selects one by key. getStatusList builds the fixed three entries: an empty key for all, "0" for
 * ongoing and "1" for finished. setSelected maps a key back to its position in the list.
 */
package com.belrivo.book.Adapter;

import android.content.ContentValues;

import com.belrivo.book.Adapter.SearchAdapter.TagLabelAdapter;
import com.galsanex.main.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StackStatusAdapter extends TagLabelAdapter<ContentValues> {
    private List<ContentValues> categories;

    public StackStatusAdapter(List<ContentValues> datas) {
        super(datas);
        this.categories = datas;
    }

    public StackStatusAdapter(List<ContentValues> datas, int horizontalSpace, int verticalSpace) {
        super(datas, horizontalSpace, verticalSpace);
        this.categories = datas;
    }

    public StackStatusAdapter(List<ContentValues> datas, int horizontalSpace, int verticalSpace, int defaultSelect, int stroke) {
        super(datas, horizontalSpace, verticalSpace, defaultSelect, stroke);
        this.categories = datas;
    }

    @Override
    public String getTitle(ContentValues data) {
        return data.getAsString("value");
    }

    @Override
    public int getTagLayoutId() {
        return R.layout.tag_label;
    }

    /**
     * Builds a new list and new entries on each call, so adapters built from separate calls share
     * nothing.
     */
    public static List<ContentValues> getStatusList() {
        List<ContentValues> datas = new ArrayList<>();
        ContentValues all = new ContentValues();
        // The all entry has an empty key, which setSelected matches when given an empty string.
        all.put("key", "");
        all.put("value", "全部");
        datas.add(all);

        ContentValues loading = new ContentValues();
        loading.put("key", "0");
        loading.put("value", "连载");
        datas.add(loading);

        ContentValues finished = new ContentValues();
        finished.put("key", "1");
        finished.put("value", "完结");
        datas.add(finished);

        return datas;
    }

    public void setSelected(String key) {
        // A null key, an unknown key or a null list selects position 0, which in the status list
        // is the all entry. Example: key "1" selects position 2.
        int selectPos = 0;
        if (categories != null) {
            for (int i = 0; i < categories.size(); ++i) {
                if (key != null && key.equals(categories.get(i).getAsString("key"))) {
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
