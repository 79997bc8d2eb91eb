/*
 * Connects HotCCommentActivity's annotated fields and its click handler to views in the activity's
 * layout. ButterKnife's generated binder for that class does this. bind looks up each view id
 * through the Finder and stores the cast view in the matching field. Four more ids get debounced
 * listeners that forward to target.onClick. unbind runs through ButterKnife.unbind in the
 * activity's onDestroy and clears the same seventeen fields.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;
import com.alrenix.medical.view.NoScrollGridView;
import com.alrenix.medical.view.RecycleScrollview;

/**
 * T is bounded by the activity type, so the binder can assign its package-private fields directly.
 */
public class HotCCommentActivity$$ViewBinder<T extends com.alrenix.medical.activity.HotCCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field description, when the id is absent from
    // source, so every id here must exist in the bound layout. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.commentcontent, "field 'commentcontent'");
    target.commentcontent = finder.castView(view, R.id.commentcontent, "field 'commentcontent'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    // Here the id name feeds the field title; cnum likewise feeds num, so a field and its id need
    // not share a name, and renaming one must keep the other in step.
    view = finder.findRequiredView(source, R.id.name, "field 'title'");
    target.title = finder.castView(view, R.id.name, "field 'title'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
    view = finder.findRequiredView(source, R.id.from, "field 'from'");
    target.from = finder.castView(view, R.id.from, "field 'from'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.classify_listview, "field 'classifyListview'");
    target.classifyListview = finder.castView(view, R.id.classify_listview, "field 'classifyListview'");
    view = finder.findRequiredView(source, R.id.fx_text, "field 'fxText'");
    target.fxText = finder.castView(view, R.id.fx_text, "field 'fxText'");
    view = finder.findRequiredView(source, R.id.pl_text, "field 'plText'");
    target.plText = finder.castView(view, R.id.pl_text, "field 'plText'");
    view = finder.findRequiredView(source, R.id.dz_text, "field 'dzText'");
    target.dzText = finder.castView(view, R.id.dz_text, "field 'dzText'");
    view = finder.findRequiredView(source, R.id.m_pic, "field 'mPic'");
    target.mPic = finder.castView(view, R.id.m_pic, "field 'mPic'");
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.m_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.m_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.m_content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.m_from, "field 'mFrom'");
    target.mFrom = finder.castView(view, R.id.m_from, "field 'mFrom'");
    view = finder.findRequiredView(source, R.id.cnum, "field 'num'");
    target.num = finder.castView(view, R.id.cnum, "field 'num'");
    view = finder.findRequiredView(source, R.id.sc_img, "field 'scImg'");
    target.scImg = finder.castView(view, R.id.sc_img, "field 'scImg'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    // All four click ids call the same onClick, which tells them apart by view id.
    // DebouncingOnClickListener drops a further click on any debounced view until the previous
    // click has been dispatched.
    view = finder.findRequiredView(source, R.id.loadMore, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so its id picks the branch in onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_pl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collection, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.commentcontent = null;
    target.pic = null;
    target.title = null;
    target.insertTime = null;
    target.from = null;
    target.content = null;
    target.classifyListview = null;
    target.fxText = null;
    target.plText = null;
    target.dzText = null;
    target.mPic = null;
    target.mName = null;
    target.mContent = null;
    target.mFrom = null;
    target.num = null;
    target.scImg = null;
    target.scrollview = null;
  }
}
