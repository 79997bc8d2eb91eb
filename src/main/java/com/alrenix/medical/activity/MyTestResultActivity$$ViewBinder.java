/*
 * Connects MyTestResultActivity to its layout. bind stores the banner image, the beat, index and
 * content texts and the two buttons in the activity's fields. Clicks on the try-again and collect
 * buttons are sent to the activity's onClick through debouncing listeners. Each lookup is
 * required, so the layout must hold all six ids, and unbind nulls every field but leaves the
 * listeners in place.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class MyTestResultActivity$$ViewBinder<T extends MyTestResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bannerPic, "field 'bannerPic'");
    target.bannerPic = finder.castView(view, R.id.bannerPic, "field 'bannerPic'");
    view = finder.findRequiredView(source, R.id.beatNum, "field 'beatNum'");
    target.beatNum = finder.castView(view, R.id.beatNum, "field 'beatNum'");
    view = finder.findRequiredView(source, R.id.indexNum, "field 'indexNum'");
    target.indexNum = finder.castView(view, R.id.indexNum, "field 'indexNum'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // A single lookup both fills the tryAgain field and receives the click listener.
    view = finder.findRequiredView(source, R.id.try_again, "field 'tryAgain' and method 'onClick'");
    target.tryAgain = finder.castView(view, R.id.try_again, "field 'tryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.collect_result, "field 'collectResult' and method 'onClick'");
    target.collectResult = finder.castView(view, R.id.collect_result, "field 'collectResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.bannerPic = null;
    target.beatNum = null;
    target.indexNum = null;
    target.content = null;
    target.tryAgain = null;
    target.collectResult = null;
  }
}
