/*
 * Lists the modules of the current subject and opens a smart-mode exam for the module the user
 * taps. init sets up the list and then fetches modules for CApplication's subject id. The response
 * both fills the adapter with module names and backs the click listener, so a list position maps
 * straight to its module.
 */
package com.rallabex.red.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.adapter.SimpleAdapter;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.ChapterBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.listener.OnItemClickListener;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 智能练习：科目的模块列表
 */
public class SmartExamActivity extends BaseActivity {

    /**
     * Filled in by SmartExamActivity_ViewBinding; init dereferences it, so binding has to have
     * happened by then.
     */
    @BindView(R.id.ac_smart_exam_list)
    RecyclerView ac_smart_exam_list;

    private SimpleAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_exam);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.smart_exam);
        adapter = new SimpleAdapter(this);
        // The adapter is attached empty and receives names only when the request succeeds.
        ac_smart_exam_list.setAdapter(adapter);
        ac_smart_exam_list.setLayoutManager(new LinearLayoutManager(this));
        ac_smart_exam_list.addItemDecoration(new RecyclerItemLine());
        DialogUtil.showLoadDataDialog(this);
        // The subject id is appended directly to the getModules URL; for example, an id of 3
        // requests getModules + "3".
        Call call = HttpMethod.getInstance().get(UrlManager.getModules + CApplication.getSubjectId());
        call.enqueue(new ResultCallBack<List<ChapterBean>>() {
            @Override
            public void onSuccess(final List<ChapterBean> data) {
                // A null body leaves the list empty and no click listener is set.
                if (data == null) return;
                List<String> names = new ArrayList<>();
                for (ChapterBean module : data) {
                    names.add(module.getName());
                }
                adapter.setData(names);
                // The listener captures the same data list that produced names, so position n is
                // module n of the response.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        ChapterBean module = data.get(position);
                        // Subject and module ids are passed as strings, together with the
                        // TYPE_EXAM parsing type and the TYPE_SMART open type.
                        ExaminationActivity.startForType(SmartExamActivity.this, module.getName(),
                                CApplication.getSubjectId() + "", module.getId() + "",
                                Constants.ParsingType.TYPE_EXAM, Constants.OpenExamType.TYPE_SMART);
                    }
                });
            }
        });
    }
}
