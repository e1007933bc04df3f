/*
 * Shows the questions collected for one subject as a paged list with pull-to-refresh and
 * load-more. init takes the subject id from the launching intent, wires the list and asks for page
 * 1 through onRefresh. requestData posts the page, size and subject id to the collections URL. The
 * reply replaces the rows on page 1 and appends them on later pages, and pageNum moves on only
 * when a page has records. Each row renders the question HTML in a WebView and its answer pairs in
 * a nested list, and tapping an answer opens that question's parsing screen.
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
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity
        implements SwipeRecyclerView.SwipeRefreshListener {

    @BindView(R.id.ac_list_view)
    SwipeRecyclerView ac_list_view;
    @BindView(R.id.empty_view)
    View empty_view;

    private Adapter adapter;

    /**
     * Page to request next, starting from 1. onRefresh resets it and a non-empty reply advances
     * it. An empty reply leaves it unchanged, so the next load-more asks for the same page again.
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
        // If the intent check fails, nothing is set up: adapter stays null and no request is made.
        if (!CheckUtil.checkIsNull(intent)) {
            // May be null when the extra is missing; it is sent as given.
            subjectId = intent.getStringExtra("subjectId");

            setToolbarTitle(getString(R.string.collection));

            url = UrlManager.getCollections;
            adapter = new Adapter(CollectionActivity.this);

            ac_list_view.setAdapter(adapter);
            ac_list_view.setLayoutManager(new LinearLayoutManager(CollectionActivity.this));
            ac_list_view.setOnSwipeRefreshListener(CollectionActivity.this);
            ac_list_view.addItemDecoration(new RecyclerItemLine(MeasureUtil.dp(8), getResources().getColor(R.color.bg_color)));
            // 开启自动刷新
            onRefresh();
        }
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(CollectionActivity.this);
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
                // Example: with pages 1 and 2 shown, pageNum is 3. A refresh sets it to 1, and
                // this reply replaces every row.
                if (pageNum == 1) {
                    adapter.setData(data.getRecords());
                } else {
                    adapter.addData(data.getRecords());
                }

                // 如果没有数据了
                if (data.getRecords().isEmpty()) {
                    // Only an empty first page swaps the list for the empty view. An empty later
                    // page keeps the rows and only shows a toast.
                    if (pageNum == 1) {
                        empty_view.setVisibility(View.VISIBLE);
                        ac_list_view.setVisibility(View.GONE);
                    } else {
                        Utils.toast("没有更多数据了");
                    }
                } else {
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

    /**
     * No reset here, because pageNum already points past the last non-empty page.
     */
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
            final QuestionBean bean = data.get(position);

            holder.item_web_view.loadDataWithBaseURL("about:blank", bean.getContent(), "text/html", "utf-8", null);

            // A new inner adapter and layout manager are made on every bind, so a recycled holder
            // never keeps the previous question's answers.
            ExamQuestionAdapter adapter = new ExamQuestionAdapter(context);
            adapter.setData(bean.getAnswerPairs());
            holder.item_list_view.setLayoutManager(new LinearLayoutManager(context));
            holder.item_list_view.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tapped answer's position is not used; every answer in a row opens the
                    // same question, passing its id as a string.
                    ExamParsingActivity.start(context, "" + bean.getId());
                }
            });
        }

    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_web_view)
        WebView item_web_view;

        @BindView(R.id.item_list_view)
        RecyclerView item_list_view;

        public Holder(View itemView) {
            super(itemView);
            // Fills item_web_view and item_list_view through the generated Holder binding.
            ButterKnife.bind(Holder.this, itemView);
        }

    }

}
