/*
 * Hosts the service screen in service_content and adds AllServiceFragment only on a fresh start,
 * since a recreated activity gets its fragments back from the fragment manager. showFragment
 * replaces the content and records the change on the back stack. The title bar's back arrow calls
 * onBackPressed, so it pops back to the earlier fragment before it finishes the activity.
 */
package com.alrenix.medical.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alrenix.medical.R;
import com.alrenix.medical.otherfragment.AllServiceFragment;
import com.alrenix.medical.util.Titlebulder;

/**
 * 我的服务：显示 AllServiceFragment；其中"我的医生"/"我的达人"在本页换成 MyDoctorFragment / MyBmanFragment，返回键回到服务页。
 */
public class MyServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myservice);
        new Titlebulder(this).setTitleName("我的服务").setLeftImage(R.mipmap.arrowleft)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.service_content, new AllServiceFragment()).commit();
        }
    }

    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.service_content, fragment)
                .addToBackStack(null).commit();
    }
}
