/*
 * Shows search results in one row layout that holds three kinds of content, switching sections on
 * and off by the item's type. convert sets section visibility and hands off to convertGuideBtn,
 * convertBook or convertRecommendItem, each of which builds its own ViewHolder of views looked up
 * from the row. Book rows get title, tags, cover, uploader and a source line, and displayAdBanner
 * shows an ad slot on some of them by row number. Recommendation rows host a nested horizontal
 * list whose clicks open the reader.
 */
package com.belrivo.book.Adapter.SearchAdapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.discovery.DiscoveryFolderBookAdapter;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.SearchBook;
import com.belrivo.book.mvp.bean.ShelfBook;
import com.belrivo.book.util.GlideRequestOptionsUtil;
import com.belrivo.framework.utils.StringUtils;
import com.belrivo.framework.widget.recyclerview.decoration.SpaceItemDecoration;
import com.galsanex.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import us.codecraft.webmagic.utils.UrlUtils;

public class SearchAdapter extends BaseQuickAdapter<SearchBook, BaseViewHolder> {

    public SearchAdapter() {
        super(R.layout.item_seach_book);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBook item) {

        // A fresh ViewHolder is built per bind, so every view is looked up again with
        // findViewById; nothing is cached on the row.
        final SearchAdapter.ViewHolder vh = new SearchAdapter.ViewHolder(helper.itemView);
        // item type 2: guide entry, 0: book result, 1: recommended books
        if (item.getItemType() == 2) {

            // Each visibility is set explicitly because a recycled row may last have been bound to
            // another type.
            vh.lay_collection_item.setVisibility(View.VISIBLE);
            vh.lay_authorized_item.setVisibility(View.GONE);
            vh.lay_book_orgion.setVisibility(View.GONE);
            vh.lay_search_divider.setVisibility(View.VISIBLE);
            vh.lay_search_orgion.setVisibility(View.VISIBLE);

            convertGuideBtn(helper, item);

        }   else if (item.getItemType() == 0) {

            vh.lay_collection_item.setVisibility(View.VISIBLE);
            vh.lay_authorized_item.setVisibility(View.GONE);
            vh.lay_book_orgion.setVisibility(View.VISIBLE);
            vh.lay_search_divider.setVisibility(View.GONE);
            vh.lay_search_orgion.setVisibility(View.GONE);

            convertBook(helper, item);

        }else if (item.getItemType() == 1){

            vh.lay_collection_item.setVisibility(View.GONE);
            vh.lay_authorized_item.setVisibility(View.VISIBLE);
            vh.lay_search_divider.setVisibility(View.VISIBLE);

            convertRecommendItem(helper, item);
        }
    }


    protected void convertGuideBtn(BaseViewHolder helper, SearchBook item) {
        final SearchAdapter.ViewHolder vh = new SearchAdapter.ViewHolder(helper.itemView);
        vh.titleView.setText(item.getBookname());
        vh.book_author.setText(item.getAuthorname());
        // The subtitle is a fixed string in the source, not a resource.
        vh.tv_subtitle.setText("相关搜索结果");
    }

    protected void convertRecommendItem(BaseViewHolder helper, SearchBook item) {
        final SearchAdapter.ViewHolder vh = new SearchAdapter.ViewHolder(helper.itemView);
        // A new nested adapter is made on every bind, so the inner list is rebuilt from the item's
        // recommends each time.
        DiscoveryFolderBookAdapter discoveryFolderBookAdapter = new DiscoveryFolderBookAdapter();
        discoveryFolderBookAdapter.setNewData(getRecommendBooks(item.getRecommends()));
        vh.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
        // The nested RecyclerView keeps its decorations when the row is recycled, so adding one on
        // every bind would stack spacing; the count check keeps a single spacing decoration.
        if (vh.recyclerView.getItemDecorationCount() <= 0) {
            vh.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 15, 0));
        }
        vh.recyclerView.setAdapter(discoveryFolderBookAdapter);
        vh.tv_subtitle.setText("书友收藏");
        discoveryFolderBookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the nested adapter's data, which getRecommendBooks filled
                // with ShelfBook objects, so the cast holds.
                ShelfBook book = (ShelfBook) adapter.getData().get(position);
                UiKitUtil.startReadActivity(mContext, book.getCollBookBean(), 0, true);

            }
        });
    }
    /**
     * Wraps each recommendation's CollBookBean in a ShelfBook, keeping order; null input gives
     * null and an empty list gives an empty list.
     */
    private List<ShelfBook> getRecommendBooks(List<SearchBook> books){

        if (books == null){
            return null;
        }

        List<ShelfBook> datas = new ArrayList<>();
        for (SearchBook book: books){
            datas.add(new ShelfBook(book.getCollBookBean()));
        }
        return datas;
    }


    protected void convertBook(BaseViewHolder helper, final SearchBook item) {


        final SearchAdapter.ViewHolder vh = new SearchAdapter.ViewHolder(helper.itemView);
        vh.titleView.setText(item.getBookname());
        vh.book_author.setText(item.getAuthorname());

        // Both tag views start hidden so a recycled row shows only the tags this item has.
        vh.type1View.setVisibility(View.GONE);
        vh.type2View.setVisibility(View.GONE);
        // Category fills the first tag view, and a non-empty first tag from the tag string
        // overwrites it.
        if (!StringUtils.isEmpty(item.getCategory())) {
            vh.type1View.setText(item.getCategory());
            vh.type1View.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(item.getTag())) {
            // Example: category "Fantasy" with tag "a,b,c" shows "a" then "b", and "c" is dropped;
            // tag ",b" keeps "Fantasy" in the first view because tags[0] is empty, and shows "b";
            // tag "a," splits to just ["a"] because split drops trailing empty strings, so the
            // second view stays hidden.
            String[] tags = item.getTag().split(",");
            for (int i = 0; i < tags.length; i++) {
                if (i == 0 && !TextUtils.isEmpty(tags[0])) {
                    vh.type1View.setVisibility(View.VISIBLE);
                    vh.type1View.setText(tags[0]);
                }
                if (i == 1) {
                    vh.type2View.setVisibility(View.VISIBLE);
                    vh.type2View.setText(tags[1]);
                }
            }
        }

        vh.titleView.setText(item.getBookname());

        // With no cover URL, the image view is cleared.
        if (!TextUtils.isEmpty(item.getBookpic())) {
            Glide.with(mContext)
                    .load(item.getBookpic())
                    .apply(GlideRequestOptionsUtil.optionsDisk)
                    .into(vh.bookIcon);
        } else {
            // clear cancels any load still pending for this recycled view, so an earlier cover
            // cannot arrive after the image is emptied.
            Glide.with(mContext).clear(vh.bookIcon);
            vh.bookIcon.setImageDrawable(null);
        }


        if (!TextUtils.isEmpty(item.getUserName())) {
            vh.lay_user_info.setVisibility(View.VISIBLE);
            vh.tv_userName.setText(item.getUserName());
            // The listener captures this item, so the user id opened is the one bound now; each
            // bind replaces the previous listener.
            vh.lay_user_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiKitUtil.startUserSpaceDetailActivity(mContext, item.getUserId());
                }
            });
        } else {
            vh.lay_user_info.setVisibility(View.GONE);
        }

        // The site name wins over the URL's domain; with neither, the provider text is not set and
        // keeps what the view last held.
        if (!TextUtils.isEmpty(item.getSite())) {
            vh.tv_book_provider.setText(item.getSite());
        } else if (!TextUtils.isEmpty(item.getBookUrl())) {
            vh.tv_book_provider.setText(UrlUtils.getDomain(item.getBookUrl()));
        }


        // Runs only for book rows, but rownum counts every row of all types, so guide and
        // recommendation rows still advance the cycle.
        displayAdBanner(helper);
    }

    // shows the banner on the 3rd row and every 4th row after it
    protected void displayAdBanner(BaseViewHolder helper) {

        // rownum is the 1-based row position, so rows 3, 7, 11 and 15 show the banner.
        int rownum = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;

        // Both branches below check for null, so a row without an item_banner view is left alone.
        FrameLayout layoutBanner = (FrameLayout) helper.getView(R.id.item_banner);

        // Example: layout position 7 with one header gives rownum 7, and (7-3)%4 is 0, so the
        // banner shows; position 9 with one header gives rownum 9, remainder 2, so it hides.
        if (rownum == 3 || (rownum > 3 && (rownum - 3) % 4 == 0)) {
            if (layoutBanner != null) {
                layoutBanner.setVisibility(View.VISIBLE);
            }
        } else if (layoutBanner != null) {
            layoutBanner.setVisibility(View.GONE);
        }
    }


    /**
     * Plain holder of the row's views; an id the inflated layout lacks leaves its field null.
     */
    public class ViewHolder {
        TextView titleView;
        TextView type1View;
        TextView type2View;
        TextView book_author;
        TextView tv_subtitle;
        ImageView bookIcon;
        LinearLayout lay_search_orgion;
        RelativeLayout lay_book_orgion;
        LinearLayout lay_authorized_item;
        LinearLayout lay_collection_item;
        LinearLayout lay_user_info;
        LinearLayout lay_search_divider;
        LinearLayout lay_book_provider;
        RecyclerView recyclerView;
        TextView tv_book_provider;
        TextView tv_userName;
        CircleImageView iv_usericon;
        public ViewHolder( View view) {
            titleView = (TextView) view.findViewById(R.id.book_name);
            book_author = (TextView) view.findViewById(R.id.book_author);
            tv_book_provider = (TextView) view.findViewById(R.id.tv_book_provider);
            type1View = (TextView) view.findViewById(R.id.book_type1);
            type2View = (TextView) view.findViewById(R.id.book_type2);
            bookIcon = (ImageView) view.findViewById(R.id.Book_icon);
            lay_user_info = (LinearLayout) view.findViewById(R.id.lay_user_info);
            lay_book_provider = (LinearLayout) view.findViewById(R.id.lay_book_provider);
            tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            iv_usericon = (CircleImageView) view.findViewById(R.id.iv_usericon);
            lay_search_orgion = (LinearLayout) view.findViewById(R.id.lay_search_orgion);
            lay_book_orgion = (RelativeLayout) view.findViewById(R.id.lay_book_orgion);
            lay_search_divider = (LinearLayout) view.findViewById(R.id.lay_search_divider);
            tv_subtitle = (TextView) view.findViewById(R.id.tv_subtitle);
            lay_collection_item = (LinearLayout) view.findViewById(R.id.lay_collection_item);
            lay_authorized_item = (LinearLayout) view.findViewById(R.id.lay_authorized_item);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }

    }
}
