/*
 * Draws each page once into an off-screen RGB_565 bitmap and copies that bitmap on every onDraw.
 * PageLoader sets the page and the listen page on this view, then calls drawCurPage, which paints
 * the base view and the loader's ad into the bitmap and invalidates. Touch events become swipes,
 * side taps, ad taps or a center tap. TouchListener hears about each turn before it happens and
 * gets cancel() when the loader refuses it.
 */
package com.belrivo.book.readveiw.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.belrivo.book.PageView.read.UUBookReaderView;
import com.belrivo.book.greendaot.bean.CollBookBean;

/**
 * The reading page. The page the loader hands over is drawn into a bitmap (ads draw into it too,
 * also later when they arrive) and the bitmap is shown. A tap in the middle third asks for the
 * menu, a tap on the left or right third or a swipe turns the page.
 */
public class PageView extends UUBookReaderView {

    /**
     * getPageLoader creates the loader once and returns the same instance from then on.
     */
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    /**
     * The bitmap matches the view size. It is dropped on every size change and recreated by the
     * next draw.
     */
    private Bitmap mPageBitmap;

    /**
     * This is the system touch slop in pixels. Moving further than this on either axis makes the
     * gesture a swipe.
     */
    private int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean isMove;
    private boolean isTouchHandled;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The loader of the book: local documents read their stored chapters, other books fetch them.
     */
    public PageLoader getPageLoader(CollBookBean collBook, AdSDKViewBuilder adSDKViewBuilder) {
        // Once a loader exists, later calls return it and ignore their arguments.
        if (mPageLoader != null) {
            return mPageLoader;
        }
        // Load mode 1 gives DocPageLoader. Any other value gives NetPageLoader.
        if (collBook.getLoadMode() == 1) {
            mPageLoader = new DocPageLoader(this, collBook, adSDKViewBuilder);
        } else {
            mPageLoader = new NetPageLoader(this, collBook, adSDKViewBuilder);
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old bitmap has the wrong size. The loader relays out, and its redraw builds a new
        // bitmap at the new size.
        mPageBitmap = null;
        if (mPageLoader != null) {
            mPageLoader.onSizeChanged();
        }
    }

    /**
     * Draws the page set by the loader into the page bitmap and shows it.
     */
    void drawCurPage() {
        // Before layout the view has no size, so nothing is drawn here. onDraw tries again later.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        if (mPageBitmap == null) {
            // RGB_565 takes 2 bytes per pixel. For example, a 1080 by 2340 view needs 5,054,400
            // bytes.
            mPageBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(mPageBitmap);
        // The superclass draws the page text onto the bitmap's canvas, not onto the screen.
        super.onDraw(canvas);
        if (mPageLoader != null) {
            // The ad is drawn after the text, starting at the bottom of the drawn text.
            mPageLoader.drawAd(canvas, getWidth(), getHeight(), getTextDrawBottom());
        }
        // invalidate leads to onDraw, which copies the updated bitmap to the screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The first draw after a size change rebuilds the bitmap here.
        if (mPageBitmap == null) {
            drawCurPage();
        }
        if (mPageBitmap != null) {
            canvas.drawBitmap(mPageBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                isMove = false;
                // A touch spent on closing a menu turns no page.
                isTouchHandled = mTouchListener != null && !mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // Once past the slop, the gesture stays a move until the next down event.
                    isMove = Math.abs(mStartX - x) > mTouchSlop || Math.abs(mStartY - y) > mTouchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isTouchHandled || mPageLoader == null) {
                    break;
                }
                // Only horizontal direction counts: moving left turns forward and moving right
                // turns back. A move that ends at the start x turns nothing.
                if (isMove) {
                    if (x < mStartX) {
                        nextPage();
                    } else if (x > mStartX) {
                        prePage();
                    }
                    break;
                }
                RectF adArea = mPageLoader.getAdNativeAreaRectF();
                // A tap inside the ad's area goes to the ad and turns no page.
                if (adArea != null && adArea.contains(x, y)) {
                    mPageLoader.clickAd(x, y);
                    performClick();
                    break;
                }
                int width = getWidth();
                // For example, with width 1080: x below 360 goes back, 361 to 719 is the center,
                // and 720 or more goes forward. Exactly 360 also goes forward.
                if (x > width / 3 && x < width * 2 / 3) {
                    if (mTouchListener != null) {
                        mTouchListener.center();
                    }
                } else if (x < width / 3) {
                    prePage();
                } else {
                    nextPage();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mTouchListener != null) {
                    mTouchListener.cancel();
                }
                break;
            default:
                break;
        }
        // Returning true keeps this view receiving the gesture's later events.
        return true;
    }

    private void prePage() {
        if (mTouchListener != null) {
            // The listener hears about the turn first. If the loader cannot turn, for example on
            // the book's first page, it gets cancel().
            mTouchListener.prePage();
        }
        if (!mPageLoader.skipToPrePage() && mTouchListener != null) {
            mTouchListener.cancel();
        }
    }

    private void nextPage() {
        if (mTouchListener != null) {
            mTouchListener.nextPage();
        }
        if (!mPageLoader.skipToNextPage() && mTouchListener != null) {
            mTouchListener.cancel();
        }
    }

    public interface TouchListener {
        boolean onTouch();

        void center();

        void prePage();

        void nextPage();

        void cancel();
    }
}
