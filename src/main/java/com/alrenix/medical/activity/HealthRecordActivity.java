/*
 * Shows and edits a user's health record: sex, age, height, weight, marriage status and illness
 * history, with avatar and nickname taken from SPUtils preferences. onCreate binds the views, and
 * initView then sets up the title bar, preselects sex from the stored value and calls getData to
 * fetch the record. A successful response is kept in getHealthRecord, and a message with what 200
 * goes to myHandler, which fills the views. Taps in onClick change the selections or open wheel
 * dialogs that are given myHandler. The title bar's right text calls sendData, which posts
 * everything back.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.HealthRecordCallback;
import com.alrenix.medical.Callback.UpdatePersonInfoCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.GetHealthRecord;
import com.alrenix.medical.entity.UpdatePersonInfo;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.LWheelDialog;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class HealthRecordActivity extends BaseActivity {

    @Bind(R.id.titlepg_left_iv)
    ImageView titlepgLeftIv;
    @Bind(R.id.titlepg_left_tv)
    TextView titlepgLeftTv;
    @Bind(R.id.titlepg_between_tv)
    TextView titlepgBetweenTv;
    @Bind(R.id.titlepg_right_iv)
    ImageView titlepgRightIv;
    @Bind(R.id.titlepg_right_tv)
    TextView titlepgRightTv;
    @Bind(R.id.titlepg)
    RelativeLayout titlepg;
    @Bind(R.id.confirm_title)
    LinearLayout confirmTitle;
    @Bind(R.id.pic)
    CircleImageView pic;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.r_name)
    RelativeLayout rName;
    @Bind(R.id.girl_c)
    ImageView girlC;
    @Bind(R.id.girl)
    LinearLayout girl;
    @Bind(R.id.boy_c)
    ImageView boyC;
    @Bind(R.id.boy)
    LinearLayout boy;
    @Bind(R.id.r_sex)
    RelativeLayout rSex;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.r_age)
    RelativeLayout rAge;
    @Bind(R.id.height)
    TextView height;
    @Bind(R.id.r_height)
    RelativeLayout rHeight;
    @Bind(R.id.weight)
    TextView weight;
    @Bind(R.id.r_weight)
    RelativeLayout rWeight;
    @Bind(R.id.married_c)
    ImageView marriedC;
    @Bind(R.id.married)
    LinearLayout married;
    @Bind(R.id.spinsterhood_c)
    ImageView spinsterhoodC;
    @Bind(R.id.spinsterhood)
    LinearLayout spinsterhood;
    @Bind(R.id.r_style)
    RelativeLayout rStyle;
    @Bind(R.id.yes_c)
    ImageView yesC;
    @Bind(R.id.yes)
    LinearLayout yes;
    @Bind(R.id.no_c)
    ImageView noC;
    @Bind(R.id.no)
    LinearLayout no;
    @Bind(R.id.r_bs)
    RelativeLayout rBs;


    private Intent i;
    /**
     * Opens the height, weight and age wheel dialogs in onClick.
     */
    private Utils dialogUtil;
    /**
     * Holds the latest record from the server. It starts as a fresh GetHealthRecord whose data may
     * be null, which is why sendData and the marriage taps check getData() before use.
     */
    private GetHealthRecord getHealthRecord;
    /**
     * Sex sent by sendData and written to preferences. It defaults to female and is overwritten in
     * initView from the stored value and by the girl and boy taps.
     */
    private String sex = "女";
    /**
     * Illness history sent as IllnessStatu. Only 无 or 有 are ever assigned to it, and 无 is the
     * default.
     */
    private String history = "无";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_record);
        // Binding has to come before initView, which writes to girlC and boyC and would otherwise
        // meet null fields.
        ButterKnife.bind(this);
        // initData runs first so that dialogUtil and getHealthRecord exist before getData or any
        // tap can use them.
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
        getHealthRecord = new GetHealthRecord();
    }

    public void initView() {

        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("健康档案").setLeftOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }).setRightText(R.string.save).setRightTvOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });

        // Any stored value other than 男, including the empty default, selects female. In this
        // class sex_c marks the chosen option of a pair and sex_n the other.
        if (String.valueOf(SPUtils.get(getApplication(), Constants.Sex, "")).equals("男")) {
            girlC.setImageResource(R.mipmap.sex_n);
            boyC.setImageResource(R.mipmap.sex_c);
            sex = "男";
        } else {
            girlC.setImageResource(R.mipmap.sex_c);
            boyC.setImageResource(R.mipmap.sex_n);
            sex = "女";
        }

        // The fetch starts only after sex is set, because a successful response writes the current
        // value of sex back to preferences.
        getData();

    }

    public void getData() {

        // Shows a progress dialog that both callbacks below dismiss.
        CustomProgress.showProgress(HealthRecordActivity.this, "获取数据中...", false, null);
        // When nothing is stored, the user ID falls back to 0 and the token to an empty string.
        // Both are sent as text.
        OkHttpUtils.get()
                .url(URIUnifiedList.getHealthRecord)
                .addParams("userID", String.valueOf(SPUtils.get(HealthRecordActivity.this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(HealthRecordActivity.this, Constants.Token, "")))
                .build()
                .execute(new HealthRecordCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        Log.i("TAG", "1");
                        // A toast appears only when the device has no network. Other failures are
                        // only logged.
                        if (!AppTools.isNetworkAvailable(HealthRecordActivity.this)) {
                            Toast.makeText(HealthRecordActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(GetHealthRecord response) {
                        CustomProgress.dissmiss();
                        // A non-200 code only closes the progress dialog. On 200, the current sex
                        // is stored even if data is null, and the views are filled only when data
                        // is present, by messaging the handler.
                        if (response.getCode() == 200) {
                            SPUtils.put(HealthRecordActivity.this.getApplicationContext(), Constants.Sex, sex);
                            if (response.getData() != null) {
                                getHealthRecord = response;
                                Message message = new Message();
                                message.what = 200;
                                myHandler.sendMessage(message);
                            }
                        }
                    }

                });
    }

    /**
     * Reads age, height, weight and name as the text currently shown, not from getHealthRecord.
     * Sex and history come from the fields that the taps keep up to date.
     */
    public void sendData() {
        CustomProgress.showProgress(HealthRecordActivity.this, "更新数据中...", false, null);
        // MarriageStatu is sent as an empty string when no record data exists. Sign, Contents and
        // HelpSeekContents are always sent empty.
        PostFormBuilder builder = (PostFormBuilder) OkHttpUtils
                .post()
                .url(URIUnifiedList.UpdateHealthRecord)
                .addParams("Age", age.getText().toString())
                .addParams("Sign", "")
                .addParams("Height", height.getText().toString())
                .addParams("Weight", weight.getText().toString())
                .addParams("MarriageStatu", getHealthRecord.getData() == null ? "" : getHealthRecord.getData().getMarriageStatu())
                .addParams("IllnessStatu", history)
                .addParams("Contents", "")
                .addParams("HelpSeekContents", "")
                .addParams("UserID", String.valueOf(SPUtils.get(HealthRecordActivity.this, Constants.UserID, 0)))
                .addParams("NickName", name.getText().toString())
                .addParams("Sex", sex)
                .addHeader("Token", String.valueOf(SPUtils.get(HealthRecordActivity.this, Constants.Token, "")));
        builder.build().execute(new UpdatePersonInfoCallback() {

            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(HealthRecordActivity.this)) {
                    Toast.makeText(HealthRecordActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(UpdatePersonInfo response) {
                CustomProgress.dissmiss();
                // On 200, the trimmed name and the sex become the stored NickName and Sex. In
                // either case the server's message is shown as a short toast.
                if (response.getCode() == 200) {
                    SPUtils.put(HealthRecordActivity.this.getApplicationContext(), Constants.NickName, name.getText().toString().trim());
                    SPUtils.put(HealthRecordActivity.this.getApplicationContext(), Constants.Sex, sex);
                    L.TShort(getApplicationContext(), response.getMessage());
                } else
                    L.TShort(getApplicationContext(), response.getMessage());
            }
        });
    }

    /**
     * what 1, 2 and 3 expect obj to be a String and write it into height, weight or age. what 200
     * fills the whole form from getHealthRecord. Any other what value falls through to the base
     * handler only.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    Log.i("TAG", (String) msg.obj);
                    height.setText((String) msg.obj);
                    break;
                case 2:
                    weight.setText((String) msg.obj);
                    break;
                case 3:
                    age.setText((String) msg.obj);
                    break;
                // Case 200 relies on getHealthRecord.getData() being non-null, which getData
                // checks before it sends this message. The avatar URL and both name views come
                // from preferences, not from the record.
                case 200:
                    Glide.with(getApplicationContext()).load(String.valueOf(SPUtils.get(HealthRecordActivity.this.getApplicationContext(), Constants.HeadPic, ""))).into(pic);
                    nickname.setText(String.valueOf(SPUtils.get(getApplication(), Constants.NickName, "")));
                    name.setText(String.valueOf(SPUtils.get(HealthRecordActivity.this.getApplicationContext(), Constants.NickName, "")));
                    age.setText(String.valueOf(getHealthRecord.getData().getAge()));
                    height.setText(String.valueOf(getHealthRecord.getData().getHeight()));
                    weight.setText(String.valueOf(getHealthRecord.getData().getWeight()));
                    // Anything other than 未婚, including a null status (String.valueOf gives
                    // "null"), is shown and stored as 已婚. After this step the record holds one of
                    // exactly two values for sendData to post.
                    if (String.valueOf(getHealthRecord.getData().getMarriageStatu()).equals("未婚")) {
                        marriedC.setImageResource(R.mipmap.sex_n);
                        spinsterhoodC.setImageResource(R.mipmap.sex_c);
                        getHealthRecord.getData().setMarriageStatu("未婚");
                    } else {
                        spinsterhoodC.setImageResource(R.mipmap.sex_n);
                        marriedC.setImageResource(R.mipmap.sex_c);
                        getHealthRecord.getData().setMarriageStatu("已婚");
                    }
                    // Same rule for illness: only 无 keeps history at 无, and any other value, null
                    // included, sets it to 有.
                    if (String.valueOf(getHealthRecord.getData().getIllnessStatu()).equals("无")) {
                        yesC.setImageResource(R.mipmap.sex_n);
                        noC.setImageResource(R.mipmap.sex_c);
                        history = "无";
                    } else {
                        noC.setImageResource(R.mipmap.sex_n);
                        yesC.setImageResource(R.mipmap.sex_c);
                        history = "有";
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is being destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * These nine IDs match the views that the binder wires to this method.
     */
    @OnClick({R.id.r_height, R.id.r_weight, R.id.girl, R.id.boy, R.id.r_age, R.id.married, R.id.spinsterhood, R.id.yes, R.id.no})
    public void onClick(View view) {
        // Each branch only changes what is on screen and the in-memory fields. Nothing reaches the
        // server until sendData runs.
        switch (view.getId()) {
            case R.id.r_height:

                // Height, weight and age are not changed here. They change when myHandler receives
                // what 1, 2 or 3 with the chosen value.
                dialogUtil.getWheelDialog(HealthRecordActivity.this, LWheelDialog.LWheelDialogType.Height, null, myHandler);
                break;
            case R.id.r_weight:

                dialogUtil.getWheelDialog(HealthRecordActivity.this, LWheelDialog.LWheelDialogType.Weight, null, myHandler);
                break;
            // Each option of a pair sets its own check image to sex_c and the other's to sex_n,
            // keeping exactly one of the two marked.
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
            case R.id.r_age:

                dialogUtil.getWheelDialog(HealthRecordActivity.this, LWheelDialog.LWheelDialogType.Age, null, myHandler);
                break;
            case R.id.married:
                spinsterhoodC.setImageResource(R.mipmap.sex_n);
                marriedC.setImageResource(R.mipmap.sex_c);
                // A tap before the record has loaded creates an empty DataBean so the choice can
                // be stored and sent. A later successful getData replaces getHealthRecord, and
                // this choice with it.
                if (getHealthRecord.getData() == null) {
                    getHealthRecord.setData(new GetHealthRecord.DataBean());
                }
                getHealthRecord.getData().setMarriageStatu("已婚");
                break;
            case R.id.spinsterhood:
                marriedC.setImageResource(R.mipmap.sex_n);
                spinsterhoodC.setImageResource(R.mipmap.sex_c);
                if (getHealthRecord.getData() == null) {
                    getHealthRecord.setData(new GetHealthRecord.DataBean());
                }
                getHealthRecord.getData().setMarriageStatu("未婚");
                break;

            // Yes and no set history to 有 and 无, the values that sendData posts as IllnessStatu.
            case R.id.yes:
                noC.setImageResource(R.mipmap.sex_n);
                yesC.setImageResource(R.mipmap.sex_c);
                history = "有";
                break;
            case R.id.no:
                yesC.setImageResource(R.mipmap.sex_n);
                noC.setImageResource(R.mipmap.sex_c);
                history = "无";
                break;
        }
    }
}
