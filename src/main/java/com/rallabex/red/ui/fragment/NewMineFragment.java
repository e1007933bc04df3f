/*
 * Builds the profile screen as a RecyclerView with a user header at position 0, then one row per
 * entry from generateItemBean, drawn as a divider when the title is empty and as icon and title
 * otherwise. Every tap ends in onItemClick, which returns early unless
 * LoginManager.isLoginAndStart returns true. It then switches on the link to open the collection,
 * error, history or note lists, share, the settings screen or a dial prompt. The header sends the
 * fixed link "个人信息". Each onResume re-reads the current user and resets the data so that the
 * header shows that user.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import com.rallabex.red.ui.HomeActivity;
import com.rallabex.red.ui.ListActivity;
import com.rallabex.red.ui.SettingActivity;
import com.rallabex.red.ui.UserInfoActivity;
import com.rallabex.red.utils.ShareUtil;
import com.rallabex.red.widget.CDialog;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 */
public class NewMineFragment extends BaseFragment {

    private Adapter adapter;
    private List<MineItemBean> dataList;
    /**
     * Read in onResume and may be null; onBindHeader then leaves every header field as the layout
     * defines it.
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
        super.onResume();
        userBean = CApplication.getUserBean();
        // If onViewCreated has not created an adapter, one is built and attached here before the
        // data is set.
        if (adapter == null) {
            adapter = new Adapter(getContext());
            if (fg_mine_list == null) {
                getContext().startActivity(new Intent(getContext(), HomeActivity.class));
            }
            fg_mine_list.setAdapter(adapter);
        }
        // Resetting the same list on every resume rebinds the header with the user just read.
        adapter.setData(dataList);
    }

    /**
     * Links are matched as exact strings, and any string without a case falls to the empty
     * default. The login check comes before the switch, so no destination opens unless it returns
     * true.
     */
    public void onItemClick(String link) {
        if (!LoginManager.isLoginAndStart(getContext())) {
            return;
        }
        switch (link) {
            case "个人信息":
                UserInfoActivity.start(getContext(), UserInfoActivity.OPEN_UPDATE);
                break;
            case "收藏":
                ListActivity.startActivity(getContext(), ListActivity.TYPE_COLLECTION);
                break;
            case "错题":
                ListActivity.startActivity(getContext(), ListActivity.TYPE_ERROR);
                break;
            case "历史":
                ListActivity.startActivity(getContext(), ListActivity.TYPE_HISTORY);
                break;
            case "笔记":
                ListActivity.startActivity(getContext(), ListActivity.TYPE_NOTES);
                break;
            case "分享":
                ShareUtil.create(getContext()).share();
                break;
            case "设置":
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case "在线客服":
                showServicePhoneDialog();
                break;
            default:
        }
    }

    /**
     * Confirming starts ACTION_DIAL with a tel: URI, which opens the dialer with the number filled
     * in rather than placing the call.
     */
    private void showServicePhoneDialog() {
        CDialog.Builder builder = new CDialog.Builder(getContext());
        builder.setCancel(R.string.cancel)
                .setMessage("是否拨打客服电话01000000000?")
                .setConfirm(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:01000000000"));
                        startActivity(intent);
                    }
                }).build().show();
    }

    /**
     * Ten entries give eleven list positions; entries 0, 5 and 8 have empty titles and render as
     * divider rows, splitting the list into three groups.
     */
    public List<MineItemBean> generateItemBean() {
        List<MineItemBean> temp = new ArrayList<>();
        temp.add(new MineItemBean(0, ""));
        temp.add(new MineItemBean(R.mipmap.mine_collection, "收藏"));
        temp.add(new MineItemBean(R.mipmap.mine_error, "错题"));
        temp.add(new MineItemBean(R.mipmap.mine_history, "历史"));
        temp.add(new MineItemBean(R.mipmap.mine_note, "笔记"));
        temp.add(new MineItemBean(0, ""));
        temp.add(new MineItemBean(R.mipmap.mine_share, "分享"));
        temp.add(new MineItemBean(R.mipmap.mine_service_phone,"在线客服"));
        temp.add(new MineItemBean(0, ""));
        temp.add(new MineItemBean(R.mipmap.mine_setting, "设置"));
        return temp;
    }

    private class Adapter extends BaseAdapter<MineItemBean, Holder> {
        private LayoutInflater inflater;

        public Adapter(Context context) {
            // -1 is passed as the layout since onCreateViewHolder chooses the layout for each view
            // type.
            super(context, -1);
            // If LayoutInflater.from throws, the trace is printed and inflater stays null.
            try {
                inflater = LayoutInflater.from(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            // The header takes the extra position; with null data only the header is shown.
            return data != null ? data.size() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Example: position 6 reads entry 5, whose title is empty, so it is type 1; position 7
            // reads entry 6, "分享", and is type 2.
            return position == 0 ? 0 : TextUtils.isEmpty(data.get(position - 1).getTitle()) ? 1 : 2;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == 0) {
                view = inflater.inflate(R.layout.item_new_mine_header, parent, false);
            } else if (viewType == 1) {
                view = inflater.inflate(R.layout.item_mine_line, parent, false);
            } else {
                view = inflater.inflate(R.layout.item_mine_view, parent, false);
            }
            return new Holder(view, viewType);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view, viewType);
        }

        @Override
        protected void onBind(Holder holder, int position) {
            // Divider rows (type 1) have nothing to bind.
            int type = getItemViewType(position);
            if (type == 0) {
                onBindHeader(holder);
            } else if (type != 1) {
                // Subtract the header position to index into data.
                int index = position - 1;
                holder.item_mine_icon.setImageResource(data.get(index).getIconRes());
                holder.item_mine_info.setText(data.get(index).getTitle());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The entry is read at tap time through the index fixed at bind time.
                        onItemClick(data.get(index).getLink());
                    }
                });
            }
        }

        private void onBindHeader(Holder holder) {
            // With no user, nothing in the header is set. With a user, the avatar and nickname are
            // set only when non-empty, while the gender text and motto are always written.
            if (userBean != null) {
                if (!TextUtils.isEmpty(userBean.getAvatar()))
                    Glide.with(context).load(userBean.getAvatar()).into(holder.item_header_icon);
                if(!TextUtils.isEmpty(userBean.getNickName())){
                    holder.item_header_name.setText(userBean.getNickName());
                }
                holder.item_header_age.setText(userBean.getGenderStr());
                holder.item_header_motto.setText(userBean.getMotto());
            }

            // The whole header row acts as one button and goes through the same login check as the
            // list rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick("个人信息");
                }
            });
        }

    }

    /**
     * viewType picks which fields are looked up: the header views for type 0, icon and title for
     * every other type except 1, and none for divider rows. Fields that are not looked up stay
     * null.
     */
    private class Holder extends RecyclerView.ViewHolder {
        ImageView item_mine_icon;
        TextView item_mine_info;

        ImageView item_header_icon;
        TextView item_header_name, item_header_age, item_header_motto;

        public Holder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                item_header_icon = itemView.findViewById(R.id.item_header_icon);
                item_header_name = itemView.findViewById(R.id.item_header_name);
                item_header_age = itemView.findViewById(R.id.item_header_age);
                item_header_motto = itemView.findViewById(R.id.item_header_motto);
            } else if (viewType != 1) {
                item_mine_icon = itemView.findViewById(R.id.item_mine_icon);
                item_mine_info = itemView.findViewById(R.id.item_mine_info);
            }
        }
    }
}
