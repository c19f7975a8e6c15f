/*
 * Extends ViewPager to read each gesture as either a tap on a screen zone or a page swipe. It asks
 * a PageTouchListener whether to handle the gesture and whether a page exists in the swipe's
 * direction. ACTION_DOWN resets the gesture state and queries onTouch, the first move past the
 * touch slop fixes the direction, and an ACTION_UP without movement goes to the center, left or
 * right zone. Unless an event is consumed, it still reaches ViewPager's own handling, which
 * scrolls the pages.
 */
package com.belrivo.book.PageView.read;

import android.content.Context;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class UUBookReaderPagerControllor extends ViewPager{
	private static final String TAG = UUBookReaderPagerControllor.class.getName();

	private PageTouchListener mPageTouchListener;
	private int mStartX = 0;
	private int mStartY = 0;
	private boolean isMove = false;

	/**
	 * True when the current drag heads toward the next page; decided by the first move past the
	 * slop.
	 */
	private Boolean isNext = false;
	/**
	 * Set when the latest move goes back against the direction held in isNext.
	 */
	private Boolean cancelPage = false;
	/**
	 * Set when no page exists in the drag direction; it suppresses the redraw on ACTION_UP.
	 */
	private Boolean noNext = false;
	private int moveX = 0;
	private int moveY = 0;
	/**
	 * Result of onTouch at the last ACTION_DOWN; when false, the gesture's later events go
	 * straight to ViewPager.
	 */
	private boolean canTouch = true;

	/**
	 * Tap zones are built on the first tap from the view size at that moment and kept afterwards.
	 */
	private RectF mCenterRect = null;
	private RectF mLeftRect = null;
	private RectF mRightRect = null;

	public UUBookReaderPagerControllor(@NonNull Context context) {
		super(context);
	}

	public UUBookReaderPagerControllor(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!canTouch && event.getAction() != MotionEvent.ACTION_DOWN)
			return super.onTouchEvent(event);

		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mStartX = x;
				mStartY = y;
				isMove = false;
				moveX = 0;
				moveY = 0;
				noNext = false;
				isNext = false;

				//判断是否处理触摸
				canTouch = mPageTouchListener.onTouch();
				break;
			case MotionEvent.ACTION_MOVE:
				//判断是否移动了
				final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				if (!isMove) {
					// A move counts once either axis passes the touch slop, and it stays counted
					// for the rest of the gesture.
					isMove = Math.abs(mStartX - event.getX()) > slop || Math.abs(mStartY - event.getY()) > slop;
				}

				if (isMove) {
					isMove = true;

					//第一次移动作为方向判定
					if (moveX == 0 && moveY == 0) {
						Log.e(TAG, "isMove");

						//判断下一页还是上一页
						//判断是否还有上下页面
						if ((x - mStartX > 0)) {
							isNext = false;
						} else {
							isNext = true;
						}

						cancelPage = false;
						if (isNext) {
							Boolean hasNextPage = mPageTouchListener.hasNextPage();
							if (!hasNextPage) {
								//没有下一页则不显示
								noNext = true;
								// Returning true consumes the move without passing it to
								// ViewPager, so no scroll starts toward a missing page.
								return true;
							}
						} else {
							Boolean hasPrePage = (mPageTouchListener.hasPrePage());
							if (!hasPrePage) {
								//没有上一页则不显示
								noNext = true;
								return true;
							}
						}

						Log.e(TAG, "isNext:" + isNext);
					} else {
						//判断是否取消翻页
						if (isNext) {
							// Compares against the last recorded move, not the start: in next
							// mode, any step back to the right sets cancelPage.
							if (x - moveX > 0) {
								cancelPage = true;
							} else {
								cancelPage = false;
							}
						} else {
							if (x - moveX < 0) {
								cancelPage = true;
							} else {
								cancelPage = false;
							}
						}
					}

					//记录移动位置
					moveX = x;
					moveY = y;

					//重新绘制
					this.postInvalidate();
				}

				break;
			case MotionEvent.ACTION_UP:
				if (!isMove) {
					//点击事件处理
					cancelPage = false;

					// A tap handled by a zone returns here and skips ViewPager's handling of the
					// up event.
					if (clickViewPager(x, y))
						return true;
				} else {
					Log.e(TAG, "isNext:" + isNext + ",cancelpage=" + cancelPage);

					if (!noNext) {
						this.postInvalidate();
					}
				}
				break;
		}

		//重要：此处调用父类的onTouchEvent()方法，这个方法负责平移动画过程。没有此行，移动时将没有动画效果。
		return super.onTouchEvent(event);
	}

	public void setPageTouchListener(PageTouchListener pageTouchListener) {
		this.mPageTouchListener = pageTouchListener;
	}

	public interface PageTouchListener {
		boolean onTouch();

		void onPrePage();

		void onNextPage();

		boolean hasPrePage();

		boolean hasNextPage();

		void onCenter();
	}

	/**
	 * Tests the center zone first, so it wins over the side thirds. With a 900 by 1600 view, the
	 * center spans x 300 to 600 and y 200 to 1400, and a tap at (450, 100) misses all three zones
	 * and returns false.
	 */
	private boolean clickViewPager(int x, int y) {
		if (mCenterRect == null)
			mCenterRect = new RectF(getWidth() / 3, getHeight() / 8,
					(getWidth() * 2) / 3, (getHeight() * 7) / 8);

		if (mCenterRect.contains(x, y)) {
			if (mPageTouchListener != null)
				mPageTouchListener.onCenter();
			return true;    //中间事件处理
		}

		if (mLeftRect == null)
			mLeftRect = new RectF(0, 0,
					(getWidth() * 1) / 3, getHeight());

		if (mLeftRect.contains(x, y)) {
			if (mPageTouchListener != null)
				mPageTouchListener.onPrePage();
			return true;    //上一页事件处理
		}

		if (mRightRect == null)
			mRightRect = new RectF((getWidth() * 2) / 3, 0,
					getWidth(), getHeight());

		if (mRightRect.contains(x, y)) {
			if (mPageTouchListener != null)
				mPageTouchListener.onNextPage();
			return true;    //下一页事件处理
		}

		return false;
	}
}
