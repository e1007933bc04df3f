/*
 * Lists collected questions. Each row renders the question's HTML content in a WebView above a
 * list of its answer options, which ExamQuestionAdapter shows.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.QuestionBean;

public class CollectionAdapter extends BaseAdapter<QuestionBean, CollectionAdapter.Holder> {

    public CollectionAdapter(Context context) {
        super(context, R.layout.item_list_detail);
    }

    @Override
    protected Holder newHolder(View view, int viewType) {
        return new Holder(view);
    }

    @Override
    protected void onBind(Holder holder, int position) {
        QuestionBean bean = data.get(position);
        // Loads the content string as UTF-8 HTML, with about:blank as the base URL and no history
        // URL.
        holder.item_web_view.loadDataWithBaseURL("about:blank", bean.getContent(), "text/html", "utf-8", null);
        // Each bind builds a new option adapter and sets no click listener on it, so option taps
        // in this list call nothing.
        ExamQuestionAdapter adapter = new ExamQuestionAdapter(context);
        adapter.setData(bean.getAnswerPairs());
        holder.item_list_view.setLayoutManager(new LinearLayoutManager(context));
        holder.item_list_view.setAdapter(adapter);
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_web_view)
        WebView item_web_view;
        @BindView(R.id.item_list_view)
        RecyclerView item_list_view;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
