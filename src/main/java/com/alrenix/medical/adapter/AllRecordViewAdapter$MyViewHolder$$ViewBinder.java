/*
 * Wires each widget of an AllRecordViewAdapter row holder to its view in the row and later
 * releases them. bind looks up every id in source through the ButterKnife Finder and casts the
 * found view to the field's declared type. unbind sets the same ten fields back to null so the
 * holder stops referencing the views.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class AllRecordViewAdapter$MyViewHolder$$ViewBinder<T extends AllRecordViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so a row layout missing any of these
   * ten ids errors here instead of leaving a null field; the quoted string names that field in the
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.orderstatu, "field 'orderstatu'");
    target.orderstatu = finder.castView(view, R.id.orderstatu, "field 'orderstatu'");
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.product_content, "field 'product_content'");
    target.product_content = finder.castView(view, R.id.product_content, "field 'product_content'");
    view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
    target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
  }

  /**
   * Clears exactly the fields bind filled, so a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.insertTime = null;
    target.orderstatu = null;
    target.delete = null;
    target.pic = null;
    target.title = null;
    target.price = null;
    target.product_content = null;
    target.countPrice = null;
    target.num = null;
    target.state = null;
  }
}
