/*
 * Full-screen pager over the shared MyApplication.mDataList, opening at the current_img_position
 * extra and labelling the exit button "  current/total". The adapter builds one PhotoView per
 * image up front and reads the same list object. Deleting an image therefore removes it from the
 * shared list and from the adapter's view list together, then forces every page to be rebuilt.
 * Tapping a photo toggles the top bar and bottom layout, and the delete button acts on
 * currentPosition.
 */
package com.alrenix.medical.multiphotopicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.alrenix.medical.MyApplication;
import com.alrenix.medical.R;
import com.alrenix.medical.photoview.PhotoView;
import com.alrenix.medical.photoview.PhotoViewAttacher;
import com.alrenix.medical.photoview.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class ImageZoomActivity extends Activity{
	/**
	 * Zero-based index of the shown page; the label shows it plus one.
	 */
	private int currentPosition;
	private Bitmap bm;
	private ImageView imgv;
	/**拖动的最小缩放度*/
	private float minScale = 1F;
	private Matrix matrix = new Matrix();
	private int displayHeight = 0;
	private int displayWidth = 0;
	private int imgWidth;
	private int imgHeight;
	private Button photo_bt_exit;
	private RelativeLayout fullzoom;

	private ViewPagerFixed pager;
	private MyPageAdapter adapter;
	private Animation animation, animation1;
	private RelativeLayout photo_relativeLayout;
	private RelativeLayout top_bar;
	/**
	 * True while the bars are visible; each photo tap flips it.
	 */
	private boolean open = true;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_zoom);
		displayHeight = getWindowManager().getDefaultDisplay().getHeight();
		displayWidth = getWindowManager().getDefaultDisplay().getWidth();

		photo_relativeLayout = (RelativeLayout) this.findViewById(R.id.photo_relativeLayout);
		top_bar = (RelativeLayout)findViewById(R.id.top_bar);
		
		fullzoom = (RelativeLayout)findViewById(R.id.fullzoom);
		
		// Must run before the label and pager are set up, since both read currentPosition.
		initData();
		
		photo_bt_exit = (Button) findViewById(R.id.photo_bt_exit);
		photo_bt_exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
		RelativeLayout photo_bt_del = (RelativeLayout) findViewById(R.id.photo_bt_del);
		photo_bt_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With a single image left, the shared list is cleared and the screen closes;
				// finish does not return from onClick, so the label update after the branch still
				// runs.
				if(MyApplication.mDataList.size()==1){
					removeImgs();
					StringBuffer s1 = new StringBuffer("  ");
					s1.append(currentPosition);
					s1.append("/");
					s1.append(String.valueOf(MyApplication.mDataList.size()));
					String s = new String(s1);
					photo_bt_exit.setText(s);
					finish();
				}else{
					// Removing from the shared list and from mViews at the same index keeps page
					// views aligned with their images; removeAllViews clears the old pages before
					// the pager rebuilds them.
					removeImg(currentPosition);
					pager.removeAllViews();
					adapter.removeView(currentPosition);
					adapter.notifyDataSetChanged();
				}
				StringBuffer s1 = new StringBuffer("  ");
				s1.append(currentPosition+1);
				s1.append("/");
				s1.append(String.valueOf(MyApplication.mDataList.size()));
				String s = new String(s1);
				photo_bt_exit.setText(s);
			}
		});
		
		StringBuffer s1 = new StringBuffer("  ");
		s1.append(currentPosition+1);
		s1.append("/");
		s1.append(String.valueOf(MyApplication.mDataList.size()));
		String s = new String(s1);
		photo_bt_exit.setText(s);
		
		pager = (ViewPagerFixed) findViewById(R.id.viewpager);
		pager.setOnPageChangeListener(pageChangeListener);
		// The adapter is given the list itself, not a copy, so its count follows later deletions.
		adapter = new MyPageAdapter(MyApplication.mDataList);
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentPosition);
	}
	
	/** 初始化数据 */
	private void initData() {
		currentPosition = this.getIntent().getIntExtra("current_img_position", 0);
	}
	private void removeImgs(){
			MyApplication.mDataList.clear();
	}
	private void removeImg(int location){
		// The guard means location < size; an out-of-range index is ignored.
		if(location+1 <= MyApplication.mDataList.size()){
			MyApplication.mDataList.remove(location);
		}
	}
	
	
	/**
	 * 图片适配器
	 */
	class MyPageAdapter extends PagerAdapter
	implements ImageLoadingListener {
		private List<ImageItem> dataList = new ArrayList<ImageItem>();
		private ArrayList<PhotoView> mViews;
		/**
		 * Every image is loaded at construction time, so the view list and the data list start
		 * with equal lengths.
		 */
		public MyPageAdapter(List<ImageItem> dataList) {
			this.mViews = new ArrayList<PhotoView>();
			this.dataList = dataList;
			int size = dataList.size();
			for (int i = 0; i != size; i++) {
				PhotoView iv = new PhotoView(ImageZoomActivity.this);
				ImageDisplayer.getInstance(ImageZoomActivity.this).displayBmp(iv,
						null, dataList.get(i).sourcePath, false);
				iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				mViews.add(iv);
			}
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged discard and recreate every page, which the
			// delete path relies on after indexes shift.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The view is taken from the prebuilt list, not created here, and the tap listener is
			// reattached each time the page is instantiated.
			PhotoView iv = this.mViews.get(position);
			((ViewPager)container).addView(iv);
			iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
				
				@Override
				public void onPhotoTap(View view, float x, float y) {
					if (open) {
						photo_relativeLayout.setVisibility(View.GONE);
						top_bar.setVisibility(View.GONE);
						open = false;
					}else {
						photo_relativeLayout.setVisibility(View.VISIBLE);
						top_bar.setVisibility(View.VISIBLE);
						open = true;
					}
				}
			});
			return iv;
		}
		@Override
		public void destroyItem(View container, int position, Object object) {
			// Skips removal when position is past the end of mViews, as after a deletion has
			// shortened it.
			if (this.mViews.size() >= (position+1)){
				(( ViewPagerFixed)container).removeView(this.mViews.get(position));
			}
        }

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			return this.dataList.size();
		}

		public void removeView(int position) {
			if (position + 1 <= this.mViews.size()) {
				this.mViews.remove(position);
			}
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}

		@Override
		public Parcelable saveState() { return null; }

		@Override
		public void startUpdate(View container) {}
		
		@Override
		public void onLoadingCancelled(String arg0, View arg1) {}

		@Override
		public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
			// Keeps the bitmap size, scales by getMinScale, then centers; scaling comes first so
			// center measures the scaled bounds.
			bm = arg2;
			imgWidth = bm.getWidth();
			imgHeight = bm.getHeight();
			imgv.setImageBitmap(bm);
			minScale = getMinScale();
			matrix.setScale(minScale, minScale);
			center();
			imgv.setImageMatrix(matrix);
		}

		@Override
		public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {}

		@Override
		public void onLoadingStarted(String arg0, View arg1) {}
		
		/**
		 * Maps the image bounds through the current matrix, then shifts them. A dimension smaller
		 * than the screen is centered, and a larger one is pulled back to close any gap at an
		 * edge. Example: screen width 1080, scaled width 864 and left 0 give deltaX = 540 - 432 -
		 * 0 = 108.
		 */
		private void center() {		//居中显示
			RectF rect = new RectF(0, 0, imgWidth, imgHeight);
			matrix.mapRect(rect);          //将matrix的变换应用到rect上
			float height = rect.height();
			float width = rect.width();

			float deltaX = 0, deltaY = 0;
			if (width < displayWidth) {
				deltaX = (displayWidth / 2) - (width / 2) - rect.left;
			} else {
				if (rect.left > 0) {
					deltaX = -rect.left;
				} else if (rect.right < displayWidth) {
					deltaX = displayWidth - rect.right;
				}
			}
			if (height < displayHeight) {
				deltaY = (displayHeight / 2) - (height / 2) - rect.top;
			} else {
				if (rect.top > 0) {
					deltaY = -rect.top;
				} else if (rect.bottom < displayHeight) {
					deltaY = displayHeight - rect.bottom;
				}
			}
			matrix.postTranslate(deltaX, deltaY);    //后乘上一个平移矩阵
		}
		/**
		 * 计算最小显示的缩放度
		 */
		private float getMinScale() {
			// Takes the smaller of the width and height ratios so the whole image fits, caps it at
			// 1 so small images are not enlarged, then adds 0.3. Example: a 1080x1920 screen and a
			// 2160x1920 image give 0.5 and 1.0, so 0.5 + 0.3 = 0.8. A 540x960 image gives 2.0,
			// capped to 1, so 1.3.
			float x = ((float) displayWidth) / imgWidth;
			float y = ((float) displayHeight) / imgHeight;
			float baseScale = x < y ? x : y;
			if (baseScale > 1)
				baseScale = 1;
			return baseScale + 0.3F;
		}
	}
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageSelected(int position) {
			// Keeps currentPosition in step with swipes so that delete removes the shown image.
			currentPosition = position;
			StringBuffer s1 = new StringBuffer("  ");
			s1.append(currentPosition+1);
			s1.append("/");
			s1.append(String.valueOf(MyApplication.mDataList.size()));
			String s = new String(s1);
			photo_bt_exit.setText(s);
		}
		public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
			
		}
		public void onPageScrollStateChanged(int state) {
			
		}
		
	};
}
