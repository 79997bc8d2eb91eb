/*
 * Connects AskDetailActivity to its layout. bind looks up six views by id, casts each to the type
 * of its field and stores it on the target. It then gives the wask and comment views a click
 * handler that forwards to target.onClick. unbind clears the same six fields so the activity no
 * longer holds those views.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class AskDetailActivity$$ViewBinder<T extends com.alrenix.medical.activity.AskDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound view
    // hierarchy, so every id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.function, "field 'function'");
    target.function = finder.castView(view, R.id.function, "field 'function'");
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    // Both buttons share one target method, which tells them apart by view id; the debouncing
    // listener collapses rapid repeat taps into one call.
    view = finder.findRequiredView(source, R.id.wask, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the six field references are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.pic = null;
    target.title = null;
    target.type = null;
    target.function = null;
    target.question = null;
    target.mPullLoadMoreRecyclerView = null;
  }
}
