/*
 * Binds a DoctorTabZxPage to its inflated view tree. bind looks up each required view by ID, casts
 * it into the matching target field, and attaches debounced click listeners to three more views;
 * each listener forwards to the target's single onClick. unbind clears the same fields again. bind
 * must run before the fragment touches any bound field. unbind is what lets the fragment drop its
 * view references once the view is destroyed.
 */
package com.alrenix.medical.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

/**
 * The type parameter lets one binder serve the page class and any subclass of it, since every
 * access goes through the target's package-visible fields.
 */
public class DoctorTabZxPage$$ViewBinder<T extends com.alrenix.medical.fragment.DoctorTabZxPage> implements ButterKnife.ViewBinder<T> {
  /**
   * Does the lookups in order, reusing the single view local. The quoted description in each call
   * only feeds the error raised when a required view is missing or has the wrong type. So an ID
   * absent from the inflated layout stops binding at that point, and the fields after it stay
   * unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zx_title_recyclerview, "field 'zxTitleRecyclerview'");
    target.zxTitleRecyclerview = finder.castView(view, R.id.zx_title_recyclerview, "field 'zxTitleRecyclerview'");
    view = finder.findRequiredView(source, R.id.zx_content_recyclerviewa, "field 'zxContentRecyclerviewa'");
    target.zxContentRecyclerviewa = finder.castView(view, R.id.zx_content_recyclerviewa, "field 'zxContentRecyclerviewa'");
    view = finder.findRequiredView(source, R.id.zx_content_recyclerviewb, "field 'zxContentRecyclerviewb'");
    target.zxContentRecyclerviewb = finder.castView(view, R.id.zx_content_recyclerviewb, "field 'zxContentRecyclerviewb'");
    view = finder.findRequiredView(source, R.id.zx_recommend_recyclerview, "field 'zxRecommendRecyclerview'");
    target.zxRecommendRecyclerview = finder.castView(view, R.id.zx_recommend_recyclerview, "field 'zxRecommendRecyclerview'");
    view = finder.findRequiredView(source, R.id.focus_recyclerview, "field 'focusRecyclerview'");
    target.focusRecyclerview = finder.castView(view, R.id.focus_recyclerview, "field 'focusRecyclerview'");
    view = finder.findRequiredView(source, R.id.open_item, "field 'openItem'");
    target.openItem = finder.castView(view, R.id.open_item, "field 'openItem'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.zx_bottom_recyclerview, "field 'zxBottomRecyclerview'");
    target.zxBottomRecyclerview = finder.castView(view, R.id.zx_bottom_recyclerview, "field 'zxBottomRecyclerview'");
    view = finder.findRequiredView(source, R.id.second_pic, "field 'secondPic'");
    target.secondPic = finder.castView(view, R.id.second_pic, "field 'secondPic'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.loadMoreProgressBar, "field 'loadMoreProgressBar'");
    target.loadMoreProgressBar = finder.castView(view, R.id.loadMoreProgressBar, "field 'loadMoreProgressBar'");
    view = finder.findRequiredView(source, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    target.loadMoreLayout = finder.castView(view, R.id.loadMoreLayout, "field 'loadMoreLayout'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.middle, "field 'middle'");
    target.middle = finder.castView(view, R.id.middle, "field 'middle'");
    view = finder.findRequiredView(source, R.id.bottoma, "field 'bottoma'");
    target.bottoma = finder.castView(view, R.id.bottoma, "field 'bottoma'");
    view = finder.findRequiredView(source, R.id.bottomb, "field 'bottomb'");
    target.bottomb = finder.castView(view, R.id.bottomb, "field 'bottomb'");
    view = finder.findRequiredView(source, R.id.upa, "field 'upa'");
    target.upa = finder.castView(view, R.id.upa, "field 'upa'");
    view = finder.findRequiredView(source, R.id.upb, "field 'upb'");
    target.upb = finder.castView(view, R.id.upb, "field 'upb'");
    // The three click targets are looked up but not stored in fields. They all call the same
    // target method, which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.open, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before the previous
    // debounced click has been dispatched, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlepg_right_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.focus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so a field added to bind must also be
   * added here. The listeners set on the three click views are not removed.
   */
  @Override
  public void unbind(T target) {
    target.zxTitleRecyclerview = null;
    target.zxContentRecyclerviewa = null;
    target.zxContentRecyclerviewb = null;
    target.zxRecommendRecyclerview = null;
    target.focusRecyclerview = null;
    target.openItem = null;
    target.content = null;
    target.zxBottomRecyclerview = null;
    target.secondPic = null;
    target.viewpager = null;
    target.indicator = null;
    target.loadMoreProgressBar = null;
    target.loadMoreLayout = null;
    target.scrollview = null;
    target.swipeRefreshLayout = null;
    target.top = null;
    target.middle = null;
    target.bottoma = null;
    target.bottomb = null;
    target.upa = null;
    target.upb = null;
  }
}
