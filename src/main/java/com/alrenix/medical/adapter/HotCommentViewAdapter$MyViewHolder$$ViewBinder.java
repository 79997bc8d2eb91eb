/*
 * Copies a HotCommentViewAdapter.MyViewHolder's name, insertTime and content text views out of its
 * row by resource id, and nulls them on unbind. The holder's ButterKnife.bind call drives bind.
 */
package com.alrenix.medical.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrenix.medical.R;

public class HotCommentViewAdapter$MyViewHolder$$ViewBinder<T extends com.alrenix.medical.adapter.HotCommentViewAdapter.MyViewHolder>
  implements ButterKnife.ViewBinder<T>
{

  /**
   * A missing id makes findRequiredView fail with the quoted field name instead of leaving the
   * field null.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View)finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = ((TextView)finder.castView(view, R.id.name, "field 'name'"));
    view = (View)finder.findRequiredView(source, R.id.insertTime, "field 'insertTime'");
    target.insertTime = ((TextView)finder.castView(view, R.id.insertTime, "field 'insertTime'"));
    view = (View)finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = ((TextView)finder.castView(view, R.id.content, "field 'content'"));
  }

  public void unbind(T target)
  {
    target.name = null;
    target.insertTime = null;
    target.content = null;
  }
}
