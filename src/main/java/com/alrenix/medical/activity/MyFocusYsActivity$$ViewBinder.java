/*
 * Wires the views of a MyFocusYsActivity screen into its fields and sends taps on them to its
 * onClick method. bind looks up each required view by resource id in the source, casts it into the
 * matching field on the target, and attaches a debouncing click listener to the three switch
 * images and the back view. unbind nulls the same seven fields. The activity's fields are only
 * usable after bind has run, and they read as null again after unbind.
 */
package com.alrenix.medical.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class MyFocusYsActivity$$ViewBinder<T extends MyFocusYsActivity> implements ButterKnife.ViewBinder<T> {
    public MyFocusYsActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error built from the description string when the id is
        // not in the layout, so a renamed id breaks binding at startup rather than later.
        View view = (View) finder.findRequiredView(source, R.id.leftRecyclerview, "field 'leftRecyclerview'");
        target.leftRecyclerview = (RecyclerView) finder.castView(view, R.id.leftRecyclerview, "field 'leftRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.ryl, "field 'ryl'");
        target.ryl = (ImageView) finder.castView(view, R.id.ryl, "field 'ryl'");
        view = (View) finder.findRequiredView(source, R.id.ryc, "field 'ryc' and method 'onClick'");
        target.ryc = (ImageView) finder.castView(view, R.id.ryc, "field 'ryc'");
        // The debouncing listener ignores taps that arrive in quick succession, so one tap cannot
        // start two tab switches before the first one has disabled the tabs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.drl, "field 'drl'");
        target.drl = (ImageView) finder.castView(view, R.id.drl, "field 'drl'");
        view = (View) finder.findRequiredView(source, R.id.drc, "field 'drc' and method 'onClick'");
        target.drc = (ImageView) finder.castView(view, R.id.drc, "field 'drc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ysl, "field 'ysl'");
        target.ysl = (ImageView) finder.castView(view, R.id.ysl, "field 'ysl'");
        view = (View) finder.findRequiredView(source, R.id.ysc, "field 'ysc' and method 'onClick'");
        target.ysc = (ImageView) finder.castView(view, R.id.ysc, "field 'ysc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Only the fields are cleared here; the back view has no field, and the click listeners stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.leftRecyclerview = null;
        target.ryl = null;
        target.ryc = null;
        target.drl = null;
        target.drc = null;
        target.ysl = null;
        target.ysc = null;
    }
}
