/*
 * Wires the views of ProductScienceActivity's layout into its fields and routes taps on seven
 * views to its single onClick method. bind looks up each view by resource id, casts it to the
 * field's declared type and stores it on the target, and attaches a listener to the tappable ones.
 * unbind later nulls the same fields, so the two calls pair up over the activity's life: bind once
 * the content view is set, unbind when the activity is destroyed.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;
import com.alrenix.medical.view.MyScrollView;
import com.alrenix.medical.view.NoScrollRecycleView;

public class ProductScienceActivity$$ViewBinder<T extends ProductScienceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted description, when the id is missing from
   * the layout, so binding stops at the first absent view. castView then converts the view to the
   * field's declared type, so a layout view of a mismatched class also fails here rather than
   * later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.askrecycleviewx, "field 'askrecycleviewx'");
    target.askrecycleviewx = finder.castView(view, R.id.askrecycleviewx, "field 'askrecycleviewx'");
    view = finder.findRequiredView(source, R.id.ticketrecycleviewx, "field 'ticketrecycleviewx'");
    target.ticketrecycleviewx = finder.castView(view, R.id.ticketrecycleviewx, "field 'ticketrecycleviewx'");
    view = finder.findRequiredView(source, R.id.my_recommend_recyclerview, "field 'myRecommendRecyclerview'");
    target.myRecommendRecyclerview = finder.castView(view, R.id.my_recommend_recyclerview, "field 'myRecommendRecyclerview'");
    view = finder.findRequiredView(source, R.id.head_pic, "field 'headPic'");
    target.headPic = finder.castView(view, R.id.head_pic, "field 'headPic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.function, "field 'function'");
    target.function = finder.castView(view, R.id.function, "field 'function'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.bottom_pic, "field 'bottomPic'");
    target.bottomPic = finder.castView(view, R.id.bottom_pic, "field 'bottomPic'");
    view = finder.findRequiredView(source, R.id.bottom_scrollview, "field 'bottomScrollview'");
    target.bottomScrollview = finder.castView(view, R.id.bottom_scrollview, "field 'bottomScrollview'");
    // askall is both stored in a field and given a click listener, which is why its description
    // names both uses; collection below follows the same pattern.
    view = finder.findRequiredView(source, R.id.askall, "field 'askall' and method 'onClick'");
    target.askall = finder.castView(view, R.id.askall, "field 'askall'");
    // The debouncing listener forwards a tap to doClick and then ignores further taps on all such
    // listeners until the main thread has run again, so a quick double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collection, "field 'collection' and method 'onClick'");
    target.collection = finder.castView(view, R.id.collection, "field 'collection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.topScorll, "field 'topScorll'");
    target.topScorll = finder.castView(view, R.id.topScorll, "field 'topScorll'");
    // back, share, all_comment, comment and up have no fields: the looked-up view is used only to
    // attach the listener. The tapped view is passed through so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.all_comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the sixteen fields that bind assigned, so the destroyed activity no longer
   * references its views; the click listeners stay attached to the views themselves and are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.askrecycleviewx = null;
    target.ticketrecycleviewx = null;
    target.myRecommendRecyclerview = null;
    target.headPic = null;
    target.title = null;
    target.type = null;
    target.function = null;
    target.pic = null;
    target.name = null;
    target.insertTime = null;
    target.content = null;
    target.bottomPic = null;
    target.bottomScrollview = null;
    target.askall = null;
    target.collection = null;
    target.topScorll = null;
  }
}
