/*
 * Shows one product's detail page. On creation it fetches the product named by the app-wide
 * MyApplication.productID and fills text, images and three lists (coupons, recommended products
 * and questions) from the response. The network callback stores the response in productScience and
 * posts message 1 to myHandler, which does all of the view updates. The collection request, the
 * all-comment link and the list click handlers later read that same productScience. Header taps
 * arrive through onClick, and sharing first passes a location-permission check before opening the
 * share panel, with umShareListener reporting the outcome.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.alrenix.medical.Callback.ProductScienceCallback;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.MyRecomendViewAdapter;
import com.alrenix.medical.adapter.ProductAskViewXAdapter;
import com.alrenix.medical.adapter.ProductTicketXViewAdapter;
import com.alrenix.medical.entity.ProductScience;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.MyScrollView;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductScienceActivity extends BaseActivity {


    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.my_recommend_recyclerview)
    RecyclerView myRecommendRecyclerview;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.askall)
    RelativeLayout askall;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.type)
    TextView type;
    @Bind(R.id.function)
    TextView function;


    @Bind(R.id.ticketrecycleviewx)
    NoScrollRecycleView ticketrecycleviewx;
    private ProductTicketXViewAdapter productTicketXViewAdapter;


    private MyRecomendViewAdapter myRecomendViewAdapter;
    private List<String> dataList;
    private int requestCode;
    @Bind(R.id.name)
    TextView name;

    private Utils dialogUtil;
    private ProductScience productScience;

    @Bind(R.id.bottom_pic)
    ImageView bottomPic;
    @Bind(R.id.bottom_scrollview)
    MyScrollView bottomScrollview;
    @Bind(R.id.askrecycleviewx)
    NoScrollRecycleView askrecycleviewx;
    @Bind(R.id.collection)
    RelativeLayout collection;
    @Bind(R.id.insertTime)
    TextView insertTime;
    @Bind(R.id.head_pic)
    ImageView headPic;
    @Bind(R.id.topScorll)
    MyScrollView topScorll;
    /**
     * Reused by every navigation path; each path assigns a fresh Intent before starting it.
     */
    private Intent i;

    private ProductAskViewXAdapter productAskViewXAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productscience);
        // bind must follow setContentView so the views exist to be looked up. initData must run
        // before initView, because the setOrientation methods attach click listeners to the
        // adapters that initData creates and would hit null adapters otherwise.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        bottomScrollview.smoothScrollBy(0, 20);
        dialogUtil = new Utils();
        dataList = new ArrayList<String>();
        // Starting from an empty object, rather than null, lets SendDoCollection and the
        // all_comment case test getData() for null before any response has arrived.
        productScience = new ProductScience();
        // The adapters start with null data; the handler's message 1 hands them the lists from the
        // response later.
        myRecomendViewAdapter = new MyRecomendViewAdapter(ProductScienceActivity.this, null);
        myRecommendRecyclerview.setAdapter(myRecomendViewAdapter);

        productAskViewXAdapter = new ProductAskViewXAdapter(ProductScienceActivity.this, null);
        askrecycleviewx.setAdapter(productAskViewXAdapter);
        productTicketXViewAdapter = new ProductTicketXViewAdapter(ProductScienceActivity.this, null);
        ticketrecycleviewx.setAdapter(productTicketXViewAdapter);
    }

    public void initView() {
        // The layout managers and item click listeners for all three lists are set up before the
        // request is sent.
        setOrientation1();
        setOrientation3();
        setOrientation4();
        getData();

    }

    public void getData() {
        // The progress dialog stays up until one of the two callbacks below dismisses it.
        CustomProgress.showProgress(ProductScienceActivity.this, "获取数据中...", false, null);

        // The product id comes from the app-wide MyApplication.productID field, not from the
        // intent. The saved login token, or an empty string if none is stored, goes in the Token
        // header.
        OkHttpUtils.get().url(URIUnifiedList.GetProductInfo)
                .addParams("productID", MyApplication.productID)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new ProductScienceCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The dialog is dismissed first so it never outlives a failed request. The
                        // toast appears only when no network is available; other failures are only
                        // logged.
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(ProductScienceActivity.this)) {
                            Toast.makeText(ProductScienceActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(ProductScience response) {
                        CustomProgress.dissmiss();
                        L.i("LVPIN", "+++++++++++++++++++++++++++++++++++++++++++++++++++");

                        // Only a 200 code with non-null data triggers rendering. A 200 with null
                        // data still shows the success toast but leaves every view unchanged.
                        if (response.getCode() == 200) {
                            Toast.makeText(ProductScienceActivity.this, "拿到数据", Toast.LENGTH_SHORT).show();
                            if (response.getData() != null) {
                                productScience = response;
                                // productScience is assigned before the message is sent, so
                                // handleMessage reads the new response; all view updates go
                                // through that one message.
                                myHandler.sendEmptyMessage(1);
                            }

                        } else {
                            Toast.makeText(ProductScienceActivity.this, "数据为空", Toast.LENGTH_SHORT).show();

                        }
                    }
                });


    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the views.
     */
    private Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    title.setText(productScience.getData().getTitle());
                    type.setText("产品类型:" + productScience.getData().getType());
                    function.setText("食用方法:" + productScience.getData().getFunction());
                    // Copies the title, the labelled type and method text, and the cover image
                    // into MyApplication statics. They hold the same prefixed text shown on screen
                    // and stay set after this activity closes.
                    MyApplication.PTitle = productScience.getData().getTitle();
                    MyApplication.PType = String.valueOf("产品类型:" + productScience.getData().getType());
                    MyApplication.PFunction = String.valueOf("食用方法:" + productScience.getData().getFunction());
                    MyApplication.PImg = String.valueOf(productScience.getData().getFMPic());

                    // The single comment shown comes from getPl(): its user name, time and text
                    // fill name, insertTime and content, and its avatar loads into pic below.
                    name.setText(String.valueOf(productScience.getData().getPl().getUserName()));


                    insertTime.setText(productScience.getData().getPl().getInsertTime());

                    content.setText(productScience.getData().getPl().getContents());


                    // The header shows the first entry of getPics(), and the cover from getFMPic()
                    // goes to the bottom picture; each shows a placeholder while loading.
                    Glide.with(ProductScienceActivity.this)
                            .load(productScience.getData().getPics()[0])
                            .placeholder(R.drawable.image_general)
                            .into(headPic);
                    Glide.with(ProductScienceActivity.this)
                            .load(productScience.getData().getPl().getUserPic())
                            .placeholder(R.drawable.image_general)
                            .into(pic);

                    Glide.with(ProductScienceActivity.this)
                            .load(productScience.getData().getFMPic())
                            .placeholder(R.drawable.image_general)
                            .into(bottomPic);


                    // Each list is handed to its adapter only when non-empty; an empty list leaves
                    // that adapter with the null data from initData.
                    if (productScience.getData().getCouponList().size() != 0) {
                        productTicketXViewAdapter.setDatas(productScience.getData().getCouponList());
                    }
                    if (productScience.getData().getTjProduct().size() != 0) {
                        myRecomendViewAdapter.setDatas(productScience.getData().getTjProduct());
                    }

                    if (productScience.getData().getQuestionList().size() != 0) {
                        productAskViewXAdapter.setDatas(productScience.getData().getQuestionList());
                    }


                    break;
                default:


                    break;
            }
            super.handleMessage(msg);
        }

    };




    /**
     * Page counter read only by setList.
     */
    private int mCount = 1;

    /**
     * Counts permission-result callbacks; it is used only in the log line.
     */
    private int countn = 0;

    /**
     * Builds labels for indexes from (mCount - 1) * 5 up to mCount * 20, exclusive. With mCount 1
     * that is 0 to 19, giving twenty entries "Second0" to "Second19".
     */
    private List<String> setList() {
        List<String> dataList = new ArrayList<String>();
        int start = (mCount - 1) * 5;

        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }


    public void setOrientation1() {

        // The recommended products scroll horizontally.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        myRecommendRecyclerview.setLayoutManager(linearLayoutManager);
        myRecommendRecyclerview.setItemAnimator(new DefaultItemAnimator());
        myRecomendViewAdapter.setmOnItemClickListener(new MyRecomendViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opening a recommended product restarts this same activity. The clicked item's ID
                // is written to MyApplication.productID before startActivity, and the new
                // instance's getData reads it from there. finish removes the current page, so back
                // does not return to the previous product.
                i = new Intent(ProductScienceActivity.this, ProductScienceActivity.class);
                MyApplication.productID = String.valueOf(productScience.getData().getTjProduct().get(postion).getID());
                startActivity(i);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    public void setOrientation3() {

        // The question list is laid out vertically with FullyLinearLayoutManager.
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(ProductScienceActivity.this, LinearLayoutManager.VERTICAL, false);
        askrecycleviewx.setLayoutManager(linearLayoutManager);
        askrecycleviewx.setItemAnimator(new DefaultItemAnimator());
        productAskViewXAdapter.setmOnItemClickListener(new ProductAskViewXAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                i = new Intent(ProductScienceActivity.this, AskDetailActivity.class);
                // The question's ID (as a string) and its text go to AskDetailActivity as the
                // extras "questionID" and "question". postion indexes the same getQuestionList()
                // that was passed to the adapter.
                i.putExtra("questionID", String.valueOf(productScience.getData().getQuestionList().get(postion).getID()));
                i.putExtra("question", productScience.getData().getQuestionList().get(postion).getQuestion());
                startActivity(i);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    public void SendDoCollection() {
        // Returns without a request until a product response has been stored, because the product
        // ID sent as NewsID comes from it.
        if (productScience.getData() == null) {
            return;
        }
        CustomProgress.showProgress(ProductScienceActivity.this, "上传数据中...", false, null);
        // Posts the collect request with the fixed type value, the saved user ID (0 if none is
        // stored) and the product ID, using the same Token header as getData.
        OkHttpUtils
                .post()
                .url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "产品")
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("NewsID", String.valueOf(productScience.getData().getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();

                        if (!AppTools.isNetworkAvailable(ProductScienceActivity.this)){
                            Toast.makeText(ProductScienceActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }

                        L.e("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Success shows a fixed toast; any other code shows the server's own
                        // message.
                        if (response.getCode() == 200) {
                            L.TShort(ProductScienceActivity.this, "收藏成功");


                        } else {
                            L.TShort(ProductScienceActivity.this, response.getMessage());

                        }

                    }
                });

    }

    public void setOrientation4() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(ProductScienceActivity.this, LinearLayoutManager.VERTICAL, false);
        ticketrecycleviewx.setLayoutManager(linearLayoutManager);
        ticketrecycleviewx.setItemAnimator(new DefaultItemAnimator());
        productTicketXViewAdapter.setmOnItemClickListener(new ProductTicketXViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // A coupon tap only writes a log line.
                Log.i("TAG", "4");

            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the generated binder's unbind, after the base
        // teardown.
        ButterKnife.unbind(this);
    }

    /**
     * One handler serves all seven tapped views and is registered by the generated binder; the
     * case is chosen by the view's id.
     */
    @OnClick({R.id.up, R.id.askall, R.id.back, R.id.comment, R.id.share, R.id.collection, R.id.all_comment})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.up:
                // The up button scrolls both scroll views back to their top.
                topScorll.fullScroll(View.FOCUS_UP);

                bottomScrollview.fullScroll(View.FOCUS_UP);

                break;
            case R.id.askall:
                // The askall and comment cases open another screen and finish this one, so back
                // does not return here.
                i = new Intent(ProductScienceActivity.this, AskActivity.class);
                startActivity(i);
                finish();

                break;
            case R.id.back:
                finish();
                break;
            case R.id.comment:
                i = new Intent(ProductScienceActivity.this, PCommentActivity.class);
                startActivity(i);
                finish();

                break;
            case R.id.share:
                checkPermission();

                break;
            case R.id.collection:
                SendDoCollection();
                break;
            case R.id.all_comment:
                // Ignored until product data has arrived, because the product ID is passed as the
                // "ID" extra.
                if (productScience.getData() == null) {
                    break;
                }
                i = new Intent(ProductScienceActivity.this, CommentDetailActivity.class);
                i.putExtra("ID",String.valueOf(productScience.getData().getID()));
                startActivity(i);
                finish();

                break;
        }
    }


    public void checkPermission() {
        List<String> permissionsList = new ArrayList<String>();
        // On API 23 and above, any of the two location permissions not yet granted are requested
        // with code 100, and sharing then waits for onRequestPermissionsResult. If both are
        // already held, sharing starts at once. Below 23 the permissions are granted at install,
        // so it shares directly.
        if(Build.VERSION.SDK_INT>=23){
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (permissionsList.size() != 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            } else {
                doShare();
                Log.e("test", "permissionsList.size()==0");
            }
        }else{
            doShare();
        }

    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        countn++;
        Log.e("test", "onRequestPermissionsResult:" + countn);
        // Acts only on request code 100 with a non-empty result. It then re-checks both
        // permissions itself instead of reading grantResults, and shares only when both are held;
        // a denial ends without any message.
        if (requestCode == 100 && grantResults.length > 0) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                doShare();
            }
        }

    }

    /**
     * Opens the share panel limited to five platforms, with fixed text, title, target link and the
     * launcher image as media. The outcome is reported through umShareListener.
     */
    protected void doShare(){
        //友盟分享
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]
                {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ
                        , SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};
        UMImage image = new UMImage(ProductScienceActivity.this, R.mipmap.share_luncher);
        new ShareAction(this).setDisplayList(displaylist)
                .withText("一起来看看吧")
                .withTitle("示例商城")
                .withTargetUrl("https://wsq.umeng.com/communities/pro/home/")
                .withMedia(image)
                .setListenerList(umShareListener)
                .open();

    }

    /**
     * Reports each share outcome (success, failure or cancel) as a short toast, using the
     * application context rather than the activity.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            L.TShort(getApplicationContext()," 分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            L.TShort(getApplicationContext()," 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            L.TShort(getApplicationContext()," 分享取消啦");
        }


    };


}
