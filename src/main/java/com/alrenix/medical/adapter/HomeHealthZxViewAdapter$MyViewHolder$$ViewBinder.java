/*
 * Copies the row's four views into a HomeHealthZxViewAdapter.MyViewHolder by resource id, and
 * clears them again on unbind. The holder's own ButterKnife.bind call is what runs bind.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class HomeHealthZxViewAdapter$MyViewHolder$$ViewBinder<T extends com.alrenix.medical.adapter.HomeHealthZxViewAdapter.MyViewHolder>
  implements ButterKnife.ViewBinder<T>
{

  /**
   * Each view is looked up as required, so a row layout without pic, title, content or insertTime
   * fails here instead of leaving a null field. castView reports the quoted field name if a view
   * has the wrong type.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = ((ImageView)finder.castView(view, R.id.pic, "field 'pic'"));
    view = (View)finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = ((TextView)finder.castView(view, R.id.title, "field 'title'"));
    view = (View)finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = ((TextView)finder.castView(view, R.id.content, "field 'content'"));
    view = (View)finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = ((TextView)finder.castView(view, R.id.insertTime, "field 'insertTime'"));
  }

  /**
   * Nulls every bound field so the holder no longer points at the row's views.
   */
  public void unbind(T target)
  {
    target.pic = null;
    target.title = null;
    target.content = null;
    target.insertTime = null;
  }
}
