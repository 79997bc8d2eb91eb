/*
 * Inflates pull_loadmore_layout into itself and holds two loading states: the SwipeRefreshLayout
 * spinner for a refresh, and the loadingMore flag with the footer for a load-more. Either state
 * blocks a new load-more, so at most one onLoadMore call goes out until setPullLoadMoreCompleted
 * clears both. A layout manager must be set, as setGridLayout does, before the list scrolls.
 */
package com.alrenix.medical.recycle;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.alrenix.medical.R;

/**
 * A RecyclerView under a SwipeRefreshLayout: pulling down calls onRefresh(), scrolling to the last
 * row shows the footer and calls onLoadMore(). setPullLoadMoreCompleted() ends both.
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final View footer;
    private PullLoadMoreListener listener;
    private boolean loadingMore;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.pull_loadmore_layout, this);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.pull_loadmore_swipe);
        recyclerView = (RecyclerView) findViewById(R.id.pull_loadmore_recycler);
        footer = findViewById(R.id.pull_loadmore_footer);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no listener the spinner is stopped at once, since nothing else would end
                // it.
                if (listener != null)
                    listener.onRefresh();
                else
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Only forward scrolls (right or down) count; scrolling back or a callback with no
                // movement never loads.
                if ((dx <= 0 && dy <= 0) || loadingMore || swipeRefreshLayout.isRefreshing() || listener == null)
                    return;
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                // Fires when the last row is visible: with 20 items, a last visible position of 19
                // triggers. The cast works for setGridLayout because GridLayoutManager extends
                // LinearLayoutManager.
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    // The flag is set before the callback so that a completion made inside
                    // onLoadMore is not overwritten.
                    loadingMore = true;
                    footer.setVisibility(VISIBLE);
                    listener.onLoadMore();
                }
            }
        });
    }

    public void setGridLayout(int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        recyclerView.setItemAnimator(animator);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the spinner only; the caller loads the data itself. */
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Must follow every onRefresh and onLoadMore, failures included, or load-more stays blocked.
     */
    public void setPullLoadMoreCompleted() {
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        footer.setVisibility(GONE);
    }
}
