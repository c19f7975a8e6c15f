/*
 * Shows a round cover-art button that can be dragged, played and tapped. The constructor inflates
 * layout_float_wm into this LinearLayout and attaches a touch listener and a click listener to the
 * inner MusicButton. While dragging is on, each move reports the finger's step since the last
 * event to an OnFlingListener, which is left to move the view. A tap reaches the listener set
 * through setFloatOnClickListener, and the music methods forward to the MusicButton while keeping
 * the view visible.
 */
package com.belrivo.book.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belrivo.framework.widget.MusicButton;
import com.galsanex.main.R;

public class DraggableFloatView extends LinearLayout implements View.OnClickListener{
    private Context mContext;
    private final MusicButton mFloatView;
    private OnFlingListener mOnFlingListener;
    /**
     * False by default, so the touch listener passes every event through until setDraggable(true)
     * is called.
     */
    private boolean isDraggable;
    private LinearLayout mLayout;
    private View.OnClickListener mOnClickListener;
    public DraggableFloatView(Context context) {
        this(context,null);
    }
    @SuppressLint("ClickableViewAccessibility")
    public DraggableFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        LayoutInflater.from(mContext).inflate(R.layout.layout_float_wm, this);
        mLayout= (LinearLayout) findViewById(R.id.cd_image_view_ll);
        mFloatView= (MusicButton) findViewById(R.id.cd_image_view);
        // This listener runs before the button's own touch handling, so returning false lets that
        // handling, and with it the click, see the event, while returning true swallows it.
        mFloatView.setOnTouchListener(new OnTouchListener() {
            // startDown keeps the press position to tell a tap from a drag; down is moved on each
            // MOVE so that deltas are step by step.
            float startDownX;
            float startDownY;
            float downX;
            float downY;
            float moveX;
            float moveY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isDraggable) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            startDownX = event.getRawX();
                            downX = event.getRawX();
                            startDownY = event.getRawY();
                            downY = event.getRawY();
                            // let the view keep handling the gesture so a tap still clicks
                            return false;
                        case MotionEvent.ACTION_MOVE:
                            moveX = event.getRawX();
                            moveY = event.getRawY();

                            // The delta is measured from the previous event, not from the press:
                            // with the last x at 100 and now 112, difX is 12, then downX becomes
                            // 112.
                            float difX = moveX - downX;
                            float difY = moveY - downY;

                            if (mOnFlingListener != null) {
                                mOnFlingListener.onMove(difX, difY);
                            }
                            downX = moveX;
                            downY = moveY;
                            break;
                        case MotionEvent.ACTION_UP:
                            float endX = event.getRawX();
                            float endY = event.getRawY();
                            // Only an up at exactly the press coordinates counts as a tap and
                            // falls through to the click; any movement, even one pixel, consumes
                            // the up so no click fires.
                            if (endX == startDownX && endY == startDownY) {
                                return false;
                            }
                            break;
                    }
                } else {
                    return false;
                }
                return true;
            }
        });
        mFloatView.setOnClickListener(this);
    }

    public void setBackgroundResource(boolean isNight){
        if (isNight){
            mLayout.setBackgroundResource(R.drawable.cd_night);
            mFloatView.setBackgroundResource(R.drawable.shape_cd_night);
        }else {
            mLayout.setBackgroundResource(R.drawable.cd_day);
            mFloatView.setBackgroundResource(R.drawable.shape_cd_day);

        }
    }

    /**
     * A null or empty URL loads the bundled book_default image instead; both branches crop to a
     * circle with the same cache strategy and low priority.
     */
    public void setImageUrl(String imgUrl){
        if(!TextUtils.isEmpty(imgUrl)){
            Glide.with(getContext())
                    .load(imgUrl)
                    .apply(new RequestOptions().circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.LOW))
                    .into(mFloatView);
        }else {
            Glide.with(getContext())
                    .load(R.mipmap.book_default)
                    .apply(new RequestOptions().circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .priority(Priority.LOW))
                    .into(mFloatView);
        }
    }

    public void playMusic(){
        // isShown is also false when an ancestor is hidden or the view is detached, so this can
        // set VISIBLE on a view that already has it.
        if(!isShown()){
            setVisibility(VISIBLE);
        }
        mFloatView.playMusic();
    }

    public void pauseMusic(){
        if(!isShown()){
            setVisibility(VISIBLE);
        }
        mFloatView.pauseMusic();
    }

    /**
     * The caller picks the visibility to apply when playback stops, for example GONE or INVISIBLE.
     */
    public void stopMusic(int visibility){
        setVisibility(visibility);
        mFloatView.stopMusic();
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        mOnFlingListener = onFlingListener;
    }

    public void setDraggable(boolean draggable) {
        isDraggable = draggable;
    }

    public void setFloatOnClickListener(View.OnClickListener onClickListener){
        mOnClickListener = onClickListener;
    }

    /**
     * Receives the MusicButton's clicks and forwards them; with no listener set, a tap does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (mOnClickListener != null){
            mOnClickListener.onClick(v);
        }
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the ones it needs; onMove
     * receives the per-event deltas from the touch listener.
     */
    public abstract static class OnFlingListener {
        public void onMove(float difX, float difY) {
            // 处理移动
        }

        public void onSlideLeft() {
            // 向左边滑动

        }

        public void onSlideRight() {
            // 向右边滑动

        }

        public void onSlideUp() {
            // 向上滑动
        }

        public void onSlideDown() {
            // 向下滑动
        }
    }

}
