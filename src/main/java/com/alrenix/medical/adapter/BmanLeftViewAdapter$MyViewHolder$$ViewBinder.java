/*
 * Binds the seven widgets of a BmanLeftViewAdapter row holder to their views and clears them
 * again. These include the paired f and fed images. bind requires each id in source and casts the
 * view to the field type; unbind nulls the same seven fields.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class BmanLeftViewAdapter$MyViewHolder$$ViewBinder<T extends BmanLeftViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView raise an error naming the quoted field, so the row layout
   * must hold all seven ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tjcontent, "field 'tjcontent'");
    target.tjcontent = finder.castView(view, R.id.tjcontent, "field 'tjcontent'");
    view = finder.findRequiredView(source, R.id.focus, "field 'focus'");
    target.focus = finder.castView(view, R.id.focus, "field 'focus'");
    view = finder.findRequiredView(source, R.id.f, "field 'f'");
    target.f = finder.castView(view, R.id.f, "field 'f'");
    view = finder.findRequiredView(source, R.id.fed, "field 'fed'");
    target.fed = finder.castView(view, R.id.fed, "field 'fed'");
  }

  /**
   * Clears exactly the fields that bind set.
   */
  @Override public void unbind(T target) {
    target.pic = null;
    target.name = null;
    target.content = null;
    target.tjcontent = null;
    target.focus = null;
    target.f = null;
    target.fed = null;
  }
}
