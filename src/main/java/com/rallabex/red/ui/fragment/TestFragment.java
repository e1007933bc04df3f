/*
 * Shows ten identical placeholder rows in a SwipeRecyclerView. A small BaseAdapter subclass
 * inflates each row from the simple text layout, and its bind step leaves every row as the layout
 * defines it.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.widget.swiperecyclerview.SwipeRecyclerView;

import java.util.Collections;

public class TestFragment extends BaseFragment {

    @BindView(R.id.fg_test_list)
    SwipeRecyclerView fg_test_list;

    private Adapter adapter;

    @Override
    public int contentView() {
        return R.layout.fragment_test;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // fg_test_list must already be bound when this runs. The adapter and layout manager are
        // attached before data arrives.
        adapter = new Adapter(getContext());
        fg_test_list.setAdapter(adapter);
        fg_test_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Collections.nCopies yields an immutable list of ten references to one string, so the
        // list shows 10 rows.
        adapter.setData(Collections.nCopies(10, "item"));
    }

    private class Adapter extends BaseAdapter<String, Holder> {

        public Adapter(Context context) {
            super(context,R.layout.item_simple_text_view);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {

        }
    }

    /**
     * Bare holder: it keeps only the row view and binds no child views.
     */
    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
