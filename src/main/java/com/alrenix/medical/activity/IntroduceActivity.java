/*
 * Shows an introduction screen: one GET request fetches an info record whose texts and logo fill
 * the view fields, and three header rows expand or collapse their sections. onCreate binds the
 * views, and initView sets the title bar and calls getData. The request callback keeps a
 * successful response in introduceInfo and posts message 1 to myHandler, which copies the record
 * into the views. The handler and the click code share the bound fields, which become null after
 * onDestroy unbinds them.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.IntroduceInfoCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.IntroduceInfo;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class IntroduceActivity extends BaseActivity {
    @Bind(R.id.i_content)
    LinearLayout iContent;
    @Bind(R.id.l_content)
    LinearLayout lContent;
    @Bind(R.id.i_arrowright)
    ImageView iArrowright;
    @Bind(R.id.i_arrowdown)
    ImageView iArrowdown;
    @Bind(R.id.l_arrowright)
    ImageView lArrowright;
    @Bind(R.id.l_arrowdown)
    ImageView lArrowdown;
    @Bind(R.id.functionContents)
    TextView functionContents;
    @Bind(R.id.brandContents)
    TextView brandContents;
    @Bind(R.id.cantact_people)
    TextView cantactPeople;
    @Bind(R.id.cantact_phone)
    TextView cantactPhone;
    @Bind(R.id.contact_address)
    TextView contactAddress;
    @Bind(R.id.l_contact)
    LinearLayout lContact;
    @Bind(R.id.c_arrowright)
    ImageView cArrowright;
    @Bind(R.id.c_arrowdown)
    ImageView cArrowdown;
    @Bind(R.id.r_cantact)
    RelativeLayout rCantact;
    @Bind(R.id.pic)
    ImageView pic;
    private Intent i;
    private Utils dialogUtil;
    /**
     * Holds the last response with code 200. It is written before message 1 is posted, so the
     * handler never reads it before it is set.
     */
    private IntroduceInfo introduceInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up every required id
        // and fails on a missing one. initView then starts the request, so the fields exist when
        // results arrive.
        setContentView(R.layout.activity_introduce);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
    }

    public void initView() {
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft)
                .setTitleName("康和苑简介")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        getData();
    }

    public void getData() {
        // Both callbacks dismiss this dialog as their first step, on success and on failure alike.
        CustomProgress.showProgress(IntroduceActivity.this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.getIntroduceInfo)
                .addHeader("Token", String.valueOf(SPUtils.get(IntroduceActivity.this, Constants.Token, "")))
                .build()
                .execute(new IntroduceInfoCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast picks its text by connectivity: no network gives one message,
                        // and any other failure gives the generic failure message.
                        if (!AppTools.isNetworkAvailable(IntroduceActivity.this)) {
                            Toast.makeText(IntroduceActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(IntroduceActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(IntroduceInfo response) {
                        CustomProgress.dissmiss();
                        // Only code 200 stores the data and posts a message. Any other code passes
                        // the server's message to L.TShort and leaves the fields as they were.
                        if (response.getCode() == 200) {
                            introduceInfo = response;
                            Message message = new Message();
                            message.what = 1;
                            myHandler.sendMessage(message);
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * The handler is created in a field initializer, so it is tied to the looper of the thread
     * that constructs the activity. Only what == 1 is handled.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // brandContents is null once onDestroy has run ButterKnife.unbind, so a late
                    // message is dropped instead of writing to unbound views.
                    if (brandContents == null) {
                        break;
                    }
                    brandContents.setText(introduceInfo.getData().getBrandContents());
                    functionContents.setText(introduceInfo.getData().getFunctionContents());
                    cantactPhone.setText(introduceInfo.getData().getPhone());
                    cantactPeople.setText(introduceInfo.getData().getContract());
                    contactAddress.setText(introduceInfo.getData().getAddress());
                    // The placeholder drawable shows until the logo URL has loaded.
                    Glide.with(IntroduceActivity.this)
                            .load(introduceInfo.getData().getLogoPic())
                            .placeholder(R.drawable.image_general)
                            .into(pic);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Each of the three rows toggles its own section and reads the right arrow's visibility as the
     * current state. If the right arrow is showing, the down arrow and the content appear and the
     * right arrow goes; otherwise the reverse happens, so two clicks restore the starting state.
     * r_cantact controls lContact.
     */
    @OnClick({R.id.r_introduce, R.id.l_think, R.id.r_cantact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.r_introduce:
                if (iArrowright.getVisibility() == View.VISIBLE) {
                    iArrowdown.setVisibility(View.VISIBLE);
                    iArrowright.setVisibility(View.GONE);
                    iContent.setVisibility(View.VISIBLE);
                } else {
                    iArrowdown.setVisibility(View.GONE);
                    iArrowright.setVisibility(View.VISIBLE);
                    iContent.setVisibility(View.GONE);
                }
                break;
            case R.id.l_think:
                if (lArrowright.getVisibility() == View.VISIBLE) {
                    lArrowdown.setVisibility(View.VISIBLE);
                    lArrowright.setVisibility(View.GONE);
                    lContent.setVisibility(View.VISIBLE);
                } else {
                    lArrowdown.setVisibility(View.GONE);
                    lArrowright.setVisibility(View.VISIBLE);
                    lContent.setVisibility(View.GONE);
                }
                break;
            case R.id.r_cantact:
                if (cArrowright.getVisibility() == View.VISIBLE) {
                    cArrowdown.setVisibility(View.VISIBLE);
                    cArrowright.setVisibility(View.GONE);
                    lContact.setVisibility(View.VISIBLE);
                } else {
                    cArrowdown.setVisibility(View.GONE);
                    cArrowright.setVisibility(View.VISIBLE);
                    lContact.setVisibility(View.GONE);
                }
                break;
        }
    }


}
