package com.alrenix.medical.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.widget.RadioGroup;

import com.alrenix.medical.Callback.MProductStepCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.MProductStep;
import com.alrenix.medical.fragment.DoctorTabHealthCirclePage;
import com.alrenix.medical.fragment.DoctorTabHealthPage;
import com.alrenix.medical.fragment.DoctorTabHomePage;
import com.alrenix.medical.fragment.DoctorTabMyPage;
import com.alrenix.medical.fragment.DoctorTabZxPage;
import com.alrenix.medical.http.URIUnifiedList;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Call;

/**
 * 主界面：底部五个标签
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup mainTab;
    private final SparseArray<Fragment> pages = new SparseArray<>();
    private Fragment shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainTab = (RadioGroup) findViewById(R.id.main_tab);
        getProductStep();
    }

    /**
     * 首页产品圈读取 lohas_share_data 中的 "zp"：先取回再显示页面
     */
    private void getProductStep() {
        OkHttpUtils.get().url(URIUnifiedList.GetProductStep)
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build().execute(new MProductStepCallback() {
            @Override
            public void onError(Call call, Exception e) {
                L.e(String.valueOf(e.getMessage()));
                if (!getSharedPreferences("lohas_share_data", 0).contains("zp")) {
                    saveObject("zp", new MProductStep());
                }
                showPages();
            }

            @Override
            public void onResponse(MProductStep response) {
                saveObject("zp", response);
                showPages();
            }
        });
    }

    private void showPages() {
        mainTab.setOnCheckedChangeListener(this);
        showPage(mainTab.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showPage(checkedId);
    }

    private void showPage(int id) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            ft.hide(shown);
        }
        Fragment page = pages.get(id);
        if (page == null) {
            page = newPage(id);
            if (page != null) {
                pages.put(id, page);
                ft.add(R.id.main_content, page);
            }
        } else {
            ft.show(page);
        }
        shown = page;
        ft.commitAllowingStateLoss();
    }

    private Fragment newPage(int id) {
        switch (id) {
            case R.id.main_health:
                return new DoctorTabHealthPage();
            case R.id.main_health_circle:
                return new DoctorTabHealthCirclePage();
            case R.id.main_zx:
                return new DoctorTabZxPage();
            case R.id.main_my:
                return new DoctorTabMyPage();
            default:
                return new DoctorTabHomePage();
        }
    }

    public void checkFragment1(int id) {
        mainTab.check(id);
    }

    public void checkFragment2(int id) {
        mainTab.check(id);
    }

    public void checkFragment3(int id) {
        mainTab.check(id);
    }

    public void checkFragment4(int id) {
        mainTab.check(id);
    }

    /**
     * 以十六进制字符串保存对象（DoctorTabHomePage.readObject 读回）
     */
    private void saveObject(String key, Serializable object) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(object);
            os.close();
            StringBuilder hex = new StringBuilder();
            for (byte b : bos.toByteArray()) {
                hex.append(String.format("%02X", b & 0xff));
            }
            SharedPreferences.Editor editor = getSharedPreferences("lohas_share_data", 0).edit();
            editor.putString(key, hex.toString());
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
