/*
 * Connects the plan detail layout to PlanDetailActivity. bind looks up six required views by id
 * and casts each into its field. It also gives the join image a debounced click listener that
 * forwards to the activity's onClick. unbind clears the six fields.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class PlanDetailActivity$$ViewBinder<T extends PlanDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_content, "field 'aboutContent'");
    target.aboutContent = finder.castView(view, R.id.about_content, "field 'aboutContent'");
    view = finder.findRequiredView(source, R.id.r_scorllview, "field 'rScorllview'");
    target.rScorllview = finder.castView(view, R.id.r_scorllview, "field 'rScorllview'");
    view = finder.findRequiredView(source, R.id.stepNum, "field 'stepNum'");
    target.stepNum = finder.castView(view, R.id.stepNum, "field 'stepNum'");
    view = finder.findRequiredView(source, R.id.PlanDayNum, "field 'PlanDayNum'");
    target.PlanDayNum = finder.castView(view, R.id.PlanDayNum, "field 'PlanDayNum'");
    view = finder.findRequiredView(source, R.id.joinNum, "field 'joinNum'");
    target.joinNum = finder.castView(view, R.id.joinNum, "field 'joinNum'");
    // join is both a field and the click target, so a single lookup supplies the field and
    // receives the listener.
    view = finder.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = finder.castView(view, R.id.join, "field 'join'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // The listener on join stays on the view; only the field references are dropped.
    target.aboutContent = null;
    target.rScorllview = null;
    target.stepNum = null;
    target.PlanDayNum = null;
    target.joinNum = null;
    target.join = null;
  }
}
