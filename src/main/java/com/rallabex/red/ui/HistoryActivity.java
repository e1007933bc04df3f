/*
 * Shows a paged list of past exam results for one subject, which arrives as the "subjectId" extra.
 * init sets up the SwipeRecyclerView and then calls onRefresh, which resets to page 1. Both
 * onRefresh and onLoadMore go through requestData, which posts the page number, page size and
 * subject to the history URL. The async reply then replaces or appends rows depending on pageNum,
 * and it moves pageNum forward only after a non-empty page. pageNum is therefore state shared
 * between a request and its reply. Tapping a row opens the exam result screen for that record.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.HistoryBean;
import com.rallabex.red.bean.PaperResultBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.RecyclerItemLine;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HistoryActivity extends BaseActivity implements SwipeRecyclerView.SwipeRefreshListener{
    @BindView(R.id.ac_list_view)
    SwipeRecyclerView ac_list_view;
    @BindView(R.id.empty_view)
    View empty_view;

    private String url;
    private Adapter adapter;

    /**
     * 1-based number of the next page to request; onSuccess advances it.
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
        // Without an intent nothing is set up and no request is made.
        if (!CheckUtil.checkIsNull(intent)){
            subjectId = intent.getStringExtra("subjectId");

            setToolbarTitle(getString(R.string.history));

            url = UrlManager.getHistoryList;
            adapter = new Adapter(this);
            ac_list_view.setAdapter(adapter);
            ac_list_view.setLayoutManager(new LinearLayoutManager(this));
            ac_list_view.addItemDecoration(new RecyclerItemLine());
            ac_list_view.setOnSwipeRefreshListener(this);
            onRefresh();
        }
    }

    private void requestData(){
        DialogUtil.showLoadDataDialog(this);
        Map<String, Object> params=new HashMap<>();
        params.put("asc",true);
        params.put("orderByField","");
        params.put("pageNo",pageNum);
        params.put("pageSize",pageSize);
        params.put("subjectId",subjectId);
        Call call = HttpMethod.getInstance().post(url, params);
        call.enqueue(new ResultCallBack<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean data) {
                // Page 1 replaces the adapter's rows, so a refresh drops old entries; later pages
                // append to them.
                if (pageNum == 1){
                    adapter.setData(data.getRecords());
                }else{
                    adapter.addData(data.getRecords());
                }
                // Example: with pageSize 10, a page 1 that returns 10 records sets pageNum to 2.
                // If page 2 then returns none, the toast shows and pageNum stays 2, so the next
                // load-more asks for page 2 again.
                if (data.getRecords().isEmpty()){
                    if (pageNum == 1){
                        empty_view.setVisibility(View.VISIBLE);
                        ac_list_view.setVisibility(View.GONE);
                    }else{
                        Utils.toast("没有更多数据了");
                    }
                }else{
                    pageNum++;
                }
            }
        });
    }

    private class Adapter extends BaseAdapter<PaperResultBean, Holder>{
        public Adapter(Context context) {
            super(context, R.layout.item_history);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            PaperResultBean bean = data.get(position);
            holder.item_history_title.setText(bean.getPaperName());
            holder.item_history_date.setText(bean.getCreateTime());
            // The question total is made into a string before it is formatted into the exam_count
            // resource.
            holder.item_history_count.setText(getString(R.string.exam_count,bean.getTotalQuestions()+""));
            holder.item_history_time.setText(bean.getAnswerDuration() + "秒");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's record id is passed to the result screen as a string.
                    ExaminationResultActivity.start(context,bean.getId()+"");
                }
            });
        }
    }

    /**
     * Row holder whose four TextViews are set by ButterKnife.bind in the constructor from the ids
     * declared below.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_history_title)
        TextView item_history_title;
        @BindView(R.id.item_history_date)
        TextView item_history_date;
        @BindView(R.id.item_history_count)
        TextView item_history_count;
        @BindView(R.id.item_history_time)
        TextView item_history_time;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRefresh() {
        // Reset first so requestData asks for page 1 and onSuccess replaces the list.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Asks for whatever page pageNum now holds, which is one past the last non-empty page
        // received.
        requestData();
    }
}
