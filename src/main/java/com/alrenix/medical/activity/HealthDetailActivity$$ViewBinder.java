/*
 * Connects the health-detail screen's layout views to the activity's fields and sends clicks on
 * seven of them to one handler. bind looks up each id in source through finder, casts the view to
 * the field's type and assigns it. share, collection, pl, loadMore, left, play_btn and confirm
 * also get a debounced listener that calls target.onClick. unbind clears the seventeen field
 * references again.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

/**
 * Generic over T, so a subclass of HealthDetailActivity can be bound by the same code; every
 * assignment goes through target, typed as T.
 */
public class HealthDetailActivity$$ViewBinder<T extends HealthDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, and finder decides how the lookup is done.
   * findRequiredView throws if an id is absent, quoting the description string in the message, so
   * binding stops at the first missing id. The layout must therefore contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_comment, "field 'hotComment'");
    target.hotComment = finder.castView(view, R.id.hot_comment, "field 'hotComment'");
    view = finder.findRequiredView(source, R.id.r_scorllview, "field 'rScorllview'");
    target.rScorllview = finder.castView(view, R.id.r_scorllview, "field 'rScorllview'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.stepId, "field 'stepId'");
    target.stepId = finder.castView(view, R.id.stepId, "field 'stepId'");
    view = finder.findRequiredView(source, R.id.tag, "field 'tag'");
    target.tag = finder.castView(view, R.id.tag, "field 'tag'");
    view = finder.findRequiredView(source, R.id.tip_StartAction, "field 'tipStartAction'");
    target.tipStartAction = finder.castView(view, R.id.tip_StartAction, "field 'tipStartAction'");
    view = finder.findRequiredView(source, R.id.tip_EndAction, "field 'tipEndAction'");
    target.tipEndAction = finder.castView(view, R.id.tip_EndAction, "field 'tipEndAction'");
    view = finder.findRequiredView(source, R.id.key_StartAction, "field 'keyStartAction'");
    target.keyStartAction = finder.castView(view, R.id.key_StartAction, "field 'keyStartAction'");
    view = finder.findRequiredView(source, R.id.key_EndAction, "field 'keyEndAction'");
    target.keyEndAction = finder.castView(view, R.id.key_EndAction, "field 'keyEndAction'");
    // For the clickable views the description names both the field and the method, so a
    // missing-view error reports both uses of that id.
    view = finder.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = finder.castView(view, R.id.share, "field 'share'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick once. Every listener here forwards to the same
    // target.onClick, which tells the sources apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.collection, "field 'collection' and method 'onClick'");
    target.collection = finder.castView(view, R.id.collection, "field 'collection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pl, "field 'pl' and method 'onClick'");
    target.pl = finder.castView(view, R.id.pl, "field 'pl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.loadMore, "field 'loadMore' and method 'onClick'");
    target.loadMore = finder.castView(view, R.id.loadMore, "field 'loadMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.left, "field 'left' and method 'onClick'");
    target.left = finder.castView(view, R.id.left, "field 'left'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.play_btn, "field 'mPlayBtnView' and method 'onClick'");
    target.mPlayBtnView = finder.castView(view, R.id.play_btn, "field 'mPlayBtnView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    target.mSuperVideoPlayer = finder.castView(view, R.id.video_player_item_1, "field 'mSuperVideoPlayer'");
    view = finder.findRequiredView(source, R.id.sc_img, "field 'scImg'");
    target.scImg = finder.castView(view, R.id.sc_img, "field 'scImg'");
    // confirm has no field on the target. It is looked up only to attach the listener, which is
    // why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.confirm, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the seventeen bound fields so the activity no longer holds its views. The click
   * listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.hotComment = null;
    target.rScorllview = null;
    target.pic = null;
    target.stepId = null;
    target.tag = null;
    target.tipStartAction = null;
    target.tipEndAction = null;
    target.keyStartAction = null;
    target.keyEndAction = null;
    target.share = null;
    target.collection = null;
    target.pl = null;
    target.loadMore = null;
    target.left = null;
    target.mPlayBtnView = null;
    target.mSuperVideoPlayer = null;
    target.scImg = null;
  }
}
