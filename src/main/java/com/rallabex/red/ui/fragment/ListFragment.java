/*
 * Shows a two-level category list: a single request fetches all groups, the outer adapter draws
 * one row per group with a nested RecyclerView of its sub-items, and opening a group closes the
 * one opened before it. Header taps open or close groups through selectShowPosition. A sub-item
 * tap records the choice in selectTypeId and selectTypeItem and rebinds every group so the
 * selected icon moves. Callers read the choice through getSelectTypeItem.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.bean.TypeBean;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;

import java.util.List;

/**
 * 分类页面
 */
public class ListFragment extends BaseFragment {

    @BindView(R.id.ac_list_view)
    RecyclerView ac_list_view;
    /**
     * Id of the last tapped sub-item; it is -1 until a tap, so no row shows the selected icon
     * unless an item's own id is -1.
     */
    private int selectTypeId = -1;
    /**
     * The same tapped sub-item as an object; null until the first tap.
     */
    private TypeBean.TypeItem selectTypeItem;

    private Adapter adapter;

    @Override
    public int contentView() {
        return R.layout.fragment_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new Adapter(getContext());
        ac_list_view.setAdapter(adapter);
        ac_list_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // The groups reach the adapter only in onSuccess, once the request completes.
        HttpMethod.getInstance().get(UrlManager.getAllTypes).enqueue(new ResultCallBack<List<TypeBean>>() {
            @Override
            public void onSuccess(List<TypeBean> data) {
                adapter.setData(data);
            }
        });
    }

    /**
     * Null until a sub-item is tapped; after that, the last one tapped in any group.
     */
    public TypeBean.TypeItem getSelectTypeItem() {
        return selectTypeItem;
    }

    private class Adapter extends BaseAdapter<TypeBean, Holder> {
        /**
         * The group whose sub-list onBind shows; -1 once that group is collapsed.
         */
        private int selectPosition = -1;
        /**
         * Group opened by the last switch; it stays set after that group is toggled closed, so the
         * next tap on it reopens it instead of switching.
         */
        private int oldPosition = -1;

        public Adapter(Context context) {
            super(context, R.layout.item_fragment_list);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            TypeBean bean = data.get(position);
            holder.item_type_name.setText(bean.getName());
            holder.item_type_desc.setText(bean.getDescription());
            // A new sub-adapter is built on every bind and reads selectTypeId when its rows bind,
            // so rebinding the outer list refreshes the selected icon.
            BaseAdapter<TypeBean.TypeItem, SubHolder> subAdapter = new BaseAdapter<TypeBean.TypeItem, SubHolder>(context, R.layout.item_sub_list) {
                @Override
                protected SubHolder newHolder(View view, int viewType) {
                    return new SubHolder(view);
                }

                @Override
                protected void onBind(SubHolder holder, int index) {
                    TypeBean.TypeItem itemBean = data.get(index);
                    holder.item_sub_type_name.setText(itemBean.getName());
                    // Example: with selectTypeId 7, the row whose item id is 7 gets icon_right and
                    // every other row gets arrow_right.
                    if (selectTypeId == itemBean.getId()) {
                        holder.item_sub_type_arrow.setImageResource(R.mipmap.icon_right);
                    } else {
                        holder.item_sub_type_arrow.setImageResource(R.mipmap.arrow_right);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Store the choice, then rebind the whole outer list; selectPosition
                            // is untouched, so the group that was open stays open.
                            selectTypeId = itemBean.getId();
                            selectTypeItem = itemBean;
                            Adapter.this.notifyDataSetChanged();
                        }
                    });
                }
            };
            // Visibility and arrow follow selectPosition, so after a rebind only that group is open.
            holder.item_sub_list.setVisibility(position == selectPosition ? View.VISIBLE : View.GONE);
            // Closed groups get true and so the down arrow; the open group gets the up arrow.
            setIsShowSubItem(holder, position != selectPosition);
            subAdapter.setData(bean.getTypeList());
            holder.item_sub_list.setAdapter(subAdapter);
            holder.item_sub_list.setLayoutManager(new LinearLayoutManager(context));
            holder.item_title_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectShowPosition(holder,position);
                }
            });
        }

        /**
         * 选择要显示的item
         *
         * @param position 要显示的item的position
         */
        private void selectShowPosition(Holder holder, int position) {
            boolean isShow;
            // Tapping the group opened last toggles it. Example: group 2 is open; tapping 2 hides
            // its list and sets selectPosition to -1; tapping 2 again shows it and sets
            // selectPosition back to 2.
            if (position == oldPosition) {
                isShow = holder.item_sub_list.getVisibility() == View.VISIBLE;
                if (isShow) {
                    holder.item_sub_list.setVisibility(View.GONE);
                } else {
                    holder.item_sub_list.setVisibility(View.VISIBLE);
                }
                selectPosition = isShow ? -1 : position;
                setIsShowSubItem(holder, isShow);
            } else {
                // Switching groups first closes the previous one. Example: with group 2 open,
                // tapping group 5 hides 2 with a down arrow, then both fields become 5.
                if (oldPosition != -1) {
                    // When this returns null, the old group still closes on its next bind, because
                    // onBind opens a sub-list only where position equals selectPosition.
                    Holder oldHolder = (Holder) ac_list_view.findViewHolderForAdapterPosition(oldPosition);
                    // the old item may be scrolled off screen
                    if (oldHolder != null) {
                        oldHolder.item_sub_list.setVisibility(View.GONE);
                        setIsShowSubItem(oldHolder, true);
                    }
                }
                oldPosition = position;
                selectPosition = position;
                holder.item_sub_list.setVisibility(View.VISIBLE);
                setIsShowSubItem(holder, false);
            }
        }

        /**
         * 设置是否展开一级列表
         *
         * @param holder holder
         * @param isShow 是否为展开状态
         */
        private void setIsShowSubItem(Holder holder, boolean isShow) {
            // Callers pass true when the sub-list is hidden, which gives the down arrow; false
            // gives the up arrow.
            if (isShow) {
                holder.item_type_arrow.setImageResource(R.drawable.arrow_down_24dp);
            } else {
                holder.item_type_arrow.setImageResource(R.drawable.arrow_up_24dp);
            }
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_type_name)
        TextView item_type_name;
        @BindView(R.id.item_type_desc)
        TextView item_type_desc;
        @BindView(R.id.item_type_arrow)
        ImageView item_type_arrow;
        @BindView(R.id.item_sub_list)
        RecyclerView item_sub_list;
        @BindView(R.id.item_title_layout)
        View item_title_layout;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_type_name)
        TextView item_sub_type_name;
        @BindView(R.id.item_sub_type_arrow)
        ImageView item_sub_type_arrow;

        public SubHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
