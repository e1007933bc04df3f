/*
 * Shows a chapter list in which tapping a row expands that row's nested list of child chapters,
 * with at most one row expanded at a time. A parent fragment supplies the chapters through
 * setData. The "isVideoType" argument decides whether a chapter plays a video or opens an exam.
 * Taps on a row's action icon or on a child chapter go through toNextActivity, which needs a
 * logged-in user and a positive purchase check before it starts the next screen. The adapter's
 * oldPosition records the expanded row; onBind reads it and selectShowPosition changes it.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.adapter.ChapterSubAdapter;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.ChapterBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.ChapterVideoActivity;
import com.rallabex.red.ui.ExaminationActivity;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.List;

public class HomeChapterFragment extends BaseFragment {


    @BindView(R.id.layout_recycler_view)
    RecyclerView layout_recycler_view;

    /**
     * Created in onViewCreated and null before that.
     */
    private Adapter adapter;
    /**
     * Stays false when the fragment has no arguments or the key is absent.
     */
    private boolean isVideoType;

    @Override
    public int contentView() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The adapter is created before isVideoType is read below. This works because the flag is
        // only read later, when rows are bound.
        adapter = new Adapter(getContext());
        layout_recycler_view.setAdapter(adapter);
        layout_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        layout_recycler_view.addItemDecoration(new RecyclerItemLine());

        Bundle bundle = getArguments();
        if (bundle != null) {
            isVideoType = bundle.getBoolean("isVideoType", false);
        }

    }

    /**
     * If this runs before onViewCreated has created the adapter, the list is dropped and not kept
     * for later.
     */
    public void setData(List<ChapterBean> data) {
        if (adapter != null) {
            adapter.setData(data);
        }
    }

    private class Adapter extends BaseAdapter<ChapterBean, Holder> {


        /**
         * Adapter position of the expanded row, or -1 when no row is expanded.
         */
        private int oldPosition = -1;

        public Adapter(Context context) {
            super(context, R.layout.item_home);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            ChapterBean bean = data.get(position);

            if (isVideoType) {
                holder.item_edit.setImageResource(R.mipmap.icon_play);
            } else {
                holder.item_edit.setImageResource(R.mipmap.icon_edit);
            }
            holder.item_info.setText(bean.getName());
            // A recycled holder takes this row's state: only the row at oldPosition is expanded.
            holder.item_home_list.setVisibility(position == oldPosition ? View.VISIBLE : View.GONE);
            // The flag passed is true for a collapsed row. So the expanded row gets a selected
            // icon and a visible vertical line, while other rows get neither.
            setIsShowSubItem(holder, position != oldPosition);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null child list keeps the row from expanding. An empty list still lets the
                    // row expand, though there is nothing in it to show.
                    if (bean.getChildren() != null) {
                        selectShowPosition(holder, position);
                    }
                }
            });

            holder.item_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toNextActivity(bean);
                }
            });

            // A fresh child adapter and layout manager are built on every bind, so a recycled
            // holder always lists the children of the chapter it now shows.
            ChapterSubAdapter subAdapter = new ChapterSubAdapter(context, isVideoType, holder.item_home_list);
            subAdapter.setData(bean.getChildren());
            subAdapter.setOnItemClickListener(new ChapterSubAdapter.OnItemClickListener() {
                @Override
                public void onItemChapterClick(ChapterBean bean) {
                    toNextActivity(bean);
                }
            });
            holder.item_home_list.setAdapter(subAdapter);
            holder.item_home_list.setLayoutManager(new LinearLayoutManager(context));
            holder.item_home_list.requestDisallowInterceptTouchEvent(false);
        }


        /**
         * Stops unless LoginManager reports a logged-in user. The purchase check then runs for the
         * user's type id. On true, a video chapter opens ChapterVideoActivity with its video
         * address and description; an empty address is replaced by a fixed test address and a
         * toast is shown. Any other chapter opens ExaminationActivity in chapter exam mode with
         * its name and its id as text. On false, a toast is shown instead.
         */
        private void toNextActivity(ChapterBean bean) {
            if (LoginManager.isLoginAndStart(getContext())) {
                checkIsBuy(CApplication.getUserBean().getTypeId(), new ResultCallBack<Boolean>() {

                    @Override
                    public void onSuccess(Boolean data) {
                        if (data) {
                            if (isVideoType) {
                                String videoUrl = bean.getVideoUrl();
                                if (TextUtils.isEmpty(videoUrl)) {
                                    Utils.toast("视频地址为空, 现在用测试地址测试");
                                    videoUrl = "http://media.example/20180726190117970.mp4";
                                }
                                ChapterVideoActivity.start(context, videoUrl, bean.getDescription());
                            } else {
                                ExaminationActivity.startForType(getContext(), bean.getName(),
                                    "" + bean.getId(), Constants.ParsingType.TYPE_EXAM, Constants.OpenExamType.TYPE_CHAPTER);
                            }
                        } else {
                            Utils.toast("您未购买课程，请升级到最新版本购买课程");
                        }
                    }
                });
            }
        }

        /**
         * Example with row 2 expanded: tapping row 2 collapses it and resets oldPosition to -1.
         * Tapping row 5 collapses row 2, if its holder is on screen, then records 5 and expands
         * row 5.
         */
        private void selectShowPosition(Holder holder, int position) {
            if (position == oldPosition) {
                boolean isShow = holder.item_home_list.getVisibility() == View.VISIBLE;
                if (isShow) {
                    holder.item_home_list.setVisibility(View.GONE);
                } else {
                    holder.item_home_list.setVisibility(View.VISIBLE);
                }
                // Only a collapse clears the record; if the list had been hidden, showing it again
                // keeps oldPosition.
                if (isShow) oldPosition = -1;
                setIsShowSubItem(holder, isShow);
            } else {
                if (oldPosition != -1) {
                    // When this returns null, row 2 is left as it is. It is still collapsed
                    // correctly when it is next bound, because onBind compares its position with
                    // the new oldPosition.
                    Holder oldHolder = (Holder) layout_recycler_view.findViewHolderForAdapterPosition(oldPosition);
                    // the previously expanded item may be scrolled off screen
                    if (oldHolder != null) {
                        oldHolder.item_home_list.setVisibility(View.GONE);
                        setIsShowSubItem(oldHolder, true);
                        oldHolder.item_icon.setSelected(false);
                    }
                }
                oldPosition = position;
                holder.item_home_list.setVisibility(View.VISIBLE);
                setIsShowSubItem(holder, false);
            }


        }

        /**
         * A true value means collapsed: the icon is deselected and the vertical line hidden. False
         * selects the icon and shows the line.
         */
        private void setIsShowSubItem(Holder holder, boolean isShow) {
            holder.item_icon.setSelected(!isShow);
            if (isShow) {
                holder.item_line_ver.setVisibility(View.GONE);
            } else {
                holder.item_line_ver.setVisibility(View.VISIBLE);
            }
        }



    }

    /**
     * Holder for a top-level row; ButterKnife.bind fills its fields from the row view as it is
     * constructed.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_icon)
        ImageView item_icon;
        @BindView(R.id.item_line_ver)
        View item_line_ver;
        @BindView(R.id.item_info)
        TextView item_info;
        @BindView(R.id.item_edit)
        ImageView item_edit;
        @BindView(R.id.item_buy)
        View item_buy;
        @BindView(R.id.item_home_list)
        RecyclerView item_home_list;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder whose fields are filled from the item_sub_* ids of the view it is built with.
     */
    class SubHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sub_info)
        TextView item_sub_info;
        @BindView(R.id.item_sub_edit)
        ImageView item_sub_edit;
        @BindView(R.id.item_sub_buy)
        View item_buy;
        @BindView(R.id.item_sub_line)
        View item_sub_line;
        @BindView(R.id.item_sub_home_list)
        View item_sub_home_list;

        public SubHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
