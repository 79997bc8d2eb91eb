// Stand-in for wkvideoplayer's MediaController (not served): only the page type its callers name.
package com.android.tedcoder.wkvideoplayer.view;

public class MediaController {

    public enum PageType {
        EXPAND, SHRINK
    }
}
