/*
 * Base for adapters over PaperBean lists. It holds the one item-click listener that subclasses
 * call with the tapped position and paper; the listener may stay null, so callers check it before
 * use.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.PaperBean;

/**
 * @Describe 试卷列表
 */
public abstract class ExamBaseAdapter<Holder extends RecyclerView.ViewHolder> extends BaseAdapter<PaperBean, Holder> {

    protected ExamBaseAdapter.OnItemClickListener onItemClickListener;

    public ExamBaseAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    public void setOnItemClickListener(ExamBaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position, PaperBean paperBean);
    }
}
