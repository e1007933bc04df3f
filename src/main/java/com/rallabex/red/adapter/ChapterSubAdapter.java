/*
 * Renders a chapter tree as nested RecyclerViews. Each row shows a chapter name, and each row
 * builds its own ChapterSubAdapter over its children in an inner list. Tapping a parent row
 * expands that list and collapses the row that was open before, which oldPosition tracks. Leaf
 * rows get a small dot icon and parent rows a larger add or sub icon. Taps on the edit or play
 * icon go to a single OnItemClickListener, and each level passes that listener down to its child
 * adapter.
 */
package com.rallabex.red.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.ChapterBean;
import com.rallabex.red.utils.MeasureUtil;

public class ChapterSubAdapter extends BaseAdapter<ChapterBean, ChapterSubAdapter.SubHolder> {

    private OnItemClickListener onItemClickListener;
    /**
     * Used only in selectShowPosition to find the holder of the previously expanded row.
     */
    private RecyclerView recyclerView;
    /**
     * Chooses the play icon instead of the edit icon on every row, and is passed unchanged to
     * child adapters.
     */
    private boolean isVideoType;
    /**
     * Adapter position of the expanded item in this list; -1 means none.
     */
    private int oldPosition = -1;
    /**
     * When false, leaf rows leave the separator as the layout or recycling set it. A child adapter
     * gets true only when its parent row is the last in its list.
     */
    private boolean isSubLastView = true;

    public ChapterSubAdapter(Context context, boolean isVideoType, RecyclerView recyclerView) {
        super(context, R.layout.item_sub_chapter);
        this.recyclerView = recyclerView;
        this.isVideoType = isVideoType;
    }

    public ChapterSubAdapter(Context context, boolean isVideoType, RecyclerView recyclerView, boolean isSubLastView) {
        super(context, R.layout.item_sub_chapter);
        this.isSubLastView = isSubLastView;
        this.recyclerView = recyclerView;
        this.isVideoType = isVideoType;
    }

    @Override
    protected SubHolder newHolder(View view, int viewType) {
        return new SubHolder(view);
    }

    @Override
    protected void onBind(SubHolder holder, int position) {
        final ChapterBean bean = data.get(position);
        // A chapter counts as a parent only if it has a non-empty child list; a null list and an
        // empty list both make it a leaf.
        boolean isNeedShowChild = (bean.getChildren() != null && !bean.getChildren().isEmpty());
        if (isVideoType) {
            holder.item_sub_edit.setImageResource(R.mipmap.icon_play);
        } else {
            holder.item_sub_edit.setImageResource(R.mipmap.icon_edit);
        }
        holder.item_sub_info.setText(bean.getName());
        if (!isNeedShowChild) {
            if (isSubLastView) {
                // Hides the separator under the last row. For example, with 3 items only position
                // 2 loses it.
                holder.item_sub_line.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
            }
        } else if (isNeedShowChild) {
            holder.item_sub_line.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
        }
        holder.item_sub_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads data.get(position) when the click happens and passes that chapter on.
                if (onItemClickListener != null) onItemClickListener.onItemChapterClick(data.get(position));
            }
        });

        // Each bind builds a new child adapter over this chapter's children, leaves included, and
        // passes down the same video flag and listener. The last flag is true only for the last
        // row.
        ChapterSubAdapter subAdapter = new ChapterSubAdapter(context, isVideoType, holder.item_sub_home_list, position != data.size() - 1 ? false : true);
        subAdapter.setData(bean.getChildren());
        subAdapter.setOnItemClickListener(onItemClickListener);
        holder.item_sub_home_list.setAdapter(subAdapter);
        holder.item_sub_home_list.setLayoutManager(new LinearLayoutManager(context));
        holder.item_sub_home_list.requestDisallowInterceptTouchEvent(false);
        // Leaf rows shrink the icon to an 8dp dot with a 24dp margin, and parents use 16dp with a
        // 20dp margin. Both put the icon centre 28dp from the left (24+4 and 20+8).
        if (!isNeedShowChild) {
            holder.item_sub_icon.setImageResource(R.drawable.circle_dot_fill);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item_sub_icon.getLayoutParams();
            params.height = MeasureUtil.dp(8);
            params.width = MeasureUtil.dp(8);
            params.leftMargin = MeasureUtil.dp(24);
        } else {
            // A recycled holder takes this item's state: only the item at oldPosition is expanded.
            holder.item_sub_home_list.setVisibility(position == oldPosition ? View.VISIBLE : View.GONE);
            // Passing position != oldPosition as isShow gives collapsed rows the add icon and the
            // expanded row the sub icon.
            setIsShowSubItem(holder, position != oldPosition, position, true);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.item_sub_icon.getLayoutParams();
            params.height = MeasureUtil.dp(16);
            params.width = MeasureUtil.dp(16);
            params.leftMargin = MeasureUtil.dp(20);
        }
        final boolean needShowChild = isNeedShowChild;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set on every row, but only parent rows act on a tap; taps on
                // leaf rows do nothing.
                if (bean.getChildren() != null && needShowChild)
                    selectShowPosition(holder, position, needShowChild);
            }
        });

    }

    /**
     * A second tap on the expanded row collapses it and resets oldPosition to -1. A tap on another
     * row collapses the old row if its holder is still laid out, then expands the tapped row and
     * records its position.
     */
    private void selectShowPosition(SubHolder holder, int position, boolean isNeedChangeIcon) {
        if (position == oldPosition) {
            boolean isShow = holder.item_sub_home_list.getVisibility() == View.VISIBLE;
            if (isShow) holder.item_sub_home_list.setVisibility(View.GONE);
            else holder.item_sub_home_list.setVisibility(View.VISIBLE);
            if (isShow) oldPosition = -1;
            setIsShowSubItem(holder, isShow, position, isNeedChangeIcon);
        } else {
            if (oldPosition != -1) {
                SubHolder oldHolder = (SubHolder) recyclerView.findViewHolderForAdapterPosition(oldPosition);
                // the previously expanded item may no longer be laid out
                if (oldHolder != null) {
                    oldHolder.item_sub_home_list.setVisibility(View.GONE);
                    setIsShowSubItem(oldHolder, true, oldPosition, isNeedChangeIcon);
                }
            }
            oldPosition = position;
            holder.item_sub_home_list.setVisibility(View.VISIBLE);
            setIsShowSubItem(holder, false, position, isNeedChangeIcon);
        }
    }

    /**
     * isShow true means collapsed: the row shows the add icon and, if it is the last row, hides
     * its separator. false shows the sub icon and keeps the last row's separator visible under its
     * open children.
     */
    private void setIsShowSubItem(SubHolder holder, boolean isShow, int position, boolean isNeedChangeIcon) {
        if (isNeedChangeIcon) {
            if (isShow) holder.item_sub_icon.setImageResource(R.mipmap.icon_add);
            else holder.item_sub_icon.setImageResource(R.mipmap.icon_sub);
        }
        if (position == data.size() - 1) {
            if (isShow) holder.item_sub_line.setVisibility(View.GONE);
            else holder.item_sub_line.setVisibility(View.VISIBLE);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the chapter whose edit or play icon was tapped, at any nesting depth, because child
     * adapters share the same listener.
     */
    public interface OnItemClickListener {

        void onItemChapterClick(ChapterBean chapterBean);
    }

    class SubHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_sub_info)
        TextView item_sub_info;
        @BindView(R.id.item_sub_edit)
        ImageView item_sub_edit;
        @BindView(R.id.item_sub_icon)
        ImageView item_sub_icon;
        @BindView(R.id.item_sub_line)
        View item_sub_line;
        @BindView(R.id.item_sub_buy)
        View item_buy;
        @BindView(R.id.item_sub_home_list)
        RecyclerView item_sub_home_list;

        public SubHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
