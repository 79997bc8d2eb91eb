/*
 * Empty activity that inherits Weibo share-callback handling from the social SDK's base class.
 */
package com.alrenix.medical.medical_home;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
