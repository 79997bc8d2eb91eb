/*
 * Wires AskCommentActivity to its layout: bind finds three views by id and casts them into the
 * activity's fields, then attaches debouncing click listeners on publish and the background that
 * forward to target.onClick. unbind nulls the three fields, leaving the listeners as they are.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class AskCommentActivity$$ViewBinder<T extends AskCommentActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with its quoted description if the id is missing or the view cannot be
     * cast to the field's type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contentMessage, "field 'contentMessage'");
        target.contentMessage = finder.castView(view, R.id.contentMessage, "field 'contentMessage'");
        view = finder.findRequiredView(source, R.id.question, "field 'question'");
        target.question = finder.castView(view, R.id.question, "field 'question'");
        view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
        target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
        view = finder.findRequiredView(source, R.id.publish, "method 'onClick'");
        // Quick repeated taps are dropped by the debouncing listener before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Reached from the activity's onDestroy via ButterKnife.unbind; the fields stay null from then
     * on.
     */
    @Override
    public void unbind(T target) {
        target.contentMessage = null;
        target.question = null;
        target.textNum = null;
    }
}
