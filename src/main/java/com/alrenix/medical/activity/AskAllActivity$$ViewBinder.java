/*
 * Wires AskAllActivity to its layout: bind looks up six views by id and casts each into the
 * matching activity field, then routes clicks on the publish and background views to
 * target.onClick through debouncing listeners. unbind clears those six fields and does not touch
 * the listeners.
 */
package com.alrenix.medical.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class AskAllActivity$$ViewBinder<T extends AskAllActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when an id is absent from the layout, and
     * castView fails the same way when the view's class does not match the field type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.contentMessage, "field 'contentMessage'");
        target.contentMessage = finder.castView(view, R.id.contentMessage, "field 'contentMessage'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = finder.castView(view, R.id.type, "field 'type'");
        view = finder.findRequiredView(source, R.id.function, "field 'function'");
        target.function = finder.castView(view, R.id.function, "field 'function'");
        view = finder.findRequiredView(source, R.id.text_num, "field 'textNum'");
        target.textNum = finder.castView(view, R.id.text_num, "field 'textNum'");
        view = finder.findRequiredView(source, R.id.publish, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap on publish is not delivered twice to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The background view shares the same onClick as publish; the activity tells the two apart
        // by view id.
        view = finder.findRequiredView(source, R.id.bg, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * ButterKnife.unbind, called from the activity's onDestroy, lands here; after it the view
     * fields are null, so nothing that runs later may use them.
     */
    @Override
    public void unbind(T target) {
        target.contentMessage = null;
        target.pic = null;
        target.title = null;
        target.type = null;
        target.function = null;
        target.textNum = null;
    }
}
