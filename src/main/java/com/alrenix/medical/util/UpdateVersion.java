/*
 * Shows an update dialog when the server reports a versionCode newer than the installed one.
 * Choosing update starts an ACTION_VIEW intent on the download URL, which a browser can handle.
 */
package com.alrenix.medical.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alrenix.medical.entity.GetVersion;

/**
 * 版本检查：服务器版本比本机新时提示更新（在浏览器中下载安装包）。
 */
public class UpdateVersion {

    private Context mContext;
    private GetVersion mVersion;

    /** mode 0：启动时自动检查，已是最新版本时不提示（应用只用这一种） */
    public UpdateVersion(Context context, GetVersion version, int mode) {
        this.mContext = context;
        this.mVersion = version;
    }

    public void showIsUpdata() {
        // A missing context or data, or a response code other than 200, ends silently with no
        // dialog.
        if (mContext == null || mVersion == null || mVersion.getCode() != 200 || mVersion.getData() == null) {
            return;
        }
        final GetVersion.DataBean data = mVersion.getData();
        // Equal codes count as up to date. If the package lookup fails, the local code is 0, so
        // any positive server code prompts.
        if (data.getVersionCode() <= localVersionCode()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + data.getVersionName())
                .setMessage(data.getContents())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getUrl())));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private int localVersionCode() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
