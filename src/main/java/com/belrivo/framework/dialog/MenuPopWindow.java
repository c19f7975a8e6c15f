/*
 * Popup menu of BuilderItem rows anchored below a view, with a light or dark theme. The
 * constructor inflates the popup layout and attaches a RecyclerView backed by PopItemAdapter,
 * which reads rows straight from mList. setList swaps that list and refreshes, and
 * notifyDataDownloadItem rewrites the first row's title in place. The two show methods work out a
 * screen position from the anchor, and the left variant can dim the host Activity's window, which
 * dismiss undoes. A row tap closes the popup and then reports the row to OnItemClickListener.
 */
package com.belrivo.framework.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.wm_framework.R;

import java.util.List;

public class MenuPopWindow extends PopupWindow {
    private Context mContext;
    private List<BuilderItem> mList;
    private PopItemAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private View mContentView;
    private boolean mShowBackground = false;
    /**
     * Arbitrary caller object kept with the popup, e.g. the data item a menu was opened for; the
     * menu only stores and returns it.
     */
    private Object mBindObject = null;

    public MenuPopWindow(Context context) {
        mContext = context;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.popup_menu, null);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFF));
        update();
        RecyclerView mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new PopItemAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Aligns the popup's right edge with the anchor's right edge, just below it. A GONE anchor has
     * no usable position, so the popup goes to the top-left corner.
     */
    public void showAtDropDownRight(View v) {
        if(v.getVisibility() == View.GONE) {
            showAtLocation(v, Gravity.NO_GRAVITY,0,0);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // The popup has not been laid out yet, so it is measured with no size limit to get its
            // natural width for the offset.
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mContentView.measure(unspecified, unspecified);
            // Example: an anchor whose left edge is at 600 px, 100 wide, with a popup 250 wide,
            // gives x = 600 + 100 - 250 = 450; y is the anchor's bottom edge.
            showAtLocation(v, Gravity.NO_GRAVITY,location[0] + v.getWidth() - mContentView.getMeasuredWidth(), location[1] + v.getHeight());
        }

    }

    /**
     * Left-aligns the popup under the anchor. showShadow dims the host window, which needs
     * mContext to be an Activity, or the cast fails.
     */
    public void showAtDropDownLeft(View v, boolean showShadow) {
        mShowBackground = showShadow;
        if(v.getVisibility() == View.GONE) {
            showAtLocation(v, Gravity.NO_GRAVITY,0,0);
        } else {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            showAtLocation(v, Gravity.NO_GRAVITY,location[0], location[1] + v.getHeight());
        }

        if(mShowBackground) {
            WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
            lp.alpha = 0.7f;
            ((Activity)mContext).getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // mShowBackground keeps its value until the next showAtDropDownLeft call, so the alpha is
        // restored whenever the last left show asked for dimming.
        if(mShowBackground) {
            WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
            lp.alpha = 1.0F;
            ((Activity)mContext).getWindow().setAttributes(lp);
        }
    }

    /**
     * Switches the popup background and then the row colours; the adapter redraws every row
     * because the colours are set in onBindViewHolder.
     */
    public void updateThemeLightOrNight(boolean isNight) {

        if (mContentView != null) {
            LinearLayout root_ll = mContentView.findViewById(R.id.root_ll);
            if (isNight) {
                root_ll.setBackgroundResource(R.drawable.pop_bg_black);
            } else {
                root_ll.setBackgroundResource(R.drawable.pop_bg_white_small);
            }


            if (mAdapter != null) {
                mAdapter.updateThemeLightOrNight(isNight);
            }
        }

    }

    public Object getBindObject() {
        return mBindObject;
    }

    public void setBindObject(Object bindObject) {
        this.mBindObject = bindObject;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The list is held by reference, so later edits to it appear only after notifyDataSetChanged.
     */
    public void setList(List<BuilderItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    //更新第一项的标题
    public void notifyDataDownloadItem(String title) {
        // The adapter count check skips an empty or null list. The item is passed as a payload,
        // but the two-argument onBindViewHolder rebinds the whole row.
        if (mAdapter.getItemCount() > 0) {
            BuilderItem item = mList.get(0);
            item.title = title;
            mAdapter.notifyItemChanged(0, item);
        }
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public class PopItemAdapter extends RecyclerView.Adapter<PopItemAdapter.PopItemViewHold> {

        private boolean isNight = false;

        @Override
        public PopItemViewHold onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new PopItemViewHold(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pop_menu, viewGroup, false));
        }

        public void updateThemeLightOrNight(boolean isNight) {
            this.isNight = isNight;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull PopItemViewHold popItemViewHold, final int position) {

            // Colours are set on every bind, so a theme change also reaches recycled rows.
            if (isNight) {
                popItemViewHold.lineView.setBackgroundColor(Color.parseColor("#444444"));
                popItemViewHold.mTextView.setTextColor(Color.parseColor("#999999"));
            } else {
                popItemViewHold.lineView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                popItemViewHold.mTextView.setTextColor(Color.parseColor("#1D1D1D"));
            }

            final BuilderItem item = mList.get(position);
            // Zero means no resource: iconId 0 hides the icon entirely, while flag 0 only makes
            // the flag invisible, so the row keeps its width.
            if(item.iconId == 0) {
                popItemViewHold.mImageView.setVisibility(View.GONE);
            } else {
                popItemViewHold.mImageView.setImageResource(item.iconId);
                popItemViewHold.mImageView.setVisibility(View.VISIBLE);
            }
            if(item.flag == 0) {
                popItemViewHold.mTextFlag.setVisibility(View.INVISIBLE);
            } else {
                popItemViewHold.mTextFlag.setImageResource(item.flag);
                popItemViewHold.mTextFlag.setVisibility(View.VISIBLE);
            }
            popItemViewHold.mTextView.setText(item.title);
            popItemViewHold.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first, so the listener runs after the popup has gone and any
                    // dimming has already been undone.
                    dismiss();
                    if(mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

            // The last row hides its divider but keeps its space; other rows show it again, which
            // matters because holders are reused.
            if (position == getItemCount() - 1) {
                popItemViewHold.lineView.setVisibility(View.INVISIBLE);
            } else {

                popItemViewHold.lineView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // A null list shows an empty menu.
            return mList == null ? 0 : mList.size();
        }

        public class PopItemViewHold extends RecyclerView.ViewHolder {

            private TextView mTextView;
            private ImageView mImageView;
            private ImageView mTextFlag;
            private View lineView;

            public PopItemViewHold(View itemView) {
                super(itemView);
                mTextView = (TextView) itemView.findViewById(R.id.text_view);
                mImageView = (ImageView) itemView.findViewById(R.id.image_view);
                mTextFlag = (ImageView) itemView.findViewById(R.id.text_flag);
                lineView = itemView.findViewById(R.id.line);
            }
        }
    }

    /**
     * Chained setters fill one row; the menu never reads action, which is left for the click
     * listener to inspect.
     */
    public static class BuilderItem {
        public int iconId;
        public String title;
        public int action;
        public int flag;

        public BuilderItem() {

        }

        public BuilderItem setAction(int action) {
            this.action = action;
            return this;
        }

        public BuilderItem setIcon(int iconId) {
            this.iconId = iconId;
            return this;
        }

        public BuilderItem setFlag(int flag) {
            this.flag = flag;
            return this;
        }


        public BuilderItem setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, BuilderItem item);
    }
}
