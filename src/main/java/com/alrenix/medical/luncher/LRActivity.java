/*
 * Shows two buttons and opens either the login screen or the register screen with a slide-in
 * animation.
 */
package com.alrenix.medical.luncher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alrenix.medical.R;
import com.alrenix.medical.activity.BaseActivity;

/**
 * 登录注册界面：选择登录或注册
 */
public class LRActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lr);
        findViewById(R.id.lr_login).setOnClickListener(this);
        findViewById(R.id.lr_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only two views are wired, so any id other than lr_login means the register button.
        Class<?> next = v.getId() == R.id.lr_login ? LoginActivity.class : RegisterActivity.class;
        startActivity(new Intent(this, next));
        // Must follow startActivity directly for Android to apply the animation to that
        // transition.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
