/*
 * Draws one book page on a custom View: a background image or colour, a header with the chapter
 * title, and a footer with the page number, a battery gauge and the clock. Below the header come
 * the page's title lines and body lines. A TxtPage set through setTxtPage supplies the text. An
 * optional ListenerTxtPage set through drawListenPage marks which line ranges get a highlight
 * rectangle drawn behind the text. The mPaint field holds the sizes, margins and paints; onDraw
 * replaces it on each pass. getTextDrawBottom repeats the same vertical layout arithmetic without
 * drawing, so it must stay in step with drawTxtContent.
 */
package com.belrivo.book.PageView.read;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.belrivo.book.Application.BookApplication;
import com.belrivo.book.readveiw.manager.ReadSettingManager;
import com.belrivo.book.readveiw.page.ListenerTxtPage;
import com.belrivo.book.readveiw.page.TxtPage;
import com.belrivo.framework.utils.LogUtils;
import com.belrivo.framework.utils.ScreenUtils;
import com.belrivo.framework.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class UUBookReaderView extends View {

    private static final String TAG = UUBookReaderView.class.getName();

    private UUBookReaderPaint mPaint;
    /**
     * Page currently shown; when null, onDraw paints only the background and footer.
     */
    private TxtPage mTxtPage;
    /**
     * Highlight data for the page being read aloud; it is only kept while it matches mTxtPage.
     */
    private ListenerTxtPage mListenerPage;

    public UUBookReaderView(Context context) {
        super(context);
    }

    public UUBookReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UUBookReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        LogUtils.d(TAG, "onSizeChanged: w: " + w + ", h: " + h);

        // The new view size is stored in the shared reading settings, so other code can read the
        // size of the drawing area.
        ReadSettingManager.getInstance().saveReadScreenSize(new int[]{w, h});
    }

    public void setTxtPage(TxtPage txtPage) {
        // The old highlight belonged to the previous page, so it is dropped here and a new one
        // must be supplied through drawListenPage.
        mTxtPage = txtPage;
        mListenerPage = null;
        invalidate();
    }

    public void drawListenPage(ListenerTxtPage txtPage) {
        // A highlight is accepted only for the same bookId, chapter and page index. curChapterPos
        // is compared with chapterOrder - 1, so chapterOrder counts from 1 and curChapterPos
        // counts from 0. For example, chapterOrder 3 matches curChapterPos 2.
        if (txtPage == null || mTxtPage == null || TextUtils.isEmpty(txtPage.bookId) || !txtPage.bookId.equals(mTxtPage.bookId)
                || txtPage.curChapterPos != mTxtPage.chapterOrder - 1 || txtPage.pagePosition != mTxtPage.position) {
            txtPage = null;
        }
        // Redraws whenever an accepted page arrives. A rejected or null page causes a redraw only
        // if a highlight was showing before, and that highlight is then cleared.
        if (txtPage != null || txtPage != mListenerPage) {
            mListenerPage = txtPage;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // mPaint is rebuilt on each draw. getTextDrawBottom creates it if no draw has happened yet.
        mPaint = new UUBookReaderPaint(getContext());

        // 绘制背景
        drawBackground(canvas);

        if (mTxtPage == null) {
            return;
        }

        // 绘制内容
        drawTxtContent(canvas, mTxtPage.chapterOrder - 1, mTxtPage, mListenerPage);
    }

    /**
     * 绘制背景
     */
    private void drawBackground(Canvas canvas) {
        // The bitmap is decoded from resources on every draw. If decoding returns null, a flat
        // colour fills the view instead.
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), mPaint.mBgResId);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, mPaint.mDisplayWidth, mPaint.mDisplayHeight), null);
        } else {
            canvas.drawColor(mPaint.mBgColor);
        }

        // 绘制 标题
        float top = mPaint.mMarginTBHeight - mPaint.mTipPaint.getFontMetrics().top;
        String title = "";
        if (mTxtPage != null) {
            title = mTxtPage.title;
        }
        if (title == null) {
            title = "";
        }
        canvas.drawText(title, mPaint.mMarginWidth, top, mPaint.mTipPaint);

        // 绘制 页码
        float bottom = mPaint.mDisplayHeight - mPaint.mTipPaint.getFontMetrics().bottom - mPaint.mMarginTBHeight;
        int cur = 0;
        if (mTxtPage != null) {
            // position counts from 0, so the indicator shows position + 1 (position 0 of 12 reads
            // "1/12").
            cur = mTxtPage.position + 1;
        }
        int total = 0;
        if (mTxtPage != null) {
            total = mTxtPage.totalPosition;
        }
        String titleTip = cur + "/" + total;
        int textLen = (int) mPaint.mTipPaint.measureText(titleTip);
        // The page counter is skipped until a total is known, so an empty or unset page shows no
        // "0/0".
        if (total > 0) {
            canvas.drawText(titleTip, (mPaint.mDisplayWidth - textLen) / 2, bottom, mPaint.mTipPaint);
        }

        // 绘制 电池
        int rightPos = mPaint.mDisplayWidth - mPaint.mMarginWidth;
        int bottomPos = mPaint.mDisplayHeight - mPaint.mMarginTBHeight;
        int batteryLen = (int) mPaint.mTipPaint.measureText("xxx");
        int ff = (int) mPaint.mTipPaint.getTextSize();
        // Half the text size plus 6dp gives the offset that centres the small terminal rectangle
        // on the battery's right edge.
        int basePos = ((ff + ScreenUtils.dpToPxInt(6)) / 2);
        Rect rectRight = new Rect(rightPos - ScreenUtils.dpToPxInt(2), bottomPos - basePos, rightPos,
                (bottomPos - basePos + ScreenUtils.dpToPxInt(6) - ScreenUtils.dpToPxInt(2)));
        mPaint.mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectRight, mPaint.mBatteryPaint);

        Rect rect = new Rect(rightPos - batteryLen - ScreenUtils.dpToPxInt(2), bottomPos - ff, rightPos - ScreenUtils.dpToPxInt(2), bottomPos - ScreenUtils.dpToPxInt(2));
        mPaint.mBatteryPaint.setStyle(Paint.Style.STROKE);
        mPaint.mBatteryPaint.setStrokeWidth(1);
        canvas.drawRect(rect, mPaint.mBatteryPaint);

        // The fill width is the body width minus 3, scaled by the static battery level. For
        // example, a 40px body at level 50 gives (40 - 3) * 0.5 = 18.5px, drawn 2px inside the
        // outline.
        float battery = (rect.width() - 2 - 1) * (UUBookReaderPaint.mBatteryLevel / 100.00f);
        RectF rectFTan = new RectF(rect.left + 1 + 1, rect.top + 1 + 1, rect.left + 1 + 1 + battery, rect.bottom - 1 - 1);
        mPaint.mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectFTan, mPaint.mBatteryPaint);

        // 绘制 当前时间
        float timeBottom = mPaint.mDisplayHeight - mPaint.mTipPaint.getFontMetrics().bottom - mPaint.mMarginTBHeight;
        canvas.drawText(StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm"), mPaint.mMarginWidth, timeBottom, mPaint.mTipPaint);
    }

    /**
     * 计算朗读高亮区域
     */
    private RectF getListenRectF(int curChapterPos, TxtPage txtPage, int position, ListenerTxtPage listenerTxtPage, int textInterval, int textPara, float top) {
        if (listenerTxtPage == null || TextUtils.isEmpty(listenerTxtPage.bookId) || !listenerTxtPage.bookId.equals(txtPage.bookId)
                || listenerTxtPage.curChapterPos != curChapterPos || listenerTxtPage.pagePosition != txtPage.position) {
            return null;
        }

        String line = txtPage.lines.get(position);
        ListenerTxtPage.LinePosition linePosition = getLinePosition(listenerTxtPage == null ? null : listenerTxtPage.drawListenLines, position);
        float lineLength = mPaint.mTextPaint.measureText(line);
        RectF rect = null;
        if (line.endsWith("\n")) { // 行尾为换行标记
            if (linePosition != null && !TextUtils.isEmpty(linePosition.text)) {
                // Text that is only punctuation, newlines and spaces gets no highlight.
                String lowerText = linePosition.text.replaceAll("\\p{Punct}", "").replaceAll("\n", "").replace(" ", "").replace("\\s", "");
                if (!TextUtils.isEmpty(lowerText)) {
                    float leftX;
                    if (linePosition.startPos <= 0) {
                        leftX = mPaint.mMarginWidth;
                    } else {
                        leftX = mPaint.mMarginWidth + lineLength - mPaint.mTextPaint.measureText(linePosition.text);
                    }
                    float rightX;
                    if (linePosition.endPos > 0 && line.length() > linePosition.endPos) {
                        rightX = mPaint.mMarginWidth + mPaint.mTextPaint.measureText(linePosition.text);
                    } else {
                        // On a paragraph-ending line, an open-ended range stops at the measured
                        // text end rather than at the full visible width.
                        rightX = mPaint.mMarginWidth + lineLength;
                    }
                    // 底部比基线下移10像素
                    rect = new RectF(leftX, top - mPaint.mTextPaint.getTextSize(), rightX, top + 10);
                }
            }
        }else {
            if (linePosition != null && !TextUtils.isEmpty(linePosition.text)) {
                String lowerText = linePosition.text.replaceAll("\\p{Punct}", "").replaceAll("\n", "").replace(" ", "").replace("\\s", "");
                if (!TextUtils.isEmpty(lowerText)) {
                    float leftX;
                    if (linePosition.startPos <= 0) {
                        leftX = mPaint.mMarginWidth;
                    } else {
                        leftX = mPaint.mMarginWidth + lineLength - mPaint.mTextPaint.measureText(linePosition.text);
                    }
                    float rightX;
                    if (linePosition.endPos > 0 && line.length() > linePosition.endPos) {
                        rightX = mPaint.mMarginWidth + mPaint.mTextPaint.measureText(linePosition.text);
                    } else {
                        // A line without a trailing newline is justified to the full width, so an
                        // open-ended range runs to the right edge of the text area.
                        rightX = mPaint.mVisibleWidth + mPaint.mMarginWidth;
                    }
                    // 底部比基线下移10像素
                    rect = new RectF(leftX, top - mPaint.mTextPaint.getTextSize(), rightX, top + 10);
                }
            }
        }
        return rect;
    }

    private void drawTxtContent(Canvas canvas, int curChapterPos, TxtPage txtPage, ListenerTxtPage listenerTxtPage) {
        if (txtPage == null) {
            return;
        }
        if (txtPage.lines == null) {
            txtPage.lines = new ArrayList<>();
        }
        // top is the running baseline; each drawn line advances it by the gap plus the text size.
        float top = mPaint.mMarginHeight - mPaint.mTextPaint.getFontMetrics().top;
        int textInterval = mPaint.mTextInterval + (int) mPaint.mTextPaint.getTextSize();
        int textPara = mPaint.mTextPara + (int) mPaint.mTextPaint.getTextSize();
        int titleInterval = mPaint.mTitleInterval + (int) mPaint.mTitlePaint.getTextSize();
        // The gap after the title uses the body paint's text size, not the title paint's size.
        int titlePara = mPaint.mTitlePara + (int) mPaint.mTextPaint.getTextSize();

        // 绘制标题
        for (int i = 0; i < txtPage.titleLines; ++i) {
            String line = txtPage.lines.get(i);
            // 第一行前加段距
            if (i == 0) {
                top += mPaint.mTitlePara;
            }
            canvas.drawText(line, mPaint.mMarginWidth, top, mPaint.mTitlePaint);
            // 行间距不同
            if (i == txtPage.titleLines - 1) {
                top += titlePara;
            } else {
                top += titleInterval;
            }
        }

        // 1 + titleLines - 1 equals titleLines, so body lines start right after the title lines.
        for (int i = 1 + txtPage.titleLines - 1; i < txtPage.lines.size(); ++i) {
            String line = txtPage.lines.get(i);
            RectF rect = getListenRectF(curChapterPos, txtPage, i, listenerTxtPage, textInterval, textPara, top);
            if (rect != null) {
                // The highlight is drawn before the text so the glyphs stay on top of it.
                canvas.drawRect(rect, mPaint.mTextListenPaint);
            }
            canvas.drawText(line, mPaint.mMarginWidth, top, mPaint.mTextPaint);
            // 判断行间距
            if (line.endsWith("\n")) {
                top += textPara;
            } else {
                top += textInterval;
            }
        }
    }

    /**
     * Returns the baseline after the last line, computed with the same steps as drawTxtContent. It
     * returns 0 when no page is set and creates mPaint if no draw has run yet.
     */
    public float getTextDrawBottom() {
        if (mTxtPage == null) {
            return 0;
        }
        if (mPaint == null) {
            mPaint = new UUBookReaderPaint(getContext());
        }
        float top = mPaint.mMarginHeight - mPaint.mTextPaint.getFontMetrics().top;
        // 标题高度
        if (mTxtPage.titleLines > 0) {
            top += mPaint.mTitlePara;
            // Adds the extra gap before the first title line, then the gap after the last title
            // line. The next line adds the interval between each pair of title lines, so one title
            // line adds none.
            top += mPaint.mTitlePara + (int) mPaint.mTextPaint.getTextSize();
            top += (mPaint.mTitleInterval + (int) mPaint.mTitlePaint.getTextSize()) * (mTxtPage.titleLines - 1);
        }
        int lineCount = mTxtPage.lines == null ? 0 : mTxtPage.lines.size();
        for (int i = 1 + mTxtPage.titleLines - 1; i < lineCount; i++) {
            String line = mTxtPage.lines.get(i);
            if (line.endsWith("\n")) {
                top += mPaint.mTextPara + (int) mPaint.mTextPaint.getTextSize();
            } else {
                top += mPaint.mTextInterval + (int) mPaint.mTextPaint.getTextSize();
            }
        }
        return top;
    }

    /**
     * Linear search that returns the first entry whose line index equals position. A null or empty
     * list yields null.
     */
    private ListenerTxtPage.LinePosition getLinePosition(LinkedList<ListenerTxtPage.LinePosition> drawListenLines, int position) {
        int length = drawListenLines == null ? 0 : drawListenLines.size();
        for (int i = 0; i < length; ++i) {
            ListenerTxtPage.LinePosition linePosition = drawListenLines.get(i);
            if (linePosition != null && linePosition.position == position) {
                return linePosition;
            }
        }
        return null;
    }

    /**
     * Scales a size by the screen's ratio to a 750x1334 reference, using the smaller ratio so it
     * fits both dimensions. For example, on 1080x1920 the ratios are 1.44 and about 1.439, so 30
     * becomes round(43.18) = 43.
     */
    protected int MetricsTextSize(int textSize) {
        Resources resources = BookApplication.getInstance().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float textScreenHeight = dm.heightPixels;
        float textScreenWidth = dm.widthPixels;
        float widthMetrics = textScreenWidth / 750;
        float heightMetrics = textScreenHeight / 1334;
        return Math.round(textSize * Math.min(widthMetrics, heightMetrics));
    }
}
