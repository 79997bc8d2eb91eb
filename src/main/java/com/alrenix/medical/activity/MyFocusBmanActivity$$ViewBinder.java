/*
 * Connects a MyFocusBmanActivity to its layout. bind looks up seven views by id, stores each in
 * the matching field, and wires four views to the activity's one onClick method. unbind clears the
 * seven fields again. bind must run after the content view is set, because every lookup reads the
 * inflated layout.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class MyFocusBmanActivity$$ViewBinder<T extends MyFocusBmanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails at bind time. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.leftRecyclerview, "field 'leftRecyclerview'");
    target.leftRecyclerview = finder.castView(view, R.id.leftRecyclerview, "field 'leftRecyclerview'");
    view = finder.findRequiredView(source, R.id.ryl, "field 'ryl'");
    target.ryl = finder.castView(view, R.id.ryl, "field 'ryl'");
    view = finder.findRequiredView(source, R.id.ryc, "field 'ryc' and method 'onClick'");
    target.ryc = finder.castView(view, R.id.ryc, "field 'ryc'");
    // The debouncing listener drops rapid repeat taps, so onClick sees one click per burst. ryc,
    // drc, ysc and back all share onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drl, "field 'drl'");
    target.drl = finder.castView(view, R.id.drl, "field 'drl'");
    view = finder.findRequiredView(source, R.id.drc, "field 'drc' and method 'onClick'");
    target.drc = finder.castView(view, R.id.drc, "field 'drc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ysl, "field 'ysl'");
    target.ysl = finder.castView(view, R.id.ysl, "field 'ysl'");
    view = finder.findRequiredView(source, R.id.ysc, "field 'ysc' and method 'onClick'");
    target.ysc = finder.castView(view, R.id.ysc, "field 'ysc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back is wired only to onClick and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.leftRecyclerview = null;
    target.ryl = null;
    target.ryc = null;
    target.drl = null;
    target.drc = null;
    target.ysl = null;
    target.ysc = null;
  }
}
