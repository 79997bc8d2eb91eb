/*
 * Renders a ListView of posts from FriendDtList items. Each row shows the poster's name, time,
 * user type, text and avatar, the share, comment and like counts, a liked or unliked icon, and a
 * grid of pictures split from a comma-separated string. Rows are reused through a ViewHolder kept
 * in the view's tag, so every bind resets the icon visibility it changes. Taps on the card and on
 * the like area all go to a single MyClickListener. It reads a HashMap tag holding the row
 * position and a type code and passes both to myOnClick.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class MainItemCollectionExternListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    /**
     * Both hold only the picture grid of the row bound last; every getView replaces them.
     */
    private PGridViewAdapter adapter;
    private MyClickListener mListener;
    private Context context;
    private ArrayList<ImageInfo> data;

    /**
     * Null after the one-argument constructor until setData is called; getCount then reports 0
     * rows.
     */
    protected List<FriendDtList.DataBean.ItemsBean> list;


    public MainItemCollectionExternListAdapter(Context context, List<FriendDtList.DataBean.ItemsBean> list, MyClickListener mListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mListener = mListener;
    }

    /**
     * Leaves the listener null, so taps on the card and like area are not reported to any handler.
     */
    public MainItemCollectionExternListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<FriendDtList.DataBean.ItemsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only asks the list to redraw; the item list itself is left as is.
     */
    public void clearData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so callers must read the row data from list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds the nine strings Second0 to Second8.
     */
    private List<String> setList() {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < 9; i++) {
            list.add("Second" + i);
        }
        return list;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params on the item's root are not applied.
            view = layoutInflater.inflate(R.layout.healthcollection_view_item, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.photo = (LinearLayout) view.findViewById(R.id.photo);
            holder.video = (LinearLayout) view.findViewById(R.id.video);
            holder.classify_listview = (com.alrenix.medical.view.NoScrollGridView) view.findViewById(R.id.classify_listview);
            holder.fxx = (ImageView) view.findViewById(R.id.fxx);
            holder.cfxx = (ImageView) view.findViewById(R.id.cfxx);
            holder.pl = (ImageView) view.findViewById(R.id.pl);
            holder.cpl = (ImageView) view.findViewById(R.id.cpl);
            holder.dz = (ImageView) view.findViewById(R.id.dz);
            holder.cdz = (ImageView) view.findViewById(R.id.cdz);
            holder.fx_text = (TextView) view.findViewById(R.id.fx_text);
            holder.pl_text = (TextView) view.findViewById(R.id.pl_text);
            holder.dz_text = (TextView) view.findViewById(R.id.dz_text);
            holder.card_view = (LinearLayout) view.findViewById(R.id.card_view);
            holder.insertTime = (TextView) view.findViewById(R.id.insertTime);
            holder.from = (TextView) view.findViewById(R.id.from);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.pic = (ImageView) view.findViewById(R.id.pic);
            holder.r_dz = (RelativeLayout) view.findViewById(R.id.r_dz);
            // The holder rides in the tag so recycled rows skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(list.get(position).getUserName());
        holder.insertTime.setText(list.get(position).getInsertTime());
        holder.from.setText(list.get(position).getUserType());
        holder.content.setText(list.get(position).getContents());
        holder.fx_text.setText(String.valueOf(list.get(position).getShareCount()));
        holder.pl_text.setText(String.valueOf(list.get(position).getPlCount()));
        holder.dz_text.setText(String.valueOf(list.get(position).getZanCount()));
        Glide.with(context).load(list.get(position).getHeadPic()).into(holder.pic);
        // Recycled rows keep the previous row's visibility, so all six icons are reset before the
        // like flag picks dz or cdz.
        holder.fxx.setVisibility(View.VISIBLE);
        holder.cfxx.setVisibility(View.GONE);
        holder.pl.setVisibility(View.VISIBLE);
        holder.cpl.setVisibility(View.GONE);
        holder.dz.setVisibility(View.VISIBLE);
        holder.cdz.setVisibility(View.GONE);
        data = new ArrayList<>();
        if (list.get(position).isIsZan()) {
            holder.cdz.setVisibility(View.VISIBLE);
            holder.dz.setVisibility(View.GONE);
        } else {
            holder.cdz.setVisibility(View.GONE);
            holder.dz.setVisibility(View.VISIBLE);
        }
        // A null pics string hides both the photo and video blocks; otherwise the string is split
        // and each URL becomes one ImageInfo, e.g. "a.jpg,b.jpg" gives two grid entries.
        if (list.get(position).getPics() != null) {
            holder.photo.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);

            for (int i = 0; i < divideImage(list.get(position).getPics()).size(); i++) {
                final ImageInfo model = new ImageInfo();
                model.url = divideImage(list.get(position).getPics()).get(i);
                // image size is filled in once the bitmap has loaded
                Glide.with(context).load(divideImage(list.get(position).getPics()).get(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The callback runs when the load completes, which can be after the grid
                        // adapter below already holds this model.
                        model.width = resource.getWidth();
                        model.height = resource.getHeight();
                    }
                });
                data.add(model);
            }

            // A fresh grid adapter per bind, holding this row's ImageInfo list.
            adapter = new PGridViewAdapter(context, data, holder.classify_listview);
            holder.classify_listview.setAdapter(adapter);
        } else {
            holder.photo.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
        }
        // Tag maps carry the row position and a type code that MyClickListener unpacks: 1 for the
        // whole card, 2 for the like area.
        HashMap<String, Integer> fx = new HashMap<>();
        fx.put("position", position);
        fx.put("type", 1);
        holder.card_view.setTag(fx);
        holder.card_view.setOnClickListener(mListener);
        HashMap<String, Integer> dz = new HashMap<>();
        dz.put("position", position);
        dz.put("type", 2);
        holder.r_dz.setTag(dz);
        holder.r_dz.setOnClickListener(mListener);
        return view;
    }

    /**
     * Splits on commas with StringTokenizer, which drops empty tokens: "a,,b" gives [a, b] and an
     * empty string gives an empty list. A null argument throws, and getView only calls this after
     * checking getPics for null.
     */
    public List<String> divideImage(String pics) {
        List<String> imageList = new ArrayList<>();
        StringTokenizer st = new StringTokenizer(pics, ",");
        while (st.hasMoreTokens()) {
            String temp = st.nextToken();
            imageList.add(temp);
        }
        return imageList;
    }


    public static abstract class MyClickListener implements View.OnClickListener {


        /**
         * Receives the position and type code taken from the tapped view's tag.
         */
        public abstract void myOnClick(int position, int type, View v);

        public void onClick(View v) {
            // Any view given this listener must carry a HashMap tag with both keys; a missing key
            // fails when the null is unboxed to int, and another tag type fails the cast.
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"), (Integer) ((HashMap) v.getTag()).get("type"), v);
        }

    }

    private class ViewHolder {
        public LinearLayout video;
        public LinearLayout photo;
        public LinearLayout card_view;
        public com.alrenix.medical.view.NoScrollGridView classify_listview;
        public TextView pl_text, content;
        public TextView fx_text, from, insertTime;
        public TextView dz_text;
        public TextView title;
        public ImageView fxx, pic;
        public ImageView cfxx;
        public ImageView pl;
        public ImageView cpl;
        public ImageView dz;
        public ImageView cdz;
        public RelativeLayout r_dz;
    }

}
