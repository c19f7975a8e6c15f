/*
 * Renders each SpecialBookList as a row with a title, intro, book count and a horizontal carousel
 * of its books. convert fills the text, makes sure the row's nested CustomRecyclerView has a
 * CarouselLayoutManager and a BookImageCardAdapter, scrolls to the middle book and finally sets
 * the ad banner. Tapping a card scrolls the carousel to it and opens BookThemeMoreActivity with
 * the row's title and whole book list. Layout managers and card adapters already on a recycled row
 * are reused rather than rebuilt.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.ItemTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.Adapter.BookImageCardAdapter;
import com.belrivo.book.PageView.BookView.BookThemeMoreActivity;
import com.belrivo.book.mvp.bean.Book;
import com.belrivo.book.mvp.bean.SpecialBookList;
import com.belrivo.framework.widget.recyclerview.CustomRecyclerView;
import com.belrivo.framework.widget.recyclerview.decoration.GalleryLayoutManager;
import com.belrivo.framework.widget.recyclerview.impl.ScaleTransformer;
import com.galsanex.main.R;

import java.util.List;

public class BookListSpecialAdapter extends BaseQuickAdapter<SpecialBookList, BaseViewHolder> {
    public BookListSpecialAdapter() {
        super(R.layout.item_book_list_special);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialBookList bs) {

        TextView name_title = (TextView) holder.getView(R.id.book_name_title);
        TextView tag1 = (TextView) holder.getView(R.id.book_tag1);
        TextView book_desc = (TextView) holder.getView(R.id.book_desc);

        List<Book> books = bs.getBooks();
        name_title.setText(bs.getTitle());
        book_desc.setText(bs.getIntro());
        Resources resources = mContext.getResources();
        // A null book list counts as 0 in the book_number string.
        tag1.setText(resources.getString(R.string.book_number, books != null ? books.size() : 0));

        CustomRecyclerView recyclerView = holder.getView(R.id.book_list_recyclerView);
        recyclerView.setInterceptTouch(true);
        // Start position is the middle card by integer division: 7 books give 3, 4 books give 2; a
        // null or empty list keeps 0 and hides the carousel.
        int adapterPos = 0;

        if (null == books || books.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            adapterPos += books.size() / 2;
        }

        // The layout manager is styled first, then the card adapter is given this row's books, and
        // only then is the scroll position set.
        styleRecyclerView1(recyclerView);
        setItemAdapter(recyclerView, bs.getTitle(), books);
        recyclerView.scrollToPosition(adapterPos);

        displayAdBanner(holder);
    }

    protected void displayAdBanner(BaseViewHolder holder) {
        // One-based data row after headers; unlike the common adapter, no flag gates it. Rows 3, 7
        // and 11 show the banner and row 4 gives (4 - 3) % 4 = 1 and hides it.
        int rownum = holder.getLayoutPosition() - getHeaderLayoutCount() + 1;
        FrameLayout banner = holder.getView(R.id.item_banner);
        // Banner on the 3rd, 7th, 11th ... row.
        if (rownum == 3 || (rownum > 3 && ((rownum - 3) % 4 == 0))) {
            if (banner != null) {
                banner.setVisibility(View.VISIBLE);
            }
        } else if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    private void styleRecyclerView1(CustomRecyclerView recyclerView) {
        CarouselLayoutManager carouselLayoutManager;
        // A recycled row that already has a carousel manager keeps it, so each bind does not
        // install a new one.
        if (!(recyclerView.getLayoutManager() instanceof CarouselLayoutManager)) {
            carouselLayoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(carouselLayoutManager);
        } else {
            carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
        }
        // At most three cards are laid out at once.
        carouselLayoutManager.setMaxVisibleItems(3);

        carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener() {
            // scale = 1 - atan(|d| + 1) / PI, where d is the distance from the center. The center
            // card (d = 0) gets 1 - 0.25 = 0.75, d = 1 gives about 0.65, and far cards approach
            // 0.5. Each card is then shifted toward its side by half the size it lost, along the
            // vertical axis when orientation is 1 and the horizontal axis otherwise.
            @Override
            public ItemTransformation transformChild(@NonNull final View child, final float itemPositionToCenterDiff, final int orientation) {
                // shrink items the further they are from the center
                final float scale = (float) (-StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1.0) / Math.PI + 1.0);
                return new ItemTransformation(scale, scale,
                        1 == orientation ? 0f
                                : (child.getMeasuredWidth() * (1 - scale) / 2f * Math.signum(itemPositionToCenterDiff)),
                        1 == orientation ? (child.getMeasuredHeight() * (1 - scale) / 2f * Math.signum(itemPositionToCenterDiff))
                                : 0f);
            }


        });
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new CenterScrollListener());
    }

    /**
     * Installs a GalleryLayoutManager with a ScaleTransformer unless one is already present, then
     * passes the view and the start position to attach.
     */
    private void styleRecyclerView2(CustomRecyclerView recyclerView, int adapterPos) {
        GalleryLayoutManager manager2;
        if (!(recyclerView.getLayoutManager() instanceof GalleryLayoutManager)) {
            manager2 = new GalleryLayoutManager(0);
            manager2.setItemTransformer(new ScaleTransformer());
        } else {
            manager2 = (GalleryLayoutManager) recyclerView.getLayoutManager();
        }

        manager2.attach(recyclerView, adapterPos);
    }

    /**
     * A recycled row keeps its card adapter and only swaps items; the click listener is set on
     * every bind so it opens this row's list.
     */
    private void setItemAdapter(final CustomRecyclerView recyclerView, final String title, final List<Book> books) {
        // Whether reused or new, the adapter's click listener is replaced on every bind, so it
        // always captures this row's view, title and books.
        BookImageCardAdapter adapter;
        if (recyclerView.getAdapter() instanceof BookImageCardAdapter) {
            adapter = (BookImageCardAdapter) recyclerView.getAdapter();
            adapter.setItems(books);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new BookImageCardAdapter(books);
            recyclerView.setAdapter(adapter);
        }
        adapter.setOnItemClickListener(new BookImageCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, final int adapterPos) {
                // Centers the tapped card and then opens the theme screen with the row's full book
                // list, not just the tapped book.
                recyclerView.smoothScrollToPosition(adapterPos);
                BookThemeMoreActivity.startActivity(mContext, title, books);
            }
        });
    }
}
