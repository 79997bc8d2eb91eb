/*
 * Grid screen for choosing photos from one album, whose list arrives as an Intent extra. Each tap
 * toggles an item's isSelected flag and updates two parallel records: a map keyed by imageId, used
 * for counting, and a list kept in tap order for output. The finish button appends the ordered
 * selections to MyApplication.mDataList. The preview button hands copies of both records to
 * ImageZoomShowActivity, whose result names images to deselect.
 */
package com.alrenix.medical.multiphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.util.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageChooseActivity extends Activity{

	/**显示图片的组件*/
	private GridView mGridView;
	/**存放所有图片列表*/
	@SuppressWarnings("unused")
	private List<ImageItem> mDataList = new ArrayList<ImageItem>();
	/**选中图片列表*/
	private List<ImageItem> mDataList1 = new ArrayList<ImageItem>();

	/**相册名称*/
	private String mBucketName;
	
	@SuppressWarnings("unused")
	private ImageGridAdapter mAdapter;

	private LinearLayout mFinishBtn,Show;
	/**已选数量显示*/
	private TextView mFinishText;
	private TextView mBucketNameTv;
	private Button back;
	
	/**已选图片，键为图片ID*/
	private HashMap<String, ImageItem> selectedImgs = new HashMap<String, ImageItem>();
	
	private int availableSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_image_choose);
		//获得从相册界面传过来的数据
		mDataList = (List<ImageItem>)getIntent().getSerializableExtra("image_list");
		// A missing extra leaves an empty grid instead of a null list for the adapter.
		if(mDataList == null){
			mDataList = new ArrayList<ImageItem>();
		}
		//获得相册名称
		mBucketName = getIntent().getStringExtra("buck_name");

		if(TextUtils.isEmpty(mBucketName)){
			mBucketName = "请选择";
		}
		//最多选择图片数
		availableSize = getIntent().getIntExtra("can_add_image_size", CustomConstants.MAX_IMAGE_SIZE);
		
		initView();
		initListener();

	}
	private void initView() {
		mBucketNameTv = (TextView) this.findViewById(R.id.title);
		mBucketNameTv.setText(mBucketName);
		back = (Button) this.findViewById(R.id.back);
		mGridView = (GridView) this.findViewById(R.id.gridview);
		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

		// The adapter receives this same list object, so changes to its items reach it after
		// notifyDataSetChanged.
		mAdapter = new ImageGridAdapter(ImageChooseActivity.this,mDataList);
		mGridView.setAdapter(mAdapter);

		mFinishBtn = (LinearLayout) this.findViewById(R.id.finish_btn);
		Show = (LinearLayout) findViewById(R.id.show);
		mFinishText = (TextView) this.findViewById(R.id.finish_text);
		// With no limit extra this reads 完成(0/9), since MAX_IMAGE_SIZE is 9.
		mFinishText.setText("完成("+selectedImgs.size()+"/"+availableSize+")");

		//更新界面
		mAdapter.notifyDataSetChanged();

	}
	private void initListener() {
	
		mFinishBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// mDataList1 keeps tap order, so selected images are appended to the shared list
				// in the order they were picked; deselected ones were already removed from it.
				MyApplication.exitActivity();
				MyApplication.mDataList.addAll(mDataList1);
				Log.i("TAG", "2");
				ImageChooseActivity.this.finish();
				
			}
		});
		Show.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Preview is refused with a toast while nothing is selected.
				if (mDataList1.size()==0) {
					L.TShort(ImageChooseActivity.this, "请选择图片");
				}else {
					Intent intent = new Intent(ImageChooseActivity.this, ImageZoomShowActivity.class);
					// Fresh copies of the map and the ordered list are sent; the result comes back
					// through onActivityResult, which does not check the request code.
					intent.putExtra("image_list1", new HashMap<String,ImageItem>(selectedImgs));
					intent.putExtra("image_list", new ArrayList<ImageItem>(mDataList1));
					intent.putExtra("current_img_position", 0);
					intent.putExtra("can_add_image_size", availableSize);
					startActivityForResult(intent, 0x11);
					MyApplication.addActivity(ImageChooseActivity.this);
				}
				
				
				
			}
		});
		
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 在data中存一份item当前的状态信息，下次可以直接得到
				ImageItem item = mDataList.get(position);
				// Deselecting removes the item from both records; selecting first checks the limit
				// against the map size.
				if (item.isSelected) {
					//如果当前是选中状态，点击后不选中
					item.isSelected = false;
					selectedImgs.remove(item.imageId);
					mDataList1.remove(item);
				} else {
					// Example: with a limit of 3 and three items chosen, a fourth tap only shows
					// the toast and returns, so neither record nor the label changes.
					if (selectedImgs.size() >= availableSize) {
						L.TShort(ImageChooseActivity.this,
						 "最多选择" + availableSize
						 + "张图片");
						return;
					}
					item.isSelected = true;
					selectedImgs.put(item.imageId, item);
					//注意此处，图片的对象和图片id 都是封装在这个ImageItem 中
					ArrayList<ImageItem> images = new ArrayList<ImageItem>(
							selectedImgs.values());
					// Appending here keeps mDataList1 in tap order, which the HashMap does not
					// preserve.
					mDataList1.add(item);
				}
				mFinishText.setText("完成(" + selectedImgs.size()
						+ "/" + availableSize + ")");
				mAdapter.notifyDataSetChanged();
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ImageChooseActivity.this.finish();
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. Each id in the imageIds extra is matched against every grid
		// item, and each match is deselected and dropped from both records, as a tap on a selected
		// cell would do.
		if (resultCode == RESULT_OK ) {
			List<ImageItem> list = new ArrayList<ImageItem>();
			List<String> strings = new ArrayList<String>();
			strings = data.getStringArrayListExtra("imageIds");
			for (int j = 0; j < mDataList.size(); j++) {
				for (int i = 0; i < strings.size(); i++) {
					if (mDataList.get(j).imageId.equals(strings.get(i))) {
						ImageItem item = (ImageItem) mDataList.get(j);
						item.isSelected = false;
						selectedImgs.remove(item.imageId);
						mDataList1.remove(item);
					}
				}
			}
			mFinishText.setText("完成(" + selectedImgs.size()
					+ "/" + availableSize + ")");
			mAdapter.notifyDataSetChanged();
			
		}
		
		
		
	}
}
