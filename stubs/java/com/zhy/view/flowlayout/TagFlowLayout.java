// A small replacement of the flowlayout library's TagFlowLayout, written from the app's calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;

/**
 * A FlowLayout of tags from a TagAdapter. A tap checks or unchecks the tag (its view shows the
 * checked and selected states) and is reported to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        HashSet<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            MarginLayoutParams lp;
            if (tag.getLayoutParams() instanceof MarginLayoutParams) {
                lp = new MarginLayoutParams((MarginLayoutParams) tag.getLayoutParams());
            } else if (tag.getLayoutParams() != null) {
                lp = new MarginLayoutParams(tag.getLayoutParams());
            } else {
                // A tag view with no layout params gets a wrap-content frame with no margins in
                // this stub. The library's TagFlowLayout gives such a frame a 5dp margin on every
                // side.
                lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            tagView.setLayoutParams(lp);
            FrameLayout.LayoutParams childLp = new FrameLayout.LayoutParams(
                    lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width,
                    lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height);
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, childLp);
            addView(tagView);
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                setChildChecked(i, tagView);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect((TagView) v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChildChecked(int position, TagView view) {
        view.setChecked(true);
        mTagAdapter.onSelected(position, view.getTagView());
    }

    private void setChildUnChecked(int position, TagView view) {
        view.setChecked(false);
        mTagAdapter.unSelected(position, view.getTagView());
    }

    /**
     * Each tap flips the tag, with no limit on how many are checked. The library's TagFlowLayout
     * reads a max_select attribute: with a limit of 1 it unchecks the previously checked tag, and
     * at any other positive limit it ignores taps once that many are checked. This stub does
     * neither.
     */
    private void doSelect(TagView child, int position) {
        if (!child.isChecked()) {
            setChildChecked(position, child);
        } else {
            setChildUnChecked(position, child);
        }
    }

    /** The frame around one tag: it is checkable and its state reaches the tag view. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        TagView(Context context) {
            super(context);
        }

        View getTagView() {
            return getChildAt(0);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (isChecked != checked) {
                isChecked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
