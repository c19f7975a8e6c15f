/*
 * Binds each discovery portlet as one row: an optional intro title, an optional bottom divider,
 * and a nested RecyclerView whose adapter and layout depend on the portlet's ctype. top-list and
 * user-list1 show users in a horizontal strip, folder-list shows folders as a vertical list, and
 * folder-list1 shows folders as a two-column grid. Each branch wires item clicks to the matching
 * screen and then calls displayAdBanner, which can reveal a banner slot inside the row. Rows are
 * recycled across types, so the linear branches strip the nested list's decorations before reuse.
 */
package com.belrivo.book.Adapter.discovery;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.DiscoveryPortlet;
import com.belrivo.book.mvp.bean.ShelfFolder;
import com.belrivo.book.mvp.bean.UserInterest;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.widget.recyclerview.decoration.GridSpacingItemDecoration;
import com.galsanex.main.R;

import java.util.List;

/****
 * **发现页 推荐组合
 *
 */
public class DiscoveryPorletAdapter extends BaseQuickAdapter<DiscoveryPortlet, BaseViewHolder> {
	/**
	 * Both flags are set only by the two-boolean constructor. The list constructor leaves them
	 * false, so its rows have no divider and displayAdBanner returns at once.
	 */
	private boolean mShowAd;
	private boolean showLine;

	public DiscoveryPorletAdapter(List<DiscoveryPortlet> data)  {
		super(R.layout.item_discovery_porlet_list, data);
	}

	public DiscoveryPorletAdapter(boolean showAd, boolean showLine) {
		super(R.layout.item_discovery_porlet_list);
		mShowAd = showAd;
		this.showLine = showLine;
	}

	@Override
	protected void convert(BaseViewHolder helper, DiscoveryPortlet info) {
		ViewHolder holder = new ViewHolder(helper);
		if(!StringUtils.isEmpty(info.getIntro())){
			holder.tv_porlet_title.setVisibility(View.VISIBLE);
			holder.tv_porlet_title.setText(info.getIntro());
		}else{
			holder.tv_porlet_title.setVisibility(View.GONE);
		}

		if(showLine){
			holder.bottom_line.setVisibility(View.VISIBLE);
		}else{
			holder.bottom_line.setVisibility(View.GONE);
		}

		// getCtype() must not be null. An unknown type binds only the title and line, leaves the
		// nested list and the banner as they were.
		if(info.getCtype().equals("top-list")){
			bindDataTopList(helper, info);
		}else if(info.getCtype().equals("folder-list")){
			bindDataFolderList(helper, info);
		}else if(info.getCtype().equals("user-list1")){
			bindDataUserList1(helper, info);
		}else if(info.getCtype().equals("folder-list1")){
			bindDataFolderList1(helper, info);
		}

	}

	/*****
	 * 热门排行榜
	 */
	private void bindDataTopList(BaseViewHolder helper, DiscoveryPortlet info) {
		// An entry with userId 0 stands for the more-users tile drawn by
		// DiscoveryUserList0Adapter, so a tap on it opens nothing.
		ViewHolder holder = new ViewHolder(helper);
		List<UserInterest> lists = info.getUsers();
		DiscoveryUserList0Adapter<UserInterest> adapter = new DiscoveryUserList0Adapter<>(lists);
		// A row recycled from a folder-list1 portlet still carries its grid spacing decoration,
		// which would pad this horizontal strip; removing all decorations first avoids that.
		clearItemDecorations(holder.recyclerView);
		holder.recyclerView.setAdapter(adapter);
		holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				UserInterest user = (UserInterest) adapter.getItem(position);
				if(user.getUserId() != 0){
					UiKitUtil.startUserSpaceDetailActivity(mContext, user.getUserId());
				}
			}
		});
		displayAdBanner(helper);
	}

	/*****
	 * 公开收藏夹
	 */
	private void bindDataFolderList(BaseViewHolder helper, DiscoveryPortlet info) {
		ViewHolder holder = new ViewHolder(helper);
		List<ShelfFolder> lists = info.getFolders();
		// Marking the last folder checked makes DiscoveryFolderListAdapter hide that row's bottom
		// divider. An empty list skips this and binds no rows.
		if(lists.size()>0){
			ShelfFolder folder = lists.get(lists.size()-1);
			folder.checkedAll();
		}
		DiscoveryFolderListAdapter<ShelfFolder> adapter = new DiscoveryFolderListAdapter<>(lists);
		clearItemDecorations(holder.recyclerView);
		holder.recyclerView.setAdapter(adapter);
		holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ShelfFolder folder = (ShelfFolder) adapter.getItem(position);
				UiKitUtil.startShelfFolderActivity(mContext, folder);
			}
		});

		displayAdBanner(helper);
	}


	/*****
	 * 横向用户列表
	 */
	private void bindDataUserList1(BaseViewHolder helper, DiscoveryPortlet info) {
		ViewHolder holder = new ViewHolder(helper);
		List<UserInterest> lists = info.getUsers();
		DiscoveryUserList1Adapter<UserInterest> adapter = new DiscoveryUserList1Adapter<>(lists);
		clearItemDecorations(holder.recyclerView);
		holder.recyclerView.setAdapter(adapter);
		holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				UserInterest user = (UserInterest) adapter.getItem(position);
				UiKitUtil.startUserSpaceDetailActivity(mContext, user.getUserId());
			}
		});
		displayAdBanner(helper);
	}

	/*****
	 * 公开收藏夹
	 */
	private void bindDataFolderList1(BaseViewHolder helper, DiscoveryPortlet info) {
		ViewHolder holder = new ViewHolder(helper);
		List<ShelfFolder> lists = info.getFolders();
		DiscoveryFolderList1Adapter<ShelfFolder> adapter = new DiscoveryFolderList1Adapter<>(lists);
		// The other portlet types leave the list with no decorations. The 13dp spacing is
		// therefore added once, when the row first shows a folder grid, and kept on later rebinds
		// instead of stacking.
		holder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
		int border = ScreenUtils.dpToPxInt(13);
		if (holder.recyclerView.getItemDecorationCount() <= 0) {
			holder.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, border, true));
		}
		holder.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ShelfFolder folder = (ShelfFolder) adapter.getItem(position);
				UiKitUtil.startShelfFolderActivity(mContext, folder);
			}
		});
		displayAdBanner(helper);
	}

	/**
	 * Always removes index 0 until the count reaches zero, because the remaining indices shift
	 * after each removal.
	 */
	private void clearItemDecorations(RecyclerView recyclerView) {
		while (recyclerView.getItemDecorationCount() > 0) {
			recyclerView.removeItemDecorationAt(0);
		}
	}

	// Shows the banner on the 3rd row and every 4th row after it
	protected void displayAdBanner(BaseViewHolder helper) {
		// With ads off, the banner visibility is left untouched.
		if (!mShowAd) {
			return;
		}
		// Gives a 1-based position among data rows by subtracting header views. For example, with
		// one header the first portlet sits at layout position 1 and gets rownum 1.
		int rownum = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
		FrameLayout bannerView = helper.getView(R.id.item_banner);
		// For example, rows 3, 7, 11 and 15 show the banner, while 1, 2, 4–6 and 8–10 hide it.
		// item_banner may be absent from the layout, hence the null checks.
		if (rownum == 3 || (rownum > 3 && (rownum - 3) % 4 == 0)) {
			if (bannerView != null) {
				bannerView.setVisibility(View.VISIBLE);

			}
		} else if (bannerView != null) {
			bannerView.setVisibility(View.GONE);
		}
	}

	/**
	 * Caches the three views of item_discovery_porlet_list that every portlet type uses. The
	 * banner is looked up separately in displayAdBanner because it may be absent.
	 */
	public class ViewHolder{
		RecyclerView recyclerView;
		TextView tv_porlet_title;
		View bottom_line;
		public ViewHolder(BaseViewHolder helper){
			recyclerView = helper.getView(R.id.list_recyclerView);
			tv_porlet_title = helper.getView(R.id.tv_porlet_title);
			bottom_line = helper.getView(R.id.bottom_line);
		}
	}
}
