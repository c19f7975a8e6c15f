// A small replacement of the ConvenientBanner library's ConvenientBanner, written from the app's calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages that snap one at a time, built by a CBViewHolderCreator, that can loop and
 * turn by itself on a timer, with dots for the pages and a click listener.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    /** How many rounds of the data a looping banner can be moved through. */
    private static final int LOOP_ROUNDS = 300;

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout pointView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> points = new ArrayList<>();

    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private OnPageChangeListener onPageChangeListener;
    private boolean canLoop = true;
    private boolean turning;
    private boolean canTurn;
    private long autoTurningTime = 3000;
    private int lastRealPosition = -1;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning || getRealCount() < 2) return;
            int next = getCurrentAdapterPosition() + 1;
            if (!canLoop && next >= getRealCount()) next = 0;
            recyclerView.smoothScrollToPosition(next);
            handler.postDelayed(this, autoTurningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new PageAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (onPageChangeListener != null) onPageChangeListener.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checkPageSelected();
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (onPageChangeListener != null) onPageChangeListener.onScrolled(rv, dx, dy);
                checkPageSelected();
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        pointView = new LinearLayout(context);
        pointView.setOrientation(LinearLayout.HORIZONTAL);
        pointView.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(pointView, lp);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        lastRealPosition = -1;
        recyclerView.getAdapter().notifyDataSetChanged();
        // Dots are built for every page each time pages are set, white for the page shown and
        // half-transparent white for the others; the library shows dots only after
        // setPageIndicator has given it the two drawables.
        buildPoints();
        layoutManager.scrollToPosition(startPosition());
        checkPageSelected();
        return this;
    }

    private int startPosition() {
        int count = getRealCount();
        if (!canLoop || count == 0) return 0;
        return count * (LOOP_ROUNDS / 2);
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            int real = getCurrentItem();
            this.canLoop = canLoop;
            recyclerView.getAdapter().notifyDataSetChanged();
            layoutManager.scrollToPosition(canLoop ? startPosition() + Math.max(real, 0) : Math.max(real, 0));
        }
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        pointView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    /** Turns to the next page every autoTurningTime milliseconds. */
    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        if (turning) stopTurning();
        this.autoTurningTime = autoTurningTime;
        canTurn = true;
        turning = true;
        handler.postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        canTurn = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /** The data position of the page shown. */
    public int getCurrentItem() {
        int count = getRealCount();
        if (count == 0) return -1;
        return getCurrentAdapterPosition() % count;
    }

    private int getCurrentAdapterPosition() {
        int first = layoutManager.findFirstVisibleItemPosition();
        int completely = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (completely != RecyclerView.NO_POSITION) return completely;
        if (first == RecyclerView.NO_POSITION) return 0;
        View view = layoutManager.findViewByPosition(first);
        if (view != null && view.getRight() < recyclerView.getWidth() / 2) return first + 1;
        return first;
    }

    private int getRealCount() {
        return datas == null ? 0 : datas.size();
    }

    private void checkPageSelected() {
        int real = getCurrentItem();
        if (real < 0 || real == lastRealPosition) return;
        lastRealPosition = real;
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageDrawable(pointDrawable(i == real));
        }
        if (onPageChangeListener != null) onPageChangeListener.onPageSelected(real);
    }

    private void buildPoints() {
        pointView.removeAllViews();
        points.clear();
        for (int i = 0; i < getRealCount(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(dp(3), 0, dp(3), 0);
            point.setImageDrawable(pointDrawable(i == Math.max(getCurrentItem(), 0)));
            points.add(point);
            pointView.addView(point);
        }
    }

    private GradientDrawable pointDrawable(boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
        drawable.setSize(dp(6), dp(6));
        return drawable;
    }

    /** A touch holds the turning; letting go starts it again. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            if (canTurn) {
                turning = true;
                handler.removeCallbacks(turnTask);
                handler.postDelayed(turnTask, autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (canTurn) {
                turning = false;
                handler.removeCallbacks(turnTask);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, autoTurningTime);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            return creator.createHolder(itemView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder holder, int position) {
            final int real = position % getRealCount();
            holder.updateUI(datas.get(real));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(real);
                }
            });
        }

        @Override
        public int getItemCount() {
            int count = getRealCount();
            if (creator == null || count == 0) return 0;
            return canLoop ? count * LOOP_ROUNDS : count;
        }
    }
}
