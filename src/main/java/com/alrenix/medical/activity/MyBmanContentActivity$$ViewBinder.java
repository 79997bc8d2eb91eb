/*
 * Connects MyBmanContentActivity's eight view fields, one image, six text views and the follow
 * button, to a layout by resource id. It routes clicks on the follow button and the back view to
 * the activity's single onClick. bind must run before those fields are read, and unbind nulls all
 * eight. The click listeners stay on the views after unbind, because only the references are
 * cleared.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class MyBmanContentActivity$$ViewBinder<T extends com.alrenix.medical.activity.MyBmanContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.job, "field 'job'");
    target.job = finder.castView(view, R.id.job, "field 'job'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.contents, "field 'contents'");
    target.contents = finder.castView(view, R.id.contents, "field 'contents'");
    view = finder.findRequiredView(source, R.id.goodJob, "field 'goodJob'");
    target.goodJob = finder.castView(view, R.id.goodJob, "field 'goodJob'");
    view = finder.findRequiredView(source, R.id.oneContents, "field 'oneContents'");
    target.oneContents = finder.castView(view, R.id.oneContents, "field 'oneContents'");
    // The follow view is both a field and a click target, so one lookup serves both, and the
    // description text names both uses.
    view = finder.findRequiredView(source, R.id.focus, "field 'focus' and method 'onClick'");
    target.focus = finder.castView(view, R.id.focus, "field 'focus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view only gets a listener. No field holds it, so unbind has nothing to clear for
    // it.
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
    // After this, the activity's focus field is null, which its follow and unfollow replies check
    // before touching the button.
    target.pic = null;
    target.name = null;
    target.job = null;
    target.tag = null;
    target.contents = null;
    target.goodJob = null;
    target.oneContents = null;
    target.focus = null;
  }
}
