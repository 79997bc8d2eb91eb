/*
 * Binds the MyOrderActivity tab group and its four radio buttons into the activity's fields, and
 * clears them on unbind. No click listeners are attached here, so tab changes reach the activity
 * only through the radio group.
 */
package com.alrenix.medical.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
    public MyOrderActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout missing any of these ids fails at bind time with
        // the quoted field name.
        View view = (View) finder.findRequiredView(source, R.id.collection_top_tabs, "field 'collectionTopTabs'");
        target.collectionTopTabs = (RadioGroup) finder.castView(view, R.id.collection_top_tabs, "field 'collectionTopTabs'");
        view = (View) finder.findRequiredView(source, R.id.no_pay, "field 'noPay'");
        target.noPay = (RadioButton) finder.castView(view, R.id.no_pay, "field 'noPay'");
        view = (View) finder.findRequiredView(source, R.id.no_get, "field 'noGet'");
        target.noGet = (RadioButton) finder.castView(view, R.id.no_get, "field 'noGet'");
        view = (View) finder.findRequiredView(source, R.id.no_comment, "field 'noComment'");
        target.noComment = (RadioButton) finder.castView(view, R.id.no_comment, "field 'noComment'");
        view = (View) finder.findRequiredView(source, R.id.all_order, "field 'allOrder'");
        target.allOrder = (RadioButton) finder.castView(view, R.id.all_order, "field 'allOrder'");
    }

    /**
     * Clears the five fields in the same order they were bound.
     */
    @Override
    public void unbind(T target) {
        target.collectionTopTabs = null;
        target.noPay = null;
        target.noGet = null;
        target.noComment = null;
        target.allOrder = null;
    }
}
