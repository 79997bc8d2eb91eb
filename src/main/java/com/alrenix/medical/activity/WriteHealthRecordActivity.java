/*
 * Form for editing the personal record: nickname, address, the Rp field and gender, prefilled from
 * shared preferences. initView fills the fields and sets both gender icons and the sex field from
 * the stored value; taps on girl or boy swap the icons and update sex the same way. Confirm calls
 * sendData, which posts the fields with the user ID and token. On a 200 code it writes the trimmed
 * values back to preferences, opens HealthRecordActivity and closes this screen; otherwise it only
 * shows the server's message.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.UpdatePersonInfoCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.UpdatePersonInfo;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 类名：填写个人档案
 */

public class WriteHealthRecordActivity extends BaseActivity {

    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.Rp)
    EditText Rp;
    @Bind(R.id.confirm)
    Button confirm;
    @Bind(R.id.girl_c)
    ImageView girlC;
    @Bind(R.id.boy_c)
    ImageView boyC;
    private Intent i;
    private Utils dialogUtil;
    /**
     * Always either "女" or "男"; it is sent as the Sex parameter and saved to preferences after a
     * successful update.
     */
    private String sex = "女";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_health_record);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
    }

    public void initView() {

        new Titlebulder(this)
                .setLeftImage(R.mipmap.arrowleft)
                .setTitleName("填写个人档案")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WriteHealthRecordActivity.this.finish();
                    }
                });
        // Each field is filled from preferences, with an empty string when nothing is stored.
        name.setText(String.valueOf(SPUtils.get(getApplication(), Constants.NickName, "")));
        address.setText(String.valueOf(SPUtils.get(getApplication(), Constants.Address, "")));
        Rp.setText(String.valueOf(SPUtils.get(getApplication(), Constants.RPepole, "")));
        // Any stored value other than "男", including none at all, selects "女", which matches the
        // field's default.
        if (String.valueOf(SPUtils.get(getApplication(), Constants.Sex, "")).equals("男")) {
            girlC.setImageResource(R.mipmap.sex_n);
            boyC.setImageResource(R.mipmap.sex_c);
            sex = "男";
        } else {
            girlC.setImageResource(R.mipmap.sex_c);
            boyC.setImageResource(R.mipmap.sex_n);
            sex = "女";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public void sendData() {
        CustomProgress.showProgress(this, "更新数据中...", false, null);
        // userID defaults to 0 when none is stored; the text fields are sent exactly as typed,
        // untrimmed, with the token in a header.
        OkHttpUtils.post()
                .url(URIUnifiedList.UpdatePersonalRecord)
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NickName", name.getText().toString())
                .addParams("Sex", sex)
                .addParams("Address", address.getText().toString())
                .addParams("RPepole", Rp.getText().toString())
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new UpdatePersonInfoCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // An offline device gets the network toast; any other failure gets the
                        // retry toast. The form stays filled either way.
                        if (!AppTools.isNetworkAvailable(WriteHealthRecordActivity.this))
                            Toast.makeText(WriteHealthRecordActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(WriteHealthRecordActivity.this, "更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(UpdatePersonInfo response) {
                        CustomProgress.dissmiss();
                        if (response.getCode() == 200) {
                            // Values are trimmed before they are stored, so "  abc " is sent as
                            // typed but saved as "abc".
                            SPUtils.put(getApplicationContext(), Constants.NickName, name.getText().toString().trim());
                            SPUtils.put(getApplicationContext(), Constants.Sex, sex);
                            SPUtils.put(getApplicationContext(), Constants.Address, address.getText().toString().trim());
                            SPUtils.put(getApplicationContext(), Constants.RPepole, Rp.getText().toString().trim());
                            // Opens the record screen and finishes this one; the toast uses the
                            // application context, so it still shows after finish.
                            i = new Intent(WriteHealthRecordActivity.this, HealthRecordActivity.class);
                            startActivity(i);
                            finish();
                            L.TShort(getApplicationContext(), response.getMessage());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.confirm, R.id.boy, R.id.girl})
    public void onClick(View view) {
        // The girl and boy cases mirror initView: the tapped side gets sex_c, the other gets
        // sex_n, and sex follows.
        switch (view.getId()) {
            case R.id.confirm:
                sendData();
                break;
            case R.id.girl:
                girlC.setImageResource(R.mipmap.sex_c);
                boyC.setImageResource(R.mipmap.sex_n);
                sex = "女";
                break;
            case R.id.boy:
                girlC.setImageResource(R.mipmap.sex_n);
                boyC.setImageResource(R.mipmap.sex_c);
                sex = "男";
                break;
        }
    }
}
