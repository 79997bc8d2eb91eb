/*
 * Shows one news item with its related items and comments, keyed by the "ID" string extra of the
 * starting intent. After the views are bound, getData fetches the detail, its callback calls
 * getData1 for the related list, and that callback calls getData2 for the first comment page. Each
 * step moves on to the next whether it succeeded or not. myHandler draws the detail on message 1,
 * which is sent again after the collect or uncollect post flips isCollection. loadMore appends
 * further comment pages to zxcommment, and a return from the comment screen resets the page and
 * reruns the whole chain.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.Callback.ZXDetailAboutCallback;
import com.alrenix.medical.Callback.ZXDetailCallback;
import com.alrenix.medical.Callback.ZXDetailCommentCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.adapter.MoreContentViewAdapter;
import com.alrenix.medical.adapter.ZxDetailViewAdapter;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.entity.ZXAbout;
import com.alrenix.medical.entity.ZXComment;
import com.alrenix.medical.entity.ZXDetial;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.DividerItemDecoration;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.alrenix.medical.view.FullyLinearLayoutManager;
import com.alrenix.medical.view.NoScrollRecycleView;
import com.alrenix.medical.view.RecycleScrollview;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZxDetailActivity extends BaseActivity {


    private List<String> dataList;
    @Bind(R.id.about_content)
    NoScrollRecycleView aboutContent;
    @Bind(R.id.r_scorllview)
    RecycleScrollview rScorllview;
    private ZxDetailViewAdapter hotCommentViewAdapter;
    private MoreContentViewAdapter moreContentViewAdapter;
    private Utils dialogUtil;
    private Intent intent;
    /**
     * Item id taken from the "ID" extra and sent as the ID param of the detail, related and
     * comment requests.
     */
    private String ID;
    /**
     * Starts as an empty ZXDetial and is replaced only by a detail response with code 200; the
     * render, collect and comment code all read getData() from it.
     */
    private ZXDetial zxDetial;
    /**
     * Holds every comment loaded so far across pages; getData3 hands the whole list to the
     * adapter, and onActivityResult clears it before reloading.
     */
    private List<ZXComment.DataBean.ItemsBean> zxcommment;
    /**
     * Replaced by a related-items response with code 200; the click handler in setOrientation2
     * indexes its data by list position.
     */
    private ZXAbout zxAbout;
    /**
     * Comment page number sent as "page", starting at 1; loadMore raises it before getData3, and a
     * return from the comment screen sets it back to 1.
     */
    private int mCount = 1;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.author)
    TextView author;
    @Bind(R.id.insertTime)
    TextView insertTime;
    @Bind(R.id.content)
    TextView content;
    @Bind(R.id.hot_comment)
    NoScrollRecycleView hotComment;
    @Bind(R.id.sc_img)
    ImageView scImg;
    /**
     * Handler() binds to the looper of the creating thread, which is the main thread for an
     * activity field, so message 1 redraws the detail views there.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // ButterKnife.unbind in onDestroy sets title to null, so a message that
                    // arrives after destruction stops here; unbind clears all bound fields
                    // together, so checking one is enough.
                    if (title == null) {
                        break;
                    }
                    title.setText(zxDetial.getData().getTitle());
                    author.setText(zxDetial.getData().getAuthor());
                    insertTime.setText(String.valueOf(zxDetial.getData().getInsertTime()));
                    content.setText(zxDetial.getData().getContents());
                    // Picks the filled or empty collect icon, which is why collecting and
                    // uncollecting send message 1 again after they flip the flag.
                    if (zxDetial.getData().isIsCollection()) {
                        scImg.setImageResource(R.mipmap.csc);
                    } else {
                        scImg.setImageResource(R.mipmap.sc);
                    }
                    Glide.with(ZxDetailActivity.this).load(zxDetial.getData().getPic()).placeholder(R.drawable.image_general).into(pic);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private int countn=0;
    /**
     * Umeng share callbacks used by doShare; each one only shows a short toast for success,
     * failure or cancel.
     */
    private UMShareListener umShareListener= new UMShareListener() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxdetail);
        // Views must be bound before initData, which scrolls rScorllview and sets adapters on the
        // recycler views.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        rScorllview.smoothScrollTo(0,20);
        dialogUtil = new Utils();
        dataList = new ArrayList<>();
        zxAbout = new ZXAbout();
        zxcommment = new ArrayList<>();
        zxDetial = new ZXDetial();
        // Adapters start with null data and are filled later by the related and comment responses.
        // They must exist here because setOrientation1 and setOrientation2, run afterwards from
        // initView, register listeners on them.
        hotCommentViewAdapter = new ZxDetailViewAdapter(this, null);
        hotComment.setAdapter(hotCommentViewAdapter);

        moreContentViewAdapter = new MoreContentViewAdapter(this, null);
        aboutContent.setAdapter(moreContentViewAdapter);
        // ID has to be read before getData sends it in the first request.
        ID = getIntent().getStringExtra("ID");
        getData();
    }

    public void initView() {
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("资讯详情").
                setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        setOrientation1();
        setOrientation2();
    }


    /**
     * The progress dialog shown here stays up through the chain on success. It is dismissed by a
     * failure in getData or getData1, or by either outcome of getData2.
     */
    public void getData() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils.get().url(URIUnifiedList.getZxDetail)
                .addParams("ID", ID)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new ZXDetailCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                Log.i("TAG", "1");
                getData1();
            }

            @Override
            public void onResponse(ZXDetial response) {
                // On code 200 the response becomes zxDetial and message 1 draws it; on any other
                // code the old zxDetial stays and the server message is shown, but the related
                // request still runs.
                if (response.getCode() == 200) {
                    zxDetial = response;
                    Message message = new Message();
                    message.what = 1;
                    myHandler.sendMessage(message);
                    getData1();
                } else {
                    getData1();
                    L.TShort(getApplicationContext(), response.getMessage());
                }

            }
        });
    }
    /**
     * Posts the add-collection request for the current item, with UserID from preferences (0 when
     * unset) and the item's ID; onClick calls it only when getData() is non-null and not yet
     * collected.
     */
    public void SendDoCollection(){
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.URI + "api/User/AddCollection")
                .addParams("Type", "资讯")
                .addParams("UserID", String.valueOf(SPUtils.get(this,Constants.UserID,0)))
                .addParams("NewsID", String.valueOf(zxDetial.getData().getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    // Updates the local flag instead of fetching again, then message 1 redraws the
                    // whole detail, which swaps in the collected icon.
                    zxDetial.getData().setIsCollection(true);
                    myHandler.sendEmptyMessage(1);
                    L.TShort(ZxDetailActivity.this, "收藏成功");
                } else {
                    L.TShort(ZxDetailActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors SendDoCollection against the delete endpoint; on code 200 it clears isCollection and
     * redraws.
     */
    public void SendDoCancleCollection() {
        CustomProgress.showProgress(this, "上传数据中...", false, null);
        OkHttpUtils.post().url(URIUnifiedList.DelCollection)
                .addParams("Type", "资讯")
                .addParams("UserID", String.valueOf(SPUtils.get(this,Constants.UserID,0)))
                .addParams("NewsID", String.valueOf(zxDetial.getData().getID()))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new RegisterCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                L.e("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(Register response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    zxDetial.getData().setIsCollection(false);
                    myHandler.sendEmptyMessage(1);
                    L.TShort(ZxDetailActivity.this, "取消收藏成功");
                } else {
                    L.TShort(ZxDetailActivity.this, response.getMessage());
                }
            }
        });
    }

    /**
     * Fetches the related items for ID; every outcome of getData leads here, and every outcome
     * here leads on to getData2.
     */
    public void getData1() {
        OkHttpUtils.get().url(URIUnifiedList.getZxDetailabout).addParams("ID", ID)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new ZXDetailAboutCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                L.i("ClassifyActivity:" + e.getMessage());
                getData2();
            }

            @Override
            public void onResponse(ZXAbout response) {
                if (response.getCode() == 200) {
                    zxAbout = response;
                    // An empty list leaves the adapter's previous data in place, although zxAbout
                    // is still replaced.
                    if (response.getData().size() != 0) {
                        moreContentViewAdapter.setDatas(response.getData());
                    }
                    getData2();
                } else {
                    getData2();
                    L.TShort(getApplicationContext(), response.getMessage());
                }
            }
        });
    }

    /**
     * Loads comment page mCount at the end of the first chain; on success it shows only this page,
     * while getData3 shows the accumulated list.
     */
    public void getData2() {
        OkHttpUtils.get().url(URIUnifiedList.getZxDetailcomment).addParams("ID", ID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new ZXDetailCommentCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                // A failure while the network is up is taken to mean the item does not exist, so
                // the screen shows a toast and finishes; with no network it only shows a toast and
                // stays open.
                if(!AppTools.isNetworkAvailable(ZxDetailActivity.this)){
                    Toast.makeText(ZxDetailActivity.this,"网络不給力啊",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(ZxDetailActivity.this,"该条资讯不存在",Toast.LENGTH_SHORT).show();
                    ZxDetailActivity.this.finish();
                }
                Log.i("TAG", "1");
                L.i("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(ZXComment response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    // Items also go into zxcommment, so later pages from getData3 are appended
                    // after them; an empty page leaves the adapter unchanged.
                    if (response.getData().getItems().size() != 0) {
                        zxcommment.addAll(response.getData().getItems());
                        hotCommentViewAdapter.setDatas(response.getData().getItems());
                    }
                } else {
                    L.TShort(getApplicationContext(), response.getMessage());
                }
            }
        });
    }

    /**
     * Loads comment page mCount after loadMore has raised it; mCount is not lowered on failure or
     * on an empty page, so after page 2 comes back empty the next tap asks for page 3.
     */
    public void getData3() {
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils.get().url(URIUnifiedList.getZxDetailcomment)
                .addParams("ID", ID)
                .addParams("page", String.valueOf(mCount))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new ZXDetailCommentCallback() {
            @Override
            public void onError(Call call, Exception e) {
                CustomProgress.dissmiss();
                Log.i("TAG", "1");
                L.i("ClassifyActivity:" + e.getMessage());
            }

            @Override
            public void onResponse(ZXComment response) {
                CustomProgress.dissmiss();
                if (response.getCode() == 200) {
                    if (response.getData().getItems().size() != 0) {
                        zxcommment.addAll(response.getData().getItems());
                        // Passing the whole zxcommment list redraws every loaded page; for
                        // example, 10 items from page 1 plus 10 from page 2 give the adapter 20.
                        hotCommentViewAdapter.setDatas(zxcommment);
                    } else {
                        L.TShort(getApplicationContext(), "没有更多数据了");
                    }
                } else {
                    L.TShort(getApplicationContext(), response.getMessage());
                }
            }
        });
    }

    private List<String> setList() {
        List<String> dataList = new ArrayList<>();
        int start = (mCount - 1) * 5;
        for (int i = start; i < mCount * 20; i++) {
            dataList.add("Second" + i);
        }
        return dataList;
    }

    /**
     * Vertical layout with divider lines for the comment list; the item click and long-click
     * handlers do nothing.
     */
    public void setOrientation1() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        hotComment.setLayoutManager(linearLayoutManager);
        hotComment.setItemAnimator(new DefaultItemAnimator());
        hotComment.addItemDecoration(new DividerItemDecoration(this, 1));
        hotCommentViewAdapter.setmOnItemClickListener(new ZxDetailViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }

    public void setOrientation2() {
        LinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        aboutContent.setLayoutManager(linearLayoutManager);
        aboutContent.setItemAnimator(new DefaultItemAnimator());
        moreContentViewAdapter.setmOnItemClickListener(new MoreContentViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Opens a new detail screen for the tapped related item, taking its ID from
                // zxAbout at the same position, and finishes this one so the screens do not stack.
                intent = new Intent(ZxDetailActivity.this, ZxDetailActivity.class);
                intent.putExtra("ID", String.valueOf(zxAbout.getData().get(postion).getID()));
                startActivity(intent);
                finish();
            }

            @Override
            public void onItemLongClick(View view, int postion) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * All four ids arrive here through the generated binder; collect and comment are ignored while
     * zxDetial.getData() is null.
     */
    @OnClick({R.id.loadMore, R.id.share, R.id.collection, R.id.pl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                checkPermission();
                break;
            case R.id.collection:
                if (zxDetial.getData() == null) {
                    break;
                }
                // Toggles by the current flag: a collected item gets the delete request and any
                // other item gets the add request.
                if (zxDetial.getData().isIsCollection()) {
                    SendDoCancleCollection();
                }else{
                    SendDoCollection();
                }
                break;
            case R.id.pl:
                if (zxDetial.getData() == null) {
                    break;
                }
                intent = new Intent(this, SendZxCommentActivity.class);
                intent.putExtra("ContentID", String.valueOf(zxDetial.getData().getID()));
                // onActivityResult matches requestCode 0 to reload the comments after the comment
                // screen closes.
                requestCode=0;
                startActivityForResult(intent,requestCode);
                break;
            case R.id.loadMore:
                // The page number goes up before the request, so getData3 asks for the next page.
                mCount++;
                getData3();
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and above, sharing waits until both location permissions are granted. Any missing
     * ones are requested with code 100, which onRequestPermissionsResult handles. Below API 23 it
     * shares directly.
     */
    public  void checkPermission(){
        //6.0以下版本无需动态检查权限
        List<String> permissionsList=new ArrayList();
        if(Build.VERSION.SDK_INT>=23) {
            //检查定位权限
            if(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            //检查粗略定位权限
            if(checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
                permissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if(permissionsList.size()!=0){
                //请求权限
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),100);
            }else {
               doShare();
                Log.e("test","permissionsList.size()==0");
            }
        }else{
            doShare();
        }
    }
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        countn++;
        Log.e("test","onRequestPermissionsResult:"+countn);
        // Checks both permissions again directly instead of reading grantResults, so sharing
        // starts only when both are granted; a denial ends here without any message.
        if(requestCode==100&&grantResults.length>0){
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)== PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                doShare();
            }
        }
    }
    /**
     * Opens the Umeng share panel for five platforms with fixed text, title, link and the app
     * image; results go to umShareListener.
     */
    protected  void doShare(){
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA
        };
        UMImage image = new UMImage(this, R.mipmap.share_luncher);
        new ShareAction(this).setDisplayList( displaylist )
                .withText( "一起来看看吧" )
                .withTitle( "健康小站" )
                .withTargetUrl( "https://wsq.umeng.com/communities/pro/home/" )
                .withMedia( image )
                .setListenerList(umShareListener)
                .open();
    }
    /**
     * Set to 0 in onClick before the comment screen starts; onActivityResult compares its own
     * parameter, not this field.
     */
    private int requestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result code, so closing the comment screen, with or without a post, resets
        // to page 1, clears the comments and reruns the whole load chain from getData.
        switch (requestCode){
            case 0:
                mCount = 1;
                zxcommment.clear();
                getData();
                break;
            default:
                break;
        }
    }
}
