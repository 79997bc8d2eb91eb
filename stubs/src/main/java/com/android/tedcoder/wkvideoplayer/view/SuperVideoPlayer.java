// Stand-in for wkvideoplayer's SuperVideoPlayer (not served): a plain view with the called members; it renders nothing.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

/**
 * Empty view in this stub: loadAndPlay, close and the controller methods do nothing and never call
 * the callback, unlike the library player, which plays the video.
 */
public class SuperVideoPlayer extends View {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    public SuperVideoPlayer(Context context) {
        super(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl videoPlayCallback) {
    }

    public void loadAndPlay(Uri uri, int seekTime) {
    }

    public void close() {
    }

    public void setPageType(MediaController.PageType pageType) {
    }

    public void setAutoHideController(boolean autoHideController) {
    }

    public void showOrHideController1() {
    }

    public void hideOrHideController1() {
    }
}
