/*
 * Looks up the view with id leftRecyclerview in MyFocusActivity's content and stores it in the
 * activity's list field. Unbind sets that field back to null, so it no longer references the view.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class MyFocusActivity$$ViewBinder<T extends com.alrenix.medical.activity.MyFocusActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.leftRecyclerview, "field 'leftRecyclerview'");
    target.leftRecyclerview = finder.castView(view, R.id.leftRecyclerview, "field 'leftRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.leftRecyclerview = null;
  }
}
