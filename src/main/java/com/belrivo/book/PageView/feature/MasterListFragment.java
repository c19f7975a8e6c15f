/*
 * Lists the masters of one category through ListFragment's paging, with a header that can show
 * banners two per page. newInstance stores the category id and banners in the arguments, and
 * onCreate reads them back. requestRefresh and requestLoadMore ask the presenter for mPageNo.
 * Results go through showMasterListByCategory and showErrorMsg to resetList and onError, where
 * mPageNo == 1 marks a first page. Tapping a master opens MasterDetailActivity with its id and the
 * BookMaster.
 */
package com.belrivo.book.PageView.feature;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivo.book.Adapter.BookAdapter.MasterListItemAdapter;
import com.belrivo.book.banner.MasterBannerViewHolder;
import com.belrivo.book.base.ListFragment;
import com.belrivo.book.mvp.bean.Banner;
import com.belrivo.book.mvp.bean.BookMaster;
import com.belrivo.book.mvp.present.MasterListPresent;
import com.belrivo.framework.net.exception.NetError;
import com.galsanex.main.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterListFragment extends ListFragment<BookMaster,MasterListPresent> {
   private int mCategoryId;
   private List<Banner> mBanners;
   private int mPageNo=1;
   /**
    * The banner list is cast to Serializable, so it must be a serializable List implementation or
    * the cast throws. The keys must match the ones onCreate reads.
    */
   public static MasterListFragment newInstance(int categoryId, List<Banner> banners){
       Bundle bundle=new Bundle();
       bundle.putInt("categoryId",categoryId);
       bundle.putSerializable("banners", (Serializable) banners);
       MasterListFragment masterListFragment=new MasterListFragment();
       masterListFragment.setArguments(bundle);
        return masterListFragment;
   }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mCategoryId stays 0 and mBanners stays null, which hides the banner.
        if(getArguments()!=null){
         mCategoryId= getArguments().getInt("categoryId");
         mBanners = (List<Banner>) getArguments().getSerializable("banners");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole BookMaster is passed along, so the detail page can fill its header
                // before any request returns.
                BookMaster bookMaster = mInfoAdapter.getItem(position);
                MasterDetailActivity.startActivity(context, bookMaster.getId(),bookMaster);
            }
        });
    }

    @Override
    public void requestRefresh() {
        mPageNo=1;
        getP().getMasterListByCategory(mCategoryId,mPageNo);
    }
    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0); overscroll
     * is off in both cases.
     */
    public void appBarOnOffChanged(int verticalOffset){
        if (Math.abs(verticalOffset) == 0) {
            mSwipeLayout.setEnableRefresh(true);
            mSwipeLayout.setEnableOverScroll(false);
        } else {
            mSwipeLayout.setEnableRefresh(false);
            mSwipeLayout.setEnableOverScroll(false);
        }
    }

    @Override
    public void requestLoadMore() {
        // mPageNo was already advanced by the last successful response, so this asks for the next
        // page.
        getP().getMasterListByCategory(mCategoryId,mPageNo);
    }

    @Override
    public BaseQuickAdapter<BookMaster, BaseViewHolder> getBaseAdapter() {
        // The header reads mBanners, so this must run after onCreate has read the arguments.
        MasterListItemAdapter masterListItemAdapter=new MasterListItemAdapter();
        masterListItemAdapter.setHeaderAndEmpty(false);
        View view=layoutInflater.inflate(R.layout.item_master_list_header_new,null);
        ConvenientBanner convenientBanner= (ConvenientBanner) view.findViewById(R.id.pulled_banner);
        if(mBanners==null||mBanners.isEmpty()){
            convenientBanner.setVisibility(View.GONE);
        }else{
            convenientBanner.setVisibility(View.VISIBLE);
            convenientBanner.setPages(new CBViewHolderCreator() {
                @Override
                public MasterBannerViewHolder createHolder(View itemView) {
                    return new MasterBannerViewHolder(context,itemView);
                }
                @Override
                public int getLayoutId() {
                    return R.layout.view_item_master_banner;
                }
            },getBannersPageData(mBanners)).setPointViewVisible(false);
        }

        masterListItemAdapter.setHeaderView(view);
        return masterListItemAdapter;
    }

    // Splits the banners into pages of two.
    private List<List<Banner>> getBannersPageData(List<Banner> bannerList){
        // Example: 5 banners give pageCount = 2 + 1 = 3, with pages [0,2), [2,4) and [4,5); each
        // page is a subList view of the input list.
        List<List<Banner>> pageData=new ArrayList<>();
        if(bannerList==null||bannerList.isEmpty()){
            return pageData;
        }
        int bannerSize=bannerList.size();
        int pageCount=bannerSize/2+(bannerSize%2==0?0:1);
        for(int i=0;i<pageCount;i++){
            int begin=i*2;
            int end=begin+2;
            if(end>bannerSize){
                end=bannerSize;
            }
            pageData.add(bannerList.subList(begin,end));
        }
        return pageData;
    }
    @Override
    public MasterListPresent newP() {
        return new MasterListPresent();
    }
    public void showErrorMsg(NetError e){
        // mPageNo is not advanced on error, so a retry asks for the same page.
        onError(mPageNo==1,getString(R.string.data_error));
    }
   public void showMasterListByCategory(int categoryId, List<BookMaster> bookMasters){
       // isref is taken before the increment; the counter also advances when the page is empty,
       // and an empty page sets hasMore to false.
       boolean isref=mPageNo==1;
       mPageNo=mPageNo+1;
       boolean hasMore=!(bookMasters==null||bookMasters.isEmpty());
       resetList(isref,hasMore,bookMasters);
   }


}
