/*
 * Bottom sheet that lists ActionItems and lets the user drill down through nested children until a
 * leaf is picked, then hands the whole tapped path to OnItemClickListener. onCreate sizes the
 * window to full width at the bottom, and initData builds the list. results collects each tapped
 * item in order and is cleared by dismiss, while onStart reloads the top-level items so each
 * showing starts fresh. The adapter's data is swapped in place on each drill-down, so only one
 * level is on screen at a time.
 */
package com.belrivo.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wm_framework.R;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.widget.recyclerview.MaxHeightRecycleView;

import java.util.ArrayList;
import java.util.List;

/*
* 底部上弹出框
* */

public class BottomActionDialog extends Dialog {
    private Context context;
    private List<ActionItem> mItems;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Path of tapped items for the current showing, top level first; e.g. tapping A and then its
     * child A2 leaves [A, A2].
     */
    private List<ActionItem> results = new ArrayList<>();

    public BottomActionDialog(Context context, List<ActionItem> items, OnItemClickListener listener) {
        super(context, R.style.DefaultDialog_Fullscreen);
        this.context = context;
        this.mOnItemClickListener = listener;
        this.mItems = items;
    }

    BottomActionDialogItemAdapter mActionAdapter;


    @Override
    public void dismiss() {
        // Clearing here covers the cancel row, a leaf pick, back and outside taps, since a Dialog
        // cancel also ends in dismiss.
        results.clear();

        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every showing starts again from the top level.
        if (mActionAdapter != null) {
            mActionAdapter.setNewData(mItems);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_action_layout);
        // This sheet may be closed by back or an outside tap, which ends with no callback.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initLayoutParams();
        initData();
    }

    private void initLayoutParams() {
        Window dialogWindow = getWindow();

        WindowManager.LayoutParams p = dialogWindow.getAttributes();

        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(p);
    }

    public void initData() {
        MaxHeightRecycleView mRecycleView = findViewById(R.id.item_list_recycleView);
        mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        mActionAdapter = new BottomActionDialogItemAdapter();

        mActionAdapter.setNewData(mItems);
        results.clear();

        mRecycleView.setAdapter(mActionAdapter);

        mRecycleView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap, leaf or not, is appended before branching, so the leaf is the last
                // element of the reported path.
                final ActionItem selected = mActionAdapter.getItem(position);
                results.add(selected);
                // A non-empty child list replaces the shown items with the children; a null or
                // empty list marks a leaf.
                if (selected.getChildrens() != null && selected.getChildrens().size() > 0) {
                    mActionAdapter.setNewData(selected.getChildrens());
                    mActionAdapter.notifyDataSetChanged();
                } else {

                    if (mOnItemClickListener != null) {
                        // The listener gets the live results list, which dismiss clears right
                        // after it returns, so a caller that keeps the path must copy it.
                        mOnItemClickListener.onClick(results);
                    }

                    dismiss();
                }
            }
        });

        LinearLayout layoutCancel = findViewById(R.id.lay_cancel);
        layoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Tree node: childrens holds the next level and stays null, making the item a leaf, unless
     * setChildrens is called.
     */
    public static class ActionItem {
        public int id;
        public String title;
        public String intro;
        public List<ActionItem> childrens;

        public ActionItem(int id, String title, String intro) {
            this.id = id;
            this.title = title;
            this.intro = intro;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public List<ActionItem> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ActionItem> childrens) {
            this.childrens = childrens;
        }
    }

    public interface OnItemClickListener {
        void onClick(List<ActionItem> selected);
    }


    public class BottomActionDialogItemAdapter extends BaseQuickAdapter<ActionItem, BaseViewHolder> {

        public BottomActionDialogItemAdapter() {
            super(R.layout.dialog_bottom_action_item);
        }

        @Override
        protected void convert(BaseViewHolder holder, ActionItem item) {
            final TextView tv_title = holder.getView(R.id.tv_title);
            final TextView tv_intro = holder.getView(R.id.tv_intro);

            tv_title.setText(item.title);
            // Rows without an intro collapse the second line, so single-line rows stay compact.
            if (!StringUtils.isEmpty(item.intro)) {
                tv_intro.setVisibility(View.VISIBLE);
                tv_intro.setText(item.intro);
            } else {
                tv_intro.setVisibility(View.GONE);
            }
        }
    }

}
