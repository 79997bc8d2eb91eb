/*
 * Lets a signed-in user change their password. Three text fields hold the old password, the new
 * one and its repeat, and the confirm button posts the old and new values with the stored user id.
 * onCreate sets the layout and binds the fields before initView attaches listeners to them, so
 * that order must be kept. Confirm sends only when the two new-password entries match. A progress
 * dialog covers the request, and every outcome ends in a short toast. onDestroy unbinds the
 * fields.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class ModifyPasswordActivity extends BaseActivity {

    /**
     * Old password, sent as OldPassword.
     */
    @Bind(R.id.password)
    EditText password;
    /**
     * New password, sent as NewPassword and compared against rconfirmPassword before sending.
     */
    @Bind(R.id.confirm_password)
    EditText confirmPassword;
    @Bind(R.id.rconfirm_password)
    EditText rconfirmPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        // Must follow setContentView so the views exist to be found, and precede initView, which
        // dereferences the bound fields.
        ButterKnife.bind(this);

        initData();
        initView();
    }

    public void initData() {

    }

    public void initView() {
        // Builds the title bar, whose left arrow closes the screen with a slide-right animation.
        new Titlebulder(this)
                .setTitleName("忘记密码")
                .setLeftImage(R.mipmap.arrowleft)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModifyPasswordActivity.this.finish();
                        // Called right after finish so this exit animation replaces the default
                        // one.
                        ModifyPasswordActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    }
                });
        // All three fields share one pattern: gaining focus shows the cursor and clears the hint.
        // Losing focus restores the hint and hides the cursor only if the field is still empty, so
        // a field with typed text keeps its cursor visible.
        password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    password.setCursorVisible(true);
                    password.setHint(null);
                } else {
                    if (password.getText().toString().isEmpty()) {
                        password.setCursorVisible(false);
                        password.setHint("请输入原生密码");
                    }
                }
            }
        });
        confirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmPassword.setCursorVisible(true);
                    confirmPassword.setHint(null);
                } else {
                    if (confirmPassword.getText().toString().isEmpty()) {
                        confirmPassword.setCursorVisible(false);
                        confirmPassword.setHint("请输入新密码");
                    }
                }
            }
        });
        rconfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    rconfirmPassword.setCursorVisible(true);
                    rconfirmPassword.setHint(null);
                } else {
                    if (rconfirmPassword.getText().toString().isEmpty()) {
                        rconfirmPassword.setCursorVisible(false);
                        rconfirmPassword.setHint("请再次输入新密码");
                    }
                }
            }
        });
    }

    /**
     * Posts the old and new passwords and the user id, and shows the server's message or an error
     * toast.
     */
    public void sendData() {
        CustomProgress.showProgress(this, "更新数据中...", false, null);
        OkHttpUtils.post()
                .url(URIUnifiedList.ModifyPasswod)
                .addParams("OldPassword", password.getText().toString())
                .addParams("NewPassword",confirmPassword.getText().toString())
                .addParams("UserID", String.valueOf(SPUtils.get(this,Constants.UserID,0)))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The dialog is dismissed first. The toast then tells a missing network
                        // apart from any other failure.
                        CustomProgress.dissmiss();
                        if (!AppTools.isNetworkAvailable(ModifyPasswordActivity.this)) {
                            Toast.makeText(ModifyPasswordActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModifyPasswordActivity.this, "修改失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Whatever the code, the server's own message is toasted and the screen
                        // stays open.
                        if (response.getCode() == 200) {
                            L.TShort(getApplicationContext(), response.getMessage());
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view references after the base class has finished its teardown.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.bnConfirm)
    public void onClick(View view) {
        // Only bnConfirm is bound to this method, so this is the one case.
        switch (view.getId()) {
            case R.id.bnConfirm: {
                // Exact, case-sensitive comparison with no trimming: "abc" and "abc " differ,
                // while two empty fields count as equal and still lead to a send.
                if (confirmPassword.getText().toString().equals(rconfirmPassword.getText().toString())) {
                    sendData();
                } else{
                    L.TShort(getApplicationContext(), "两次密码不一致,请重新输入");
                }
                break;
            }
        }
    }
}
