/*
 * Shows one numbered answer card per Boolean in the inherited data list, and each flag sets that
 * card's selected state.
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

/**
 * @Describe 答题卡适配器
 */
public class AnswerCardAdapter extends BaseAdapter<Boolean, AnswerCardAdapter.Holder> {

    public AnswerCardAdapter(Context context) {
        super(context, R.layout.item_answer_card);
    }

    @Override
    protected Holder newHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void onBind(Holder holder, int position) {
        // Labels are one-based: position 0 shows "1" and position 4 shows "5".
        holder.textView.setText((position + 1) + "");
        // setSelected takes a primitive, so each entry must be non-null; true marks the card
        // selected so a state-based drawable can style it.
        holder.textView.setSelected(data.get(position));
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_card_view)
        TextView textView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
