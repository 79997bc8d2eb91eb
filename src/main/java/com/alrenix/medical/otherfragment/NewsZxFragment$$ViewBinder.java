/*
 * Binds four views from the fragment's inflated layout to NewsZxFragment's fields and clears them
 * again. bind looks up each id with findRequiredView, which throws if the id is absent, then
 * castView converts the view to the field's declared type; the quoted field name only labels the
 * error message. unbind sets all four fields back to null so the fragment no longer holds the
 * views.
 */
package com.alrenix.medical.otherfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.view.DeScrollView;
import com.alrenix.medical.view.NoScrollListView;

public class NewsZxFragment$$ViewBinder<T extends NewsZxFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    target.loadMoreLayout = finder.castView(view, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * Only these four fields are cleared; views the fragment looks up itself stay referenced.
   */
  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.loadMoreLayout = null;
    target.scrollview = null;
    target.swipeRefreshLayout = null;
  }
}
