/*
 * Binds RegisterActivity's views and click handlers, and its bind and unbind run in pairs. bind
 * looks up each required view by id, stores four of them in the target's fields (the phone, yzm
 * and password inputs and the send-code button) and gives eight views a debouncing listener. Each
 * listener forwards the click to target.onClick. unbind clears only the four field references.
 */
package com.alrenix.medical.luncher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description, and ButterKnife uses it in the error it raises when the
    // layout has no view with that id. A missing view fails here, before any field is set.
    view = finder.findRequiredView(source, R.id.phoneText, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phoneText, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.yzmText, "field 'yzmText'");
    target.yzmText = finder.castView(view, R.id.yzmText, "field 'yzmText'");
    view = finder.findRequiredView(source, R.id.passwdText, "field 'passwdText'");
    target.passwdText = finder.castView(view, R.id.passwdText, "field 'passwdText'");
    // The send-code button is both stored in a field and given a click listener, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.sendCode, "field 'SendCode' and method 'onClick'");
    target.SendCode = finder.castView(view, R.id.sendCode, "field 'SendCode'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one already handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here on are only wired for clicks and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.login_loginBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forgetBtn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bnLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.black, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qqLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixinLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xinlangLogin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners set in bind stay on their views, and only the field references are nulled
    // here.
    target.phoneText = null;
    target.yzmText = null;
    target.passwdText = null;
    target.SendCode = null;
  }
}
