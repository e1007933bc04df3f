// Stand-in for the SwipeToLoadLayout library: a pull down at the top of its first child (the
// swipe_target) fires onRefresh, a pull up at the bottom fires onLoadMore; no indicator is drawn.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {
    private final int touchSlop;
    private final float threshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    /**
     * In this stub, setRefreshing(true) calls onRefresh at once, synchronously, and a repeat call
     * while refreshing, or a call with refresh turned off, does nothing. The library instead first
     * scrolls its header into the refreshing position, and setRefreshing(false) here just clears
     * the flag.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            this.refreshing = false;
        } else if (refreshEnabled && !this.refreshing) {
            this.refreshing = true;
            refreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            this.loadingMore = false;
        } else if (loadMoreEnabled && !this.loadingMore) {
            this.loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    private boolean canPullDown() {
        return refreshEnabled && !getChildAt(0).canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnabled && !getChildAt(0).canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > threshold && canPullDown()) {
                setRefreshing(true);
            } else if (dy < -threshold && canPullUp()) {
                setLoadingMore(true);
            }
        }
        return true;
    }
}
