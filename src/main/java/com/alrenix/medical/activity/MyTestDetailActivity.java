/*
 * Runs a multiple-choice self test. On create it fetches the question list for the childTypeID
 * extra and shows the four answers of one question at a time in t1 to t4. Clicking c1 to c4
 * records a pick and highlights that answer. Clicking next compares the pick with the question's
 * correct value, counts the score, and then either shows the next question or, after the last one,
 * opens MyTestResultActivity with the score and finishes. The progress fields mCount, position,
 * selectedChoice and socre are changed only in onClick.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrenix.medical.Callback.QuestionCallback;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.QuestionList;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.util.Utils;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class MyTestDetailActivity extends BaseActivity {
    /**
     * Stays one ahead of the question on screen: it is 1 while question 0 shows, and next loads
     * setAnswer(mCount) before incrementing it.
     */
    private int mCount = 1;
    private QuestionList questionList;
    private Utils dialogUtil;
    private Intent intent;
    private List<String> dataList;
    /**
     * 0 means nothing is picked; 1 to 4 stand for c1 to c4 and are compared with the question's
     * correct value.
     */
    private int selectedChoice = 0;
    /**
     * Count of correct answers, passed to the result screen as a string extra.
     */
    private int socre = 0;
    /**
     * Index of the question being answered; it is kept equal to mCount - 1 because both advance
     * together on each accepted next.
     */
    private int position = 0;


    @Bind(R.id.t1)
    TextView t1;
    @Bind(R.id.t2)
    TextView t2;
    @Bind(R.id.t3)
    TextView t3;
    @Bind(R.id.t4)
    TextView t4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testdetail);
        // Fills t1 to t4 and installs the click listeners; initView starts the request whose
        // response writes into those fields, so binding has to come first.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initData() {
        dialogUtil = new Utils();
        // A successful response replaces this empty list as a whole.
        questionList = new QuestionList();

    }

    public void initView() {
        new Titlebulder(this).setLeftImage(R.mipmap.arrowleft).setTitleName("我的自测").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    /**
     * Requests the questions for the childTypeID extra, with the stored token in the Token header,
     * and shows a progress dialog that each callback dismisses.
     */
    public void getData() {
        Log.i("TAG", getIntent().getStringExtra("childTypeID"));
        CustomProgress.showProgress(this, "获取数据中...", false, null);
        OkHttpUtils
                .get()
                .url(URIUnifiedList.MyTestQuestion)
                .addParams("childTypeID", getIntent().getStringExtra("childTypeID"))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new QuestionCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // A failure is reported as a network problem only when the device has no
                        // connection; otherwise it gets a generic load-failed toast.
                        if (!AppTools.isNetworkAvailable(MyTestDetailActivity.this)) {
                            Toast.makeText(MyTestDetailActivity.this, "网络不给力啊", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(MyTestDetailActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(QuestionList response) {
                        CustomProgress.dissmiss();
                        // 200 is the success code inside the response body; any other code shows
                        // the server's message and loads no questions.
                        if (response.getCode() == 200) {
                            questionList = response;
                            // With an empty list the answer views stay blank and a notice is
                            // shown; otherwise question 0 is displayed.
                            if (questionList.getData().size() != 0) {
                                setAnswer(0);
                            } else {
                                L.TShort(getApplicationContext(), "当前没有数据");
                            }

                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

// 设置题目答案内容

    public void setAnswer(int i) {
        // i must be a valid index; callers pass 0 only after checking the list is non-empty, and
        // pass mCount only while it is below the size.
        t1.setText(questionList.getData().get(i).getAnswer1());
        t2.setText(questionList.getData().get(i).getAnswer2());
        t3.setText(questionList.getData().get(i).getAnswer3());
        t4.setText(questionList.getData().get(i).getAnswer4());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.c1, R.id.c2, R.id.c3, R.id.c4, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each choice case records its number, colors the picked answer bblack and the other
            // three white, so exactly one answer looks selected.
            case R.id.c1:
                selectedChoice = 1;
                t1.setTextColor(getResources().getColor(R.color.bblack));
                t2.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.c2:
                selectedChoice = 2;
                t1.setTextColor(getResources().getColor(R.color.white));
                t2.setTextColor(getResources().getColor(R.color.bblack));
                t3.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.c3:
                selectedChoice = 3;
                t1.setTextColor(getResources().getColor(R.color.white));
                t2.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.bblack));
                t4.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.c4:
                selectedChoice=4;
                t1.setTextColor(getResources().getColor(R.color.white));
                t2.setTextColor(getResources().getColor(R.color.white));
                t3.setTextColor(getResources().getColor(R.color.white));
                t4.setTextColor(getResources().getColor(R.color.bblack));
                break;
            case R.id.next:
                // 下一步
                if (selectedChoice==0){
                    // Next without a pick only shows a prompt and changes no counters.
                    L.TShort(getApplicationContext(),"请选择回答");
                }else {

                    // mCount runs from 1 to size, so this holds for every question. With 3
                    // questions, next at mCount 1 and 2 loads questions 1 and 2, and at mCount 3
                    // it scores question 2 and opens the result screen.
                    if (mCount <= questionList.getData().size()) {
                        // correct is a string, so it is parsed to compare with the choice number 1
                        // to 4; it must hold an integer string or parseInt throws.
                        if (selectedChoice==Integer.parseInt(questionList.getData().get(position).getCorrect())){
                            socre++;
                        }
                        position++;
                        if (mCount < questionList.getData().size()) {
                            // position was just advanced to mCount, so this shows the question
                            // being answered next; all colors go back to white because the pick is
                            // cleared below.
                            setAnswer(mCount);
                            t1.setTextColor(getResources().getColor(R.color.white));
                            t2.setTextColor(getResources().getColor(R.color.white));
                            t3.setTextColor(getResources().getColor(R.color.white));
                            t4.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            // Type "1" makes the result screen fetch the result for this category
                            // and score, and show the retry and collect buttons.
                            intent = new Intent(this, MyTestResultActivity.class);
                            intent.putExtra("childTypeID", getIntent().getStringExtra("childTypeID"));
                            intent.putExtra("socre", String.valueOf(socre));
                            intent.putExtra("type", "1");
                            startActivity(intent);
                            finish();
                        }

                        mCount++;
                    }
                    // Cleared so each question needs a new pick before next is accepted.
                    selectedChoice = 0;
                }
                break;

            default:
                break;
        }
    }


}
