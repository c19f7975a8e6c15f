/*
 * Lists followed users, and each row holds a horizontal nested list of that user's shelf folders.
 * Every UserInterest carries its own UserInterestFolderAdapter in getParams. bindData attaches
 * that adapter to the row's RecyclerView, and setShelfFolders later finds users by id and pushes
 * folder data into their adapters. getParams must therefore already hold a
 * UserInterestFolderAdapter before a row binds or folders arrive. The ad banner rule and the
 * bottom line follow the same pattern as the fans list.
 */
package com.belrivo.book.Adapter.UserAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserInterest;
import com.galsanex.main.R;

import java.util.List;

public class UserInterestListCommonAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {
    /**
     * Set only by the two-argument constructor; the list constructor leaves both false.
     */
    private boolean mShowAd = false;
    private boolean showLine;

    public UserInterestListCommonAdapter(List<T> datas) {
        super(R.layout.item_user_interest_list, datas);
    }

    public UserInterestListCommonAdapter(boolean showAd,boolean showLine) {
        super(R.layout.item_user_interest_list);
        this.mShowAd = showAd;
        this.showLine = showLine;
    }

    /**
     * Updates the folder list of every UserInterest whose id matches, not just the first one.
     * Items that are not UserInterest are skipped, and a missing data list does nothing.
     */
    public void setShelfFolders(Long userId,List<ShelfFolder> shelfFolders){
        List<T> datas = getData();
        if (datas == null) {
            return;
        }
        for (T t : datas) {
            if (t instanceof UserInterest) {
                UserInterest userInterest = (UserInterest) t;
                // Long.equals compares values, so boxed ids from different sources match. A null
                // getUserId on an item throws here.
                if (userInterest.getUserId().equals(userId)) {
                    ((UserInterestFolderAdapter)userInterest.getParams()).setNewData(shelfFolders);
                    ((UserInterestFolderAdapter)userInterest.getParams()).notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof UserInterest) {
            bindData(helper,(UserInterest) item);
        }
    }

    private void bindData(BaseViewHolder helper, final UserInterest info) {
        // 设置Item子项
        helper.addOnClickListener(R.id.interest_layout);
        final ViewHolder viewHolder = new ViewHolder(helper);
        // Only the numbers are shown, with no label text.
        viewHolder.tv_fanstnum.setText(""+info.getFansNum());
        viewHolder.tv_interestnum.setText(""+info.getInterestNum());
        viewHolder.tv_nickname.setText(info.getNick());
        if (!TextUtils.isEmpty(info.getHeadImg())) {
            Glide.with(mContext).load(info.getHeadImg())
                    .into(viewHolder.iv_usericon);
        } else {
            // Loading null clears any avatar left from a recycled row.
            Glide.with(mContext).load((String) null)
                    .into(viewHolder.iv_usericon);
        }
        // 是否显示下方横线
        if (showLine) {
            viewHolder.bottom_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottom_line.setVisibility(View.GONE);
        }
        viewHolder.tv_nickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        viewHolder.interest_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                UiKitUtil.startUserSpaceDetailActivity(mContext,info.getUserId());
            }
        });

        //文件夹列表
        UserInterestFolderAdapter folderAdapter =(UserInterestFolderAdapter)info.getParams();
        // The adapter belongs to the item, not to the row, so when a view is recycled the nested
        // list switches to the new user's folders. A new layout manager is created on each bind.
        viewHolder.bookshelf_recyclerView.setAdapter(folderAdapter);
        viewHolder.bookshelf_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        info.setParams(folderAdapter);
        // The listener is set again on every bind. The tapped position's item is cast to
        // ShelfFolder and passed on to open that folder.
        folderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到文件夹
                ShelfFolder shelfFolder = (ShelfFolder)adapter.getItem(position);
                UiKitUtil.startShelfFolderActivity(mContext,shelfFolder);

            }
        });
        // 插入广告
        displayAdBanner(helper);
    }

    // 显示广告
    protected void displayAdBanner(BaseViewHolder helper) {
        //是否显示广告
        if (mShowAd == false)
            return;

        // rownum is the 1-based data position of this row. The banner appears on the 3rd, 7th, 11th, … row.
        int rownum = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        // Worked example with no header: layout position 2 gives rownum 3 and the banner shows;
        // position 4 gives 5, and (5-3)%4 is 2, so it is hidden; position 6 gives 7, so it shows.
        FrameLayout flAdContent = (FrameLayout) helper.getView(R.id.item_banner);
        if ((rownum == 3 || (rownum > 3 && (rownum - 3) % 4 == 0)) && flAdContent != null) {
            flAdContent.setVisibility(View.VISIBLE);
        } else {
            flAdContent.setVisibility(View.GONE);
        }
    }
    /**
     * Created per bind from getView lookups; bookshelf_recyclerView must be a RecyclerView in the
     * layout, or the cast throws.
     */
    public class ViewHolder {

        RecyclerView bookshelf_recyclerView;
        ImageView iv_usericon;
        TextView tv_nickname;
        TextView tv_interestnum;
        TextView tv_fanstnum;
        RelativeLayout interest_layout;
        View bottom_line;

        public ViewHolder(BaseViewHolder helper) {
            interest_layout = (RelativeLayout)helper.getView(R.id.interest_layout);
            tv_nickname = (TextView) helper.getView(R.id.tv_nickname);
            tv_interestnum = (TextView) helper.getView(R.id.tv_interestnum);
            tv_fanstnum = (TextView) helper.getView(R.id.tv_fanstnum);
            bookshelf_recyclerView = (RecyclerView) helper.getView(R.id.bookshelf_recyclerView);
            iv_usericon = (ImageView) helper.getView(R.id.iv_usericon);
            bottom_line = helper.getView(R.id.bottom_line);
        }
    }
}
