/*
 * Lists exam papers, showing each paper's name and question count. A tap on a row goes to the
 * listener held by ExamBaseAdapter, together with the row's position and its paper.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.bean.PaperBean;

public class ChapterAdapter extends ExamBaseAdapter<ChapterAdapter.Holder> {

    public ChapterAdapter(Context context) {
        super(context, R.layout.item_chapter);
    }

    @Override
    protected Holder newHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void onBind(Holder holder, int position) {
        PaperBean bean = data.get(position);
        holder.item_chapter_title.setText(bean.getName());
        // The count is followed by the suffix 道, so a paper with 20 questions shows "20道".
        holder.item_chapter_count.setText(bean.getTotalQuestions() + "道");
        // A fresh listener is set on every bind, so a recycled row reports its current position
        // and bean; the null check lets rows work when no listener is registered.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, bean);
            }
        });
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_chapter_icon)
        ImageView item_chapter_icon;
        @BindView(R.id.item_chapter_title)
        TextView item_chapter_title;
        @BindView(R.id.item_chapter_count)
        TextView item_chapter_count;
        @BindView(R.id.item_chapter_edit)
        ImageView item_chapter_edit;
        @BindView(R.id.item_chapter_list)
        RecyclerView item_chapter_list;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
