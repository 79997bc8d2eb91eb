/*
 * Attaches seven row views of DoctorLeftViewAdapter.MyViewHolder by resource id and releases them.
 * bind finds each view with findRequiredView, which fails with the quoted field name if the id is
 * missing, and casts it to the field's type with castView. unbind nulls the same fields.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class DoctorLeftViewAdapter$MyViewHolder$$ViewBinder<T extends DoctorLeftViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id bound below must exist in doctor_left_view_item, or binding fails.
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
   * Clears all seven references so the holder no longer points at the row's views.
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
