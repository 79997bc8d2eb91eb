/*
 * Lets the user write a text post with up to nine images and publish it. Selected images live in a
 * list shared with MyApplication, and getTempFromPref, run on create and on each resume,
 * compresses and rotates any image not yet processed, then rebuilds imageSend from the resulting
 * paths. New images come from the camera, where the photo is saved to a known path and added in
 * onActivityResult, or from the album chooser, each behind a runtime permission check whose
 * outcome resumes through pflag. Publishing first uploads each image on its own and collects the
 * returned names into pics. Once every upload has answered, it posts the text with those names;
 * success returns result code 1 and closes the screen.
 */
package com.alrenix.medical.activity;

import com.alrenix.medical.http.URIUnifiedList;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.alrenix.medical.Callback.RegisterCallback;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.Register;
import com.alrenix.medical.multiphotopicker.ImageBucketChooseActivity;
import com.alrenix.medical.multiphotopicker.ImageItem;
import com.alrenix.medical.multiphotopicker.ImagePublishAdapter;
import com.alrenix.medical.multiphotopicker.ImageZoomActivity;
import com.alrenix.medical.photo.AlertChooser;
import com.alrenix.medical.util.AppTools;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.L;
import com.alrenix.medical.util.SPUtils;
import com.alrenix.medical.util.Titlebulder;
import com.alrenix.medical.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicActivity extends Activity {
    @Bind(R.id.gridview)
    GridView mGridView;
    @Bind(R.id.contentMessage)
    EditText ContentMessage;
    @Bind(R.id.text_num)
    TextView textNum;
    /**
     * Request code for the camera capture, matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 0;
    /**
     * Permission request code used only by takePhoto; the chooser's own checks use 100 instead.
     */
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    // 拍照图片存放路径
    private String path = "";
    /**
     * Comma-separated names returned by the image uploads, reset on each publish and sent as the
     * Pic parameter.
     */
    private StringBuffer pics = new StringBuffer("");
    private ImagePublishAdapter mAdapter;
    private TextView sendTv;
    private Intent i;
    /**
     * Result code handed back to the caller on every exit: publish success, the back key and the
     * title arrow.
     */
    private int resultCode = 1;
    /**
     * Compressed output paths already produced; an item whose sourcePath appears here is not
     * compressed again.
     */
    private List<String> pathList = new ArrayList<String>();
    /**
     * Reassigned to MyApplication's list in getTempFromPref, so after that both names refer to the
     * same list object and changes through either are seen by both.
     */
    public static List<ImageItem> mDataList = new ArrayList<ImageItem>();
    /**
     * Source paths taken before compression, in the same order as mDataList, so index i lines up
     * with the item to update.
     */
    private List<String> imageArr = new ArrayList<String>();
    /**
     * Final paths to upload, one per item after compression; its size decides when all uploads
     * have answered.
     */
    private List<String> imageSend = new ArrayList<String>();
    /**
     * Number of image uploads that have finished, failures included.
     */
    private int count = 0;
    /**
     * Which chooser action is waiting on a permission: 1 for camera, 2 for album; read in
     * onRequestPermissionsResult.
     */
    private int pflag=0;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Shows the current character count, so typing hello shows 5; any exception here
                // is swallowed.
                textNum.setText(String.valueOf(s.length()));
            } catch (Exception e) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public);
        // Views must be bound before initData, which registers the text watcher and sets up the
        // grid adapter.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    public void initView() {
        Titlebulder bulder = new Titlebulder(this);
        bulder.setTitleName("发表评价").setLeftImage(R.mipmap.arrowleft).setLeftOnClickListener(new
                View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same exit as the back key: result code 1 with an empty intent.
                i = new Intent();
                setResult(resultCode, i);
                finish();
            }
        });
        // Compresses the items appended from the image_list extra in initData, which were added
        // after that method's own earlier call; already processed items are skipped by pathList.
        getTempFromPref();
        List<ImageItem> incomingDataList = (List<ImageItem>) getIntent().getSerializableExtra("image_list");

    }

    public void initData() {
        ContentMessage.addTextChangedListener(textWatcher);
        getTempFromPref();
        // 获取传递过来的已选中的图片数据源
        List<ImageItem> incomingDataList = (List<ImageItem>) getIntent().getSerializableExtra("image_list");

        if (incomingDataList != null) {
            // mDataList already points at MyApplication's list here, so the incoming items are
            // appended to the shared list.
            mDataList.addAll(incomingDataList);
        }
        // A transparent selector hides the default press highlight on grid cells.
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mAdapter = new ImagePublishAdapter(this, mDataList);
        mGridView.setAdapter(mAdapter);

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A position equal to the image count, one past the last image, opens the
                // camera/album chooser; with 3 images that is position 3. Any lower position opens
                // the zoom view at that index.
                if (position == getDataSize()) {
                    displayWindow();
                } else {
                    // 浏览大图
                    Intent intent = new Intent(PublicActivity.this, ImageZoomActivity.class);
                    intent.putExtra("image_list",
                            (Serializable) mDataList);
                    intent.putExtra("current_img_position", position);
                    startActivity(intent);
                }
            }
        });
    }

    private void getTempFromPref() {
        // Both lists are rebuilt from scratch on every call, so earlier contents never leak into a
        // new run.
        imageArr.clear();
        imageSend.clear();
        mDataList = MyApplication.mDataList;
        for (int i = 0; i < mDataList.size(); i++) {
            imageArr.add(mDataList.get(i).sourcePath);
        }
        //压缩并旋转尚未处理过的图片，并替换为压缩后的路径
        for (int i = 0; i < imageArr.size(); i++) {
            // pathList holds output paths, so an item already switched to its compressed path is
            // skipped, while a new item still carries its original path and gets processed.
            if (!pathList.contains(imageArr.get(i).toString())) {
                // The name is a timestamp followed by Math.random() * 10000 to spread names within
                // the same second; a random value of 0.25 adds 2500.0 before .jpg.
                String toPath = AppTools.getImageCompresPath(PublicActivity.this) + "/" + AppTools.getTime("yyyyMMddHHmmss") + Math.random() * 10000 + ".jpg";
                File file = new File(toPath);
                FileOutputStream opts = null;
                try {
                    opts = new FileOutputStream(file);
                    // The bitmap decoded from compressImage's result is rotated by the degree
                    // getBitmapDegree reports for the original file before being re-encoded.
                    Bitmap temp = AppTools.rotateBitmapByDegree(BitmapFactory.decodeFile(AppTools.compressImage(toPath, 640, imageArr.get(i))), AppTools.getBitmapDegree(imageArr.get(i)));
                    // Only when the JPEG is written at quality 80 is the item switched to the new
                    // path and recorded. On failure it keeps its original path and is tried again
                    // on the next call.
                    if (temp.compress(Bitmap.CompressFormat.JPEG, 80, opts)) {
                        opts.flush();
                        pathList.add(toPath);
                        mDataList.get(i).sourcePath = toPath;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the stream on success, on a failed compress and
                    // on every caught exception.
                    if (opts != null) {
                        try {
                            opts.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        // Built after compression, so the upload list uses compressed paths wherever compression
        // succeeded.
        for (int i = 0; i < mDataList.size(); i++) {
            imageSend.add(mDataList.get(i).sourcePath);
        }
    }

    /**
     * Posts the text and the comma-joined image names. It runs directly when there are no images,
     * or otherwise from the last upload callback to answer. UserID falls back to 0 and Token to an
     * empty string when they are not stored.
     */
    public void sendData() {
        OkHttpUtils
                .post()//
                .url(URIUnifiedList.AddHealthCircle)//
                .addParams("UserID", String.valueOf(SPUtils.get(this, Constants.UserID, 0)))
                .addParams("Contents", String.valueOf(ContentMessage.getText().toString().trim()))
                .addParams("Pic", String.valueOf(pics))
                .addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")))
                .build()
                .execute(new RegisterCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        CustomProgress.dissmiss();
                        // The toast appears only when the device has no network; other errors are
                        // only logged.
                        if (!AppTools.isNetworkAvailable(PublicActivity.this)) {
                            Toast.makeText(PublicActivity.this, "网络不給力啊", Toast.LENGTH_SHORT).show();
                        }
                        L.i("ClassifyActivity:" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Register response) {
                        CustomProgress.dissmiss();
                        // Code 200 returns result code 1 and closes; any other code shows the
                        // server's message and keeps the screen open so the user can publish
                        // again.
                        if (response.getCode() == 200) {
                            L.TShort(getApplicationContext(), "上传成功");
                            i = new Intent();
                            setResult(resultCode, i);
                            finish();
                        } else {
                            L.TShort(getApplicationContext(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Uploads one file as the multipart field ima_file. The Name inside the reply's Data object is
     * appended to pics with a trailing comma.
     */
    public void SendImage(String file) {
        RequestParams params = new RequestParams();
        params.addHeader("Token", String.valueOf(SPUtils.get(this, Constants.Token, "")));
        params.addBodyParameter("ima_file", new File(file));
        HttpUtils http = new HttpUtils();
        http.send(HttpRequest.HttpMethod.POST,
                URIUnifiedList.URI + "api/Img/ImgUpload",
                params,
                new RequestCallBack<String>() {

                    @Override
                    public void onStart() {
                        Log.i("TAG", "conn...");
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        if (isUploading) {
                            Log.i("TAG", "upload: " + current + "/" + total);
                        } else {
                            Log.i("TAG", "reply: " + current + "/" + total);
                        }
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            JSONObject jsonObject1 = new JSONObject(jsonObject.getString("Data"));
                            pics.append(jsonObject1.getString("Name"));
                            pics.append(",");
                            Log.i("TAG", "reply: " + jsonObject1.getString("Name"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Counted whether or not the JSON parsed, so a malformed reply still lets
                        // the post go out. With three images, the third answer to arrive sends the
                        // post, and the trailing comma is dropped, turning a,b,c, into a,b,c.
                        count++;
                        if (count == imageSend.size()) {
                            if (pics.length() > 0) {
                                pics.deleteCharAt(pics.length() - 1);
                            }
                            sendData();
                        }
                        Log.i("TAG", "reply: " + responseInfo.result);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        Log.i("TAG", "reply: " + msg);
                        // Failures count toward the total too, so the text is still posted, just
                        // without this image's name.
                        count++;
                        if (count == imageSend.size()) {
                            if (pics.length() > 0) {
                                pics.deleteCharAt(pics.length() - 1);
                            }
                            sendData();
                        }
                    }
                });
    }

    /**
     * Empties the list shared with MyApplication and removes pref_temp_images from the myApp
     * preferences, so the next visit to this screen starts with no images.
     */
    private void removeTempFromPref() {
        MyApplication.mDataList.clear();
        SharedPreferences sp = getSharedPreferences("myApp", MODE_PRIVATE);
        sp.edit().remove("pref_temp_images").commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Processes any item added to the shared list while the screen was away, such as a camera
        // photo from onActivityResult, before the grid is refreshed.
        getTempFromPref();
        for (int i = 0; i < imageSend.size(); i++) {
            L.i(imageSend.get(i));
        }
        notifyDataChanged();
    }

    private int getDataSize() {
        return mDataList == null ? 0 : mDataList.size();
    }

    private int getAvailableSize() {
        // Remaining slots out of nine, passed to the album chooser: 7 images leave 2, and 9 or
        // more leave 0.
        int availSize = 9 - mDataList.size();
        if (availSize <= 0) {
            availSize = 0;
        }
        return availSize;
    }

    private void displayWindow() {
        AlertChooser.Builder alertChooser = new AlertChooser.Builder(this);
        alertChooser.setNegativeItem("取消", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                alertChooser.dismiss();
            }
        });
        alertChooser.addItem("拍照", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                // pflag records the chosen action so the permission callback knows what to open
                // once access is granted.
                pflag=1;
                checkPermission();
                alertChooser.dismiss();
            }
        });
        alertChooser.addItem("相册", new AlertChooser.OnItemClickListener() {
            @Override
            public void OnItemClick(AlertChooser alertChooser) {
                pflag=2;
                checkPermission1();
                alertChooser.dismiss();
            }
        });
        alertChooser.show();
    }

    //调用相机
    public void takePhoto(Context mContext) {
        int permissionCheck = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.CAMERA}, TAKE_PHOTO_REQUEST_CODE);
        } else {
            takePhoto1();
        }

    }

    //检查相机权限后调用相机
    public void checkPermission() {
        // Collects missing permissions; request code 100 is shared with the album check, so pflag
        // tells the result handler which action asked.
        List<String> permissionsList = new ArrayList<>();
        // Runtime permissions exist only from API 23; on older devices the camera opens straight
        // away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            //有相关权限未申请
            if (permissionsList.size() != 0) {
                //申请权限
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            } else {
                //已申请过反馈，或无需申请
                //当前逻辑是都有权限
                takePhoto1();
                Log.e("test", "permissionsList.size()==0");
            }
        } else {
            takePhoto1();
        }

    }

    //检查存储权限后打开相册
    public void checkPermission1() {

        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 23) {
            // The album path checks write access to external storage; once it is granted, or below
            // API 23, the chooser opens with the free slot count.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            //有相关权限未申请
            if (permissionsList.size() != 0) {
                //申请权限
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 100);
            } else {
                //已申请过反馈，或无需申请
                //当前逻辑是都有权限
                Intent intent = new Intent(PublicActivity.this, ImageBucketChooseActivity.class);
                intent.putExtra("can_add_image_size", getAvailableSize());
                startActivity(intent);
                Log.e("test", "permissionsList.size()==0");
            }
        } else {
            Intent intent = new Intent(PublicActivity.this, ImageBucketChooseActivity.class);
            intent.putExtra("can_add_image_size", getAvailableSize());
            startActivity(intent);
        }
    }

    private int countn=0;
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // countn only feeds the log line that follows.
        countn++;
        Log.e("test", "onRequestPermissionsResult:" + countn);

        switch (requestCode) {
            //接收申请结果
            case 100:
                //申请的权限已授予
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        ) {
                    // Only the first grant result is checked, since each request asks for a single
                    // permission; a denial does nothing.
                    if(pflag==1){
                        takePhoto1();
                    }else if(pflag==2){
                        Intent intent = new Intent(PublicActivity.this, ImageBucketChooseActivity.class);
                        intent.putExtra("can_add_image_size", getAvailableSize());
                        startActivity(intent);
                    }

                }
                break;
            default:
                break;
        }

    }

    //调用相机拍照，这个方法是用来确定保存图片路径
    public void takePhoto1() {
        // The camera writes its output to the file given as EXTRA_OUTPUT, and path keeps that
        // location for onActivityResult, which does not read the returned intent.
        Intent openCameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // Named by the current time in milliseconds inside the myimage folder on external storage.
        File file = new File(Environment.getExternalStorageDirectory() + "/myimage/", String.valueOf(System.currentTimeMillis()) + ".jpg");
        // Creates the myimage folder on first use; an existing file with the same name is deleted
        // so the camera writes a fresh one.
        if (!file.exists()) {
            File fileParent = file.getParentFile();//得到文件的父目录
            fileParent.mkdirs();//创建父目录文件
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
        path = file.getPath();
        Uri imageUri = Uri.fromFile(file);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case TAKE_PICTURE:
                // Adds the photo only if fewer than nine images are held, the user confirmed the
                // shot and a path was set; compression follows in onResume.
                if (mDataList.size() < 9 && resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(path)) {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.sourcePath = path;
                    mDataList.add(takePhoto);
                }
                break;
        }
    }

    private void notifyDataChanged() {
        // 通知GridView进行数据更新
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list so selections do not carry over to the next visit; the views are
        // unbound afterwards.
        removeTempFromPref();
        ButterKnife.unbind(this);
    }

    //返回键回传结果并关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first down event, not on repeats while the key is
        // held.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            i = new Intent();
            setResult(resultCode, i);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.publish, R.id.bg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publish:
                CustomProgress.showProgress(this, "上传数据中...", false, null);
                // Resets pics and count so a new publish starts from zero. All uploads start at
                // once, and the last one to answer triggers sendData.
                pics = new StringBuffer("");
                count = 0;
                if (imageSend.size() != 0) {
                    for (int i = 0; i < imageSend.size(); i++) {
                        SendImage(imageSend.get(i));
                    }
                } else {
                    sendData();
                }
                break;
            // Tapping the background hides the soft keyboard.
            case R.id.bg:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
    }

}
