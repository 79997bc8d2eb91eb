/*
 * Queries the MediaStore images once in onCreate, groups them by bucket name and lists each bucket
 * with its image count. Tapping a row hands that bucket's image list, its name and the number of
 * images still allowed to ImageChooseActivity. Cancel closes only this screen.
 */
package com.alrenix.medical.multiphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册列表：按相册列出设备媒体库中的图片，点击进入该相册选图
 */
public class ImageBucketChooseActivity extends Activity {
    private final List<ImageBucket> mDataList = new ArrayList<ImageBucket>();
    /**
     * Taken from the incoming intent and passed on unchanged. It falls back to
     * CustomConstants.MAX_IMAGE_SIZE when the extra is absent.
     */
    private int availableSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_bucket_choose);
        // 选图完成时与选图界面一起关闭
        MyApplication.addActivity(this);
        availableSize = getIntent().getIntExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE,
                CustomConstants.MAX_IMAGE_SIZE);
        // Must run before the labels are built, because they are read from mDataList. Row
        // positions match mDataList indexes since both follow the same order.
        loadBuckets();
        List<String> names = new ArrayList<String>();
        for (ImageBucket bucket : mDataList) {
            // For example, a bucket "Camera" holding 3 images shows as "Camera(3)".
            names.add(bucket.bucketName + "(" + bucket.count + ")");
        }
        ListView listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageBucketChooseActivity.this, ImageChooseActivity.class);
                // The list is an ArrayList built in loadBuckets, so the cast to Serializable
                // succeeds.
                intent.putExtra(IntentConstants.EXTRA_IMAGE_LIST, (Serializable) mDataList.get(position).imageList);
                intent.putExtra(IntentConstants.EXTRA_BUCKET_NAME, mDataList.get(position).bucketName);
                intent.putExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, availableSize);
                startActivity(intent);
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadBuckets() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves mDataList empty, and the screen then shows an empty list.
        if (cursor == null) {
            return;
        }
        // LinkedHashMap keeps buckets in the order they are first met in the sorted cursor, where
        // a HashMap would scramble the list.
        Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
        while (cursor.moveToNext()) {
            // Column indexes 0, 1 and 2 follow the projection order: _ID, BUCKET_DISPLAY_NAME,
            // DATA.
            String name = cursor.getString(1);
            ImageBucket bucket = buckets.get(name);
            if (bucket == null) {
                bucket = new ImageBucket();
                bucket.bucketName = name;
                bucket.imageList = new ArrayList<ImageItem>();
                buckets.put(name, bucket);
            }
            ImageItem item = new ImageItem();
            item.imageId = cursor.getString(0);
            item.sourcePath = cursor.getString(2);
            bucket.imageList.add(item);
            bucket.count++;
        }
        cursor.close();
        mDataList.addAll(buckets.values());
    }
}
