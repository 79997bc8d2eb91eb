/*
 * Connects the six view fields of a FocusLeftViewAdapter.MyViewHolder to a row's child views and
 * releases them again. bind finds each id in source through the finder and casts the view to the
 * field's declared type. unbind nulls the same six fields so the holder stops referencing those
 * views.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class FocusLeftViewAdapter$MyViewHolder$$ViewBinder<T extends FocusLeftViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks one of these ids makes the finder fail.
   * The quoted field name in the error says which one is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.t_d, "field 'tD'");
    target.tD = finder.castView(view, R.id.t_d, "field 'tD'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.type = null;
    target.content = null;
    target.title = null;
    target.pic = null;
    target.tD = null;
  }
}
