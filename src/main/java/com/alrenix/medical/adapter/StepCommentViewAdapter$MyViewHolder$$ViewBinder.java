/*
 * Binds the four view fields of a StepCommentViewAdapter row holder to views looked up by id, and
 * clears them again. bind finds each required view and casts it to the field's type, using the
 * quoted field name in the failure message. unbind sets all four fields back to null.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class StepCommentViewAdapter$MyViewHolder$$ViewBinder<T extends StepCommentViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.insertTime = null;
    target.content = null;
    target.pic = null;
  }
}
