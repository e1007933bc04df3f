/*
 * Lists the questions recorded for one subject under the errors URL, page by page, with
 * pull-to-refresh and load-more. Setup depends on the intent: it reads the subject id, attaches
 * the adapter, layout manager, listener and row divider, then calls onRefresh for page 1. Replies
 * are parsed as CollectionBean. Page 1 replaces the adapter's rows, later pages append, and
 * pageNum advances only after records arrive. Rows show the question HTML above a nested answer
 * list whose taps open ExamParsingActivity for that question.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.adapter.ExamQuestionAdapter;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.CollectionBean;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.listener.OnItemClickListener;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.MeasureUtil;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.RecyclerItemLine;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 错题本
 */
public class ErrorActivity extends BaseActivity
        implements SwipeRecyclerView.SwipeRefreshListener {

    @BindView(R.id.ac_list_view)
    SwipeRecyclerView ac_list_view;
    @BindView(R.id.empty_view)
    View empty_view;

    private Adapter adapter;

    /**
     * Shared by onRefresh, onLoadMore and the reply callback; it names the page the next request
     * will fetch.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private String subjectId;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_detail);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        // A failed intent check skips all setup, so the list gets no adapter and no request is
        // sent.
        if (!CheckUtil.checkIsNull(intent)) {
            subjectId = intent.getStringExtra("subjectId");

            setToolbarTitle(getString(R.string.error_subject));

            url = UrlManager.getErrors;
            adapter = new Adapter(ErrorActivity.this);

            ac_list_view.setAdapter(adapter);
            ac_list_view.setLayoutManager(new LinearLayoutManager(ErrorActivity.this));
            ac_list_view.setOnSwipeRefreshListener(ErrorActivity.this);
            // Row separator built from 8 dp and the bg_color resource.
            ac_list_view.addItemDecoration(new RecyclerItemLine(MeasureUtil.dp(8), getResources().getColor(R.color.bg_color)));
            // 开启自动刷新
            onRefresh();
        }
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(ErrorActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("asc", true);
        params.put("orderByField", "");
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("subjectId", subjectId);
        Call call = HttpMethod.getInstance().post(url, params);
        call.enqueue(new ResultCallBack<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {
                // Replaces on the first page and appends after it. Example: a refresh gets 10
                // records and pageNum becomes 2. Load-more then asks for page 2 and appends those
                // rows.
                if (pageNum == 1) {
                    adapter.setData(data.getRecords());
                } else {
                    adapter.addData(data.getRecords());
                }

                // 如果没有数据了
                if (data.getRecords().isEmpty()) {
                    // The empty view appears only when page 1 itself is empty. An empty later page
                    // just shows a toast and keeps what is already on screen.
                    if (pageNum == 1) {
                        empty_view.setVisibility(View.VISIBLE);
                        ac_list_view.setVisibility(View.GONE);
                    } else {
                        Utils.toast("没有更多数据了");
                    }
                } else {
                    // Skipped on an empty page, so repeated load-more calls past the end keep
                    // asking for the same page.
                    pageNum++;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        requestData();
    }

    private class Adapter extends BaseAdapter<QuestionBean, Holder> {

        public Adapter(Context context) {
            super(context, R.layout.item_list_detail);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            // data and context are inherited from BaseAdapter.
            final QuestionBean bean = data.get(position);

            // The question content is HTML loaded with an about:blank base URL, so relative links
            // inside it have no host to resolve against.
            holder.item_web_view.loadDataWithBaseURL("about:blank", bean.getContent(), "text/html", "utf-8", null);

            ExamQuestionAdapter adapter = new ExamQuestionAdapter(context);
            adapter.setData(bean.getAnswerPairs());
            holder.item_list_view.setLayoutManager(new LinearLayoutManager(context));
            holder.item_list_view.setAdapter(adapter);
            // bean is final so the listener can capture it. Whichever answer is tapped, the
            // listener opens the parsing screen for the row's question.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ExamParsingActivity.start(context, "" + bean.getId());
                }
            });
        }

    }

    /**
     * Non-static inner class of the activity; its view fields are filled by
     * ErrorActivity$Holder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_web_view)
        WebView item_web_view;

        @BindView(R.id.item_list_view)
        RecyclerView item_list_view;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(Holder.this, itemView);
        }

    }

}
