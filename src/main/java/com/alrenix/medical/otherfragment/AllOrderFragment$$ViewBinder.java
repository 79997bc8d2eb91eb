/*
 * Binds AllOrderFragment's mPullLoadMoreRecyclerView to the view with id pullLoadMoreRecyclerView
 * found in source, and unbind sets that field back to null.
 */
package com.alrenix.medical.otherfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;

public class AllOrderFragment$$ViewBinder<T extends AllOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
  }
}
