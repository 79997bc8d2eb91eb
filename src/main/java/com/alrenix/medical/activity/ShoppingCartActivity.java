/*
 * Runs the checkout screen for the product held in MyApplication. It loads the user's coupon flag,
 * coin balance and address, then lets the user set a quantity, coins, an instalment icon and a
 * payment channel. Finally it posts an order and hands the server's payload to the chosen payment
 * SDK. Network replies and the Alipay worker thread report back through two Handlers on the main
 * thread, and UnionPay results come back through onActivityResult. Selection state lives in
 * payType, payType2, PrePay and the tick images.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sina.weibo.sdk.utils.UIUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.alrenix.medical.Callback.ShoppingCartCallback;
import com.alrenix.medical.Callback.ShoppingCartPayCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.ShoppingCart;
import com.alrenix.medical.entity.ShoppingCartPay;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.pay.alipay.PayResult;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 开通某个产品的付费中心
 */
public class ShoppingCartActivity extends BaseActivity {

    /**
     * Each annotated field is filled by the matching ViewBinder when ButterKnife.bind(this) runs
     * in onCreate, so none of them may be used before that call.
     */
    @Bind(R.id.fukuan)
    TextView fukuan;
    @Bind(R.id.consult)
    RelativeLayout consult;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.titlepg_between_tv)
    TextView titlepgBetweenTv;
    @Bind(R.id.titlepg)
    RelativeLayout titlepg;
    @Bind(R.id.pic)
    ImageView pic;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.button_down)
    Button button_down;
    @Bind(R.id.down)
    TextView down;
    @Bind(R.id.count)
    EditText count;
    @Bind(R.id.button_up)
    Button button_up;
    @Bind(R.id.up)
    TextView up;
    @Bind(R.id.havecoupon2)
    ImageView havecoupon2;
    @Bind(R.id.havecoupon)
    TextView havecoupon;
    @Bind(R.id.rl_Coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.score2)
    ImageView score2;
    @Bind(R.id.score)
    EditText score;
    @Bind(R.id.rl_score)
    RelativeLayout rlScore;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.rl_addressed)
    RelativeLayout rlAddressed;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.rl_score2)
    RelativeLayout rlScore2;
    @Bind(R.id.rl_paytype)
    RelativeLayout rlPaytype;
    @Bind(R.id.ll_paytype)
    LinearLayout ll_paytype;
    @Bind(R.id.im_paytype_all)
    ImageView im_paytype_all;
    @Bind(R.id.im_wushi)
    ImageView im_wushi;
    @Bind(R.id.im_yibai)
    ImageView im_yibai;
    @Bind(R.id.im_yibaiwu)
    ImageView im_yibaiwu;
    @Bind(R.id.rl_dingjin)
    RelativeLayout rlDingjin;
    @Bind(R.id.ali_img)
    ImageView aliImg;
    @Bind(R.id.alipay_choise)
    ImageView alipayChoise;
    @Bind(R.id.r_height)
    RelativeLayout rHeight;
    @Bind(R.id.weixin_img)
    ImageView weixinImg;
    @Bind(R.id.weixin_choise)
    ImageView weixinChoise;
    @Bind(R.id.r_weight)
    RelativeLayout rWeight;
    @Bind(R.id.yl_img)
    ImageView ylImg;
    @Bind(R.id.yl_choise)
    ImageView ylChoise;
    @Bind(R.id.r_style)
    RelativeLayout rStyle;
    @Bind(R.id.now_pay)
    RelativeLayout now_pay;
    /**
     * Set from the last getData reply and 0 until that reply arrives, so until then the score
     * watcher cuts any entry above 0 back to 0.
     */
    private int scoredata;//用户的积分
    /**
     * Sent as PayType and switched on again when the order reply arrives. Only the three channel
     * taps in onClick set it, each to one of PAY_ALI, PAY_WEIXIN or PAY_UNICON.
     */
    int payType = 1;
    /**
     * Sent as PayType2 with every order, alongside PrePay.
     */
    String payType2 = "全款";
    //参数
    int PrePay = 0;

    /**
     * Each value is sent to the server as PayType and matched in getOrder's reply switch, so
     * changing one changes both the request and which SDK is called.
     */
    public final static int PAY_ALI = 1;
    public final static int PAY_WEIXIN = 2;
    public final static int PAY_UNICON = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Must come before initView, whose watchers, step-button logic and getData callback all
        // use bound fields.
        ButterKnife.bind(this);
        // initData runs first so the progress dialog is already showing when getData's callbacks
        // dismiss it, and so alipayHandler exists before any payment can start.
        initData();
        initView();
    }

    //获取网络数据
    private void initView() {
        // Only starts the request; the reply arrives later and fills in the coupon, coin and
        // address views.
        getData();
        //EditText光标不在最前面
        count.setSelection(count.getText().length());
        // Keeps the step controls in line with the typed quantity: at 99999 the plus Button is
        // swapped for its inert TextView, and at 1 or empty the minus Button is swapped the same
        // way.
        count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (count.getText().toString().equals("99999")) {
                    button_up.setVisibility(View.GONE);
                    up.setVisibility(View.VISIBLE);
                } else {
                    button_up.setVisibility(View.VISIBLE);
                    up.setVisibility(View.GONE);
                }
                // Typing 0 clears the field. That setText runs this watcher again with an empty
                // string before the outer call continues.
                if (count.getText().toString().equals("0")) {
                    count.setText("");
                    button_down.setVisibility(View.GONE);
                    down.setVisibility(View.VISIBLE);
                } else {
                    button_down.setVisibility(View.VISIBLE);
                    down.setVisibility(View.GONE);
                }
                // This check runs after the one above and overrides it. Text "5" shows the minus
                // Button, while "1" or "" shows the inert down label instead.
                if (count.getText().toString().equals("1") || count.getText().toString().equals("")) {
                    button_down.setVisibility(View.GONE);
                    down.setVisibility(View.VISIBLE);
                } else {
                    button_down.setVisibility(View.VISIBLE);
                    down.setVisibility(View.GONE);
                }
            }
        });
        score.setSelection(score.getText().length());
        score.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Entries above the balance are reset to it. With scoredata 50, typing 80 shows
                // the limit toast and sets the text to 50. The setText runs this watcher again,
                // finds 50 not above 50, and stops.
                if (!TextUtils.isEmpty(score.getText())) {
                    int scoreEditText = Integer.parseInt(score.getText().toString());
                    if (scoreEditText >= 0 && scoreEditText > scoredata) {
                        Toast.makeText(ShoppingCartActivity.this, "可用容币最大值为" + scoredata, Toast.LENGTH_SHORT).show();
                        score.setText(scoredata + "");
                        score.setSelection(score.getText().length());
                    }
                }
            }
        });
    }

    /**
     * 初始化
     */
    private void initData() {
        // Built with the activity as context so the Alipay result toasts appear over this screen.
        alipayHandler = new AlipayHandler(this);
        // The dialog is not cancelable and is dismissed only by getData's onError or onResponse.
        CustomProgress.showProgress(this, "获取数据中...", false, null);
    }

    //获取数据
    public void getData() {
        // Sends productID and the saved UserID (0 when none is saved) as parameters and the saved
        // Token as a header. ShoppingCartCallback turns the body into a ShoppingCart.
        OkHttpUtils.get()//
                .url(URIUnifiedList.ShoppingCart)
                .addParams("productID", String.valueOf(MyApplication.productID))
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addHeader("Token", String.valueOf(SPUtils.get(ShoppingCartActivity.this, Constants.Token, "")))
                .build()//
                .execute(new ShoppingCartCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        e.printStackTrace();
                        // Only the offline case gets a toast; any other failure just prints the
                        // stack trace and leaves the screen with its defaults.
                        if (!AppTools.isNetworkAvailable(ShoppingCartActivity.this)) {
                            Toast.makeText(ShoppingCartActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(ShoppingCart response) {
                        CustomProgress.dissmiss();
                        // A reply with any other code or with no data only dismisses the dialog,
                        // so the coupon, coin, address and title views keep their layout values.
                        if (response.getCode() == 200 && response.getData() != null) {
                            if (response.getData().isHaveCoupon()) {
                                havecoupon.setText("有");
                            } else {
                                havecoupon.setText("无");
                                // INVISIBLE keeps the arrow's space, so the row does not shift
                                // when there is no coupon.
                                havecoupon2.setVisibility(View.INVISIBLE);
                            }
                            // Sets the ceiling that the score watcher enforces and shows it as the
                            // field's hint.
                            scoredata = response.getData().getScore();
                            score.setHint(scoredata + "币");
                            if (response.getData().getAddress() != null) {
                                name.setText(response.getData().getAddress().getName());
                                phone.setText(response.getData().getAddress().getPhone());
                                // Province, city, area, town and street are joined with no
                                // separator into one line.
                                address.setText(response.getData().getAddress().getProvince() + response.getData().getAddress().getCity() +
                                        response.getData().getAddress().getArea() + response.getData().getAddress().getTown() +
                                        response.getData().getAddress().getAddress());
                            }
                            // Title and image are filled through myHandler after the reply's own
                            // fields have been applied.
                            Message message = new Message();
                            message.what = 1;
                            myHandler.sendMessage(message);
                        }
                    }
                });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages run there. Case 1
     * reads the title and image URL from MyApplication rather than from the reply, and Glide shows
     * the placeholder until the image loads.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    title.setText(MyApplication.PTitle);
                    Glide
                            .with(ShoppingCartActivity.this)
                            .load(MyApplication.PImg)
                            .placeholder(R.drawable.image_general)
                            .into(pic);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.alipay_choise, R.id.weixin_choise, R.id.yl_choise, R.id.back, R.id.now_pay,
            R.id.button_down, R.id.button_up, R.id.rl_paytype,
            R.id.im_paytype_all, R.id.im_yibaiwu, R.id.im_yibai, R.id.im_wushi})
    public void onClick(View view) {
        // Single entry point for all twelve bound listeners; the branch depends only on the view
        // id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.alipay_choise:
                // Clearing all three channel ticks first makes the channels mutually exclusive, so
                // only the tapped one shows R.mipmap.c.
                setPaytypePicDef();
                payType = PAY_ALI;
                alipayChoise.setImageResource(R.mipmap.c);
                break;
            case R.id.weixin_choise:
                setPaytypePicDef();
                payType = PAY_WEIXIN;
                weixinChoise.setImageResource(R.mipmap.c);
                break;
            case R.id.yl_choise:
                setPaytypePicDef();
                payType = PAY_UNICON;
                ylChoise.setImageResource(R.mipmap.c);
                break;
            case R.id.now_pay:
                //立即付款
                String s = MyApplication.Price;
                // getOrder checks quantity and price itself before sending anything.
                getOrder();
                break;
            case R.id.button_down:
                // The watcher hides this Button when the text is 1 or empty. From 5 the count
                // becomes 4, while the down > 0 guard leaves 1 unchanged.
                int shu = Integer.parseInt(count.getText().toString());
                int down = (shu - 1);
                if (down > 0) {
                    count.setText(down + "");
                    count.setSelection(count.getText().length());
                }
                break;
            case R.id.button_up:
                int shu2;
                // Empty text counts as 0, so plus on an empty field gives 1. At 99999 the sum
                // 100000 fails the cap and the text stays as it is.
                if (count.getText().toString().equals("")) {
                    shu2 = 0;
                } else {
                    shu2 = Integer.parseInt(count.getText().toString());
                }
                int up = (shu2 + 1);
                if (up <= 99999) {
                    count.setText(up + "");
                    count.setSelection(count.getText().length());
                }
                break;
            case R.id.rl_paytype:
                // Each tap on the row opens or closes the instalment list; through the
                // fall-through it also resets the icons to the full-payment one.
                if (ll_paytype.getVisibility() != View.VISIBLE) {
                    ll_paytype.setVisibility(View.VISIBLE);
                } else {
                    ll_paytype.setVisibility(View.GONE);
                }
                // falls through: toggling the list also selects the full payment
            case R.id.im_paytype_all:
                // setPay clears all four instalment icons, so only the tapped one keeps
                // R.mipmap.c.
                setPay();
                im_paytype_all.setImageResource(R.mipmap.c);
                break;
            case R.id.im_yibaiwu:
                setPay();
                im_yibaiwu.setImageResource(R.mipmap.c);
                break;
            case R.id.im_yibai:
                setPay();
                im_yibai.setImageResource(R.mipmap.c);
                break;
            case R.id.im_wushi:
                setPay();
                im_wushi.setImageResource(R.mipmap.c);
                break;
        }
    }

    /**
     * Validates the input, then posts the order. The reply is dispatched on the value payType has
     * when the reply arrives, not the value it had when the request was sent.
     */
    private void getOrder() {
        String countStr = count.getText().toString().trim();
        // Rejects an empty field and the literal "0"; any other text goes on to parsing.
        if (TextUtils.isEmpty(countStr) || "0".equals(countStr)) {
            UIUtils.showToast(this, "数量不能为0", 2000);
            return;
        }
        if (TextUtils.isEmpty(MyApplication.Price)) { // the product's details never loaded
            UIUtils.showToast(this, "数据为空", 2000);
            return;
        }
        // Count also drives the total: with Price "120" and Count 3, TotalPrice is sent as 360.
        // Price must therefore be a whole-number string for parseInt.
        final int Count = Integer.parseInt(countStr);
        OkHttpUtils
                .post()
                .tag(this)
                .url(URIUnifiedList.ORDER_ADD)
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.Phone, "")))//
                .addParams("Count", Count + "")//
                .addParams("ProductID", MyApplication.productID)//
                .addParams("PayType", "" + payType)//
                .addParams("PayType2", payType2)//
                .addParams("PrePay", PrePay + "")//
                .addParams("TotalPrice", Integer.parseInt(MyApplication.Price) * Count + "")//
                .addParams("OrderAddressID", "0")//
                .addParams("CouponID", "0")//
                .addParams("dXScore", "0")//
                .build()//
                .execute(new ShoppingCartPayCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        UIUtils.showToast(ShoppingCartActivity.this, "网络异常", 2000);
                    }

                    @Override
                    public void onResponse(ShoppingCartPay response) {
                        // Only code 200 leads to a payment; any other code shows the server's own
                        // message. The same getData().getMessage() string is used as an order
                        // string, a JSON object or a transaction number, depending on the channel.
                        if (response.getCode() == 200) {
                            switch (payType) {
                                case PAY_ALI:
                                    L.i("LVPIN", response.getData().getMessage());
                                    payByAlipay(response.getData().getMessage());
                                    break;
                                case PAY_WEIXIN:
                                    payByWeixin(response.getData().getMessage());
                                    break;
                                case PAY_UNICON:
                                    payByUnicon(response.getData().getMessage());
                                    break;
                            }
                        } else {
                            UIUtils.showToast(ShoppingCartActivity.this, response.getMessage(), 2000);
                        }
                    }
                });
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    AlipayHandler alipayHandler;

    /**
     * PayTask.pay blocks until the payment flow finishes, so it runs on a new thread. Its raw
     * result string is posted to alipayHandler and handled on the main thread.
     */
    private void payByAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ShoppingCartActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                alipayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    IWXAPI msgApi;

    private void payByWeixin(String msg) {
        // The API object is built on the first WeChat payment and reused for later ones.
        if (msgApi == null) {
            msgApi = WXAPIFactory.createWXAPI(this, "APPID", true);
        }
        // msg must be a JSON object holding all seven keys read below. A missing key makes get
        // return null, and the getAsString call on it then throws.
        JsonObject obj = new JsonParser().parse(msg).getAsJsonObject();
        PayReq req = new PayReq();
        req.appId = obj.get("appid").getAsString();
        req.partnerId = obj.get("partnerid").getAsString();
        req.prepayId = obj.get("prepayid").getAsString();
        req.packageValue = obj.get("package").getAsString();
        req.nonceStr = obj.get("noncestr").getAsString();
        req.timeStamp = obj.get("timestamp").getAsString();
        req.sign = obj.get("sign").getAsString();
        // sendReq only hands the request to the WeChat app; no result from it is handled in this
        // class.
        msgApi.sendReq(req);
    }

    /*************
     * 银联支付
     ***************/

    // 判断用户是否安装了银联支付控件
    public final static int PLUGIN_NOT_INSTALLED = -1;
    public final static int PLUGIN_NEED_UPGRADE = 2;

    /**
     * Only the two codes above open the install dialog. For any other return code the plugin
     * carries out the payment, and its outcome comes back through onActivityResult.
     */
    private void payByUnicon(String tn) {
        int ret = UPPayAssistEx.startPay(this, null, null, tn, "00");
        if (ret == PLUGIN_NEED_UPGRADE || ret == PLUGIN_NOT_INSTALLED) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("完成购买需要安装银联支付控件，是否安装？");

            // The negative button starts the plugin install, while the positive one only closes
            // the dialog.
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    UPPayAssistEx.installUPPayPlugin(ShoppingCartActivity.this);
                }
            });

            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling here, with no toast or dialog.
        if (data == null) {
            return;
        }
        String msg = "";
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // Success shows a toast and closes the screen. Fail and cancel each get a dialog message;
        // any other string leaves msg empty, so the dialog shows only its title.
        if (str.equalsIgnoreCase("success")) {
            UIUtils.showToast(this, "支付完成", 2000);
            finish();
        } else {
            if (str.equalsIgnoreCase("fail")) {
                msg = "支付失败！";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "用户取消了支付";
            }

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("支付结果通知");
            builder.setMessage(msg);
            builder.setInverseBackgroundForced(true);

            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity, only the context passed in. It
     * receives SDK_PAY_FLAG messages from payByAlipay's thread and turns the result status into a
     * toast.
     */
    private static class AlipayHandler extends Handler {
        String result;
        Context context;

        AlipayHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw string returned by PayTask.pay, which PayResult splits
                    // into status, result and memo.
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    L.i("LVPIN", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(context, "支付失败," + payResult.getMemo(), Toast.LENGTH_SHORT).show();
                        result = "fail";
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    Toast.makeText(context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only touch-down is examined, and the event is always passed on to super afterwards, so
        // hiding the keyboard never swallows the tap.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                // isShouldHideKeyboard returns true only for a non-null EditText, so
                // getCurrentFocus is non-null at this point.
                if (getCurrentFocus().getWindowToken() != null) {
                    View view = getCurrentFocus();
                    if (isShouldHideKeyboard(view, event)) {
                        hideKeyboard(view.getWindowToken());
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // True only when the focused view is an EditText and the touch lies outside its on-screen
        // rectangle. For an EditText at left 100 with width 200, a raw x of 350 hides the keyboard
        // and 150 keeps it. Edges count as outside because the comparisons are strict.
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getRawX() > left && event.getRawX() < right
                    && event.getRawY() > top && event.getRawY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sets all four instalment icons to R.mipmap.nc; callers then set the chosen one to
     * R.mipmap.c, which gives single-choice behaviour.
     */
    private void setPay() {
        //重置所有付款方式图标
        im_paytype_all.setImageResource(R.mipmap.nc);
        im_wushi.setImageResource(R.mipmap.nc);
        im_yibai.setImageResource(R.mipmap.nc);
        im_yibaiwu.setImageResource(R.mipmap.nc);
    }

    /**
     * Same pattern for the three channel ticks; it runs before each channel tap sets payType.
     */
    private void setPaytypePicDef() {
        //重置所有付款方式图标
        alipayChoise.setImageResource(R.mipmap.nc);
        weixinChoise.setImageResource(R.mipmap.nc);
        ylChoise.setImageResource(R.mipmap.nc);
    }
}
