/*
 * Builds the paints, colors and pixel measurements used to draw a reading page, reading the stored
 * reader settings once in the constructor. It picks the stored page style, replaced by the night
 * style in night mode, and resolves that style's background, tip, title, body and listen-highlight
 * colors. It sizes the text paints and derives the drawable area by subtracting fixed margins from
 * the stored screen size. Fields are public and set only during construction, so a settings change
 * shows only in a new instance.
 */
package com.belrivo.book.PageView.read;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;

import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.book.readveiw.page.PageEnum;
import com.belrivo.framework.utils.ScreenUtils;

public class UUBookReaderPaint {

    /**
     * In sp; converted to pixels for the tip paint in the constructor.
     */
    public static final int DEFAULT_TIP_SIZE = 10;
    public static final int DEFAULT_MARGIN_WIDTH = 16; // 左右与边缘的距离
    public static final int DEFAULT_MARGIN_HEIGHT = 62; // 上下与边缘的距离

    public int mDisplayWidth;
    public int mDisplayHeight;

    /**
     * Display size minus both side margins, and minus top and bottom margins.
     */
    public int mVisibleWidth;    // Drawable visible width and height
    public int mVisibleHeight;

    public int mTextColor;
    public int mListenBgColor;

    public int mTitleColor;
    public Paint mTitlePaint;

    public int mTipColor;
    public int mBgColor = 0xFFCEC29C;
    public int mBgResId;

    public int mTextInterval;   //文字行间隔
    public int mTitleInterval;   //标题行间距
    public int mTextPara;
    public int mTitlePara;

    public Paint mBatteryPaint;
    /**
     * Static, so one battery level is shared by every instance.
     */
    public static int mBatteryLevel;

    public Paint mTipPaint;
    public Paint mBgPaint;
    public TextPaint mTextPaint;
    public TextPaint mTextListenPaint;

    public int mMarginWidth;   // 左右与边缘的距离
    public int mMarginHeight;  // 上下与边缘的距离
    public int mMarginTBHeight;  // 上下与文字的距离

    public ReadSettingManager mSettingManager;

    /**
     * Pulls settings from the ReadSettingManager singleton, so that singleton must be ready before
     * the first instance is built.
     */
    public UUBookReaderPaint(Context context) {
        mTextInterval = ScreenUtils.dpToPxInt(10);
        mTitleInterval = ScreenUtils.dpToPxInt(12);
        mTextPara = ScreenUtils.dpToPxInt(20);
        mTitlePara = ScreenUtils.dpToPxInt(42);
        mSettingManager = ReadSettingManager.getInstance();
        mBatteryPaint = new Paint();
        mBatteryPaint.setColor(mTipColor);
        mBatteryPaint.setAntiAlias(true);
        mBatteryPaint.setDither(true);
        // 获取配置参数
        PageEnum.PageStyle pageStyle = mSettingManager.getPageStyle();
        // Night mode overrides whatever page style is stored, so every color below comes from the
        // night style.
        if (ReadSettingManager.getInstance().isNightMode()) {
            mBatteryPaint.setColor(Color.GRAY);
            pageStyle = PageEnum.PageStyle.NIGHT;
        } else {
            mBatteryPaint.setColor(Color.DKGRAY);
        }

        // 初始化参数
        mBgResId = pageStyle.getBgDrawableRes();
        // The style supplies color resource ids; ContextCompat resolves each one to an ARGB value
        // for the current context.
        mBgColor = ContextCompat.getColor(context, pageStyle.getBgColor());
        mBgPaint = new Paint();
        mBgPaint.setColor(mBgColor);

        // 创建提示画笔
        mTipColor = ContextCompat.getColor(context, pageStyle.getTipsColor());
        mTipPaint = new Paint();
        mTipPaint.setColor(mTipColor);
        mTipPaint.setTextAlign(Paint.Align.LEFT); // 绘制起始位置
        // The 10 sp tip size goes through spToPxInt and then metricsTextSize before it is set on
        // the paint.
        mTipPaint.setTextSize(ScreenUtils.metricsTextSize(ScreenUtils.spToPxInt(DEFAULT_TIP_SIZE))); // Tip规定字体大小
        mTipPaint.setAntiAlias(true);
        mTipPaint.setSubpixelText(true);

        // 获取屏幕尺寸
        int[] screenDisplay = mSettingManager.getReadScreenSize();
        // Index 0 is read as width and index 1 as height.
        mDisplayWidth = screenDisplay[0];
        mDisplayHeight = screenDisplay[1];

        // 设置间距
        mMarginWidth = ScreenUtils.dpToPxInt(DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ScreenUtils.dpToPxInt(DEFAULT_MARGIN_HEIGHT);
        mMarginTBHeight = ScreenUtils.dpToPxInt(18);

        // 计算可以展示区域的宽高
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2;

        // 标题颜色
        mTitleColor = ContextCompat.getColor(context, pageStyle.getTitleColor());
        // 文字颜色
        mTextColor = ContextCompat.getColor(context, pageStyle.getFontColor());

        mListenBgColor = ContextCompat.getColor(context, pageStyle.getListenBgColor());

        //内容的字体大小
        int fontSize = ReadSettingManager.getInstance().getTextSize();
        //标题的字体大小
        int fontTitleSize = ScreenUtils.spToPxInt(22 - 4);

        // 创建Text的画笔对象
        mTextPaint = new TextPaint();
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(ScreenUtils.metricsTextSize(fontSize));
        mTextPaint.setAntiAlias(true);

        mTitlePaint = new TextPaint();
        // The title uses a fixed 22 − 4 = 18 sp and ignores the user's text size. It is drawn
        // filled, stroked and bold.
        mTitlePaint.setTextSize(ScreenUtils.metricsTextSize(fontTitleSize));
        mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setColor(mTitleColor);

        // Uses the same size as the body paint, so text drawn in the listen-highlight color lines
        // up with ordinary text.
        mTextListenPaint = new TextPaint();
        mTextListenPaint.setColor(mListenBgColor);
        mTextListenPaint.setTextSize(ScreenUtils.metricsTextSize(fontSize));
        mTextListenPaint.setAntiAlias(true);
    }

}
