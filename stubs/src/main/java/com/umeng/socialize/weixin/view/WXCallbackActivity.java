// Stand-in for the umeng social SDK (WeChat callback screen, not rebuilt): a plain activity.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
