/*
 * Defines six reading themes, each bundling Android resource ids for tips, title, body text and
 * background colours, a background drawable and a listen background colour. The values are
 * resource ids, not resolved colours, so callers must look them up through resources before
 * drawing. The five BG themes share read_theme_white as background colour and differ in their
 * other resources, while NIGHT uses its own night colour.
 */
package com.belrivo.book.readveiw.page;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.galsanex.main.R;

public enum PageStyle {
    /**
     * Arguments follow the constructor order, so each read_theme_title colour becomes tipsColor
     * and each read_theme_big_title colour becomes titleColor.
     */
    BG_0(R.color.read_theme_title_gray, R.color.read_theme_big_title_gray,
            R.color.read_theme_text_gray, R.color.read_theme_white, R.drawable.book_read_theme_bg_gay,R.color.read_theme_text_listen_gray),
    BG_1(R.color.read_theme_title_leather, R.color.read_theme_big_title_leather,
            R.color.read_theme_text_leather, R.color.read_theme_white, R.drawable.book_read_theme_bg_brown,R.color.read_theme_text_listen_leather),
    BG_2(R.color.read_theme_title_green, R.color.read_theme_big_title_green,
            R.color.read_theme_text_green, R.color.read_theme_white, R.drawable.book_read_theme_bg_green,R.color.read_theme_text_listen_green),
    BG_3(R.color.read_theme_title_blue, R.color.read_theme_big_title_blue,
            R.color.read_theme_text_blue, R.color.read_theme_white, R.drawable.book_read_theme_bg_blue,R.color.read_theme_text_listen_blue),
    BG_4(R.color.read_theme_title_pink, R.color.read_theme_big_title_pink,
            R.color.read_theme_text_pink, R.color.read_theme_white, R.drawable.book_read_theme_bg_pink,R.color.read_theme_text_listen_pink),
    NIGHT(R.color.read_theme_title_night, R.color.read_theme_big_title_night,
            R.color.read_theme_text_night, R.color.read_theme_night, R.drawable.book_read_theme_bg_night,R.color.read_theme_text_listen_night);

    /**
     * Every field is a plain int resource id set once by the constructor; swapping two arguments
     * in a constant would compile and silently swap the colours.
     */
    private int tipsColor;
    private int titleColor;
    private int fontColor;
    private int bgColor;
    private int bgDrawableRes;
    private int listenBgColor;

    PageStyle(@ColorRes int tipsColor, @ColorRes int titleColor, @ColorRes int fontColor,
              @ColorRes int bgColor, @DrawableRes int bgDrawableRes, @ColorRes int listenBgColor) {
        this.tipsColor = tipsColor;
        this.titleColor = titleColor;
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.bgDrawableRes=bgDrawableRes;
        this.listenBgColor=listenBgColor;
    }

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
