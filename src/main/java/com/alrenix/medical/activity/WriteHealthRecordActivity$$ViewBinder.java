/*
 * Binds WriteHealthRecordActivity's four text fields, the confirm button and the two gender check
 * icons, and routes clicks on confirm and on the girl and boy views to the activity's onClick.
 * bind fetches each view with findRequiredView, which throws if the id is missing, and casts it to
 * the field type. Clicks go through DebouncingOnClickListener, whose doClick forwards the view to
 * target.onClick, where the id decides the action. unbind nulls the seven fields but leaves the
 * listeners on their views.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class WriteHealthRecordActivity$$ViewBinder<T extends WriteHealthRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (EditText) finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (EditText) finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (EditText) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.Rp, "field 'Rp'");
    target.Rp = (EditText) finder.castView(view, R.id.Rp, "field 'Rp'");
    // confirm is bound as a field and also given a listener, so a single lookup serves both uses.
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // girl_c and boy_c are the check icons that onClick swaps; the tappable girl and boy views
    // below get listeners only, with no fields.
    view = finder.findRequiredView(source, R.id.girl_c, "field 'girlC'");
    target.girlC = (ImageView) finder.castView(view, R.id.girl_c, "field 'girlC'");
    view = finder.findRequiredView(source, R.id.boy_c, "field 'boyC'");
    target.boyC = (ImageView) finder.castView(view, R.id.boy_c, "field 'boyC'");
    view = finder.findRequiredView(source, R.id.girl, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.boy, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the seven fields are nulled; the girl, boy and confirm views keep the click listeners set
   * in bind.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.address = null;
    target.phone = null;
    target.Rp = null;
    target.confirm = null;
    target.girlC = null;
    target.boyC = null;
  }
}
