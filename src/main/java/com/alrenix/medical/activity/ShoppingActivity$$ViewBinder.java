/*
 * Binds five views from a ShoppingActivity's layout into its package-visible fields: the banner
 * pager, its circle indicator, the banner container, the product list and the outer layout. bind
 * looks each id up with findRequiredView, which throws when the view is absent, then casts it to
 * the field's type. unbind nulls the same five fields so the activity stops holding the views.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alrenix.medical.R;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.viewpager.CircleIndicator;
import com.alrenix.medical.viewpager.LoopViewPager;

public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (LoopViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = (CircleIndicator) finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = (RelativeLayout) finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.shopping_recyclerview, "field 'shoppingRecyclerview'");
    target.shoppingRecyclerview = (NoScrollRecycleView) finder.castView(view, R.id.shopping_recyclerview, "field 'shoppingRecyclerview'");
    view = finder.findRequiredView(source, R.id.shopping, "field 'shopping'");
    target.shopping = (LinearLayout) finder.castView(view, R.id.shopping, "field 'shopping'");
  }

  /**
   * Clears exactly the fields set in bind; it touches no listeners, since bind registers none.
   */
  @Override public void unbind(T target) {
    target.viewpager = null;
    target.indicator = null;
    target.rlBanner = null;
    target.shoppingRecyclerview = null;
    target.shopping = null;
  }
}
