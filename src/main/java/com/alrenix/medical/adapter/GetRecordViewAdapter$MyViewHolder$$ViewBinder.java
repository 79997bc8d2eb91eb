/*
 * Connects the eleven view fields of a GetRecordViewAdapter.MyViewHolder to a row's child views
 * and releases them. bind finds each id in source through the finder and casts it to the field's
 * declared type: TextView, ImageView, RelativeLayout or Button. unbind sets all eleven fields back
 * to null.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class GetRecordViewAdapter$MyViewHolder$$ViewBinder<T extends GetRecordViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so a layout missing any of them makes the finder fail with a message
   * naming the quoted field. A view of the wrong type fails the cast in the same way.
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
    // The quoted strings name the Java fields rather than the ids, so the id count_price shows up
    // as countPrice in its error message.
    view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
    target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.check_logistics, "field 'check_logistics'");
    target.check_logistics = finder.castView(view, R.id.check_logistics, "field 'check_logistics'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
  }

  /**
   * After this the holder's fields are null, and it must be bound again before any of them is
   * used.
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
    target.check_logistics = null;
    target.state = null;
  }
}
