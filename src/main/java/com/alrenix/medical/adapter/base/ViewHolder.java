package com.alrenix.medical.adapter.base;

/**
 * 描述：条目的持有者，OnItemClickListener 回传被点击的条目
 */
public class ViewHolder<T> {
}
