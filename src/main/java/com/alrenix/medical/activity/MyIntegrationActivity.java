package com.alrenix.medical.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import com.alrenix.medical.R;
import com.alrenix.medical.otherfragment.AllRecordFragment;
import com.alrenix.medical.otherfragment.IncomeRecordFragment;
import com.alrenix.medical.otherfragment.OutcomeRecordFragment;
import com.alrenix.medical.util.Titlebulder;

/**
 * 类名：积分记录 (全部 / 收入 / 支出)
 */
public class MyIntegrationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration);
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("积分记录")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        RadioGroup tabs = (RadioGroup) findViewById(R.id.integration_tabs);
        tabs.setOnCheckedChangeListener(this);
        tabs.check(R.id.all_integration);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.income_integration) {
            fragment = new IncomeRecordFragment();
        } else if (checkedId == R.id.outcome_integration) {
            fragment = new OutcomeRecordFragment();
        } else {
            fragment = new AllRecordFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.integration_content, fragment).commit();
    }
}
