/*
 * Copies the views of the health-record screen into the matching fields of a HealthRecordActivity,
 * wires nine of them to its onClick method, and clears those fields again on unbind. bind finds
 * each view by its resource ID in the given source, casts it to the field's declared type and
 * assigns it. For each clickable view it also sets a debouncing listener that forwards to
 * target.onClick. unbind sets the same 32 fields back to null, so bind must run before the
 * activity reads any of them and unbind only once it no longer needs them.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the same binder serve HealthRecordActivity or any subclass. The fields it writes cannot
 * be private, because the binder assigns them directly from outside the class.
 */
public class HealthRecordActivity$$ViewBinder<T extends HealthRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the source has no view with
   * that ID. castView fails the same way when the view is not of the field's type. A layout change
   * that drops or retypes one of these views therefore breaks here at bind time, not later as a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn. A click listener has to be attached right after
    // its own lookup, before the next findRequiredView call overwrites this variable.
    View view;
    view = finder.findRequiredView(source, R.id.titlepg_left_iv, "field 'titlepgLeftIv'");
    target.titlepgLeftIv = finder.castView(view, R.id.titlepg_left_iv, "field 'titlepgLeftIv'");
    view = finder.findRequiredView(source, R.id.titlepg_left_tv, "field 'titlepgLeftTv'");
    target.titlepgLeftTv = finder.castView(view, R.id.titlepg_left_tv, "field 'titlepgLeftTv'");
    view = finder.findRequiredView(source, R.id.titlepg_between_tv, "field 'titlepgBetweenTv'");
    target.titlepgBetweenTv = finder.castView(view, R.id.titlepg_between_tv, "field 'titlepgBetweenTv'");
    view = finder.findRequiredView(source, R.id.titlepg_right_iv, "field 'titlepgRightIv'");
    target.titlepgRightIv = finder.castView(view, R.id.titlepg_right_iv, "field 'titlepgRightIv'");
    view = finder.findRequiredView(source, R.id.titlepg_right_tv, "field 'titlepgRightTv'");
    target.titlepgRightTv = finder.castView(view, R.id.titlepg_right_tv, "field 'titlepgRightTv'");
    view = finder.findRequiredView(source, R.id.titlepg, "field 'titlepg'");
    target.titlepg = finder.castView(view, R.id.titlepg, "field 'titlepg'");
    view = finder.findRequiredView(source, R.id.confirm_title, "field 'confirmTitle'");
    target.confirmTitle = finder.castView(view, R.id.confirm_title, "field 'confirmTitle'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.r_name, "field 'rName'");
    target.rName = finder.castView(view, R.id.r_name, "field 'rName'");
    view = finder.findRequiredView(source, R.id.girl_c, "field 'girlC'");
    target.girlC = finder.castView(view, R.id.girl_c, "field 'girlC'");
    // The description names both the field and onClick because this view serves both, so a missing
    // view is reported against both uses.
    view = finder.findRequiredView(source, R.id.girl, "field 'girl' and method 'onClick'");
    target.girl = finder.castView(view, R.id.girl, "field 'girl'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onClick once. doClick passes the tapped view through, so onClick can switch on its
    // ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.boy_c, "field 'boyC'");
    target.boyC = finder.castView(view, R.id.boy_c, "field 'boyC'");
    view = finder.findRequiredView(source, R.id.boy, "field 'boy' and method 'onClick'");
    target.boy = finder.castView(view, R.id.boy, "field 'boy'");
    // Same forwarding as for the girl option. Girl and boy both land in the one onClick method,
    // which tells them apart only by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_sex, "field 'rSex'");
    target.rSex = finder.castView(view, R.id.r_sex, "field 'rSex'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    // The listener sits on the age row container, not on the age text, so a tap anywhere on the
    // row reaches onClick's R.id.r_age branch.
    view = finder.findRequiredView(source, R.id.r_age, "field 'rAge' and method 'onClick'");
    target.rAge = finder.castView(view, R.id.r_age, "field 'rAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.height, "field 'height'");
    target.height = finder.castView(view, R.id.height, "field 'height'");
    // Height row; as with age, the whole row container is what receives the tap.
    view = finder.findRequiredView(source, R.id.r_height, "field 'rHeight' and method 'onClick'");
    target.rHeight = finder.castView(view, R.id.r_height, "field 'rHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weight, "field 'weight'");
    target.weight = finder.castView(view, R.id.weight, "field 'weight'");
    // Weight row, wired the same way as the height and age rows.
    view = finder.findRequiredView(source, R.id.r_weight, "field 'rWeight' and method 'onClick'");
    target.rWeight = finder.castView(view, R.id.r_weight, "field 'rWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.married_c, "field 'marriedC'");
    target.marriedC = finder.castView(view, R.id.married_c, "field 'marriedC'");
    // Married and spinsterhood form a pair handled by onClick, each switching the check image of
    // both.
    view = finder.findRequiredView(source, R.id.married, "field 'married' and method 'onClick'");
    target.married = finder.castView(view, R.id.married, "field 'married'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spinsterhood_c, "field 'spinsterhoodC'");
    target.spinsterhoodC = finder.castView(view, R.id.spinsterhood_c, "field 'spinsterhoodC'");
    view = finder.findRequiredView(source, R.id.spinsterhood, "field 'spinsterhood' and method 'onClick'");
    target.spinsterhood = finder.castView(view, R.id.spinsterhood, "field 'spinsterhood'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_style, "field 'rStyle'");
    target.rStyle = finder.castView(view, R.id.r_style, "field 'rStyle'");
    view = finder.findRequiredView(source, R.id.yes_c, "field 'yesC'");
    target.yesC = finder.castView(view, R.id.yes_c, "field 'yesC'");
    // Yes and no form a second pair; onClick sets the illness history from whichever one is
    // tapped.
    view = finder.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = finder.castView(view, R.id.yes, "field 'yes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.no_c, "field 'noC'");
    target.noC = finder.castView(view, R.id.no_c, "field 'noC'");
    view = finder.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = finder.castView(view, R.id.no, "field 'no'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rBs is bound but gets no listener, unlike the age, height and weight row containers.
    view = finder.findRequiredView(source, R.id.r_bs, "field 'rBs'");
    target.rBs = finder.castView(view, R.id.r_bs, "field 'rBs'");
  }

  /**
   * Drops the references to all 32 views bound above, so the activity no longer holds them after
   * ButterKnife.unbind is called from onDestroy.
   */
  @Override public void unbind(T target) {
    target.titlepgLeftIv = null;
    target.titlepgLeftTv = null;
    target.titlepgBetweenTv = null;
    target.titlepgRightIv = null;
    target.titlepgRightTv = null;
    target.titlepg = null;
    target.confirmTitle = null;
    target.pic = null;
    target.nickname = null;
    target.name = null;
    target.rName = null;
    target.girlC = null;
    target.girl = null;
    target.boyC = null;
    target.boy = null;
    target.rSex = null;
    target.age = null;
    target.rAge = null;
    target.height = null;
    target.rHeight = null;
    target.weight = null;
    target.rWeight = null;
    target.marriedC = null;
    target.married = null;
    target.spinsterhoodC = null;
    target.spinsterhood = null;
    target.rStyle = null;
    target.yesC = null;
    target.yes = null;
    target.noC = null;
    target.no = null;
    target.rBs = null;
  }
}
