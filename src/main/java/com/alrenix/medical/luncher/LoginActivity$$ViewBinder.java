/*
 * Connects the login screen's views to a LoginActivity instance. bind looks up each required view
 * by resource id, stores three of them in the activity's fields, and sends clicks on seven views
 * to the activity's single onClick handler. unbind clears only those three fields, so the activity
 * must not touch them after unbinding.
 */
package com.alrenix.medical.luncher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class LoginActivity$$ViewBinder<T extends com.alrenix.medical.luncher.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is absent from source, and the quoted text
    // names what needed it, so a layout missing any of these ids fails immediately rather than
    // later.
    view = finder.findRequiredView(source, R.id.userNameText, "field 'userNameText'");
    target.userNameText = finder.castView(view, R.id.userNameText, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.passwdText, "field 'passwdText'");
    target.passwdText = finder.castView(view, R.id.passwdText, "field 'passwdText'");
    view = finder.findRequiredView(source, R.id.bnLogin, "field 'bnLogin' and method 'onClick'");
    target.bnLogin = finder.castView(view, R.id.bnLogin, "field 'bnLogin'");
    // DebouncingOnClickListener suppresses repeated clicks delivered in quick succession, so a
    // fast double tap reaches onClick once; every clickable id below uses the same pattern.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views bound only for their click are not stored on the target, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.login_registerBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.login_forgetBtn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.qqLogin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.weixinLogin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xinlangLogin, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.black, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.userNameText = null;
    target.passwdText = null;
    target.bnLogin = null;
  }
}
