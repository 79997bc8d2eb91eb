/*
 * Shows the stored name, phone, level and score, and opens a different screen for each of twelve
 * entry views. onCreateView finds the four text views and makes the fragment itself the click
 * listener for every entry id. onResume fills the texts, and onClick maps the clicked id to an
 * activity and starts it.
 */
package com.alrenix.medical.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrenix.medical.R;
import com.alrenix.medical.activity.CommentRegisterActivity;
import com.alrenix.medical.activity.IntroduceActivity;
import com.alrenix.medical.activity.LucyPanActivity;
import com.alrenix.medical.activity.ModifyPasswordActivity;
import com.alrenix.medical.activity.MyCollectionActivity;
import com.alrenix.medical.activity.MyIntegrationActivity;
import com.alrenix.medical.activity.MyOrderActivity;
import com.alrenix.medical.activity.MyTestActivity;
import com.alrenix.medical.activity.MyTestResultActivity;
import com.alrenix.medical.activity.MyTicketActivity;
import com.alrenix.medical.activity.SuggestionActivity;
import com.alrenix.medical.activity.WriteHealthRecordActivity;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.SPUtils;

/**
 * 类名：我的 (第五个标签页)
 */
public class DoctorTabMyPage extends Fragment implements View.OnClickListener {

    /**
     * Every id here must exist in fragment_goods_tab_my_page, since the findViewById result is
     * used without a null check. An id added here also needs a case in onClick, or it falls into
     * the default branch.
     */
    private static final int[] ENTRIES = {R.id.my_record, R.id.my_order, R.id.my_collection, R.id.my_integration,
            R.id.my_ticket, R.id.my_test, R.id.my_test_result, R.id.my_lucypan, R.id.my_cregister,
            R.id.my_suggestion, R.id.my_password, R.id.my_introduce};
    /**
     * Assigned in onCreateView and read in onResume, which the fragment lifecycle runs after the
     * view is created.
     */
    private TextView name;
    private TextView phone;
    private TextView level;
    private TextView score;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_tab_my_page, container, false);
        name = (TextView) view.findViewById(R.id.my_name);
        phone = (TextView) view.findViewById(R.id.my_phone);
        level = (TextView) view.findViewById(R.id.my_level);
        score = (TextView) view.findViewById(R.id.my_score);
        for (int id : ENTRIES) {
            view.findViewById(id).setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so values changed on another screen show when the
        // user comes back. String.valueOf turns whatever SPUtils returns into text, and "" is
        // passed as the fallback argument.
        name.setText(String.valueOf(SPUtils.get(getActivity(), Constants.NickName, "")));
        phone.setText(String.valueOf(SPUtils.get(getActivity(), Constants.Phone, "")));
        level.setText(String.valueOf(SPUtils.get(getActivity(), Constants.LevelName, "")));
        // The score is appended to the label, so a stored 120 shows as "积分:120". "0" is the
        // fallback argument.
        score.setText("积分:" + SPUtils.get(getActivity(), Constants.QtScore, "0"));
    }

    @Override
    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            case R.id.my_record:
                i = new Intent(getActivity(), WriteHealthRecordActivity.class);
                break;
            case R.id.my_order:
                i = new Intent(getActivity(), MyOrderActivity.class);
                // Passed as a String, so MyOrderActivity has to read it with getStringExtra.
                // Reading it as an int gives the default instead.
                i.putExtra("choice_id", "0");
                break;
            case R.id.my_collection:
                i = new Intent(getActivity(), MyCollectionActivity.class);
                break;
            case R.id.my_integration:
                i = new Intent(getActivity(), MyIntegrationActivity.class);
                break;
            case R.id.my_ticket:
                i = new Intent(getActivity(), MyTicketActivity.class);
                break;
            case R.id.my_test:
                i = new Intent(getActivity(), MyTestActivity.class);
                break;
            case R.id.my_test_result:
                i = new Intent(getActivity(), MyTestResultActivity.class);
                // Also a String extra, so MyTestResultActivity must read it the same way.
                i.putExtra("type", "0");
                break;
            case R.id.my_lucypan:
                i = new Intent(getActivity(), LucyPanActivity.class);
                break;
            case R.id.my_cregister:
                i = new Intent(getActivity(), CommentRegisterActivity.class);
                break;
            case R.id.my_suggestion:
                i = new Intent(getActivity(), SuggestionActivity.class);
                break;
            case R.id.my_password:
                i = new Intent(getActivity(), ModifyPasswordActivity.class);
                break;
            // Catches my_introduce, the last id in ENTRIES, along with any other id routed here.
            default:
                i = new Intent(getActivity(), IntroduceActivity.class);
                break;
        }
        startActivity(i);
    }
}
