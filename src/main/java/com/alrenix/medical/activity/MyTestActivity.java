/*
 * Lists the self-test types for the logged-in user. onCreate sets up the list and calls getData,
 * which shows a progress dialog and requests the list with the saved token. On a 200 code it keeps
 * the whole response and hands its data to the adapter. Tapping a row opens MyTestDetailActivity
 * with that row's type ID.
 */
package com.alrenix.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alrenix.medical.Callback.MyTestCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.TestLeftViewAdapter;
import com.alrenix.medical.entity.MyTestList;
import com.alrenix.medical.http.URIUnifiedList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 类名：我的自测 (测试类型列表)
 */
public class MyTestActivity extends BaseActivity {

    private TestLeftViewAdapter testLeftViewAdapter;
    /**
     * Last successful response; the click handler reads IDs from it by position, so the tapped row
     * and the ID come from the same data the adapter shows.
     */
    private MyTestList myTestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytest);
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("我的自测")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.test_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no list; getData supplies one through setDatas once the response
        // arrives.
        testLeftViewAdapter = new TestLeftViewAdapter(this, null);
        testLeftViewAdapter.setmOnItemClickListener(new TestLeftViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyTestActivity.this, MyTestDetailActivity.class);
                // The type ID travels as a string extra named childTypeID.
                intent.putExtra("childTypeID", String.valueOf(myTestList.getData().get(position).getID()));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.setAdapter(testLeftViewAdapter);
        getData();
    }

    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils.get()
                .url(URIUnifiedList.MyTest)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new MyTestCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The progress dialog is dismissed in both callbacks, whatever the
                        // outcome.
                        CustomProgress.dissmiss();
                        // Only a missing network is reported to the user; other failures just
                        // close the dialog.
                        if (!AppTools.isNetworkAvailable(MyTestActivity.this)) {
                            Toast.makeText(MyTestActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(MyTestList response) {
                        CustomProgress.dissmiss();
                        // A non-200 code shows the server's message and leaves any list already
                        // shown in place.
                        if (response.getCode() == 200) {
                            myTestList = response;
                            testLeftViewAdapter.setDatas(response.getData());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }
}
