/*
 * Shows a paged list of notes for one subject id taken from the launching intent. onRefresh resets
 * to page 1, and requestData posts the page number, page size and subject id. A page-1 response
 * replaces the adapter data; later pages are appended. pageNum is the shared state between refresh
 * and load-more: it advances only after a non-empty page. Tapping a row opens NoteDetailActivity
 * for that row's id.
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
 * 笔记列表
 */
public class NoteActivity extends BaseActivity implements SwipeRecyclerView.SwipeRefreshListener {

    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.ac_list_view)
    SwipeRecyclerView ac_list_view;

    private String subjectId;
    private String url;
    /**
     * The 1-based number of the next page to request; it is sent as pageNo with a fixed pageSize
     * of 10.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private Adapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_detail);
        init();
    }

    private void init() {

        Intent intent = getIntent();
        // Without an intent, init returns before the adapter is set and before the first refresh,
        // so no request is made.
        if (CheckUtil.checkIsNull(intent)) {
            return;
        }
        subjectId = intent.getStringExtra("subjectId");
        setToolbarTitle(getString(R.string.notes));

        url = UrlManager.getNotes;

        adapter = new Adapter(this);
        ac_list_view.setAdapter(adapter);
        ac_list_view.setLayoutManager(new LinearLayoutManager(this));
        ac_list_view.setOnSwipeRefreshListener(this);
        // Separates rows with an 8dp gap drawn in bg_color.
        ac_list_view.addItemDecoration(new RecyclerItemLine(MeasureUtil.dp(8),
                getResources().getColor(R.color.bg_color)));

        //初始化刷新加载数据
        onRefresh();
    }

    private class Adapter extends BaseAdapter<QuestionBean, Holder> {
        public Adapter(Context context) {
            super(context, R.layout.item_list_note);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {

            // data is the list held by BaseAdapter, filled through setData and addData in
            // requestData.
            final QuestionBean bean = data.get(position);
            holder.item_note_content.setText(bean.getNote().getContent());
            holder.item_note_date.setText(bean.getCreateTime());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//跳转到笔记详情
                    // The row's id travels under the key subjectId, which NoteDetailActivity reads
                    // as the question id to load.
                    startActivity(new Intent(NoteActivity.this, NoteDetailActivity.class)
                    .putExtra("subjectId", "" + bean.getId()));
                }
            });
        }
    }

    /**
     * Its two TextView fields are filled by NoteActivity$Holder_ViewBinding through
     * ButterKnife.bind.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_note_content)
        TextView item_note_content;
        @BindView(R.id.item_note_date)
        TextView item_note_date;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 请求网络数据
     */
    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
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

                // Trace: refresh sends pageNo 1 and setData replaces the list; 10 records move
                // pageNum to 2. Load more then sends 2 and addData appends. An empty page toasts
                // and leaves pageNum at 2, so the next load more asks for page 2 again.
                if (pageNum == 1) {
                    adapter.setData(data.getRecords());
                } else {
                    adapter.addData(data.getRecords());
                }

                if (data.getRecords().isEmpty()) {
                    // An empty first page hides the list and shows empty_view; an empty later page
                    // only toasts.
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

    //下拉刷新
    @Override
    public void onRefresh() {
        // Resetting before the request makes every refresh start from page 1 and replace the list.
        pageNum = 1;
        requestData();
    }

    //加载更多
    @Override
    public void onLoadMore() {
        requestData();
    }
}
