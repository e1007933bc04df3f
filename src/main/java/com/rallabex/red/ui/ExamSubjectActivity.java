/*
 * Lists papers of one type for the subject held by CApplication, page by page, and opens a tapped
 * paper in exam mode. init reads examType and title from the intent, picks the row adapter for
 * that type, wires the list and fetches page 1. Each reply either fills or extends the adapter and
 * shows the list, or shows the empty view or a toast. pageNum advances only after a page with
 * records.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.adapter.ChapterAdapter;
import com.rallabex.red.adapter.ExamBaseAdapter;
import com.rallabex.red.adapter.ExamRealAdapter;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.ExamSubjectBean;
import com.rallabex.red.bean.PaperBean;
import com.rallabex.red.config.Constants;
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

/**
 * 考试列表
 */
public class ExamSubjectActivity extends BaseActivity
        implements SwipeRecyclerView.SwipeRefreshListener
        , ExamBaseAdapter.OnItemClickListener {

    @BindView(R.id.ac_exam_subject_list)
    SwipeRecyclerView ac_exam_subject_list;
    @BindView(R.id.empty_view)
    View empty_view;

    private ExamBaseAdapter adapter;

    private int pageNum = 1;
    private int pageSize = 10;

    private int examType = 1; //试卷类型
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_subject);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            // Defaults to 1 if the extra is absent. Unlike the other list screens, the setup below
            // runs even when the intent check fails, with examType left at 1.
            examType = intent.getIntExtra("examType", 1);
            title = intent.getStringExtra("examName");
            setToolbarTitle(title);
        }

        adapter = getAdapter(examType);
        adapter.setOnItemClickListener(this);
        ac_exam_subject_list.setAdapter(adapter);
        ac_exam_subject_list.setLayoutManager(new LinearLayoutManager(ExamSubjectActivity.this));
        ac_exam_subject_list.addItemDecoration(new RecyclerItemLine());
        ac_exam_subject_list.setOnSwipeRefreshListener(ExamSubjectActivity.this);
        // pageNum is still 1 here, so this sends the same request onRefresh would.
        requestData();
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(ExamSubjectActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("asc", true);
        params.put("orderByField", "");
        params.put("pageNo", pageNum);
        params.put("pageSize", pageSize);
        params.put("paperType", examType);
        // The subject comes from application state, not from this screen's intent.
        params.put("subjectId", CApplication.getSubjectId());
        Call call = HttpMethod.getInstance().post(UrlManager.examList, params);
        call.enqueue(new ResultCallBack<ExamSubjectBean>() {
            @Override
            public void onSuccess(ExamSubjectBean data) {
                // A null reply hides the list even when earlier pages are already on screen.
                if (data == null) {
                    ac_exam_subject_list.setVisibility(View.GONE);
                    empty_view.setVisibility(View.VISIBLE);
                } else if (data.getRecords() == null || data.getRecords().isEmpty()) {
                    // Null and empty record lists are treated alike: the empty view on page 1, a
                    // toast on later pages.
                    if (pageNum == 1) {
                        ac_exam_subject_list.setVisibility(View.GONE);
                        empty_view.setVisibility(View.VISIBLE);
                    } else {
                        Utils.toast("没有更多数据了");
                    }
                } else {
                    if (pageNum == 1) {
                        adapter.setData(data.getRecords());
                    } else {
                        adapter.addData(data.getRecords());
                    }
                    // Showing the list again here lets a later successful refresh recover from the
                    // empty state set above.
                    empty_view.setVisibility(View.GONE);
                    ac_exam_subject_list.setVisibility(View.VISIBLE);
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

    // 根据类型不同，显示不同的控件样式
    private ExamBaseAdapter getAdapter(int examType) {
        // Type 2 gets ChapterAdapter; 1 and every other value get ExamRealAdapter, so examType 3
        // also shows real-paper rows.
        return examType == 1 ? new ExamRealAdapter(this)
                : examType == 2 ? new ChapterAdapter(this) : new ExamRealAdapter(this);

    }

    /**
     * The paper opens as TYPE_EXAM with TYPE_REAL whatever examType was, passing its id as a
     * string along with this screen's title.
     */
    @Override
    public void onItemClick(int position, PaperBean item) {
        ExaminationActivity.startForType(this, title, "" + item.getId(), Constants.ParsingType.TYPE_EXAM,
                Constants.OpenExamType.TYPE_REAL);
    }


}
