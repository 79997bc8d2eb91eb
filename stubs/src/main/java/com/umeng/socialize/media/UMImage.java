// Stand-in for the umeng social SDK's share image (the SDK is not served here); nothing is shared, so it holds nothing.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
