/*
 * Connects LogisDetialActivity's view fields to the inflated layout. bind looks up each of the
 * seven ids in the source, casts the found view to the field's type and stores it, and unbind sets
 * the same seven fields back to null. bind has to run after the layout is set, because every
 * lookup is required.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.view.RecycleScrollview;

public class LogisDetialActivity$$ViewBinder<T extends LogisDetialActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error; castView likewise fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.logistics_recycleview, "field 'logisticsRecycleview'");
    target.logisticsRecycleview = finder.castView(view, R.id.logistics_recycleview, "field 'logisticsRecycleview'");
    view = finder.findRequiredView(source, R.id.logic_scroll, "field 'logicScroll'");
    target.logicScroll = finder.castView(view, R.id.logic_scroll, "field 'logicScroll'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.company, "field 'company'");
    target.company = finder.castView(view, R.id.company, "field 'company'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.from, "field 'from'");
    target.from = finder.castView(view, R.id.from, "field 'from'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields is what lets the activity's handler, through its null check on state,
    // tell that the views are gone.
    target.logisticsRecycleview = null;
    target.logicScroll = null;
    target.content = null;
    target.state = null;
    target.company = null;
    target.code = null;
    target.from = null;
  }
}
