/*
 * Wraps a RecyclerView inside a SwipeToLoadLayout from one inflated layout and forwards the common
 * list setup calls to them. Pull-to-refresh and load-more gestures both clear the layout's
 * indicators at once, then call the single SwipeRefreshListener if one is set. Callers reach the
 * inner list through getRecyclerView for anything not forwarded.
 */
package com.rallabex.red.widget.swiperecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.rallabex.red.R;

public class SwipeRecyclerView extends FrameLayout {
    private SwipeToLoadLayout loadLayout;
    private SwipeRefreshListener onSwipeRefreshListener;
    private RecyclerView recyclerView;

    public SwipeRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inflated layout must contain the ids swipeToLoadLayout and swipe_target. The listeners
     * read onSwipeRefreshListener at gesture time, so a listener set later is still used.
     */
    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_swipe_recycler_view, this);
        loadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView = findViewById(R.id.swipe_target);
        loadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicators are cleared before the callback, so they don't stay shown while
                // the caller loads. With a null listener, the gesture simply ends.
                setRefreshing(false);
                if (onSwipeRefreshListener != null)
                    onSwipeRefreshListener.onRefresh();
            }
        });

        loadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setRefreshing(false);
                if (onSwipeRefreshListener != null)
                    onSwipeRefreshListener.onLoadMore();
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        recyclerView.setLayoutManager(layout);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        recyclerView.addItemDecoration(itemDecoration);
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadLayout.setLoadMoreEnabled(enable);
    }

    public void setRefreshEnabled(boolean enable) {
        loadLayout.setRefreshEnabled(enable);
    }

    public void setOnSwipeRefreshListener(SwipeRefreshListener onSwipeRefreshListener) {
        this.onSwipeRefreshListener = onSwipeRefreshListener;
    }

    /**
     * Sets both the refresh and the load-more indicator to the same state, unlike setLoadingMore,
     * which sets only load-more.
     */
    public void setRefreshing(boolean refreshing) {
        loadLayout.setRefreshing(refreshing);
        loadLayout.setLoadingMore(refreshing);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLoadingMore(boolean loadingMore) {
        loadLayout.setLoadingMore(loadingMore);
    }

    /**
     * Makes the same call as setLoadMoreEnabled.
     */
    public void setLoadMoreAble(boolean loadMoreAble) {
        loadLayout.setLoadMoreEnabled(loadMoreAble);
    }

    public interface SwipeRefreshListener {
        void onRefresh();

        void onLoadMore();
    }
}
