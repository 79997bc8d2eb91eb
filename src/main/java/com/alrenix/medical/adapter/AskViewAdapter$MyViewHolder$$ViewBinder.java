/*
 * Connects the five widgets of an AskViewAdapter row holder to their views and releases them. bind
 * finds each required id in source and casts it to the field type, failing if one is missing.
 * unbind nulls the same five fields.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class AskViewAdapter$MyViewHolder$$ViewBinder<T extends AskViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name only labels the error raised when that id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.answer_content, "field 'answerContent'");
    target.answerContent = finder.castView(view, R.id.answer_content, "field 'answerContent'");
    view = finder.findRequiredView(source, R.id.scan_answer, "field 'scanAnswer'");
    target.scanAnswer = finder.castView(view, R.id.scan_answer, "field 'scanAnswer'");
    view = finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = finder.castView(view, R.id.insertTime, "field 'insertTime'");
  }

  @Override public void unbind(T target) {
    target.question = null;
    target.pic = null;
    target.answerContent = null;
    target.scanAnswer = null;
    target.insertTime = null;
  }
}
