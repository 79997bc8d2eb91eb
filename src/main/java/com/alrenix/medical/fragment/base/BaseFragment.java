/*
 * Base fragment that stores the host activity and its arguments once the activity exists, then
 * calls the initView and initData hooks in that order, and cancels the OkHttpUtils requests tagged
 * with this fragment when it is destroyed.
 */
package com.alrenix.medical.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zhy.http.okhttp.OkHttpUtils;

public class BaseFragment extends Fragment {
    protected Context mContext;
    protected Bundle mArgs;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        mArgs=getArguments();
        initView();
        initData();
    }


    protected void initView() {
    }

    protected void initData() {
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消以本页面为标记的网络请求
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
