/*
 * Draws a row of equal-width tabs, each with a title and an icon, from a list of TabBean.
 * setTabDate copies the beans, rebuilds one inflated view per bean inside an inner LinearLayout
 * and then selects tab 0. A click on another tab moves the selection and calls onTabSelect, and a
 * click on the current tab calls onTabReselect. Each selection change recolours every title and
 * swaps every icon. A bean with both URLs has its icon loaded with Glide, otherwise its local
 * resources are used.
 */
package com.galsanex.main.ThirdView.CustomTabLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsanex.main.R;
import com.galsanex.main.mvp.bean.TabBean;
import com.galsanex.main.util.GlideUtils.GlideRequestOptionsUtil;

import java.util.ArrayList;

/**
 * 1>可以设置选中、未选中时的图片
 * 2>可以设置选中、未选中时的字体颜色
 * 4>tab的title数量不定，均分
 */
public class CustomizeTabLayout extends FrameLayout {

    private ArrayList<TabBean> mTabBeans = new ArrayList<>();
    /**
     * Equals mTabBeans.size() after each rebuild; the selection loop runs over this many children.
     */
    private int mTabCount;
    /**
     * Starts at 0 and is compared with the clicked tab's tag to tell a new selection from a
     * reselect.
     */
    private int mCurrentTab;
    /**
     * The value mCurrentTab held before the last setCurrentTab call.
     */
    private int mLastTab;
    private Context mContext;
    /**
     * The only child of this FrameLayout; a LinearLayout is horizontal by default, so the tabs sit
     * side by side.
     */
    private LinearLayout mTabLinearLayout;

    public void setmListener(OnTabSelectListener mListener) {
        this.mListener = mListener;
    }

    /**
     * May be null; clicks then only change the selection.
     */
    private OnTabSelectListener mListener;

    public CustomizeTabLayout(Context context) {
        this(context, null);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mTabLinearLayout = new LinearLayout(context);
        addView(mTabLinearLayout);
    }

    /**
     * Throws IllegalStateException for null or empty input. The beans are copied into mTabBeans,
     * so later edits to the caller's list do not change the tabs, though the bean objects
     * themselves are shared.
     */
    public void setTabDate(ArrayList<TabBean> tabBeans){
        if (tabBeans == null || tabBeans.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }

        mTabBeans.clear();
        mTabBeans.addAll(tabBeans);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Clearing first keeps repeated calls from stacking duplicate tabs.
        mTabLinearLayout.removeAllViews();
        mTabCount = mTabBeans.size();

        View tabView;
        for (int i = 0; i < mTabCount; i++) {
            tabView = View.inflate(mContext, R.layout.layout_coutomizetab_top, null);
            // The tag carries the tab index, which the click handler reads back.
            tabView.setTag(i);
            addTab(i, tabView);
        }

        //设置选中tab
        setCurrentTab(0);
    }

    private void addTab(final int position, View tabView) {
        TextView tv_tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
        tv_tab_title.setText(mTabBeans.get(position).getTitle());
        // A size of 0 keeps the layout's own text size; other values are applied as sp.
        if (mTabBeans.get(position).getTextSize() != 0) {
            tv_tab_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) mTabBeans.get(position).getTextSize());
        }

        ImageView iv_tab_icon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
        int unSelectIcon = mTabBeans.get(position).getUnSelectIcon();
        String unSelectUrl = mTabBeans.get(position).getUnSelectUrl();
        String SelectUrl = mTabBeans.get(position).getSelectUrl();
        // The icon first shows its unselected state; setCurrentTab(0) after the build loop redraws
        // every icon for the real selection.
        if(!TextUtils.isEmpty(unSelectUrl) && !TextUtils.isEmpty(SelectUrl)) {
            if ((!TextUtils.isEmpty(unSelectUrl))) {
                iv_tab_icon.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(unSelectUrl).apply(GlideRequestOptionsUtil.optionsDisk).into(iv_tab_icon);
            }else {
                iv_tab_icon.setVisibility(View.GONE);
            }
        } else {
            iv_tab_icon.setImageResource(unSelectIcon);
        }

        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index comes from the view's tag rather than the captured parameter; both
                // hold the same value.
                int position = (Integer) v.getTag();
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else {
                    if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            }
        });

        // Zero width with weight 1 splits the row evenly; with 4 tabs each gets a quarter.
        LinearLayout.LayoutParams lp_tab =new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);

        // Inserting at position keeps child i paired with bean i, which updateTabSelection relies
        // on through getChildAt.
        mTabLinearLayout.addView(tabView, position, lp_tab);
    }

    /**
     * Calls no listener. An index outside 0 to mTabCount-1 leaves every tab drawn unselected.
     */
    public void setCurrentTab(int currentTab) {
        mLastTab = mCurrentTab;
        mCurrentTab = currentTab;
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            View tabView = mTabLinearLayout.getChildAt(i);
            final boolean isSelect = i == position;
            TabBean tabBean = mTabBeans.get(i);
            TextView tab_title = (TextView) tabView.findViewById(R.id.tv_tab_title);
            if (isSelect) {
                tab_title.setTextColor(tabBean.getSelectTextColor());
            } else {
                tab_title.setTextColor(tabBean.getUnSelectTextColor());
            }

            ImageView iv_tab_icon = (ImageView) tabView.findViewById(R.id.iv_tab_icon);
            String selectUrl = tabBean.getSelectUrl();
            String unSelectUrl = tabBean.getUnSelectUrl();
            // When both URLs are set, it loads the selected or unselected URL depending on state.
            // Otherwise the local icon resource for the state is shown, if one is set.
            if (TextUtils.isEmpty(selectUrl) || TextUtils.isEmpty(unSelectUrl)) {
                // For example, a bean with no URLs and a select icon of 0 hides its icon while
                // selected and shows its unselected icon otherwise.
                int icon = isSelect ? tabBean.getSelectIcon() : tabBean.getUnSelectIcon();
                if (icon != 0) {
                    iv_tab_icon.setVisibility(View.VISIBLE);
                    iv_tab_icon.setImageResource(icon);
                } else {
                    iv_tab_icon.setVisibility(View.GONE);
                }
            }else {
                iv_tab_icon.setVisibility(View.VISIBLE);
                // Glide loads the chosen URL asynchronously, so the image appears once the load
                // completes.
                Glide.with(mContext).load(isSelect ? tabBean.getSelectUrl() : tabBean.getUnSelectUrl())
                        .apply(GlideRequestOptionsUtil.optionsDisk).into(iv_tab_icon);
            }
        }
    }

    /**
     * onTabSelect fires only for clicks that change the current tab; onTabReselect fires for
     * clicks on the tab already selected.
     */
    public interface OnTabSelectListener {
        void onTabSelect(int position);
        void onTabReselect(int position);
    }

}
