/*
 * Binds each paper in the inherited list to a row that shows its name and question count. A row
 * click passes the position and the paper to the inherited click listener when one is set.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.rallabex.red.R;
import com.rallabex.red.bean.PaperBean;

/**
 * @Describe 真题、模考试卷列表
 */
public class ExamRealAdapter extends ExamBaseAdapter<ExamRealAdapter.Holder> {

    public ExamRealAdapter(Context context) {
        super(context, R.layout.item_exam_real);
    }

    @Override
    protected Holder newHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void onBind(Holder holder, final int position) {
        final PaperBean bean = data.get(position);
        holder.item_exam_name.setText(bean.getName());
        // The count becomes text by appending an empty string, then fills the exam_count format
        // string; a paper with 40 questions passes "40".
        holder.item_exam_count.setText(context.getString(R.string.exam_count, bean.getTotalQuestions() + ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position and paper captured when the row was bound. A null listener
                // makes the click do nothing.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean);
            }
        });
    }

    /**
     * Looks up the two text views once per inflated row, so binding only has to set text.
     */
    class Holder extends RecyclerView.ViewHolder {

        TextView item_exam_name;
        TextView item_exam_count;

        public Holder(View itemView) {
            super(itemView);
            item_exam_name = itemView.findViewById(R.id.item_exam_name);
            item_exam_count = itemView.findViewById(R.id.item_exam_count);
        }
    }
}
