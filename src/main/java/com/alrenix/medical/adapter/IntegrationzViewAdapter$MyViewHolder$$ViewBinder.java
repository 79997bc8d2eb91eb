/*
 * Finds the five child views of a score-list row by resource id, casts each to the type of the
 * matching holder field and stores it there; unbind sets the same five fields back to null so the
 * holder stops referencing the row's views.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class IntegrationzViewAdapter$MyViewHolder$$ViewBinder<T extends IntegrationzViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is not in the row layout, and
    // castView fails when the widget's type differs from the field's type.
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.jf_img, "field 'jfImg'");
    target.jfImg = finder.castView(view, R.id.jf_img, "field 'jfImg'");
    view = finder.findRequiredView(source, R.id.sorcre, "field 'sorcre'");
    target.sorcre = finder.castView(view, R.id.sorcre, "field 'sorcre'");
  }

  @Override public void unbind(T target) {
    target.pic = null;
    target.title = null;
    target.insertTime = null;
    target.jfImg = null;
    target.sorcre = null;
  }
}
