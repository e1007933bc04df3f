/*
 * Lists schools in a RecyclerView. init attaches the adapter, a linear layout and a divider
 * decoration, then requests the school list with a GET. On success the list goes to the adapter.
 * Each row shows a school name, and tapping it opens SchoolDetailActivity with that school's id as
 * the "schoolId" extra, which the detail screen reads.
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
import com.rallabex.red.bean.SchoolBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.List;

import okhttp3.Call;

public class SchoolListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        init();
    }

    @BindView(R.id.ac_school_list)
    RecyclerView ac_school_list;

    private Adapter adapter;

    private void init() {
        setToolbarTitle(R.string.school_list);
        adapter = new Adapter(this);
        // The adapter is attached empty, and setData fills it once the response arrives.
        ac_school_list.setAdapter(adapter);
        ac_school_list.setLayoutManager(new LinearLayoutManager(this));
        ac_school_list.addItemDecoration(new RecyclerItemLine());
        requestData();
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().get(UrlManager.getSchoolList);
        call.enqueue(new ResultCallBack<List<SchoolBean>>() {
            @Override
            public void onSuccess(List<SchoolBean> data) {
                adapter.setData(data);
            }
        });
    }

    /**
     * The layout id passed to BaseAdapter is item_school_list, and its rows are wrapped in Holder.
     * data is the list BaseAdapter holds.
     */
    private class Adapter extends BaseAdapter<SchoolBean, Holder> {
        public Adapter(Context context) {
            super(context, R.layout.item_school_list);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, final int position) {
            // position is captured as final, so the tap listener looks up the school at that index
            // when tapped.
            holder.item_school_info.setText(data.get(position).getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SchoolListActivity.this,
                            SchoolDetailActivity.class).putExtra("schoolId", data.get(position).getId()));
                }
            });
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_school_info)
        TextView item_school_info;

        public Holder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds SchoolListActivity$Holder_ViewBinding by this class's name
            // and uses it to fill item_school_info.
            ButterKnife.bind(this, itemView);
        }
    }


}
