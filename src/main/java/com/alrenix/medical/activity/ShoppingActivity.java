/*
 * Shop home screen that loads a product list and a banner set from the server with a single GET,
 * then shows them. onCreate binds views, then initData opens a progress dialog and attaches an
 * empty adapter, then initView sets up the title bar and list layout and starts the request. On
 * success the product list is handed to the adapter through myHandler, and the banners are put
 * straight into the looping pager. Tapping a product stores its ID, image and title in static
 * MyApplication fields and opens ProductDetailsActivity, which gets nothing through the intent.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alrenix.medical.Callback.ShoppingCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.PicAdapter;
import com.alrenix.medical.adapter.ShoppingViewAdapter;
import com.alrenix.medical.entity.ShoppingList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.viewpager.CircleIndicator;
import com.alrenix.medical.viewpager.LoopViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类名：商城首页
 */

public class ShoppingActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    LoopViewPager viewpager;
    @Bind(R.id.indicator)
    CircleIndicator indicator;
    @Bind(R.id.rl_banner)
    RelativeLayout rlBanner;
    @Bind(R.id.shopping)
    LinearLayout shopping;
    @Bind(R.id.shopping_recyclerview)
    NoScrollRecycleView shoppingRecyclerview;

    /**
     * Replaced by the server's list on a non-empty response; the item-click handler indexes this
     * list by adapter position, so it must stay the same list given to the adapter.
     */
    private List<ShoppingList.ProductList> productList;

    private ShoppingViewAdapter shoppingViewAdapter;
    Intent tIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);
        // initData must run first: initView calls setOrientation5, which uses shoppingViewAdapter,
        // and that adapter is only created in initData.
        initData();
        initView();
    }

    public void initView() {

        new Titlebulder(this)
                .setLeftImage(R.mipmap.arrowleft)
                .setTitleName("商城首页")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShoppingActivity.this.finish();
                    }
                });
        setOrientation5();
        getData();
    }

    public void initData() {
        // The dialog is not cancelable; getData's callbacks dismiss it on both error and response.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        productList = new ArrayList<ShoppingList.ProductList>();
        // The adapter starts with null data, so the list stays empty until myHandler passes it
        // productList.
        shoppingViewAdapter = new ShoppingViewAdapter(this, null);
        shoppingRecyclerview.setAdapter(shoppingViewAdapter);
    }

    /*列表数据的获取*/
    public void getData() {
        // The saved token goes in a Token header, or an empty string when none is stored.
        OkHttpUtils.get()
                .url(URIUnifiedList.Shopping)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new ShoppingCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        e.printStackTrace();
                        // A toast appears only when the network is down; any other failure just
                        // prints its stack trace.
                        if (!AppTools.isNetworkAvailable(ShoppingActivity.this))
                            Toast.makeText(ShoppingActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(ShoppingList response) {
                        if (response.getCode() == 200) {
                            // An empty product list leaves the adapter untouched and productList
                            // as the empty ArrayList from initData.
                            if (response.getData().getProductList().size() != 0) {
                                productList = response.getData().getProductList();
                                // The list reaches the adapter by a what=1 message to myHandler
                                // rather than by a direct setDatas call here.
                                Message message = new Message();
                                message.what = 1;
                                myHandler.sendMessage(message);
                            }
                            // Banners are checked apart from products, so a response with banners
                            // but no products still fills the pager.
                            if (response.getData().getBanner().size() != 0) {
                                viewpager.setAdapter(new PicAdapter(ShoppingActivity.this, response.getData().getBanner()));
                                indicator.setViewPager(viewpager);
                            }
                        } else {
                            L.TShort(ShoppingActivity.this, response.getMessage());
                        }
                        // Runs after both the success and the error-code branch, so the dialog
                        // always closes once a response is parsed.
                        CustomProgress.dissmiss();
                    }
                });

    }

    /**
     * Built with the no-argument constructor while the activity is created, so it runs on the main
     * thread's looper; only what=1 does anything, and it hands productList to the adapter.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    L.i("LVPIIN", productList.toString());
                    shoppingViewAdapter.setDatas(productList);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Gives the list a vertical, non-reversed FullyLinearLayoutManager and the default item
     * animator, then registers the tap handler on the adapter.
     */
    public void setOrientation5() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, FullyLinearLayoutManager.VERTICAL, false);
        shoppingRecyclerview.setLayoutManager(linearLayoutManager);
        shoppingRecyclerview.setItemAnimator(new DefaultItemAnimator());
        shoppingViewAdapter.setmOnItemClickListener(new ShoppingViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The chosen product is passed through static fields on MyApplication, because the
                // intent below carries no extras.
                MyApplication.productID = String.valueOf(productList.get(postion).getID());
                MyApplication.PImg = String.valueOf(productList.get(postion).getFMPic());
                MyApplication.PTitle = productList.get(postion).getTitle();
                // Shows the product ID that was just stored before opening the details screen.
                Toast.makeText(ShoppingActivity.this, MyApplication.productID, Toast.LENGTH_SHORT).show();
                tIntent = new Intent(ShoppingActivity.this, ProductDetailsActivity.class);
                ShoppingActivity.this.startActivity(tIntent);
            }

            @Override
            public void onItemLongClick(View view, int postion) {

            }
        });
    }
}
