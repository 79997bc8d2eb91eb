/*
 * Generic callback that receives a holder, its item of type T and an int position.
 */
package com.alrenix.medical.adapter.base;

/**
 * 描述：每位item条目点击的监听器接口
 */
public interface OnItemClickListener<T> {
    void onItemClick(ViewHolder<T> holder, T o, int position);
}
