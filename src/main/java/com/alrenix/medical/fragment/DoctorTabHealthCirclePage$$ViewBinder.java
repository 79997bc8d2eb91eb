/*
 * Connects the views of DoctorTabHealthCirclePage to its fields and click handler through
 * ButterKnife. bind looks up each view by id in the source, casts it to the declared field type
 * and stores it on the target. For title, publish, my_circle, my_find, my_focus and r_myfriend it
 * also attaches a click listener that forwards to the target's single onClick. unbind later clears
 * the eleven stored fields.
 */
package com.alrenix.medical.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class DoctorTabHealthCirclePage$$ViewBinder<T extends com.alrenix.medical.fragment.DoctorTabHealthCirclePage> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so findRequiredView throws if the id is absent from the layout. The
   * quoted description names the field or method in that error. Every field is assigned before any
   * listener can fire.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    target.mPullLoadMoreRecyclerView = finder.castView(view, R.id.pullLoadMoreRecyclerView, "field 'mPullLoadMoreRecyclerView'");
    view = finder.findRequiredView(source, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    target.loadMoreLayout = finder.castView(view, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.titlepg_between_tv, "field 'titlepg_between_tv'");
    target.titlepg_between_tv = finder.castView(view, R.id.titlepg_between_tv, "field 'titlepg_between_tv'");
    // title is stored as a field and also given a listener, so both purposes appear in its
    // description.
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.publish, "field 'publish' and method 'onClick'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = finder.castView(view, R.id.line4, "field 'line4'");
    // my_circle, my_find, my_focus and r_myfriend get only a listener and no field, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.my_circle, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_find, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.my_focus, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.r_myfriend, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the stored fields are nulled here; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mPullLoadMoreRecyclerView = null;
    target.loadMoreLayout = null;
    target.scrollview = null;
    target.swipeRefreshLayout = null;
    target.titlepg_between_tv = null;
    target.title = null;
    target.publish = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
  }
}
