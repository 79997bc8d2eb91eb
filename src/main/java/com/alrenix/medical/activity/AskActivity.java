/*
 * Shows the questions asked about the product whose ID is in MyApplication.productID, as a paged
 * list. onCreate wires the list and its refresh and load-more callbacks, then calls getData, which
 * fetches page mCount with the saved token. The callback either replaces the list (page 1) or
 * appends to it. Tapping a question opens AskDetailActivity, the ask button opens AskAllActivity
 * and back opens ProductScienceActivity, and each of these finishes this screen.
 */
package com.alrenix.medical.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alrenix.medical.Callback.AskListCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.AskViewAdapter;
import com.alrenix.medical.entity.AskList;
import com.alrenix.medical.http.URIUnifiedList;
import com.alrenix.medical.recycle.PullLoadMoreRecyclerView;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Describe:问大家 — the current product's questions
 */
public class AskActivity extends BaseActivity {
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private AskViewAdapter askViewAdapter;
    /**
     * The adapter is built on this same list, and getData clears and refills it in place before
     * handing it to setDatas again.
     */
    private List<AskList.DataBean.ItemsBean> askItems = new ArrayList<>();
    /**
     * Page to request next: refresh resets it to 1 and load-more raises it before the request, so
     * a failed request has to lower it back.
     */
    private int mCount = 1;//当前页码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask);
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("问大家").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setGridLayout(1);
        askViewAdapter = new AskViewAdapter(this, askItems);
        askViewAdapter.setmOnItemClickListener(new AskViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(AskActivity.this, AskDetailActivity.class);
                // The ID is passed as a string extra together with the question text, both read by
                // position from askItems.
                intent.putExtra("questionID", String.valueOf(askItems.get(i).getID()));
                intent.putExtra("question", askItems.get(i).getQuestion());
                startActivity(intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int i) {
            }
        });
        mPullLoadMoreRecyclerView.setAdapter(askViewAdapter);
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mCount = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Example: with page 2 loaded, load-more asks for page 3. If that fails or returns
                // a non-200 code, the callbacks step mCount back to 2, so the next load-more asks
                // for page 3 again.
                mCount++;
                getData();
            }
        });
        findViewById(R.id.wask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AskActivity.this, AskAllActivity.class));
                finish();
            }
        });
        getData();
    }

    public void getData() {
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetQuestionList)
                .addParams("productID", MyApplication.productID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new AskListCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Stops the refresh or load-more indicator whether or not the request
                        // worked.
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        // Undoes the load-more increment; page 1 is never lowered, so mCount stays
                        // at 1 or more.
                        if (mCount > 1) {
                            mCount--;
                        }
                        // The toast appears only when the device has no network; other errors are
                        // only logged.
                        if (!AppTools.isNetworkAvailable(AskActivity.this)) {
                            Toast.makeText(AskActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("AskActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(AskList response) {
                        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
                        if (response.getCode() != 200) {
                            L.TShort(AskActivity.this, response.getMessage());
                            if (mCount > 1) {
                                mCount--;
                            }
                            return;
                        }
                        // Page 1 replaces the list, so a refresh drops earlier pages. A later page
                        // with no items shows a "no more data" notice and leaves the list
                        // unchanged.
                        if (mCount == 1) {
                            askItems.clear();
                        } else if (response.getData().getItems().size() == 0) {
                            L.TShort(AskActivity.this, "没有更多数据");
                        }
                        askItems.addAll(response.getData().getItems());
                        askViewAdapter.setDatas(askItems);
                    }
                });
    }

    private void back() {
        // Back starts ProductScienceActivity instead of returning to whichever screen lies below.
        startActivity(new Intent(this, ProductScienceActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeats and other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
