// Stand-in for the umeng social SDK (Weibo callback screen, not rebuilt): a plain activity.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
