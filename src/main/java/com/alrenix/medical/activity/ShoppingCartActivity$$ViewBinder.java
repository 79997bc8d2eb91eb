/*
 * Wires the shopping-cart screen's views into the fields of a ShoppingCartActivity and releases
 * them again. For each field, bind looks the view up by id in source, casts it to the field's
 * declared type and assigns it. For twelve of those views it also attaches a click listener that
 * passes the clicked view to the activity's single onClick, which tells the views apart by id.
 * unbind clears the same forty-one fields, so the activity may use its views between the two calls
 * and must not use them after unbind.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

/**
 * T is bounded by ShoppingCartActivity so the package-private fields assigned below can be reached
 * directly from this class in the same package.
 */
public class ShoppingCartActivity$$ViewBinder<T extends ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that views are searched in, and finder decides how; the activity passes
   * itself through ButterKnife.bind(this). Any id missing from the inflated layout stops binding
   * with an exception whose message is the description string, so the layout must contain every id
   * listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each listener below is attached to the
    // view it holds at that moment, before the next lookup replaces it.
    View view;
    // The third argument only labels the view in the failure message; it plays no part in the
    // lookup.
    view = finder.findRequiredView(source, R.id.fukuan, "field 'fukuan'");
    // castView casts to the type of the field on the left-hand side, so a layout element whose
    // class differs from the declared field type fails here during binding rather than at first
    // use.
    target.fukuan = finder.castView(view, R.id.fukuan, "field 'fukuan'");
    view = finder.findRequiredView(source, R.id.consult, "field 'consult'");
    target.consult = finder.castView(view, R.id.consult, "field 'consult'");
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores repeated clicks that arrive before the main thread has
    // moved past the one it passed on, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The view itself is passed on because onClick serves all twelve clickable views and picks
        // its branch from view.getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlepg_between_tv, "field 'titlepgBetweenTv'");
    target.titlepgBetweenTv = finder.castView(view, R.id.titlepg_between_tv, "field 'titlepgBetweenTv'");
    view = finder.findRequiredView(source, R.id.titlepg, "field 'titlepg'");
    target.titlepg = finder.castView(view, R.id.titlepg, "field 'titlepg'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // button_down shares its place with the TextView down: the activity's text watcher shows one
    // and hides the other, and only the Button gets a listener.
    view = finder.findRequiredView(source, R.id.button_down, "field 'button_down' and method 'onClick'");
    target.button_down = finder.castView(view, R.id.button_down, "field 'button_down'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.down, "field 'down'");
    target.down = finder.castView(view, R.id.down, "field 'down'");
    view = finder.findRequiredView(source, R.id.count, "field 'count'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    view = finder.findRequiredView(source, R.id.button_up, "field 'button_up' and method 'onClick'");
    target.button_up = finder.castView(view, R.id.button_up, "field 'button_up'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.havecoupon2, "field 'havecoupon2'");
    target.havecoupon2 = finder.castView(view, R.id.havecoupon2, "field 'havecoupon2'");
    view = finder.findRequiredView(source, R.id.havecoupon, "field 'havecoupon'");
    target.havecoupon = finder.castView(view, R.id.havecoupon, "field 'havecoupon'");
    view = finder.findRequiredView(source, R.id.rl_Coupon, "field 'rlCoupon'");
    target.rlCoupon = finder.castView(view, R.id.rl_Coupon, "field 'rlCoupon'");
    view = finder.findRequiredView(source, R.id.score2, "field 'score2'");
    target.score2 = finder.castView(view, R.id.score2, "field 'score2'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.rl_score, "field 'rlScore'");
    target.rlScore = finder.castView(view, R.id.rl_score, "field 'rlScore'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.rl_addressed, "field 'rlAddressed'");
    target.rlAddressed = finder.castView(view, R.id.rl_addressed, "field 'rlAddressed'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.rl_score2, "field 'rlScore2'");
    target.rlScore2 = finder.castView(view, R.id.rl_score2, "field 'rlScore2'");
    // rlPaytype is a layout, not a button, so a tap anywhere inside it reaches onClick, which
    // toggles ll_paytype.
    view = finder.findRequiredView(source, R.id.rl_paytype, "field 'rlPaytype' and method 'onClick'");
    target.rlPaytype = finder.castView(view, R.id.rl_paytype, "field 'rlPaytype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_paytype, "field 'll_paytype'");
    target.ll_paytype = finder.castView(view, R.id.ll_paytype, "field 'll_paytype'");
    // These four icons act as one choice group: each click clears all four through the activity's
    // setPay and then marks the tapped one.
    view = finder.findRequiredView(source, R.id.im_paytype_all, "field 'im_paytype_all' and method 'onClick'");
    target.im_paytype_all = finder.castView(view, R.id.im_paytype_all, "field 'im_paytype_all'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_yibaiwu, "field 'im_yibaiwu' and method 'onClick'");
    target.im_yibaiwu = finder.castView(view, R.id.im_yibaiwu, "field 'im_yibaiwu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_yibai, "field 'im_yibai' and method 'onClick'");
    target.im_yibai = finder.castView(view, R.id.im_yibai, "field 'im_yibai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_wushi, "field 'im_wushi' and method 'onClick'");
    target.im_wushi = finder.castView(view, R.id.im_wushi, "field 'im_wushi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_dingjin, "field 'rlDingjin'");
    target.rlDingjin = finder.castView(view, R.id.rl_dingjin, "field 'rlDingjin'");
    view = finder.findRequiredView(source, R.id.ali_img, "field 'aliImg'");
    target.aliImg = finder.castView(view, R.id.ali_img, "field 'aliImg'");
    // alipayChoise, weixinChoise and ylChoise form the payment-channel group. Their row images
    // aliImg, weixinImg and ylImg are bound without listeners, so only the tick icons respond to
    // taps.
    view = finder.findRequiredView(source, R.id.alipay_choise, "field 'alipayChoise' and method 'onClick'");
    target.alipayChoise = finder.castView(view, R.id.alipay_choise, "field 'alipayChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_height, "field 'rHeight'");
    target.rHeight = finder.castView(view, R.id.r_height, "field 'rHeight'");
    view = finder.findRequiredView(source, R.id.weixin_img, "field 'weixinImg'");
    target.weixinImg = finder.castView(view, R.id.weixin_img, "field 'weixinImg'");
    view = finder.findRequiredView(source, R.id.weixin_choise, "field 'weixinChoise' and method 'onClick'");
    target.weixinChoise = finder.castView(view, R.id.weixin_choise, "field 'weixinChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_weight, "field 'rWeight'");
    target.rWeight = finder.castView(view, R.id.r_weight, "field 'rWeight'");
    view = finder.findRequiredView(source, R.id.yl_img, "field 'ylImg'");
    target.ylImg = finder.castView(view, R.id.yl_img, "field 'ylImg'");
    view = finder.findRequiredView(source, R.id.yl_choise, "field 'ylChoise' and method 'onClick'");
    target.ylChoise = finder.castView(view, R.id.yl_choise, "field 'ylChoise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_style, "field 'rStyle'");
    target.rStyle = finder.castView(view, R.id.r_style, "field 'rStyle'");
    // now_pay is the last view bound, and its click is the only one that starts a network request,
    // through the activity's getOrder.
    view = finder.findRequiredView(source, R.id.now_pay, "field 'now_pay' and method 'onClick'");
    target.now_pay = finder.castView(view, R.id.now_pay, "field 'now_pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind assigned, so the activity stops referencing the view tree.
   * The click listeners set in bind stay on the views themselves and are not touched here.
   */
  @Override public void unbind(T target) {
    target.fukuan = null;
    target.consult = null;
    target.bottom = null;
    target.back = null;
    target.titlepgBetweenTv = null;
    target.titlepg = null;
    target.pic = null;
    target.title = null;
    target.button_down = null;
    target.down = null;
    target.count = null;
    target.button_up = null;
    target.up = null;
    target.havecoupon2 = null;
    target.havecoupon = null;
    target.rlCoupon = null;
    target.score2 = null;
    target.score = null;
    target.rlScore = null;
    target.name = null;
    target.phone = null;
    target.rlAddressed = null;
    target.address = null;
    target.rlScore2 = null;
    target.rlPaytype = null;
    target.ll_paytype = null;
    target.im_paytype_all = null;
    target.im_yibaiwu = null;
    target.im_yibai = null;
    target.im_wushi = null;
    target.rlDingjin = null;
    target.aliImg = null;
    target.alipayChoise = null;
    target.rHeight = null;
    target.weixinImg = null;
    target.weixinChoise = null;
    target.rWeight = null;
    target.ylImg = null;
    target.ylChoise = null;
    target.rStyle = null;
    target.now_pay = null;
  }
}
