/*
 * Shows the points history under three tabs: all, income and outcome. The RadioGroup's
 * checked-change callback does all the switching. Checking the first tab in onCreate triggers its
 * first call, which creates and adds the "all" fragment. Each later check hides the other tabs'
 * fragments and shows or creates the selected one, all in a single transaction.
 */
package com.alrenix.medical.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
    /**
     * Tab button IDs in the same order as the fragments; position i pairs button TABS[i] with
     * fragment tag "tab" + i.
     */
    private static final int[] TABS = {R.id.all_integration, R.id.income_integration, R.id.outcome_integration};
    private final Fragment[] fragments = new Fragment[TABS.length];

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

    /** Each tab's fragment is added once and then only shown or hidden, so its loads finish on a live view. */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TABS.length; i++) {
            if (fragments[i] == null) {
                // Picks up a fragment the fragment manager restored under its tag, so a recreated
                // activity does not add a second copy.
                fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (TABS[i] != checkedId) {
                if (fragments[i] != null) {
                    ft.hide(fragments[i]);
                }
            } else {
                if (fragments[i] == null) {
                    // Indexes 0, 1 and 2 create AllRecordFragment, IncomeRecordFragment and
                    // OutcomeRecordFragment respectively, matching the order of TABS.
                    fragments[i] = i == 0 ? new AllRecordFragment() : i == 1 ? new IncomeRecordFragment() : new OutcomeRecordFragment();
                    ft.add(R.id.integration_content, fragments[i], "tab" + i);
                } else {
                    ft.show(fragments[i]);
                }
            }
        }
        ft.commit();
    }
}
