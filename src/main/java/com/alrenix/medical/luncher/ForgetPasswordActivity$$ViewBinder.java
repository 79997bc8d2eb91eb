/*
 * Binds ForgetPasswordActivity's phone, code and password fields and its send-code button to their
 * layout views. It routes clicks on the send-code, confirm and back views to the activity's single
 * onClick handler, and clears the field references again on unbind.
 */
package com.alrenix.medical.luncher;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

/**
 * <p>描述：绑定器</p>
 */

public class ForgetPasswordActivity$$ViewBinder<T extends com.alrenix.medical.luncher.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the layout lacks this id. A layout
        // change that drops any of these views is therefore reported at bind time, not later.
        view = finder.findRequiredView(source, R.id.phoneText, "field 'phoneText'");
        target.phoneText = (EditText) finder.castView(view, R.id.phoneText, "field 'phoneText'");
        view = finder.findRequiredView(source, R.id.yzmText, "field 'yzmText'");
        target.yzmText = (EditText) finder.castView(view, R.id.yzmText, "field 'yzmText'");
        view = finder.findRequiredView(source, R.id.passwdText, "field 'passwdText'");
        target.passwdText = (EditText) finder.castView(view, R.id.passwdText, "field 'passwdText'");
        view = finder.findRequiredView(source, R.id.sendCode, "field 'SendCode' and method 'onClick'");
        target.SendCode = (Button) finder.castView(view, R.id.sendCode, "field 'SendCode'");
        // DebouncingOnClickListener drops clicks that arrive right after another click. This keeps
        // a double tap from starting two countdowns or two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The confirm and back views get only a click listener and no field, so there is nothing
        // of theirs to clear in unbind.
        view = finder.findRequiredView(source, R.id.bnConfirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.black, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four fields are set to null. The click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.phoneText = null;
        target.yzmText = null;
        target.passwdText = null;
        target.SendCode = null;
    }
}
