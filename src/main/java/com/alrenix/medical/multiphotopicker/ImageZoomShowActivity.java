/*
 * Shows the images handed over in the launching intent as swipeable, zoomable pages, and lets the
 * user drop or restore each one before leaving. onCreate reads the extras through initData, wires
 * the buttons and builds MyPageAdapter, which creates one PhotoView per image up front.
 * pageChangeListener then keeps currentPosition, the page counter and the button pair in step with
 * the visible page. The drop and restore buttons both act on the item at currentPosition, so they
 * rely on the listener having updated it first.
 */
package com.alrenix.medical.multiphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.photoview.PhotoView;
import com.alrenix.medical.photoview.PhotoViewAttacher;
import com.alrenix.medical.photoview.ViewPagerFixed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Full-screen pager over the images passed in the intent. Toggling a page removes or restores its
 * item in imageItems1; "commit" adds the kept items to MyApplication.mDataList, and the removed ids
 * are returned to the caller under "imageIds".
 */
public class ImageZoomShowActivity extends Activity {
	private ViewPagerFixed pager;
	private MyPageAdapter adapter;
	private Button photo_bt_choice;
	private Button photo_bt_del;
	private Button back;//返回按钮
	private RelativeLayout commit;//确定按钮
	private RelativeLayout top_bar;
	private TextView complet;
	/**
	 * Index into imageItems of the visible page; it is set from the intent, then by
	 * onPageSelected.
	 */
	private int currentPosition;//当前位置
	private List<ImageItem> imageItems;//所有的图片
	/**
	 * Starts as a copy of imageItems; restored items are appended at the end, so its order can
	 * differ from the pager order.
	 */
	private List<ImageItem> imageItems1;//采用的图片;
	private ImageView imgv;
	private Bitmap bm;
	private RelativeLayout photo_relativeLayout;
	/**
	 * Replaced by the intent's map in initData; only its size is read, for the first counter text.
	 */
	private HashMap<String, ImageItem> selectedImgs = new HashMap<String, ImageItem>();//选择的图片容器
	private int availableSize;
	/**
	 * Scale, matrix and sizes are read only by center and getMinScale when onLoadingComplete fits
	 * a bitmap.
	 */
	private float minScale = 1.0f;
	private Matrix matrix = new Matrix();
	private int displayHeight = 0;
	private int displayWidth = 0;
	private int imgWidth, imgHeight;
	/**
	 * Positions are stored as strings, so contains and remove match by String.equals rather than
	 * by list index.
	 */
	private List<String> selectedPositions = new ArrayList<String>();//已选择的图片位置存放
	private List<String> imageIds = new ArrayList<String>();//已选择的图片Id的存放
	private boolean open = true;//判断当前菜单的状态

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_zoom_show);
		displayHeight = getWindowManager().getDefaultDisplay().getHeight();
		displayWidth = getWindowManager().getDefaultDisplay().getWidth();
		photo_relativeLayout = (RelativeLayout) findViewById(R.id.photo_relativeLayout);
		top_bar = (RelativeLayout) findViewById(R.id.top_bar);
		complet = (TextView) findViewById(R.id.complet);
		imageItems = new ArrayList<>();
		// imageItems1 must exist before initData, which fills it; the list built on the previous
		// line is replaced there by the intent's list.
		imageItems1 = new ArrayList<>();
		initData();
		photo_bt_choice = (Button) findViewById(R.id.photo_bt_choice);
		photo_bt_del = (Button) findViewById(R.id.photo_bt_del);
		back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				Intent intent = new Intent();
				// The cast holds because the field is created as an ArrayList; the caller gets the
				// ids of every page still marked as dropped.
				intent.putStringArrayListExtra("imageIds", (ArrayList<String>) imageIds);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
		commit = (RelativeLayout) findViewById(R.id.commit);
		commit.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Only this path writes the kept items into the shared list, and it sets no result
				// for the caller.
				MyApplication.mDataList.addAll(imageItems1);
				MyApplication.exitActivity();
				finish();
			}
		});
		photo_bt_choice.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				photo_bt_choice.setVisibility(View.GONE);
				photo_bt_del.setVisibility(View.VISIBLE);
				// Records the page so that onPageSelected shows the restore button when the user
				// swipes back to it.
				selectedPositions.add(String.valueOf(currentPosition)); 
				ImageItem imageItem = imageItems.get(currentPosition);
				MyApplication.mDataList.remove(imageItem);
				imageItems1.remove(imageItem);
				imageIds.add(imageItem.imageId);
				complet.setText(imageItems1.size()+"/"+availableSize);
			}
		});

		photo_bt_del.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				photo_bt_del.setVisibility(View.GONE);
				photo_bt_choice.setVisibility(View.VISIBLE);
				if (selectedPositions.contains(String.valueOf(currentPosition))) {
					selectedPositions.remove(String.valueOf(currentPosition));
				}
				ImageItem imageItem = imageItems.get(currentPosition);
				// Appends rather than reinserting at the old index; for example, dropping then
				// restoring A in [A, B, C] leaves [B, C, A].
				imageItems1.add(imageItem);
				// List.remove(Object) takes out only the first matching id.
				imageIds.remove(imageItem.imageId);
				complet.setText(imageItems1.size()+"/"+availableSize);
			}
		});

		StringBuffer sb0 = new StringBuffer();
		// With currentPosition 2 and ten images the label reads "  3/10", because the position is
		// shown one-based.
		sb0.append("  ").append(currentPosition + 1).append("/").append(String.valueOf(imageItems.size()));
		String str0 = new String(sb0);
		back.setText(str0);
		// The first counter uses the passed map's size, while the toggle buttons later show
		// imageItems1's size.
		complet.setText(selectedImgs.size()+"/"+availableSize);
		pager = (ViewPagerFixed) findViewById(R.id.viewpager);
		pager.setOnPageChangeListener(pageChangeListener);
		// The adapter shares the imageItems list object, so getCount reflects any change made to
		// that list.
		adapter = new MyPageAdapter(imageItems);
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentPosition);
	}


	/**
	 * The position extra defaults to 0 and the size extra to 9. The image list extra must be
	 * present, or size() throws.
	 */
	private void initData() {
		currentPosition = this.getIntent().getIntExtra(
				IntentConstants.EXTRA_CURRENT_IMG_POSITION, 0);
		availableSize = this.getIntent().getIntExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE, 9);
		imageItems = (List<ImageItem>)this.getIntent().getSerializableExtra(IntentConstants.EXTRA_IMAGE_LIST);
		for (int i = 0; i < imageItems.size(); i++) {
			// Every received image starts out as kept.
			imageItems1.add(imageItems.get(i));
		}
		selectedImgs = (HashMap<String, ImageItem>)this.getIntent().getSerializableExtra(IntentConstants.EXTRA_IMAGE_LIST1);
	}
	/**
	 * 移除所有图片
	 */
	private void removeImgs() {
		imageItems.clear();
		return;
	}

	/**
	 * 移除选中的图片
	 * @param position
	 */
	private void removeImg(int position) {
		// Rejects indexes past the end; with three images, position 3 returns early.
		if ((position + 1) > imageItems.size()) {
			return;
		}
		imageItems.remove(position);
	}

	/**
	 * Returns the same result as the back button, so the system back key also hands back the
	 * dropped ids.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.putStringArrayListExtra("imageIds", (ArrayList<String>) imageIds);
		setResult(RESULT_OK, intent);
		finish();
	}


	//展示图片的加载类  
	class MyPageAdapter extends PagerAdapter implements ImageLoadingListener {
		/**
		 * Built once in the constructor, index for index with dataList.
		 */
		private ArrayList<PhotoView> mViews;
		private List<ImageItem> dataList = new ArrayList<ImageItem>();
		public MyPageAdapter(List<ImageItem> dataList) {
			this.dataList = dataList;
			mViews = new ArrayList<PhotoView>();
			final int size = dataList.size();
			for (int i = 0; i != size; i++) {
				PhotoView iv = new PhotoView(ImageZoomShowActivity.this);
				// Each image's display is requested here, when the adapter is built, not when its
				// page is instantiated.
				ImageDisplayer.getInstance(ImageZoomShowActivity.this).displayBmp(iv, null, dataList.get(i).sourcePath, false);
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				iv.setLayoutParams(params);
				mViews.add(iv);  
			}
		}
		//刷新时所有页面都重新创建
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		public Object instantiateItem(View container, int position) {
			// Returns the pre-built view, which also serves as the page key that isViewFromObject
			// compares against.
			PhotoView iv = mViews.get(position);
			((ViewPager) container).addView(iv);
			//图片点击交互  
			
            iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {  
                 
                public void onPhotoTap(View view, float x, float y) {  
                    // open tracks whether the bottom layout and top bar are showing; each tap
                    // flips both.
                    if (open) {
                    	photo_relativeLayout.setVisibility(View.GONE);//隐藏
                    	top_bar.setVisibility(View.GONE);
                    	open = false;
					}else {
						photo_relativeLayout.setVisibility(View.VISIBLE);//显示
                    	top_bar.setVisibility(View.VISIBLE);
                    	open = true;
					}
                     
                }  
            });  
			return iv;
		}

		public void destroyItem(View container, int position, Object object) {
			// Removes the view only when position is a valid index into mViews.
			if (mViews.size()>=position+1) {
				((ViewPagerFixed) container).removeView(mViews.get(position));
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return dataList.size();
		}

		public void removeView(int position) {
			if (position+1 <= mViews.size()) {
				mViews.remove(position);
			}
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}

		/**
		 * Maps the image bounds through matrix, then translates so that a dimension smaller than
		 * the screen is centred and a larger one leaves no gap at either edge; for width 540 at
		 * left 0 on a 1080 screen, deltaX = 540 - 270 - 0 = 270.
		 */
		private void center() {  
			RectF rect = new RectF(0, 0, imgWidth, imgHeight);  
			matrix.mapRect(rect);  
			float height = rect.height();  
			float width = rect.width();  
			float deltaX = 0;  
			float deltaY = 0; 
			if (width < displayWidth) {  
				deltaX = displayWidth/2-width/2-rect.left;  
			} 
			else if (rect.left > 0) {  
				// Wider than the screen but with a gap on the left, so it shifts left by that gap.
				deltaX = -rect.left;  
			} 
			else if (rect.right < displayWidth) {  
				deltaX = displayWidth-rect.right;//x  
			} 
			if (height < displayHeight) {  
				deltaY = displayHeight/2-height/2-rect.top;//y  
			} 
			else if (rect.top > 0) {  
				deltaY = -rect.top;  
			} 
			else if (rect.bottom < displayHeight) {  
				deltaY = displayHeight-rect.bottom;  
			}  
			matrix.postTranslate(deltaX, deltaY);  
		} 

		/**
		 * Takes the smaller of the width and height ratios, caps it at 1 and adds 0.3; a 2160x1920
		 * bitmap on a 1080x1920 screen gives ratios 0.5 and 1.0, so 0.8, while an image smaller
		 * than the screen gives 1 + 0.3 = 1.3.
		 */
		private float getMinScale() {  
			float percentX = displayWidth / (float) imgWidth;//宽度比  
			float percentY = displayHeight / (float) imgHeight;//高度比  

			float min = percentX < percentY ? percentX : percentY; 
			return (min > 1 ? 1 : min) + 0.3f; 
		} 

		@Override
		public void onLoadingCancelled(String arg0, View arg1) {

		}

		@Override
		public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
			bm=arg2;  
			// The sizes must be set before getMinScale and center run, since both read imgWidth
			// and imgHeight.
			imgWidth=bm.getWidth();  
			imgHeight=bm.getHeight();  
			imgv.setImageBitmap(bm);  
			minScale = getMinScale(); 
			// setScale resets the matrix to a pure scale before center adds its translation.
			matrix.setScale(minScale, minScale);   
			center();  
			imgv.setImageMatrix(matrix);  
		}

		@Override
		public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

		}

		@Override
		public void onLoadingStarted(String arg0, View arg1) {

		}
	}
	/**
	 * 页面切换监听
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int arg0) {
			currentPosition = arg0;
			StringBuffer sb = new StringBuffer();
			sb.append("  ").append(currentPosition + 1).append("/").append(String.valueOf(imageItems.size()));
			String str = new String(sb);
			back.setText(str);
			// Restores this page's button pair from selectedPositions.
			if (selectedPositions.contains(String.valueOf(currentPosition))) {
				photo_bt_choice.setVisibility(View.GONE);
				photo_bt_del.setVisibility(View.VISIBLE);
			}else {
				photo_bt_del.setVisibility(View.GONE);
				photo_bt_choice.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	};
}
