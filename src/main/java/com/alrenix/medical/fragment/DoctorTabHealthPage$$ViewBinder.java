/*
 * Connects a DoctorTabHealthPage to its inflated layout: bind looks up eight views by resource id,
 * casts each into the matching fragment field, and attaches debounced click listeners to two more
 * views that both forward to the fragment's single onClick. unbind clears the eight fields again,
 * and the fragment's network callbacks rely on that to notice that its view is gone.
 */
package com.alrenix.medical.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class DoctorTabHealthPage$$ViewBinder<T extends com.alrenix.medical.fragment.DoctorTabHealthPage> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so every
   * id here must exist in the layout the fragment inflates; castView then assigns the view to the
   * field's declared type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.best_man_recyclerview, "field 'best_man_recyclerview'");
    target.best_man_recyclerview = finder.castView(view, R.id.best_man_recyclerview, "field 'best_man_recyclerview'");
    view = finder.findRequiredView(source, R.id.health_plan_recyclerview, "field 'healthPlanRecyclerview'");
    target.healthPlanRecyclerview = finder.castView(view, R.id.health_plan_recyclerview, "field 'healthPlanRecyclerview'");
    view = finder.findRequiredView(source, R.id.private_doctor_recyclerview, "field 'privateDoctorRecyclerview'");
    target.privateDoctorRecyclerview = finder.castView(view, R.id.private_doctor_recyclerview, "field 'privateDoctorRecyclerview'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.titlepg_right_iv, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick once; onClick tells the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_pop, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eight view fields are nulled, and the click listeners stay on their views.
   * DoctorTabHealthPage checks content for null inside its response callbacks to detect this
   * state.
   */
  @Override public void unbind(T target) {
    target.best_man_recyclerview = null;
    target.healthPlanRecyclerview = null;
    target.privateDoctorRecyclerview = null;
    target.content = null;
    target.viewpager = null;
    target.indicator = null;
    target.rlBanner = null;
    target.swipeRefreshLayout = null;
  }
}
