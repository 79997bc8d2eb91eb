/*
 * Builds one ImageView per page in code, loads that page's picture into it and adds it to the
 * pager container. The view itself serves as the page's key and is removed when the page is
 * destroyed. Addresses come from picOf, so any list whose items have a public getPic works.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrenix.medical.R;

import java.util.List;

/**
 * 轮播图：每页一张图。各页面的 Banner 实体不同，都以 getPic() 给出图片地址。
 */
public class PicAdapter extends PagerAdapter {

    private Context mContext;
    private List<?> mDatas;

    public PicAdapter(Context context, List<?> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(picOf(mDatas.get(position)))
                .placeholder(R.drawable.image_general)
                .into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Calls a public no-argument getPic by reflection; if that fails, the item itself is turned
     * into text. For a list of plain strings, String has no getPic, so each string is used as the
     * address; a null item gives "null".
     */
    private static String picOf(Object banner) {
        try {
            return String.valueOf(banner.getClass().getMethod("getPic").invoke(banner));
        } catch (Exception e) {
            return String.valueOf(banner);
        }
    }
}
