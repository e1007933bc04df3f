package com.rallabex.red.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.ChapterBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.List;

import okhttp3.Call;

/**
 * 智能练习：科目的模块列表
 */
public class SmartExamActivity extends BaseActivity {

    @BindView(R.id.ac_smart_exam_list)
    RecyclerView ac_smart_exam_list;

    private Adapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_exam);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.smart_exam);
        adapter = new Adapter(this);
        ac_smart_exam_list.setAdapter(adapter);
        ac_smart_exam_list.setLayoutManager(new LinearLayoutManager(this));
        ac_smart_exam_list.addItemDecoration(new RecyclerItemLine());
        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().get(UrlManager.getModules + CApplication.getSubjectId());
        call.enqueue(new ResultCallBack<List<ChapterBean>>() {
            @Override
            public void onSuccess(List<ChapterBean> data) {
                adapter.setData(data);
            }
        });
    }

    private class Adapter extends BaseAdapter<ChapterBean, RecyclerView.ViewHolder> {
        public Adapter(Context context) {
            super(context, R.layout.item_simple_text_view);
        }

        @Override
        protected RecyclerView.ViewHolder newHolder(View view, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        protected void onBind(RecyclerView.ViewHolder holder, int position) {
            final ChapterBean module = data.get(position);
            ((TextView) holder.itemView).setText(module.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExaminationActivity.startForType(context, module.getName(),
                            CApplication.getSubjectId() + "", module.getId() + "",
                            Constants.ParsingType.TYPE_EXAM, Constants.OpenExamType.TYPE_SMART);
                }
            });
        }
    }
}
