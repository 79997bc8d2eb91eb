/*
 * Hosts the five bottom tabs; each tab's fragment is created on first use and afterwards only
 * hidden or shown. onCreate wires each tab button to onClick and recovers fragments restored after
 * recreation, using the button ID as the tag. It then requests the product step data. On success
 * the response is saved under "zp" in "lohas_share_data"; on failure an empty MProductStep is
 * saved if nothing is stored yet. Only then does showPages set stepReady and show the checked tab,
 * so the home page is created after "zp" is written. The checkFragment methods let callers select
 * a tab and show it.
 */
package com.alrenix.medical.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
import android.view.View;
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
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup mainTab;
    /**
     * Fragments keyed by tab button ID; each is added with that ID as its fragment tag, so it can
     * be found again after recreation.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();
    /**
     * The fragment now visible; showPage hides it before showing the next one.
     */
    private Fragment shown;
    /** "zp" 已保存：首页可以创建了 */
    private boolean stepReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainTab = (RadioGroup) findViewById(R.id.main_tab);
        for (int i = 0; i < mainTab.getChildCount(); i++) {
            mainTab.getChildAt(i).setOnClickListener(this);
        }
        if (savedInstanceState != null) {
            for (int i = 0; i < mainTab.getChildCount(); i++) {
                int id = mainTab.getChildAt(i).getId();
                Fragment page = getSupportFragmentManager().findFragmentByTag(String.valueOf(id));
                if (page != null) {
                    pages.put(id, page);
                    // The page that was not hidden when state was saved becomes the shown page
                    // again.
                    if (!page.isHidden()) {
                        shown = page;
                    }
                }
            }
        }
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
                // On failure an earlier saved "zp" is kept; an empty MProductStep is stored only
                // when none exists, so the home page has a value to read.
                if (!getSharedPreferences("lohas_share_data", MODE_PRIVATE).contains("zp")) {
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
        stepReady = true;
        showPage(mainTab.getCheckedRadioButtonId());
    }

    /** 点击底部标签（首页要等 "zp" 保存后才创建：之前只选中，保存后显示选中的页面） */
    @Override
    public void onClick(View v) {
        // Before stepReady, a click on the home tab does nothing here, although the button still
        // becomes checked; other tabs open at once. showPages later shows whichever tab is checked
        // at that moment.
        if (stepReady || v.getId() != R.id.main_home) {
            showPage(v.getId());
        }
    }

    private void showPage(int id) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            ft.hide(shown);
        }
        Fragment page = pages.get(id);
        if (page == null) {
            page = newPage(id);
            pages.put(id, page);
            // The ID tag is what lets onCreate find this fragment after the activity is recreated.
            ft.add(R.id.main_content, page, String.valueOf(id));
        } else {
            ft.show(page);
        }
        shown = page;
        // Allowing state loss lets the switch go through even when the network callback arrives
        // after the activity's state was saved.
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
            // Any ID not listed above, main_home included, gets the home page.
            default:
                return new DoctorTabHomePage();
        }
    }

    public void checkFragment1(int id) {
        checkTab(id);
    }

    public void checkFragment2(int id) {
        checkTab(id);
    }

    public void checkFragment3(int id) {
        checkTab(id);
    }

    public void checkFragment4(int id) {
        checkTab(id);
    }

    /** 选中标签 id 并显示它的页面 */
    private void checkTab(int id) {
        // The button is checked here as well, because showPage alone leaves the radio group
        // marking the old tab.
        mainTab.check(id);
        showPage(id);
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
                // Each byte becomes two uppercase hex digits; for example, byte -84 is masked to
                // 172 and written as "AC".
                hex.append(String.format("%02X", b & 0xff));
            }
            SharedPreferences.Editor editor = getSharedPreferences("lohas_share_data", MODE_PRIVATE).edit();
            editor.putString(key, hex.toString());
            // commit writes synchronously, so the value is stored before showPages creates the
            // home page that reads it.
            editor.commit();
        } catch (IOException e) {
            // If serialization fails, nothing is stored, and the caller still goes on to
            // showPages.
            e.printStackTrace();
        }
    }
}
