/*
 * Binds an IntegrationsViewAdapter.MyViewHolder's picture, title, time, jf_img button and sorcre
 * text to views found by resource id, and clears them again on unbind. bind is reached through the
 * holder's ButterKnife.bind call.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class IntegrationsViewAdapter$MyViewHolder$$ViewBinder<T extends com.alrenix.medical.adapter.IntegrationsViewAdapter.MyViewHolder>
  implements ButterKnife.ViewBinder<T>
{

  /**
   * All five views are required, so a row missing any id fails here. castView reports the quoted
   * field name when a view's type does not match, such as jf_img not being a Button.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = ((ImageView)finder.castView(view, R.id.pic, "field 'pic'"));
    view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = ((TextView)finder.castView(view, R.id.title, "field 'title'"));
    view = (View)finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = ((TextView)finder.castView(view, R.id.insertTime, "field 'insertTime'"));
    view = (View)finder.findRequiredView(source, R.id.jf_img, "field 'jfImg'");
    target.jfImg = ((Button)finder.castView(view, R.id.jf_img, "field 'jfImg'"));
    view = (View)finder.findRequiredView(source, R.id.sorcre, "field 'sorcre'");
    target.sorcre = ((TextView)finder.castView(view, R.id.sorcre, "field 'sorcre'"));
  }

  /**
   * Drops all five view references from the holder.
   */
  public void unbind(T target)
  {
    target.pic = null;
    target.title = null;
    target.insertTime = null;
    target.jfImg = null;
    target.sorcre = null;
  }
}
