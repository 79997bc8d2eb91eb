/*
 * Shows the user's customer service contact: a name, a head picture and a code picture. On create
 * it sends a GET request with the stored user id and token. A valid reply is kept in quickZx and
 * handed to a Handler through message 200. The Handler fills the text view and loads both pictures
 * with Glide, showing a placeholder until each image arrives.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.QuickZxCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.QuickZx;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class QuickZxActivity extends BaseActivity {

    @Bind(R.id.hpic)
    ImageView hpic;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.keep)
    TextView keep;
    @Bind(R.id.pic)
    ImageView pic;

    private Utils dialogUtil;
    private Intent i;

    private QuickZx quickZx;

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * views.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // name becomes null after unbind, so a reply that arrives after the screen is
                    // destroyed is ignored instead of touching released views.
                    if (name == null) {
                        break;
                    }
                    name.setText(quickZx.getData().getName());
                    Glide
                            .with(QuickZxActivity.this)
                            .load(quickZx.getData().getHeadPic())
                            .placeholder(R.drawable.image_general)
                            .into(hpic);
                    Glide
                            .with(QuickZxActivity.this)
                            .load(quickZx.getData().getCodePic())
                            .placeholder(R.drawable.image_general)
                            .into(pic);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qzx);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {

        dialogUtil = new Utils();

        quickZx = new QuickZx();

    }

    public void initView() {
        getData();
    }

    /**
     * Shows a progress dialog that both callbacks dismiss. userID falls back to 0 and Token to an
     * empty string when they are not stored.
     */
    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()//
                .url(URIUnifiedList.getMyCustomerService)//
                .addParams("userID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new QuickZxCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(QuickZxActivity.this)) {
                            Toast.makeText(QuickZxActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(QuickZx response) {
                        CustomProgress.dissmiss();
                        // Only a code of 200 with a non-null data object updates the screen; any
                        // other reply just closes the progress dialog.
                        if (response.getCode() == 200 && response.getData() != null) {
                            quickZx = response;
                            myHandler.sendEmptyMessage(200);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
