/*
 * Renders a channel page as a mixed list in which each entry is either a group of books or a
 * single book, and picks the layout and binding helper from the entry's item type. Group entries
 * go through PorletViewHolderType3. It splits the group's books between a vertical list and a
 * four-column grid according to the group's style id, sends book and "more" taps to the shared
 * OnRecyclerViewListener, and may load a native ad banner under the group. Single-book entries go
 * through PortletBookViewHolderType, which opens the book detail screen when tapped.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.banner.UUSDKNativeLargeView;
import com.belrivo.book.base.UiKitUtil;
import com.belrivo.book.mvp.bean.Portlet;
import com.belrivo.book.mvp.bean.PortletBook;
import com.belrivo.book.mvp.bean.PortletGroup;
import com.belrivo.book.util.UserUtil.AdverseUtil;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.galsanex.main.R;

import java.util.List;

public class ChannelAdapter extends BaseMultiItemQuickAdapter<Portlet, BaseViewHolder> {

    /**
     * Registers one layout per item type. convert later casts by the same type, so every
     * ITEM_PORTLET entry must be a PortletGroup and every ITEM_BOOK entry a PortletBook, or the
     * cast throws.
     */
    public ChannelAdapter(List<Portlet> data) {
        super(data);
        addItemType(Portlet.ITEM_PORTLET, R.layout.item_portal_type3);
        addItemType(Portlet.ITEM_BOOK, R.layout.item_book_list_common);
    }

    @Override
    protected void convert(BaseViewHolder holder, Portlet item) {
        if (item.getItemType() == Portlet.ITEM_PORTLET) {
            PortletGroup mPortletGroup = (PortletGroup) item;
            // A new helper is built on every bind and only looks up views held by the recycled
            // holder, so the only state kept between binds is what lives in the views themselves,
            // such as the nested layout managers and adapters.
            PorletViewHolderType3 mPorletViewHolderType3 = new PorletViewHolderType3(holder, mPortletGroup.getStyleid());
            mPorletViewHolderType3.onBindViewHolder(mPortletGroup);
        } else if (item.getItemType() == Portlet.ITEM_BOOK) {
            PortletBook mPortletBook = (PortletBook) item;
            Log.i("ChannelAdapter", "convert=" + mPortletBook.getBookname() + ",author=" + mPortletBook.getAuthorname());
            PortletBookViewHolderType portletBookViewHolderType = new PortletBookViewHolderType(holder);
            portletBookViewHolderType.onBindViewHolder(mPortletBook);
        }
    }


    class PorletViewHolderType3 {

        final BaseViewHolder holder;
        TextView businessName;
        RecyclerView mRecyclerView;
        RecyclerView mFixedIndicatorView;
        LinearLayout moreView;
        NativeAdContainer mBannerContainer;
        /**
         * The default "0" is always overwritten by the constructor argument.
         */
        String itemType = "0";

        public PorletViewHolderType3(BaseViewHolder holder, String itemType) {
            this.holder = holder;
            this.itemType = itemType;
            businessName = holder.getView(R.id.productName_Tv);
            moreView = holder.getView(R.id.more_view);
            mRecyclerView = holder.getView(R.id.recyclerView);

            mFixedIndicatorView = holder.getView(R.id.list_hor_view);
            mBannerContainer = holder.getView(R.id.porlet_banner);
        }

        public void onBindViewHolder(final PortletGroup item) {

            // The position is read once at bind time and captured by every click handler created
            // below, so the handlers report the row's position as of this bind.
            final int position = holder.getLayoutPosition();
            businessName.setText(item.getName());

            // The "more" handler is attached only if a listener is already set when the row is
            // bound, while the book handlers below check the listener at click time instead.
            if (listener != null) {
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMoreClick(v, position, item);
                    }
                });
            }


            // With no books, both nested lists are hidden and the style split below is skipped
            // entirely.
            if (item.getBooks() == null || item.getBooks().isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
                mFixedIndicatorView.setVisibility(View.GONE);
            } else {

                int count = item.getBooks().size();

                // Both lists stay null unless a style case fills them, and an unmatched style
                // leaves both null. The sublists are views onto the group's own book list.
                List<PortletBook> listBook = null;
                List<PortletBook> listBook2 = null;

                // Split books between the vertical list and the 4-column grid by style
                switch (itemType) {
                    // Style "0" fills only the grid, with at most four books; with 7 books the
                    // grid gets books 0 to 3 and the vertical list gets nothing.
                    case "0":
                        if (count <= 4) {
                            listBook2 = item.getBooks();
                        } else {
                            listBook2 = item.getBooks().subList(0, 4);
                        }
                        break;
                    // Style "1" fills only the vertical list, with at most three books.
                    case "1":
                        if (count <= 3) {
                            listBook = item.getBooks();
                        } else {
                            listBook = item.getBooks().subList(0, 3);
                        }
                        break;
                    // Style "2" puts the first book in the list and up to four more in the grid.
                    // With 7 books count1 is 6, so subList(1, 5) gives four books; with 3 books
                    // subList(1, 3) gives two; with one book the grid stays null.
                    case "2":
                        if (count == 1) {
                            listBook = item.getBooks();
                        } else {
                            listBook = item.getBooks().subList(0, 1);
                            int count1 = count - 1;
                            listBook2 = item.getBooks().subList(1, count1 >= 4 ? 5 : count);
                        }
                        break;
                    // Style "3" puts the first two books in the list and up to four more in the
                    // grid. With 9 books count2 is 7, so subList(2, 6); with 4 books count2 is 2,
                    // so subList(2, 4).
                    case "3":
                        if (count <= 2) {
                            listBook = item.getBooks();
                        } else {
                            listBook = item.getBooks().subList(0, 2);
                            int count2 = count - 2;
                            listBook2 = item.getBooks().subList(2, count2 >= 4 ? 6 : count);
                        }
                        break;
                }

                mRecyclerView.setVisibility(View.VISIBLE);
                // A recycled row keeps its layout manager, so a new one is created only when the
                // current one is not a LinearLayoutManager.
                if (!(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                    mRecyclerView.setLayoutManager(manager);
                }

                BookListCommonAdapter adapter;
                // The nested adapter is reused across binds as well, and only its data and click
                // handler are replaced for the new group.
                if (mRecyclerView.getAdapter() instanceof BookListCommonAdapter) {
                    adapter = (BookListCommonAdapter) mRecyclerView.getAdapter();
                } else {
                    adapter = new BookListCommonAdapter(false);
                    adapter.setPaddingTop(true);
                    mRecyclerView.setAdapter(adapter);
                }
                adapter.setNewData(listBook);

                // The handler is replaced on every bind so it captures this group and row
                // position. The tapped book is looked up by its position inside the nested
                // adapter.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                        PortletBook portletBook = (PortletBook) adapter.getItem(itemPosition);
                        if (listener != null) {
                            listener.onBooKclick(view, position, item, portletBook);
                        }
                    }
                });


                mFixedIndicatorView.setVisibility(View.VISIBLE);
                // Four columns match the grid sizes chosen above, which never exceed four books,
                // so the grid stays a single row.
                if (!(mFixedIndicatorView.getLayoutManager() instanceof GridLayoutManager)) {
                    GridLayoutManager manager = new GridLayoutManager(mContext, 4);
                    mFixedIndicatorView.setLayoutManager(manager);
                }

                BookListCommonHorAdapter adapter2;
                if (mFixedIndicatorView.getAdapter() instanceof BookListCommonHorAdapter) {
                    adapter2 = (BookListCommonHorAdapter) mFixedIndicatorView.getAdapter();
                } else {
                    adapter2 = new BookListCommonHorAdapter();
                    mFixedIndicatorView.setAdapter(adapter2);
                }
                adapter2.setNewData(listBook2);
                adapter2.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                        PortletBook portletBook = (PortletBook) adapter.getItem(itemPosition);
                        if (listener != null) {
                            listener.onBooKclick(view, position, item, portletBook);
                        }
                    }
                });
            }

            // The banner's visibility is decided on every bind. When shown, a new ad view is
            // created and loaded each time, and mContext is cast to Activity, so the adapter must
            // run with an Activity context.
            if (AdverseUtil.getInstance().isShowNativeList("AdShowNativeListHome", null)) {
                mBannerContainer.setVisibility(View.VISIBLE);
                UUSDKNativeLargeView nativeAdView = new UUSDKNativeLargeView((Activity) mContext, mBannerContainer, 0, null);
                // 载入广告
                nativeAdView.loadAd();
            } else {
                mBannerContainer.setVisibility(View.GONE);
            }

        }
    }

    class PortletBookViewHolderType {
        TextView booName;
        TextView bookDesc;
        TextView bookType1;
        TextView bookType2;
        TextView BookAuthor;
        ImageView bookIcon;
        View mLine;
        ImageView mRankTag;
        LinearLayout book_f;

        public PortletBookViewHolderType(BaseViewHolder holder) {
            booName = holder.getView(R.id.book_name);
            bookDesc = holder.getView(R.id.book_sum);
            bookType1 = holder.getView(R.id.book_tag1);
            bookType2 = holder.getView(R.id.book_tag2);
            BookAuthor = holder.getView(R.id.book_author);

            bookIcon = holder.getView(R.id.book_pic);
            mLine = holder.getView(R.id.bottom_line);

            mRankTag = holder.getView(R.id.book_rank_tag);
            book_f = holder.getView(R.id.book_f);
        }

        /**
         * A tap anywhere on the book row opens the detail screen for this book's id. The rank tag
         * and bottom line are always hidden in this list.
         */
        public void onBindViewHolder(final PortletBook book) {

            book_f.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiKitUtil.startBookDetailActivity(mContext, book.getBookid());
                }
            });
            booName.setText(book.getBookname());
            bookDesc.setText(book.getIntro());
            BookAuthor.setText(book.getAuthorname());
            Glide.with(mContext)
                    .load(book.getBookpic())
                    .into(bookIcon);

            mRankTag.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);

            if (TextUtils.isEmpty(book.getTag())) {
                bookType1.setVisibility(View.GONE);
                bookType2.setVisibility(View.GONE);
            } else {

                // split drops trailing empty strings. So "a,b" shows two tags, "a" and "a," show
                // one, "," yields an empty array and hides both, and ",b" reaches the last branch.
                String[] tagArray = book.getTag().split(",");

                if (tagArray.length == 0) {
                    bookType1.setVisibility(View.GONE);
                    bookType2.setVisibility(View.GONE);
                } else if (tagArray.length == 1 || TextUtils.isEmpty(tagArray[1])) {
                    bookType2.setVisibility(View.GONE);
                    bookType1.setVisibility(View.VISIBLE);
                    bookType1.setText(tagArray[0]);
                } else if (!TextUtils.isEmpty(tagArray[0]) && !TextUtils.isEmpty(tagArray[1])) {

                    bookType1.setVisibility(View.VISIBLE);
                    bookType2.setVisibility(View.VISIBLE);
                    bookType1.setText(tagArray[0]);
                    bookType2.setText(tagArray[1]);
                } else {
                    // Reached when the first tag is empty but the second is not, e.g. ",b", so
                    // only "b" is shown, in the first tag view.
                    bookType2.setVisibility(View.GONE);
                    bookType1.setVisibility(View.VISIBLE);
                    bookType1.setText(tagArray[1]);
                }
            }
            Log.i("ChannelAdapter", "onBindViewHolder=" + book.getBookname() + ",author=" + book.getAuthorname());
        }

    }

    /**
     * A single listener is shared by every group row and is read when rows are bound or clicked,
     * so it should be set before binding.
     */
    private OnRecyclerViewListener listener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewListener {

        void onBooKclick(View view, int pos, PortletGroup group, PortletBook book);

        void onMoreClick(View view, int pos, PortletGroup group);
    }
}
