/*
 * Connects KeepActivity's fields to views in its layout: each required id is looked up, fails with
 * its description if absent, is cast to the field type and is assigned. Only the first image also
 * gets a debouncing click listener that passes clicks to the activity's onClick. unbind clears the
 * same seven fields.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class KeepActivity$$ViewBinder<T extends com.alrenix.medical.activity.KeepActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.health_plan_recyclerview, "field 'healthPlanRecyclerview'");
    target.healthPlanRecyclerview = finder.castView(view, R.id.health_plan_recyclerview, "field 'healthPlanRecyclerview'");
    view = finder.findRequiredView(source, R.id.plan, "field 'plan'");
    target.plan = finder.castView(view, R.id.plan, "field 'plan'");
    view = finder.findRequiredView(source, R.id.grade, "field 'grade'");
    target.grade = finder.castView(view, R.id.grade, "field 'grade'");
    view = finder.findRequiredView(source, R.id.day_num, "field 'dayNum'");
    target.dayNum = finder.castView(view, R.id.day_num, "field 'dayNum'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // The view found here is both stored in first and given the listener, so clicks arrive with
    // that view and onClick matches it by id.
    view = finder.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = finder.castView(view, R.id.first, "field 'first'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_first, "field 'r_first'");
    target.r_first = finder.castView(view, R.id.r_first, "field 'r_first'");
  }

  /**
   * Nulls every field set in bind, so code that checks a field for null can tell the views are
   * gone.
   */
  @Override public void unbind(T target) {
    target.healthPlanRecyclerview = null;
    target.plan = null;
    target.grade = null;
    target.dayNum = null;
    target.num = null;
    target.first = null;
    target.r_first = null;
  }
}
