/*
 * Connects LucyPanActivity's wheel view, label wheel and bottom layout to the inflated layout, and
 * routes taps on start_btn to the activity's onClick. unbind clears the three view fields.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;
import com.alrenix.medical.view.CycleWheelView;
import com.alrenix.medical.view.MyView;

public class LucyPanActivity$$ViewBinder<T extends LucyPanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myview, "field 'mView'");
    target.mView = finder.castView(view, R.id.myview, "field 'mView'");
    view = finder.findRequiredView(source, R.id.cycleWheelView2, "field 'cycleWheelView2'");
    target.cycleWheelView2 = finder.castView(view, R.id.cycleWheelView2, "field 'cycleWheelView2'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    // start_btn is looked up only to attach the listener and is not stored; the debouncing
    // listener filters rapid repeat taps before forwarding them to onClick.
    view = finder.findRequiredView(source, R.id.start_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mView = null;
    target.cycleWheelView2 = null;
    target.bottom = null;
  }
}
