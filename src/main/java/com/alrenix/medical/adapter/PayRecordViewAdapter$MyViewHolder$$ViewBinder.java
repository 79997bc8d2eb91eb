/*
 * Copies the ten view references of a PayRecordViewAdapter row holder out of a layout and clears
 * them again. bind resolves each resource id through the Finder, which ButterKnife makes fail with
 * the given description when the view is absent. It then casts each view to the type of the target
 * field. unbind sets the same fields back to null so the holder stops referring to the row's
 * views.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class PayRecordViewAdapter$MyViewHolder$$ViewBinder<T extends PayRecordViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every field follows the same two steps: find the required view by id, then cast it to the
    // field's declared type. The quoted text only names the field in an error message.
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
    // The id count_price lands in the field countPrice, so the description follows the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.count_price, "field 'countPrice'");
    target.countPrice = finder.castView(view, R.id.count_price, "field 'countPrice'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
  }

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
