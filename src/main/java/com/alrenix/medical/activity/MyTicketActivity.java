/*
 * Shows the user's coupons, with a title bar whose back arrow finishes the activity and a
 * MyTicketFragment placed in ticket_content.
 */
package com.alrenix.medical.activity;

import android.os.Bundle;
import android.view.View;

import com.alrenix.medical.R;
import com.alrenix.medical.otherfragment.MyTicketFragment;
import com.alrenix.medical.util.Titlebulder;

/**
 * 类名：我的优惠券
 */
public class MyTicketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myticket);
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("我的优惠券")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Added only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ticket_content, new MyTicketFragment()).commit();
        }
    }
}
