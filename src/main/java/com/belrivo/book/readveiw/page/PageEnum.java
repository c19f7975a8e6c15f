/*
 * Groups the reading page's shared enums and constants. PageStyle binds each reading theme to six
 * Android resource IDs: tips, title, text and background colors, a background drawable and a
 * listen background color. PageMode lists the page-turn modes, and PageStatus holds the int codes
 * for a page's loading and parsing state.
 */
package com.belrivo.book.readveiw.page;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.galsanex.main.R;

public class PageEnum {

    /**
     * 背景样式，该枚举存有背景样式和字体颜色
     */
    public enum PageStyle {
        /**
         * Each constant passes its resource IDs in constructor order: tips color, title color,
         * text color, background color, background drawable, listen background color.
         */
        BG_0(R.color.read_theme_title_gray, R.color.read_theme_big_title_gray, R.color.read_theme_text_gray,
                R.color.read_theme_white, R.drawable.book_read_theme_bg_gay, R.color.read_theme_text_listen_gray),
        BG_1(R.color.read_theme_title_leather, R.color.read_theme_big_title_leather, R.color.read_theme_text_leather,
                R.color.read_theme_white, R.drawable.book_read_theme_bg_brown, R.color.read_theme_text_listen_leather),
        BG_2(R.color.read_theme_title_green, R.color.read_theme_big_title_green, R.color.read_theme_text_green,
                R.color.read_theme_white, R.drawable.book_read_theme_bg_green, R.color.read_theme_text_listen_green),
        BG_3(R.color.read_theme_title_blue, R.color.read_theme_big_title_blue, R.color.read_theme_text_blue,
                R.color.read_theme_white, R.drawable.book_read_theme_bg_blue, R.color.read_theme_text_listen_blue),
        BG_4(R.color.read_theme_title_pink, R.color.read_theme_big_title_pink, R.color.read_theme_text_pink,
                R.color.read_theme_white, R.drawable.book_read_theme_bg_pink, R.color.read_theme_text_listen_pink),
        /**
         * NIGHT is the only style whose background color is read_theme_night; all five BG_ styles
         * use read_theme_white.
         */
        NIGHT(R.color.read_theme_title_night, R.color.read_theme_big_title_night, R.color.read_theme_text_night,
                R.color.read_theme_night, R.drawable.book_read_theme_bg_night, R.color.read_theme_text_listen_night);

        /**
         * Set only by the constructor and read only through the getters below, so a style's
         * resources never change at run time.
         */
        private int tipsColor;
        private int titleColor;
        private int fontColor;
        private int bgColor;
        private int bgDrawableRes;
        private int listenBgColor;

        PageStyle(@ColorRes int tipsColor, @ColorRes int titleColor, @DrawableRes int fontColor,
                  @ColorRes int bgColor, int bgDrawableRes, int listenBgColor) {
            this.tipsColor = tipsColor;
            this.titleColor = titleColor;
            this.fontColor = fontColor;
            this.bgColor = bgColor;
            this.bgDrawableRes = bgDrawableRes;
            this.listenBgColor = listenBgColor;
        }

        /**
         * Every getter returns an R resource ID, not a resolved ARGB color or Drawable, so callers
         * must still resolve it through a Context's resources.
         */
        public int getTipsColor() {
            return tipsColor;
        }

        public int getTitleColor() {
            return titleColor;
        }

        public int getFontColor() {
            return fontColor;
        }

        public int getBgColor() {
            return bgColor;
        }

        public int getBgDrawableRes() {
            return bgDrawableRes;
        }

        public int getListenBgColor() {
            return listenBgColor;
        }
    }


    /**
     * 翻页效果模式
     */
    public enum PageMode {
        /**
         * Only the names are declared; no per-mode data is attached.
         */
        SIMULATION, COVER, SLIDE, NONE, SCROLL
    }


    /**
     * 书页状态
     */
    public class PageStatus {
        /**
         * Codes run from 1 to 8 without gaps, so 0 or any other int matches none of these
         * statuses.
         */
        public static final int STATUS_LOADING = 1;       // 正在加载 -- 0
        public static final int STATUS_FINISH = 2 ;       // 加载完成 -- 100%
        public static final int STATUS_ERROR = 3;         // 加载失败 -- 重试
        public static final int STATUS_EMPTY = 4;         // 书籍内容为空
        public static final int STATUS_PARING = 5;        // 书籍解析中
        public static final int STATUS_PARSE_ERROR = 6;     // 书籍解析失败
        public static final int STATUS_CATEGORY_EMPTY = 7;  // 目录为空
        public static final int STATUS_NEED_PAY = 8;   // 有封面和目录,需要付费
    }
}
