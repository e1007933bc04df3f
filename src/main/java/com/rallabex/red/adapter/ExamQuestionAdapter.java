/*
 * Shows a question's answer options as rows of key and value text, and reports the position of a
 * tapped row to an optional listener.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.listener.OnItemClickListener;

/**
 * @Describe 答案选项列表
 */
public class ExamQuestionAdapter extends BaseAdapter<QuestionBean.AnswerPair, ExamQuestionAdapter.Holder> {

    /**
     * Null until setOnItemClickListener is called; until then, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ExamQuestionAdapter(Context context) {
        super(context, R.layout.item_answer_option);
    }

    @Override
    protected Holder newHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void onBind(Holder holder, final int position) {
        holder.item_option_key.setText(data.get(position).getKey());
        holder.item_option_value.setText(data.get(position).getValue());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives only the index, not the AnswerPair, so the receiver has to
                // map the index back to its own list.
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_option_key)
        TextView item_option_key;
        @BindView(R.id.item_option_value)
        TextView item_option_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
