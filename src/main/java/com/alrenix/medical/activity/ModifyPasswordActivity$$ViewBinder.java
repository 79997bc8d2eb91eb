/*
 * Wires ModifyPasswordActivity's three password inputs and its confirm button to the views of a
 * layout, looking each one up by resource id and casting it to the field's type. bind must run
 * before the activity reads those fields, and unbind clears them again.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class ModifyPasswordActivity$$ViewBinder<T extends com.alrenix.medical.activity.ModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirm_password, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.rconfirm_password, "field 'rconfirmPassword'");
    target.rconfirmPassword = finder.castView(view, R.id.rconfirm_password, "field 'rconfirmPassword'");
    view = finder.findRequiredView(source, R.id.bnConfirm, "method 'onClick'");
    // The debouncing listener swallows rapid repeat clicks, so a quick double tap on confirm
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.password = null;
    target.confirmPassword = null;
    target.rconfirmPassword = null;
  }
}
