/*
 * Builds the profile screen as a RecyclerView with a header row at position 0, then one row per
 * entry from generateItemBean. Each later position p shows entry p-1, as a divider when its title
 * is empty or as an icon-and-title row otherwise. Header taps go through onHeaderClick and row
 * taps through onItemClick; both return early unless LoginManager.isLoginAndStart returns true.
 * Each onResume re-reads the current user and resets the data so that the header redraws with that
 * user.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.MineItemBean;
import com.rallabex.red.bean.UserBean;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.ListActivity;
import com.rallabex.red.ui.SettingActivity;
import com.rallabex.red.ui.UserInfoActivity;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    private Adapter adapter;
    private List<MineItemBean> dataList;
    /**
     * Read from CApplication on each resume; it may be null, and onBindHeader then skips the
     * avatar.
     */
    private UserBean userBean;

    @BindView(R.id.fg_mine_list)
    RecyclerView fg_mine_list;

    @Override
    public int contentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        dataList = generateItemBean();
        adapter = new Adapter(getContext());
        fg_mine_list.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_mine_list.addItemDecoration(new RecyclerItemLine());
        fg_mine_list.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        // The user is read before the data is reset, so rows bound after setData use the current
        // user.
        userBean = CApplication.getUserBean();
        adapter.setData(dataList);
        super.onResume();
    }

    /**
     * Matches the tapped row's link as an exact string; only "设置" opens a screen, and every other
     * link falls to the empty default. The login check runs first, so nothing opens unless
     * isLoginAndStart returns true.
     */
    public void onItemClick(String link){
        if(!LoginManager.isLoginAndStart(getContext())){
            return;
        }
        switch (link){
            case "设置":
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            default:
        }
    }

    /**
     * Rows are typed by title: an empty title makes a divider whatever its icon. Eight entries
     * give nine list positions, with entries 0, 4 and 6 drawn as dividers.
     */
    public List<MineItemBean> generateItemBean() {
        List<MineItemBean> temp = new ArrayList<>();
        temp.add(new MineItemBean(0, ""));
        temp.add(new MineItemBean(R.mipmap.home_main, "能力评估"));
        temp.add(new MineItemBean(R.mipmap.home_main, "学习规划师"));
        temp.add(new MineItemBean(R.mipmap.home_main, "通知"));
        temp.add(new MineItemBean(R.mipmap.home_main, ""));
        temp.add(new MineItemBean(R.mipmap.home_main, "下载管理"));
        temp.add(new MineItemBean(R.mipmap.home_main, ""));
        temp.add(new MineItemBean(R.mipmap.home_main, "设置"));
        return temp;
    }
    private class Adapter extends BaseAdapter<MineItemBean, Holder> {
        private LayoutInflater inflater;

        public Adapter(Context context) {
            // -1 is passed as the layout because onCreateViewHolder below chooses the layout for
            // each view type.
            super(context, -1);
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getItemCount() {
            // One extra position holds the header, so with no data the list still shows the header
            // alone.
            return data != null ? data.size() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Example with the generated list: position 0 is the header (type 0); position 1 reads
            // entry 0, whose title is empty (type 1); position 2 reads entry 1, "能力评估" (type 2).
            return position == 0 ? 0 : TextUtils.isEmpty(data.get(position - 1).getTitle()) ? 1 : 2;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                view = inflater.inflate(R.layout.item_mine_header, parent, false);
            } else if (viewType == 1) {
                view = inflater.inflate(R.layout.item_mine_line, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_mine_view, parent, false);
            }
            // The view type is passed on so that Holder looks up only the views this layout
            // contains.
            return new Holder(view, viewType);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view, viewType);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            int type = getItemViewType(position);
            if (type == 0) {
                onBindHeader(holder);
            } else if (type != 1) {
                // Shift by one because the header occupies position 0.
                int index = position - 1;
                holder.item_mine_icon.setImageResource(data.get(index).getIconRes());
                holder.item_mine_info.setText(data.get(index).getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is read when the tap happens, using the index fixed at bind
                        // time.
                        onItemClick(data.get(index).getLink());
                    }
                });
            }
        }

        private void onBindHeader(Holder holder) {
            // The avatar loads only when a user with a non-empty avatar address is present;
            // otherwise the image view is left as it is.
            if (userBean != null && !TextUtils.isEmpty(userBean.getAvatar()))
                Glide.with(context).load(userBean.getAvatar()).into(holder.item_header_icon);

            holder.item_header_icon.setOnClickListener(onHeaderClick);

            holder.item_header_collection.setOnClickListener(onHeaderClick);
            holder.item_header_error.setOnClickListener(onHeaderClick);
            holder.item_header_history.setOnClickListener(onHeaderClick);
            holder.item_header_notes.setOnClickListener(onHeaderClick);
        }
    }

    /**
     * Shared by the avatar and the four shortcut views in the header. After the login check the
     * tapped view's id picks the screen: the avatar opens the user-info editor, and each shortcut
     * opens ListActivity with its list type.
     */
    private View.OnClickListener onHeaderClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(!LoginManager.isLoginAndStart(getContext())){
                return;
            }
            switch (v.getId()) {
                case R.id.item_header_icon:
                    UserInfoActivity.start(getContext(), UserInfoActivity.OPEN_UPDATE);
                    break;
                case R.id.item_header_collection:
                    ListActivity.startActivity(getContext(), ListActivity.TYPE_COLLECTION);
                    break;
                case R.id.item_header_error:
                    ListActivity.startActivity(getContext(), ListActivity.TYPE_ERROR);
                    break;
                case R.id.item_header_history:
                    ListActivity.startActivity(getContext(), ListActivity.TYPE_HISTORY);
                    break;
                case R.id.item_header_notes:
                    ListActivity.startActivity(getContext(), ListActivity.TYPE_NOTES);
                    break;
            }
        }
    };

    /**
     * One holder serves all three view types, and viewType decides which fields are looked up.
     * Header fields are null on other rows, row fields are null on the header, and divider rows
     * fill neither set.
     */
    private class Holder extends RecyclerView.ViewHolder {
        ImageView item_mine_icon;
        TextView item_mine_info;

        ImageView item_header_icon;
        View item_header_collection, item_header_error, item_header_notes, item_header_history;

        public Holder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                item_header_icon = itemView.findViewById(R.id.item_header_icon);
                item_header_collection = itemView.findViewById(R.id.item_header_collection);
                item_header_error = itemView.findViewById(R.id.item_header_error);
                item_header_history = itemView.findViewById(R.id.item_header_history);
                item_header_notes = itemView.findViewById(R.id.item_header_notes);
            } else if (viewType != 1) {
                item_mine_icon = itemView.findViewById(R.id.item_mine_icon);
                item_mine_info = itemView.findViewById(R.id.item_mine_info);
            }
        }
    }
}
