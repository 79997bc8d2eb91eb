/*
 * Connects QuickZxActivity to its layout. bind finds the two image views and two text views by id
 * and stores them in the activity's fields, and unbind sets those four fields back to null.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class QuickZxActivity$$ViewBinder<T extends QuickZxActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hpic, "field 'hpic'");
    target.hpic = finder.castView(view, R.id.hpic, "field 'hpic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.keep, "field 'keep'");
    target.keep = finder.castView(view, R.id.keep, "field 'keep'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
  }

  @Override
  public void unbind(T target) {
    // After this the fields are null, which the activity's handler checks before touching the
    // views.
    target.hpic = null;
    target.name = null;
    target.keep = null;
    target.pic = null;
  }
}
