/*
 * Binds the amount field and three payment-choice images from a CommentRegisterActivity layout
 * into its fields. Clicks from those images and from the send button go to the activity's onClick.
 * unbind nulls the four fields and leaves the listeners in place.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class CommentRegisterActivity$$ViewBinder<T extends CommentRegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The price field only receives a view and gets no click listener.
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    // Each choice view is both a field and a click source, so a single lookup serves both and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.alipay_choise, "field 'alipayChoise' and method 'onClick'");
    target.alipayChoise = finder.castView(view, R.id.alipay_choise, "field 'alipayChoise'");
    // All four listeners call the same onClick, which tells the views apart by id. The debouncing
    // wrapper stops a quick double tap from arriving twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_choise, "field 'weixinChoise' and method 'onClick'");
    target.weixinChoise = finder.castView(view, R.id.weixin_choise, "field 'weixinChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yl_choise, "field 'ylChoise' and method 'onClick'");
    target.ylChoise = finder.castView(view, R.id.yl_choise, "field 'ylChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The send button gets a listener but no field.
    view = finder.findRequiredView(source, R.id.send, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must follow bind. It clears only the fields, not the listeners.
   */
  @Override
  public void unbind(T target) {
    target.price = null;
    target.alipayChoise = null;
    target.weixinChoise = null;
    target.ylChoise = null;
  }
}
