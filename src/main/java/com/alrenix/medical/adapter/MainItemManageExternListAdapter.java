/*
 * Shows a list of FriendDtList items as rows inflated from healthmanage_view_item. Each row gets
 * the user name, time, type, text, three counters, an avatar and a grid of pictures split from a
 * comma-separated string. Rows are recycled through a ViewHolder kept in the view's tag, so every
 * bind resets each visibility it uses. Taps on the card and on r_dz go to one shared
 * MyClickListener, which reads a position and type map from the tapped view's tag and passes them
 * to myOnClick. setData replaces the list and redraws the rows.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.alrenix.medical.R;
import com.alrenix.medical.entity.FriendDtList;
import com.alrenix.medical.photoshow.ImageInfo;
import com.alrenix.medical.photoshow.PGridViewAdapter;
import com.alrenix.medical.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class MainItemManageExternListAdapter extends BaseAdapter {
    private Context context;
    protected List<FriendDtList.DataBean.ItemsBean> list;//列表集合
    private LayoutInflater layoutInflater;
    /**
     * One listener is shared by every row; with the one-argument constructor it stays null, so the
     * rows get no myOnClick callback.
     */
    private MyClickListener mListener;
    /**
     * Rebuilt on every getView call, so the field only ever holds the list of the row bound last;
     * each grid adapter keeps its own list.
     */
    private ArrayList<ImageInfo> data;
    private PGridViewAdapter adapter;

    public MainItemManageExternListAdapter(Context context, List<FriendDtList.DataBean.ItemsBean> list, MyClickListener mListener) {
        super();
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mListener = mListener;
    }

    /**
     * Sets only the inflater; context, list and listener stay null, so getCount reports 0 until
     * setData supplies a list.
     */
    public MainItemManageExternListAdapter(Context context) {
        super();
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list by reference and asks the ListView to rebind its visible rows; a null
     * list shows as empty.
     */
    public void setData(List<FriendDtList.DataBean.ItemsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Leaves the list field as it is and only notifies observers, so rows are rebound from the
     * current contents.
     */
    public void clearData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A missing list counts as empty, so the ListView never calls getView before setData has
        // given it data.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids match items only while the list order stays
        // the same.
        return position;
    }

    //生成默认的数据集
    private List<String> setList() {
        List<String> listitem = new ArrayList<String>();
        for (int i = 0; i < 9; i++) {
            listitem.add("Second" + i);
        }
        return listitem;
    }
    @Override
    public View getView(final int position, View container, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates the row and looks up its views only when the ListView has no recycled row to
        // offer; otherwise the holder saved in the tag is reused.
        if (container == null) {
            holder = new ViewHolder();
            container = layoutInflater.inflate(R.layout.healthmanage_view_item, null);
            holder.title = (TextView) container.findViewById(R.id.title);
            holder.photo = (LinearLayout) container.findViewById(R.id.photo);
            holder.video = (LinearLayout) container.findViewById(R.id.video);
            holder.classify_listview = (NoScrollGridView) container.findViewById(R.id.classify_listview);
            holder.fxx = (ImageView) container.findViewById(R.id.fxx);
            holder.cfxx = (ImageView) container.findViewById(R.id.cfxx);
            holder.pl = (ImageView) container.findViewById(R.id.pl);
            holder.cpl = (ImageView) container.findViewById(R.id.cpl);
            holder.dz = (ImageView) container.findViewById(R.id.dz);
            holder.cdz = (ImageView) container.findViewById(R.id.cdz);

            holder.fx_text = (TextView) container.findViewById(R.id.fx_text);
            holder.pl_text = (TextView) container.findViewById(R.id.pl_text);
            holder.dz_text = (TextView) container.findViewById(R.id.dz_text);
            holder.card_view = (LinearLayout) container.findViewById(R.id.card_view);

            holder.insertTime = (TextView) container.findViewById(R.id.insertTime);
            holder.from = (TextView) container.findViewById(R.id.from);
            holder.content = (TextView) container.findViewById(R.id.content);
            holder.pic = (ImageView) container.findViewById(R.id.pic);

            holder.r_dz = (RelativeLayout) container.findViewById(R.id.r_dz);
            holder.hot = (LinearLayout) container.findViewById(R.id.hot);

            container.setTag(holder);
        } else {
            holder = (ViewHolder) container.getTag();
        }

        // Every text field is set on each bind, so text from the item a recycled row showed before
        // never shows through.
        holder.title.setText(list.get(position).getUserName());
        holder.insertTime.setText(list.get(position).getInsertTime());
        holder.from.setText(list.get(position).getUserType());
        holder.content.setText(list.get(position).getContents());
        holder.fx_text.setText(String.valueOf(list.get(position).getShareCount()));
        holder.pl_text.setText(String.valueOf(list.get(position).getPlCount()));
        holder.dz_text.setText(String.valueOf(list.get(position).getZanCount()));

        Glide.with(context).load(list.get(position).getHeadPic()).into(holder.pic);

        // Resets all six icon views first because a recycled row may carry another item's state;
        // cfxx, cpl and cdz start hidden.
        holder.fxx.setVisibility(View.VISIBLE);
        holder.cfxx.setVisibility(View.GONE);
        holder.pl.setVisibility(View.VISIBLE);
        holder.cpl.setVisibility(View.GONE);
        holder.dz.setVisibility(View.VISIBLE);
        holder.cdz.setVisibility(View.GONE);
        if(list.get(position).isIsHot()){
            holder.hot.setVisibility(View.VISIBLE);
        }else{
            holder.hot.setVisibility(View.GONE);
        }
        // Liked items show cdz in place of dz; both branches set both views, so the result does
        // not depend on the reset above.
        if(list.get(position).isIsZan()){
            holder.cdz.setVisibility(View.VISIBLE);
            holder.dz.setVisibility(View.GONE);
        }else{
            holder.cdz.setVisibility(View.GONE);
            holder.dz.setVisibility(View.VISIBLE);
        }
        //九宫格图片
        data = new ArrayList<ImageInfo>();
        // A null pics string hides both the photo and the video containers. Any non-null string
        // shows the photo container, and an empty one gives an empty grid.
        if (list.get(position).getPics() != null) {
            holder.photo.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            // Each URL gets an ImageInfo that is added to data at once; its width and height are
            // only set when Glide later calls onResourceReady with the loaded bitmap.
            for (int i = 0; i < divideImage(list.get(position).getPics()).size(); i++) {
                final ImageInfo model = new ImageInfo();
                model.url = divideImage(list.get(position).getPics()).get(i);

                Glide.with(context)
                        .load(divideImage(list.get(position).getPics()).get(i))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                model.width = resource.getWidth();
                                model.height = resource.getHeight();
                            }
                        });
                data.add(model);
            }
            // A new grid adapter is built on each bind and given the grid view it fills.
            adapter = new PGridViewAdapter(context, data, holder.classify_listview);
            holder.classify_listview.setAdapter(adapter);


        } else {
            holder.photo.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
        }
        //list监听事件
        HashMap<String, Integer> tag = new HashMap<>();
        tag.put("position", position);
        tag.put("type", 1);
        holder.card_view.setTag(tag);//设置监听，向监听里放此信息
        holder.card_view.setOnClickListener(mListener);

        HashMap<String, Integer> dztag = new HashMap<>();
        dztag.put("position", position);
        dztag.put("type", 2);
        holder.r_dz.setTag(dztag);//设置监听，向监听里放此信息
        holder.r_dz.setOnClickListener(mListener);

        return container;
    }
    //通过逗号分割图片
    public List<String> divideImage(String str) {
        List<String> list = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(str, ",");
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        return list;
    }
    /**
     * onClick expects the view's tag to be a HashMap with Integer values under position and type,
     * as getView sets them; any other tag fails the cast.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //获取tag
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"), (Integer) ((HashMap) v.getTag()).get("type"), v);
        }

        /**
         * Implementers get the row index, the type code (1 for card, 2 for r_dz) and the tapped
         * view.
         */
        public abstract void myOnClick(int position, int type, View v);
    }

    /**
     * Holds the child views of one inflated row; saved with setTag, so a recycled row skips
     * findViewById.
     */
    private class ViewHolder {
        public ImageView fxx;//分享
        public ImageView cfxx;
        public ImageView pl;//评论
        public ImageView cpl;
        public ImageView dz;//赞
        public ImageView cdz;
        public TextView title;//名字
        public ImageView pic;//头像
        public LinearLayout photo;//photolist
        public LinearLayout video;//视频和图片的采用
        public NoScrollGridView classify_listview;
        public TextView insertTime;
        public TextView from;
        public TextView content;
        public TextView fx_text;
        public TextView pl_text;
        public TextView dz_text;
        public LinearLayout card_view;
        public RelativeLayout r_dz;
        public LinearLayout hot;
    }

}
