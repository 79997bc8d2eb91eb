/*
 * Connects MyDoctorFragment's two list fields to the views with ids leftRecyclerview and
 * RightRecyclerview in the inflated layout, and sets both fields back to null on unbind.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;

public class MyDoctorFragment$$ViewBinder<T extends com.alrenix.medical.activity.MyDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftRecyclerview, "field 'leftRecyclerview'");
    // findRequiredView throws with the given field description when the id is absent. castView
    // casts the found view to the field's declared type.
    target.leftRecyclerview = finder.castView(view, R.id.leftRecyclerview, "field 'leftRecyclerview'");
    view = finder.findRequiredView(source, R.id.RightRecyclerview, "field 'RightRecyclerview'");
    target.RightRecyclerview = finder.castView(view, R.id.RightRecyclerview, "field 'RightRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.leftRecyclerview = null;
    target.RightRecyclerview = null;
  }
}
