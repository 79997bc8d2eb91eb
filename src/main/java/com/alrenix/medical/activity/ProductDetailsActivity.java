/*
 * Shows one product's details by fetching data for the id held in MyApplication.productID, sending
 * the saved token as a header. It then fills the author name, time, text and picture, the coupon
 * list and the picture list. onCreate binds the views, builds both adapters with no data, sets
 * their layout managers and starts the request. A successful response is stored in productScience
 * and passed to myHandler, which updates the views on the main thread. The click handler scrolls
 * to the top, closes the screen, or opens the consult or cart screen.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrenix.medical.Callback.ProductScienceCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.ProductImgViewAdapter;
import com.alrenix.medical.adapter.ProductTicketXViewAdapter;
import com.alrenix.medical.entity.ProductScience;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.MyScrollView;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 产品详情aty
 */
public class ProductDetailsActivity extends BaseActivity {

    @Bind(R.id.consult)
    RelativeLayout consult;
    @Bind(R.id.shopping)
    LinearLayout shopping;
    @Bind(R.id.head_pic)
    NoScrollRecycleView headPic;
    @Bind(R.id.ticketrecycleviewx)
    NoScrollRecycleView ticketrecycleviewx;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.insertTime)
    TextView insertTime;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.all_comment)
    Button allComment;
    @Bind(R.id.topScorll)
    MyScrollView topScorll;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.up)
    LinearLayout up;
    private ProductImgViewAdapter productImgViewAdapter;
    private ProductTicketXViewAdapter productTicketXViewAdapter;

    /**
     * Holds the last response whose code was 200 and whose data was non-null; myHandler reads it
     * only after such a response.
     */
    private ProductScience productScience;

    /**
     * Reused by onClick for each screen it launches.
     */
    Intent tIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetails);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout; initData needs headPic and ticketrecycleviewx to be set.
        ButterKnife.bind(this);
        // initData must come before initView: both setOrientation methods call
        // setmOnItemClickListener on productTicketXViewAdapter, which initData creates.
        initData();
        initView();
    }

    private void initData() {

        // Both adapters start with null data and receive lists later through setDatas in
        // myHandler.
        productImgViewAdapter = new ProductImgViewAdapter(this, null);
        headPic.setAdapter(productImgViewAdapter);

        productTicketXViewAdapter = new ProductTicketXViewAdapter(this, null);
        ticketrecycleviewx.setAdapter(productTicketXViewAdapter);

    }

    private void initView() {

        setOrientation4();
        setOrientation5();
        getData();

    }

    public void setOrientation4() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ticketrecycleviewx.setLayoutManager(linearLayoutManager);
        ticketrecycleviewx.setItemAnimator(new DefaultItemAnimator());
        // Item clicks on the coupon list only write a log line; long clicks do nothing.
        productTicketXViewAdapter.setmOnItemClickListener(new ProductTicketXViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Log.i("TAG", "4");
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });

    }

    public void setOrientation5() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // headPic gets the same vertical layout as the coupon list.
        headPic.setLayoutManager(linearLayoutManager);
        headPic.setItemAnimator(new DefaultItemAnimator());
        productTicketXViewAdapter.setmOnItemClickListener(new ProductTicketXViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Log.i("TAG", "4" + postion);
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null, so a handler message that arrives late sees name
        // as null and skips the updates.
        ButterKnife.unbind(this);
    }


    public void getData() {
        // The progress dialog can't be cancelled (false) and is dismissed in both callbacks.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.GetProductInfo)
                .addParams("productID", MyApplication.productID)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new ProductScienceCallback() {
            @Override
            public void onError(Call call, Exception e) {

                // The toast appears only when no network is available; every other failure is just
                // logged.
                CustomProgress.dissmiss();
                if (!AppTools.isNetworkAvailable(ProductDetailsActivity.this))
                    Toast.makeText(ProductDetailsActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                L.i("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(ProductScience response) {
                CustomProgress.dissmiss();
                L.i("DEVLOG", "+++++++++++++++++++++++++++++++++++++++++++++++++++");
                // Code 200 with null data shows the success toast but changes nothing; any other
                // code shows the empty-data toast.
                if (response.getCode() == 200) {
                    Toast.makeText(ProductDetailsActivity.this, "拿到数据", Toast.LENGTH_SHORT).show();
                    if (response.getData() != null) {
                        productScience = response;
                        // Hands the view updates to myHandler as message 1; no other message value
                        // does anything.
                        myHandler.sendEmptyMessage(1);
                    }
                } else {
                    Toast.makeText(ProductDetailsActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
                }
            }


        });


    }


    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // name is null once onDestroy has unbound the views, so the updates are
                    // skipped.
                    if (name == null) {
                        break;
                    }
                    // Appending "" makes a null user name display as the text "null".
                    name.setText(productScience.getData().getPl().getUserName() + "");
                    insertTime.setText(productScience.getData().getPl().getInsertTime());
                    content.setText(productScience.getData().getPl().getContents());
                    Glide.with(ProductDetailsActivity.this).load(productScience.getData().getPl().getUserPic()).placeholder(R.drawable.image_general).into(pic);

                    // Stores the price app-wide as text, for example a price of 12.5 becomes
                    // "12.5".
                    MyApplication.Price = productScience.getData().getPrice()+"";

                    // The coupon list is replaced only when non-empty; an empty list leaves the
                    // adapter with its earlier data, which is null at first.
                    if (productScience.getData().getCouponList().size() != 0) {
                        productTicketXViewAdapter.setDatas(productScience.getData().getCouponList());
                    }

                    // getPics returns an array, so its length is checked rather than size.
                    if (productScience.getData().getPics().length != 0) {

                        productImgViewAdapter.setDatas(productScience.getData().getPics());

                    }

                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * The view binder routes clicks on these four ids here, with debouncing.
     */
    @OnClick({R.id.up, R.id.consult, R.id.shopping, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up:
                // FOCUS_UP makes fullScroll jump to the top of the scroll view.
                topScorll.fullScroll(topScorll.FOCUS_UP);//滚动到顶部
                break;
            case R.id.back:
                finish();
                break;
            case R.id.consult:

                // The new screen opens on top, so this activity stays on the back stack and is
                // still there when the user goes back.
                tIntent = new Intent(this, QuickZxActivity.class);
                startActivity(tIntent);
                break;
            case R.id.shopping:
                tIntent = new Intent(this, ShoppingCartActivity.class);
                startActivity(tIntent);
                break;
        }
    }
}
