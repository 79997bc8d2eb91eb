/*
 * Looks up nine views by id in the source, casts each to its field's type and stores it on the
 * target. It then attaches click listeners to four more ids, and each of those calls
 * target.onClick with the clicked view. unbind later clears only the nine fields, and the click
 * listeners stay on their views.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.view.RecycleScrollview;

public class ZxDetailActivity$$ViewBinder<T extends ZxDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the source layout, so every id here must exist
    // in the inflated layout; the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.hot_comment, "field 'hotComment'");
    target.hotComment = finder.castView(view, R.id.hot_comment, "field 'hotComment'");
    view = finder.findRequiredView(source, R.id.about_content, "field 'aboutContent'");
    target.aboutContent = finder.castView(view, R.id.about_content, "field 'aboutContent'");
    view = finder.findRequiredView(source, R.id.r_scorllview, "field 'rScorllview'");
    target.rScorllview = finder.castView(view, R.id.r_scorllview, "field 'rScorllview'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.author, "field 'author'");
    target.author = finder.castView(view, R.id.author, "field 'author'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.sc_img, "field 'scImg'");
    target.scImg = finder.castView(view, R.id.sc_img, "field 'scImg'");
    view = finder.findRequiredView(source, R.id.loadMore, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collection, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pl, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets each bound field to null so the target no longer holds its views; code that touches them
   * after this, such as a late handler message, must check for null first.
   */
  @Override public void unbind(T target) {
    target.hotComment = null;
    target.aboutContent = null;
    target.rScorllview = null;
    target.pic = null;
    target.title = null;
    target.author = null;
    target.insertTime = null;
    target.content = null;
    target.scImg = null;
  }
}
