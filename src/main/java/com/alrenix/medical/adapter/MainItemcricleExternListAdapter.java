/*
 * Shows FriendDtList items as rows inflated from healthcircle_view_item, as
 * MainItemManageExternListAdapter does, but with a follow button, a like icon chosen by image
 * resource and four tap targets. setData takes an index pos along with the list. While binding,
 * any item whose user ID matches the item at pos copies that item's follow flag, so a follow
 * change shows on every post by the same user. Rows are recycled with a ViewHolder kept in the
 * view tag, and every tap goes through the shared MyClickListener, which reads a position and type
 * map from the tapped view's tag.
 */
package com.alrenix.medical.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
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
import com.alrenix.medical.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public class MainItemcricleExternListAdapter extends BaseAdapter {
    /**
     * Held as an Activity: the three-argument constructor casts whatever Context it gets, so a
     * non-Activity context throws ClassCastException.
     */
    private Activity context;
    protected List<FriendDtList.DataBean.ItemsBean> list;//列表集合
    private LayoutInflater layoutInflater;
    private MyClickListener mListener;

    private ArrayList<ImageInfo> data;
    private PGridViewAdapter adapter;

    /**
     * Index of the item whose follow flag drives the sync in getView, or -1 for none; it changes
     * only through setData.
     */
    private int pos = -1;
    /**
     * Sets only the inflater; context, list and listener stay null, so getCount reports 0 until
     * setData supplies a list.
     */
    public MainItemcricleExternListAdapter(Context context) {
        super();
        layoutInflater = LayoutInflater.from(context);
    }

    public MainItemcricleExternListAdapter(Context context, List<FriendDtList.DataBean.ItemsBean> list, MyClickListener mListener) {
        super();
        this.context = (Activity) context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = list;
        this.mListener = mListener;
    }

    /**
     * pos must be -1 or a valid index into the new list, since getView reads list.get(pos) for
     * every row when it is not -1. Example: setData(items, 3) makes every row whose user ID equals
     * item 3's take item 3's follow flag.
     */
    public void setData(List<FriendDtList.DataBean.ItemsBean> list, int pos) {
        this.list = list;
        this.pos = pos;
        notifyDataSetChanged();
    }

    /**
     * Leaves the list and pos as they are and only notifies observers, so rows are rebound from
     * the current contents.
     */
    public void clearData() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A missing list counts as empty, so getView is not reached before setData.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids match items only while the order stays the
        // same.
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
        // Inflates the row and looks up its views only when no recycled row is offered; otherwise
        // the holder saved in the tag is reused.
        if (container == null) {
            holder = new ViewHolder();
            container = layoutInflater.inflate(R.layout.healthcircle_view_item, null);
            holder.title = (TextView) container.findViewById(R.id.title);
            holder.photo = (LinearLayout) container.findViewById(R.id.photo);
            holder.video = (LinearLayout) container.findViewById(R.id.video);
            holder.classify_listview = (NoScrollGridView) container.findViewById(R.id.classify_listview);
            holder.fxx = (ImageView) container.findViewById(R.id.fxx);
            holder.cfxx = (ImageView) container.findViewById(R.id.cfxx);
            holder.pl = (ImageView) container.findViewById(R.id.pl);
            holder.cpl = (ImageView) container.findViewById(R.id.cpl);
            holder.dz = (ImageView) container.findViewById(R.id.dz);
            holder.r_down = (RelativeLayout) container.findViewById(R.id.r_down);

            holder.fx_text = (TextView) container.findViewById(R.id.fx_text);
            holder.pl_text = (TextView) container.findViewById(R.id.pl_text);
            holder.dz_text = (TextView) container.findViewById(R.id.dz_text);
            holder.card_view = (LinearLayout) container.findViewById(R.id.card_view);

            holder.insertTime = (TextView) container.findViewById(R.id.insertTime);
            holder.from = (TextView) container.findViewById(R.id.from);
            holder.content = (TextView) container.findViewById(R.id.content);
            holder.pic = (ImageView) container.findViewById(R.id.pic);
            holder.focus = (Button) container.findViewById(R.id.focus);
            holder.r_dz = (RelativeLayout) container.findViewById(R.id.r_dz);
            holder.hot = (LinearLayout) container.findViewById(R.id.hot);

            container.setTag(holder);
        } else {
            holder = (ViewHolder) container.getTag();
        }

        // Every text field is set on each bind so a recycled row shows none of its previous item's
        // values.
        holder.title.setText(list.get(position).getUserName());
        holder.insertTime.setText(list.get(position).getInsertTime());
        holder.from.setText(list.get(position).getUserType());
        holder.content.setText(list.get(position).getContents());
        holder.fx_text.setText(String.valueOf(list.get(position).getShareCount()));
        holder.pl_text.setText(String.valueOf(list.get(position).getPlCount()));
        holder.dz_text.setText(String.valueOf(list.get(position).getZanCount()));

        // Like state swaps the dz view's image between the cdz and dz mipmaps, with no second
        // view.
        if(list.get(position).isIsZan()){
            holder.dz.setImageResource(R.mipmap.cdz);
        }else{
            holder.dz.setImageResource(R.mipmap.dz);
        }

        // The flag is written into the list item itself, so it stays after pos later changes; the
        // item at pos matches itself and keeps its own flag.
        if(pos != -1 && list.get(position).getUserID() == list.get(pos).getUserID()) {
            list.get(position).setIsFollow(list.get(pos).isIsFollow());
        }

        // The button label always follows isIsFollow, so it is right even on a recycled row.
        if(list.get(position).isIsFollow()){
            holder.focus.setText("已关注");
        }else{
            holder.focus.setText("+关注");
        }

        if(list.get(position).isIsHot()){
            holder.hot.setVisibility(View.VISIBLE);
        }else{
            holder.hot.setVisibility(View.GONE);
        }

        Glide.with(context).load(list.get(position).getHeadPic()).into(holder.pic);

        // Resets the icon views a recycled row may have changed; cfxx and cpl start hidden and dz
        // shown.
        holder.fxx.setVisibility(View.VISIBLE);
        holder.cfxx.setVisibility(View.GONE);
        holder.pl.setVisibility(View.VISIBLE);
        holder.cpl.setVisibility(View.GONE);
        holder.dz.setVisibility(View.VISIBLE);
        //九宫格图片
        data = new ArrayList<ImageInfo>();
        // A null pics string hides the photo and video containers; an empty one shows the photo
        // container with an empty grid.
        if (list.get(position).getPics() != null) {
            holder.photo.setVisibility(View.VISIBLE);
            holder.video.setVisibility(View.GONE);
            // Each ImageInfo goes into data at once; its width and height are only set when Glide
            // delivers the bitmap to onResourceReady.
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
            adapter = new PGridViewAdapter((Activity) context, data, holder.classify_listview);
            holder.classify_listview.setAdapter(adapter);


        } else {
            holder.photo.setVisibility(View.GONE);
            holder.video.setVisibility(View.GONE);
        }
        //list监听事件
        HashMap<String, Integer> tag = new HashMap<>();
        tag.put("position", position);
        tag.put("type", 1);
        holder.r_down.setTag(tag);//设置监听，向监听里放此信息
        holder.r_down.setOnClickListener(mListener);

        HashMap<String, Integer> tag1 = new HashMap<>();
        tag1.put("position", position);
        tag1.put("type", 2);
        holder.card_view.setTag(tag1);//设置监听，向监听里放此信息
        holder.card_view.setOnClickListener(mListener);

        HashMap<String, Integer> tag2 = new HashMap<>();
        tag2.put("position", position);
        tag2.put("type", 3);
        holder.focus.setTag(tag2);//设置监听，向监听里放此信息
        holder.focus.setOnClickListener(mListener);

        HashMap<String, Integer> dztag = new HashMap<>();
        dztag.put("position", position);
        dztag.put("type", 4);
        holder.r_dz.setTag(dztag);//设置监听，向监听里放此信息
        holder.r_dz.setOnClickListener(mListener);

        return container;
    }
    //通过逗号分割图片
    public List<String> divideImage(String str) {
        // StringTokenizer drops empty pieces: "a.jpg,,b.jpg" gives [a.jpg, b.jpg], and "" gives an
        // empty list.
        List<String> list = new ArrayList<String>();
        StringTokenizer st = new StringTokenizer(str, ",");
        while (st.hasMoreTokens()) {
            list.add(st.nextToken());
        }
        return list;
    }
    /**
     * onClick casts the view's tag to a HashMap and unboxes the Integer values stored under
     * position and type; a view tagged any other way fails.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            //获取tag
            myOnClick((Integer) ((HashMap) v.getTag()).get("position"), (Integer) ((HashMap) v.getTag()).get("type"), v);
        }

        /**
         * Implementers get the row index, the type code 1 to 4 and the tapped view.
         */
        public abstract void myOnClick(int position, int type, View v);
    }
    /**
     * 逐个输出图片所有像素点的r g b值
     * @param m
     */
    private void getPicturePixel(Bitmap m){
        int width=m.getWidth();
        int height=m.getHeight();

        int []pixels=new int[width*height];

        m.getPixels(pixels, 0, width, 0, 0, width, height);

        for(int i=0;i<pixels.length;i++){
            int clr=pixels[i];
            // Masking before the shift removes alpha, so sign extension cannot leak in: 0xFF336699
            // gives r=51, g=102, b=153.
            int red=(clr & 0x00ff0000) >> 16;
            int green=(clr & 0x0000ff00) >> 8;
            int blue=clr & 0x000000ff;
            Log.d("tag","r="+red+",g="+green+",b="+blue);
        }

    }
    /**
     * Holds one row's child views and is saved with setTag so recycled rows skip findViewById.
     */
    public class ViewHolder {//不受限制
        public ImageView fxx;//分享
        public ImageView cfxx;
        public ImageView pl;//评论
        public ImageView cpl;
        public ImageView dz;//赞
        public TextView title;//名字
        public RelativeLayout r_down;
        public TextView insertTime;
        public TextView from;
        public TextView content;
        public LinearLayout photo;//photolist
        public LinearLayout video;//视频和图片的采用
        public ImageView pic;
        public NoScrollGridView classify_listview;
        public TextView fx_text;
        public TextView pl_text;
        public TextView dz_text;
        public LinearLayout card_view;
        public RelativeLayout r_dz;
        public LinearLayout hot;
        public Button focus;
    }

}
