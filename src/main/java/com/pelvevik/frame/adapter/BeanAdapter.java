/*
 * A list adapter over an in-memory list of beans: each row is inflated from the given layout once
 * and then recycled, and the subclass's bindView fills it for the row's position and bean. add
 * and clear change the list and redraw the attached list view.
 */
package com.pelvevik.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BeanAdapter<T> extends BaseAdapter {

    final Context context;
    final int layoutId;
    final List<T> values = new ArrayList<>();

    public BeanAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void bindView(View view, int position, T bean);

    public void add(T bean) {
        values.add(bean);
        notifyDataSetChanged();
    }

    public void clear() {
        values.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public T getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layoutId, parent, false);
        bindView(view, position, getItem(position));
        return view;
    }
}
