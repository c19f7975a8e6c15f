/*
 * Renders the reader's theme choices as swatch images and outlines the selected one. The selection
 * is stored as an enum ordinal in currentChecked and compared with each item's ordinal in convert.
 * setPageStyleChecked and setIsNight update state and redraw every row, and the static
 * setReaderThemeImage maps each style to its swatch drawable so other code can reuse it.
 */
package com.belrivo.book.Adapter.BookAdapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrivo.book.readveiw.page.PageEnum;
import com.galsanex.main.R;

import java.util.List;

/**
 * 阅读界面-主题
 *
 */
public class PageStyleAdapter extends BaseQuickAdapter<PageEnum.PageStyle, BaseViewHolder> {

    /**
     * Ordinal of the selected PageStyle, not a list position; for example currIndex 2 outlines the
     * BG_2 row wherever it sits in the list.
     */
    private int currentChecked;
    private boolean isNight = false;

    public PageStyleAdapter(List<PageEnum.PageStyle> data, int currIndex) {
        super(R.layout.item_read_theme, data);
        currentChecked = currIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, PageEnum.PageStyle themesStyle) {

        ImageView ivP = (ImageView) helper.getView(R.id.ivThemeBg);
        setReaderThemeImage(themesStyle, ivP);

        if (currentChecked == themesStyle.ordinal()) {
            // The outline colour follows night mode, a white stroke at night and gray otherwise;
            // unselected rows get a transparent background so a recycled row loses an old outline.
            ivP.setBackgroundResource(isNight ?
                    R.drawable.shape_corner_white_stroke :
                    R.drawable.shape_corner_gray_stroke);
        } else {
            ivP.setBackgroundResource(android.R.color.transparent);
        }

    }

    public void setIsNight(boolean isNight) {
        this.isNight = isNight;
        notifyDataSetChanged();
    }

    public void setPageStyleChecked(PageEnum.PageStyle pageStyle) {
        currentChecked = pageStyle.ordinal();
        notifyDataSetChanged();
    }

    public static void setReaderThemeImage(PageEnum.PageStyle themesStyle, ImageView ivP) {
        // A style outside BG_0 to BG_4 sets no image and leaves the view as it was.
        switch (themesStyle) {
            case BG_0:
                ivP.setImageResource(R.drawable.book_read_theme_gray);
                break;
            case BG_1:
                ivP.setImageResource(R.drawable.book_read_theme_brown);
                break;
            case BG_2:
                ivP.setImageResource(R.drawable.book_read_theme_green);
                break;
            case BG_3:
                ivP.setImageResource(R.drawable.book_read_theme_blue);
                break;
            case BG_4:
                ivP.setImageResource(R.drawable.book_read_theme_pink);
                break;
        }
    }

}
