/*
 * Base for flow-layout tag lists: subclasses give the tag layout and each item's label, and
 * getView inflates one TextView per tag with the margins passed at construction. Margins not
 * passed stay 0, and the two-margin constructor sets only left and right.
 */
package com.belrivo.book.Adapter.SearchAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public abstract class TagLabelAdapter<T> extends TagAdapter<T> {

    int leftMargin;
    int rightMargin;
    int topMargin;
    int bottomMargin;

    public abstract String getTitle (T item);
    /**
     * 设置子标签的布局
     */
    public abstract int getTagLayoutId();


    public TagLabelAdapter(List<T> datas) {
        super(datas);
    }

    public TagLabelAdapter(List<T> datas, int leftMargin, int rightMargin) {
        super(datas);
        this.leftMargin = leftMargin;
        this.rightMargin = rightMargin;
    }

    public TagLabelAdapter(List<T> datas, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        super(datas);
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public View getView(FlowLayout parent, int position, T item) {

        // The inflated root must be a TextView and its layout params must be MarginLayoutParams,
        // or the casts here and below throw ClassCastException.
        TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(getTagLayoutId(),
                parent, false);

        // Margins are reapplied on every call, overriding any margins declared in the tag layout.
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        margin.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        tv.setLayoutParams(margin);

        String name = getTitle(item);
        tv.setText(name);

        return tv;
    }
}
