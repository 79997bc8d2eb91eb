/*
 * Wires the product details screen's views into the activity's fields and sends clicks on four of
 * them to one onClick method. bind finds each view by resource id in the source, casts it to the
 * field's type and stores it on the target. unbind clears the same twelve fields so the activity
 * stops holding the views. bind must run after the layout is in place, because every lookup is
 * required.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class ProductDetailsActivity$$ViewBinder<T extends ProductDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the string names the field
   * and method for that failure message. One local view is reused for every id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.consult, "field 'consult' and method 'onClick'");
    target.consult = finder.castView(view, R.id.consult, "field 'consult'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the first
    // one has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopping, "field 'shopping' and method 'onClick'");
    target.shopping = finder.castView(view, R.id.shopping, "field 'shopping'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here through topScorll only fill fields and get no click listener.
    view = finder.findRequiredView(source, R.id.head_pic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.head_pic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.ticketrecycleviewx, "field 'ticketrecycleviewx'");
    target.ticketrecycleviewx = finder.castView(view, R.id.ticketrecycleviewx, "field 'ticketrecycleviewx'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.all_comment, "field 'allComment'");
    target.allComment = finder.castView(view, R.id.all_comment, "field 'allComment'");
    view = finder.findRequiredView(source, R.id.topScorll, "field 'topScorll'");
    target.topScorll = finder.castView(view, R.id.topScorll, "field 'topScorll'");
    // back and up share the onClick method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up, "field 'up' and method 'onClick'");
    target.up = finder.castView(view, R.id.up, "field 'up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind filled, in the same order; the listeners set in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.consult = null;
    target.shopping = null;
    target.headPic = null;
    target.ticketrecycleviewx = null;
    target.pic = null;
    target.name = null;
    target.insertTime = null;
    target.content = null;
    target.allComment = null;
    target.topScorll = null;
    target.back = null;
    target.up = null;
  }
}
