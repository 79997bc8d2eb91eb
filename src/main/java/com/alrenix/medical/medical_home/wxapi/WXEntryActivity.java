package com.alrenix.medical.medical_home.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

//微信环境指向配置
public class WXEntryActivity extends WXCallbackActivity {

}
