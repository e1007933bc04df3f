/*
 * Shows a paged, pull-to-refresh list of questions for one subject, fetched from a server endpoint
 * chosen by the open type. init reads the type and subjectId from the intent, picks the toolbar
 * title and url, wires the SwipeRecyclerView and its listener, then calls onRefresh for the first
 * page. onRefresh and onLoadMore both go through requestData, which posts the page number and size
 * and, on success, replaces or appends adapter data and advances pageNum. Each question row
 * renders its HTML content in a WebView and its answer pairs in a nested list.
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
 * 解析列表
 */
public class ListDetailActivity extends BaseActivity implements SwipeRecyclerView.SwipeRefreshListener {

    public static final int TYPE_COLLECTION = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_HISTORY = 3;
    public static final int TYPE_NOTES = 4;
    /**
     * Same key string as in ListActivity, so callers of either screen put the type under one name.
     */
    private static final String OPEN_TYPE = "ListActivity";
    @BindView(R.id.ac_list_view)
    SwipeRecyclerView ac_list_view;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Starts as TYPE_COLLECTION so this default holds even when the intent is null.
     */
    private int openType = TYPE_COLLECTION;
    private Adapter adapter;
    private String url;//请求地址
    /**
     * Page to request next: reset to 1 by onRefresh and advanced only after a page comes back
     * non-empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String subjectId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_detail);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            openType = intent.getIntExtra(OPEN_TYPE, TYPE_COLLECTION);
            // Null when the caller gave no subjectId; it is sent as-is in the request.
            subjectId = intent.getStringExtra("subjectId");
            switch (openType) {
                case TYPE_COLLECTION:
                    setToolbarTitle(getString(R.string.collection));
                    url = UrlManager.getCollections;
                    break;
                case TYPE_ERROR:
                    setToolbarTitle(getString(R.string.error_subject));
                    url = UrlManager.getErrors;
                    break;
                case TYPE_HISTORY:
                    setToolbarTitle(getString(R.string.history));
                    url = UrlManager.getHistoryList;
                    break;
                case TYPE_NOTES:
                    setToolbarTitle(getString(R.string.notes));
                    url = UrlManager.getNotes;
                    break;
            }
        }

        adapter = new Adapter(this);
        ac_list_view.setAdapter(adapter);
        ac_list_view.setLayoutManager(new LinearLayoutManager(this));
        ac_list_view.addItemDecoration(new RecyclerItemLine());
        ac_list_view.setOnSwipeRefreshListener(this);
        // Adds an 8dp divider in the background color on top of the plain line decoration added
        // above.
        ac_list_view.addItemDecoration(new RecyclerItemLine(MeasureUtil.dp(8), getResources().getColor(R.color.bg_color)));

        // Loads page 1 as soon as the views are ready.
        onRefresh();
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
        Map<String, Object> params = new HashMap<>();
        params.put("asc", true);
        params.put("orderByField", "");
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("subjectId", subjectId);

        // The call is queued asynchronously; the callback below reads pageNum when the response
        // arrives, not when the call was made.
        Call call = HttpMethod.getInstance().post(url, params);
        call.enqueue(new ResultCallBack<CollectionBean>() {
            @Override
            public void onSuccess(CollectionBean data) {

                // Page 1 replaces the adapter contents so a refresh drops old rows; later pages
                // are appended.
                if (pageNum == 1) {
                    adapter.setData(data.getRecords());
                } else {
                    adapter.addData(data.getRecords());
                }

                if (data.getRecords().isEmpty()) {
                    if (pageNum == 1) {
                        //展示空的界面
                        empty_view.setVisibility(View.VISIBLE);
                        ac_list_view.setVisibility(View.GONE);
                    } else {
                        Utils.toast("没有更多数据了");
                    }
                } else {
                    // Example: page 1 returns 10 records, pageNum becomes 2 and the next
                    // onLoadMore asks for pageNo 2; an empty page leaves pageNum unchanged, so a
                    // further load-more asks for that same page again.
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
        // No reset here: requests whatever pageNum the last non-empty response left.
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
            // data and context are fields inherited from BaseAdapter, since this class declares
            // neither.
            QuestionBean bean = this.data.get(position);

            //富文本展示
            holder.item_web_view.loadDataWithBaseURL("about:blank", bean.getContent(), "text/html", "utf-8", null);

            // A fresh ExamQuestionAdapter is built on every bind, so a recycled row never keeps
            // the previous question's answers.
            ExamQuestionAdapter adapter = new ExamQuestionAdapter(context);
            adapter.setData(bean.getAnswerPairs());
            holder.item_list_view.setLayoutManager(new LinearLayoutManager(context));
            holder.item_list_view.setAdapter(adapter);

        }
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

    /**
     * Both extras are read back in init; an openType outside the TYPE_ constants leaves the title
     * and url unset.
     */
    public static void startActivity(Context context, int openType, String subjectId) {
        Intent intent = new Intent(context, ListDetailActivity.class);
        intent.putExtra(OPEN_TYPE, openType);
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }
}
