/*
 * Shows a list of strings, one per row, and reports row clicks by position to an optional listener
 * set through setOnItemClickListener.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.listener.OnItemClickListener;

/**
 * 文字列表
 */
public class SimpleAdapter extends BaseAdapter<String, SimpleAdapter.Holder> {

    /**
     * Stays null until set, and clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public SimpleAdapter(Context context) {
        super(context, R.layout.item_simple_text_view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected Holder newHolder(View view, int viewType) {
        return new Holder(view);
    }

    /**
     * The row layout's root view must be a TextView, because the item view is cast to one and
     * given the string at this position.
     */
    @Override
    protected void onBind(Holder holder, final int position) {
        ((TextView) holder.itemView).setText(data.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        /**
         * Keeps no references of its own; binding works on itemView directly.
         */
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
