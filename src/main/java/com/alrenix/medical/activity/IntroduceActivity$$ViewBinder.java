/*
 * Connects IntroduceActivity's fields to views in its layout and sends clicks on three rows to its
 * onClick method. bind looks up each id with findRequiredView, which fails with the given
 * description if the view is absent. castView then converts the view to the field's declared type
 * and assigns it. Clickable rows get a DebouncingOnClickListener that passes the clicked view on
 * unchanged, so onClick can switch on its id. unbind clears the same fields that bind set, so the
 * two lists must change together.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class IntroduceActivity$$ViewBinder<T extends com.alrenix.medical.activity.IntroduceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself through
   * ButterKnife.bind(this). target is final so the anonymous listeners can call back into it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.i_content, "field 'iContent'");
    target.iContent = finder.castView(view, R.id.i_content, "field 'iContent'");
    view = finder.findRequiredView(source, R.id.l_content, "field 'lContent'");
    target.lContent = finder.castView(view, R.id.l_content, "field 'lContent'");
    view = finder.findRequiredView(source, R.id.i_arrowright, "field 'iArrowright'");
    target.iArrowright = finder.castView(view, R.id.i_arrowright, "field 'iArrowright'");
    view = finder.findRequiredView(source, R.id.i_arrowdown, "field 'iArrowdown'");
    target.iArrowdown = finder.castView(view, R.id.i_arrowdown, "field 'iArrowdown'");
    view = finder.findRequiredView(source, R.id.l_arrowright, "field 'lArrowright'");
    target.lArrowright = finder.castView(view, R.id.l_arrowright, "field 'lArrowright'");
    view = finder.findRequiredView(source, R.id.l_arrowdown, "field 'lArrowdown'");
    target.lArrowdown = finder.castView(view, R.id.l_arrowdown, "field 'lArrowdown'");
    view = finder.findRequiredView(source, R.id.functionContents, "field 'functionContents'");
    target.functionContents = finder.castView(view, R.id.functionContents, "field 'functionContents'");
    view = finder.findRequiredView(source, R.id.brandContents, "field 'brandContents'");
    target.brandContents = finder.castView(view, R.id.brandContents, "field 'brandContents'");
    view = finder.findRequiredView(source, R.id.cantact_people, "field 'cantactPeople'");
    target.cantactPeople = finder.castView(view, R.id.cantact_people, "field 'cantactPeople'");
    view = finder.findRequiredView(source, R.id.cantact_phone, "field 'cantactPhone'");
    target.cantactPhone = finder.castView(view, R.id.cantact_phone, "field 'cantactPhone'");
    view = finder.findRequiredView(source, R.id.contact_address, "field 'contactAddress'");
    target.contactAddress = finder.castView(view, R.id.contact_address, "field 'contactAddress'");
    view = finder.findRequiredView(source, R.id.l_contact, "field 'lContact'");
    target.lContact = finder.castView(view, R.id.l_contact, "field 'lContact'");
    view = finder.findRequiredView(source, R.id.c_arrowright, "field 'cArrowright'");
    target.cArrowright = finder.castView(view, R.id.c_arrowright, "field 'cArrowright'");
    view = finder.findRequiredView(source, R.id.c_arrowdown, "field 'cArrowdown'");
    target.cArrowdown = finder.castView(view, R.id.c_arrowdown, "field 'cArrowdown'");
    // r_cantact is both a field and a click source, so its description names both uses. The
    // listener is set on the same view after the field is assigned.
    view = finder.findRequiredView(source, R.id.r_cantact, "field 'rCantact' and method 'onClick'");
    target.rCantact = finder.castView(view, R.id.r_cantact, "field 'rCantact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    // r_introduce and l_think are looked up only to receive clicks. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.r_introduce, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.l_think, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls all sixteen fields set in bind. The click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.iContent = null;
    target.lContent = null;
    target.iArrowright = null;
    target.iArrowdown = null;
    target.lArrowright = null;
    target.lArrowdown = null;
    target.functionContents = null;
    target.brandContents = null;
    target.cantactPeople = null;
    target.cantactPhone = null;
    target.contactAddress = null;
    target.lContact = null;
    target.cArrowright = null;
    target.cArrowdown = null;
    target.rCantact = null;
    target.pic = null;
  }
}
