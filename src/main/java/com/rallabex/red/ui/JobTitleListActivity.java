/*
 * Shows job titles on two levels using one activity. Without "isSub" it lists title types. Tapping
 * a type restarts this activity with isSub true, the type's name as title and its id as "titleId",
 * and that second level lists the titles of the type. Tapping a title there opens its image in
 * DetailImageActivity. isSub is set once in init and decides the request URL, the toolbar title
 * and the click action.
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
import com.rallabex.red.bean.JobTitleDetailBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.List;

import okhttp3.Call;

public class JobTitleListActivity extends BaseActivity{

    @BindView(R.id.ac_job_title_list)
    RecyclerView ac_job_title_list;
    private Adapter adapter;
    private boolean isSub;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_title_list);
        init();
    }

    private void init() {
        isSub = false;
        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)){
            String title = intent.getStringExtra("title");
            isSub = intent.getBooleanExtra("isSub",false);
            // titleId defaults to 0 and is used only on the second level.
            int titleId = intent.getIntExtra("titleId",0);
            if (isSub){
                setToolbarTitle(title);
            }else{
                setToolbarTitle(R.string.job_title);
            }

            adapter = new Adapter(this);
            ac_job_title_list.setAdapter(adapter);
            ac_job_title_list.setLayoutManager(new LinearLayoutManager(this));
            ac_job_title_list.addItemDecoration(new RecyclerItemLine());
            requestData(titleId);
        }
    }

    private void requestData(int titleId){
        DialogUtil.showLoadDataDialog(this);
        Call call;
        if (isSub){
            // The second level appends the type id straight onto the title-list URL; for example,
            // a titleId of 7 requests getTitleList followed by "7".
            call = HttpMethod.getInstance().get(UrlManager.getTitleList + titleId);
        }else{
            call = HttpMethod.getInstance().get(UrlManager.getTitleTypeList);
        }
        call.enqueue(new ResultCallBack<List<JobTitleDetailBean>>() {
            @Override
            public void onSuccess(List<JobTitleDetailBean> data) {
                // Each reply replaces the whole list; there is no paging here.
                adapter.setData(data);
            }
        });
    }

    private class Adapter extends BaseAdapter<JobTitleDetailBean, Holder>{

        public Adapter(Context context) {
            super(context, R.layout.item_school_list);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(final Holder holder, final int position) {
            holder.item_school_info.setText(data.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNextActivity(holder.itemView,data.get(position));
                }
            });
        }
    }

    private void startNextActivity(View view, JobTitleDetailBean detailBean) {
        // Passes the tapped row view along with the image URL to DetailImageActivity.
        if (isSub){
            DetailImageActivity.start(this,view,detailBean.getImgUrl());
        }else{
            // Starts another instance of this activity for the second level.
            startActivity(new Intent(this,JobTitleListActivity.class)
                    .putExtra("title",detailBean.getName())
                    .putExtra("isSub",true)
                    .putExtra("titleId",detailBean.getId()));
        }
    }

    /**
     * Row holder whose TextView is set by ButterKnife.bind in the constructor.
     */
    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_school_info)
        TextView item_school_info;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
