/*
 * Recharge screen, titled "会员充值", with an amount field and three payment choices. onCreate binds
 * the views, creates the Utils instance and sets up the title bar. Tapping a choice sets its image
 * to R.mipmap.c and the other two to R.mipmap.nc. The current choice exists only in those images,
 * since no field records it.
 */
package com.alrenix.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.R;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;

public class CommentRegisterActivity extends BaseActivity {
    private Intent i;
    private Utils dialogUtil;
    @Bind(R.id.price)
    EditText price;
    @Bind(R.id.alipay_choise)
    ImageView alipayChoise;
    @Bind(R.id.weixin_choise)
    ImageView weixinChoise;
    @Bind(R.id.yl_choise)
    ImageView ylChoise;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cregister);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
    }

    public void initView() {
        // The title bar's left arrow simply finishes this activity.
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("会员充值")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommentRegisterActivity.this.finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and nulls the four bound fields.
        ButterKnife.unbind(this);
    }

    /**
     * Each choice case sets exactly one image to R.mipmap.c, so only one choice is shown as picked
     * at a time.
     */
    @OnClick({R.id.alipay_choise, R.id.weixin_choise, R.id.yl_choise, R.id.send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.alipay_choise:
                alipayChoise.setImageResource(R.mipmap.c);
                weixinChoise.setImageResource(R.mipmap.nc);
                ylChoise.setImageResource(R.mipmap.nc);
                break;
            case R.id.weixin_choise:
                alipayChoise.setImageResource(R.mipmap.nc);
                weixinChoise.setImageResource(R.mipmap.c);
                ylChoise.setImageResource(R.mipmap.nc);
                break;
            case R.id.yl_choise:
                alipayChoise.setImageResource(R.mipmap.nc);
                weixinChoise.setImageResource(R.mipmap.nc);
                ylChoise.setImageResource(R.mipmap.c);
                break;
        }
    }
}
