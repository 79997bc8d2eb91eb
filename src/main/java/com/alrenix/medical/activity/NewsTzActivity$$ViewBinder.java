/*
 * Binds four views of NewsTzActivity's layout to its fields and wires the back button to its click
 * handler; unbind clears those fields again. bind looks up each id in the given source with
 * findRequiredView, casts the view into the matching field, and routes clicks on the back view to
 * target.onClick through a debouncing listener.
 */
package com.alrenix.medical.activity;

import android.view.View;

import com.alrenix.medical.R;

public class NewsTzActivity$$ViewBinder<T extends com.alrenix.medical.activity.NewsTzActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    target.loadMoreLayout = finder.castView(view, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // The back view is only looked up to attach the listener; it is never stored in a field.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four view fields are cleared; the listener on the back view is not removed here.
   */
  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.loadMoreLayout = null;
    target.scrollview = null;
    target.swipeRefreshLayout = null;
  }
}
