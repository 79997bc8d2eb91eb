/*
 * Renders a ListView of hot posts from FriendDtList items. Rows carry the usual post fields plus a
 * follow button and a hot marker, and the like icon swaps between two drawables. setData replaces
 * the list and records pos, the index of an item whose follow state is copied on each bind into
 * every row with the same user ID. Pictures come from a comma-separated string split into a grid.
 * Four tappable areas report the row position and a type code through one MyClickListener.
 */
package com.alrenix.medical.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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

public class MainItemExternListAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    private PGridViewAdapter adapter;
    private MyClickListener mListener;
    private Context context;
    /**
     * data and adapter belong to the row bound last and are replaced on every getView.
     */
    private ArrayList<ImageInfo> data;

    protected List<FriendDtList.DataBean.ItemsBean> list;
    /**
     * -1 means no follow state is copied; otherwise it must be a valid index into list, or
     * list.get(pos) in getView throws.
     */
    private int pos = -1;

    /**
     * Leaves list and mListener null; getCount reports 0 rows until setData supplies a list.
     */
    public MainItemExternListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public MainItemExternListAdapter(Context context, List<FriendDtList.DataBean.ItemsBean> list, MyClickListener mListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mListener = mListener;
    }

    /**
     * pos is kept across later redraws until the next setData call.
     */
    public void setData(List<FriendDtList.DataBean.ItemsBean> list, int pos) {
        this.list = list;
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Redraws only; list and pos are unchanged.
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
        // Returns no item; row data is read from list by position.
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
            // Inflated without a parent, so the root's layout params are not applied; it is
            // created once and then reused through the holder in the tag.
            view = layoutInflater.inflate(R.layout.healthhot_view_item, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.photo = (LinearLayout) view.findViewById(R.id.photo);
            holder.video = (LinearLayout) view.findViewById(R.id.video);
            holder.classify_listview = (com.alrenix.medical.view.NoScrollGridView) view.findViewById(R.id.classify_listview);
            holder.fxx = (ImageView) view.findViewById(R.id.fxx);
            holder.cfxx = (ImageView) view.findViewById(R.id.cfxx);
            holder.pl = (ImageView) view.findViewById(R.id.pl);
            holder.cpl = (ImageView) view.findViewById(R.id.cpl);
            holder.dz = (ImageView) view.findViewById(R.id.dz);
            holder.r_down = (RelativeLayout) view.findViewById(R.id.r_down);
            holder.fx_text = (TextView) view.findViewById(R.id.fx_text);
            holder.pl_text = (TextView) view.findViewById(R.id.pl_text);
            holder.dz_text = (TextView) view.findViewById(R.id.dz_text);
            holder.card_view = (LinearLayout) view.findViewById(R.id.card_view);
            holder.insertTime = (TextView) view.findViewById(R.id.insertTime);
            holder.from = (TextView) view.findViewById(R.id.from);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.pic = (ImageView) view.findViewById(R.id.pic);
            holder.focus = (Button) view.findViewById(R.id.focus);
            holder.r_dz = (RelativeLayout) view.findViewById(R.id.r_dz);
            holder.hot = (LinearLayout) view.findViewById(R.id.hot);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.title.setText(list.get(position).getUserName());
        holder.insertTime.setText(list.get(position).getInsertTime());
        holder.from.setText(String.valueOf(list.get(position).getUserType()));
        holder.content.setText(list.get(position).getContents());
        holder.fx_text.setText(String.valueOf(list.get(position).getShareCount()));
        holder.pl_text.setText(String.valueOf(list.get(position).getPlCount()));
        holder.dz_text.setText(String.valueOf(list.get(position).getZanCount()));
        // items of the same user take over the follow state of the item at pos
        if (pos != -1 && list.get(position).getUserID() ==list.get(pos).getUserID()) {
            // The copy is written into the item itself, so it stays after pos changes: with pos 2
            // and items 2 and 5 sharing a user ID, binding row 5 overwrites its follow flag with
            // item 2's.
            list.get(position).setIsFollow(list.get(pos).isIsFollow());
        }
        if (list.get(position).isIsFollow()) {
            // The button text follows the item's follow flag, which may just have been copied
            // above.
            holder.focus.setText("已关注");
        } else {
            holder.focus.setText("+关注");
        }
        if (list.get(position).isIsZan()) {
            // The like state swaps the drawable of the single dz view instead of toggling a second
            // view.
            holder.dz.setImageResource(R.mipmap.cdz);
        } else {
            holder.dz.setImageResource(R.mipmap.dz);
        }
        // Set in both branches, as recycled rows keep the previous row's visibility.
        if(list.get(position).isIsHot()){
            holder.hot.setVisibility(View.VISIBLE);
        }else{
            holder.hot.setVisibility(View.GONE);
        }
        Glide.with(context).load(list.get(position).getHeadPic()).into(holder.pic);
        // Reset on every bind; cfxx and cpl stay hidden and dz stays visible.
        holder.fxx.setVisibility(View.VISIBLE);
        holder.cfxx.setVisibility(View.GONE);
        holder.pl.setVisibility(View.VISIBLE);
        holder.cpl.setVisibility(View.GONE);
        holder.dz.setVisibility(View.VISIBLE);
        data = new ArrayList<>();
        // A null pics string hides the photo and video blocks; otherwise "a.jpg,b.jpg" yields two
        // ImageInfo entries in a new grid adapter.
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
                        // Runs when the bitmap arrives, possibly after the grid adapter already
                        // holds this model.
                        model.width = resource.getWidth();
                        model.height = resource.getHeight();
                    }
                });
                data.add(model);
            }

            adapter = new PGridViewAdapter(context, data, holder.classify_listview);
            holder.classify_listview.setAdapter(adapter);
        } else {
            holder.photo.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
        }
        // Type codes for MyClickListener are 1 for r_down, 2 for the whole card, 3 for the follow
        // button and 4 for the like area; each map also carries the row position.
        HashMap<String, Integer> fx = new HashMap<>();
        fx.put("position", position);
        fx.put("type", 1);
        holder.r_down.setTag(fx);
        holder.r_down.setOnClickListener(mListener);
        HashMap<String, Integer> dz = new HashMap<>();
        dz.put("position", position);
        dz.put("type", 2);
        holder.card_view.setTag(dz);
        holder.card_view.setOnClickListener(mListener);
        HashMap<String, Integer> fz = new HashMap<>();
        fz.put("position", position);
        fz.put("type", 3);
        holder.focus.setTag(fz);
        holder.focus.setOnClickListener(mListener);
        HashMap<String, Integer> mz = new HashMap<>();
        mz.put("position", position);
        mz.put("type", 4);
        holder.r_dz.setTag(mz);
        holder.r_dz.setOnClickListener(mListener);
        return view;
    }
    /**
     * StringTokenizer drops empty tokens, so "a,,b" gives [a, b] and "" gives an empty list; a
     * null argument throws, and getView only calls this after a null check.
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
         * Gets the position and type code from the tapped view's tag.
         */
        public abstract void myOnClick(int position, int type, View v);

        public void onClick(View v) {
            // Each view wired to this listener needs a HashMap tag with both keys; a missing key
            // fails on unboxing, and another tag type fails the cast.
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"), (Integer) ((HashMap) v.getTag()).get("type"), v);
        }

    }

    private class ViewHolder {
        public LinearLayout video;
        public LinearLayout photo;
        public RelativeLayout r_down, r_dz;
        public LinearLayout card_view, hot;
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
        public Button focus;
    }


}
