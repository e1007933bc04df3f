/*
 * RecyclerView adapter base that inflates one row layout for every view type, asks the subclass to
 * wrap it in a holder and fill it, and sizes the list from its own data list. setData replaces the
 * list and addData appends to it, and both redraw every row.
 */
package com.rallabex.red.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：layoutRes为每一行的布局
 */
public abstract class BaseAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    protected Context context;
    protected List<T> data = new ArrayList<>();
    private int layoutRes;

    public BaseAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    protected abstract H newHolder(View view, int viewType);

    protected abstract void onBind(H holder, int position);

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself; parent
        // still supplies the layout params.
        return newHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<T> list) {
        // Copies the list, so later changes to the caller's list do not change the rows. A null
        // list gives an empty list.
        data = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        // Appends to the current copy. A null list throws from addAll.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public T getItemData(int position) {
        // Throws for any position outside 0 to getItemCount() minus 1.
        return data.get(position);
    }
}
