/*
 * Shows a tappable list of subjects under a toolbar title picked by an integer open type, and
 * sends each tap on to a detail screen chosen by that same type. The static startActivity puts the
 * type into the intent, init reads it back, fills the adapter from the subject list held by
 * CApplication, and wires up the RecyclerView. Each row's click listener passes the stored
 * openType and the row's subject id to startDetailActivity, which maps the type to an activity
 * class.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.SubjectBean;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.widget.KeyValueItem;
import com.rallabex.red.widget.RecyclerItemLine;

public class ListActivity extends BaseActivity {

    public static final int TYPE_COLLECTION = 1;
    public static final int TYPE_ERROR = 2;
    public static final int TYPE_HISTORY = 3;
    public static final int TYPE_NOTES = 4;
    /**
     * Intent extra key for the open type; ListDetailActivity uses the same string as its key.
     */
    private static final String OPEN_TYPE = "ListActivity";

    /**
     * Set only in init and read later by every row click, so taps route by the type read when the
     * screen started.
     */
    private int openType;

    @BindView(R.id.ac_list_view)
    RecyclerView ac_list_view;

    private Adapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        init();
    }

    private void init() {
        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            // A missing extra falls back to TYPE_COLLECTION; a value outside 1..4 matches no case
            // and leaves the title unchanged.
            openType = intent.getIntExtra(OPEN_TYPE, TYPE_COLLECTION);
            switch (openType) {
                case TYPE_COLLECTION:
                    setToolbarTitle(getString(R.string.collection));
                    break;
                case TYPE_ERROR:
                    setToolbarTitle(getString(R.string.error_subject));
                    break;
                case TYPE_HISTORY:
                    setToolbarTitle(getString(R.string.history));
                    break;
                case TYPE_NOTES:
                    setToolbarTitle(getString(R.string.notes));
                    break;
            }
        }

        adapter = new Adapter(this);
        // The list comes from the selected subject bean in CApplication whatever the open type, so
        // the type changes only the title and the tap target.
        adapter.setData(CApplication.getSelectSubjectBean().getAllSubjectBean());
        ac_list_view.setAdapter(adapter);
        ac_list_view.addItemDecoration(new RecyclerItemLine());
        ac_list_view.setLayoutManager(new LinearLayoutManager(this));

    }

    private class Adapter extends BaseAdapter<SubjectBean, Holder> {

        public Adapter(Context context) {
            super(context, R.layout.item_list_content);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            SubjectBean bean = getItemData(position);

            holder.item_list.setKey(bean.getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The numeric id becomes a string by concatenation, e.g. id 7 becomes 7 as
                    // text, which is the form the detail intent carries.
                    startDetailActivity(openType, bean.getId() + "");
                }
            });
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_list)
        KeyValueItem item_list;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void startDetailActivity(int openType, String subjectId) {
        // Example: openType 2 (TYPE_ERROR) opens ErrorActivity; a value outside 1..4 starts
        // nothing.
        switch (openType) {
            case TYPE_COLLECTION:
                startDetail(CollectionActivity.class, subjectId);
                break;
            case TYPE_ERROR:
                startDetail(ErrorActivity.class, subjectId);
                break;
            case TYPE_HISTORY:
                startDetail(HistoryActivity.class, subjectId);
                break;
            case TYPE_NOTES:
                startDetail(NoteActivity.class, subjectId);
                break;
        }
    }

    private void startDetail(Class clazz, String subjectId) {
        startActivity(new Intent(this, clazz).putExtra("subjectId", subjectId));
    }

    public static void startActivity(Context context, int openType) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra(OPEN_TYPE, openType);
        context.startActivity(intent);
    }
}
