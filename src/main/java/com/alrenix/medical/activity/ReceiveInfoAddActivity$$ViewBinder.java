/*
 * Links the address-entry screen's views to its activity. bind looks up each required view by id
 * in the source and stores it in the target's name, phone, region, street and address fields. It
 * then gives the region view, the street view and the commit button click listeners that call
 * choosePca, chooseStreet and commit. unbind clears those five fields; the listeners stay on their
 * views.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class ReceiveInfoAddActivity$$ViewBinder<T extends com.alrenix.medical.activity.ReceiveInfoAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the field or method. ButterKnife puts it in the
    // error it throws when the id is missing or the view has the wrong type, so a bad id fails
    // here at bind time.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_pca, "field 'tvPca'");
    target.tvPca = finder.castView(view, R.id.tv_pca, "field 'tvPca'");
    view = finder.findRequiredView(source, R.id.tv_street, "field 'tvStreet'");
    target.tvStreet = finder.castView(view, R.id.tv_street, "field 'tvStreet'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAdress'");
    target.etAdress = finder.castView(view, R.id.et_address, "field 'etAdress'");
    // tv_pca is looked up a second time, now for its click handler, so the same view is both a
    // stored field and a tap target.
    view = finder.findRequiredView(source, R.id.tv_pca, "method 'choosePca'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.choosePca();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_street, "method 'chooseStreet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chooseStreet();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_ri_commit, "method 'commit'");
    // A debouncing listener keeps a quick double tap on the commit button from calling commit
    // twice back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.tvPca = null;
    target.tvStreet = null;
    target.etAdress = null;
  }
}
