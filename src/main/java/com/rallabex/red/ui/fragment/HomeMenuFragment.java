/*
 * Shows eight home menu entries in a four-column grid and sends a tap to the matching screen.
 * onViewCreated builds the fixed list and hands it to the Adapter, whose onBind loads each icon
 * and name and attaches a click listener that calls startNextActivity. That method first requires
 * login. The error, collection, history and notes entries open ListActivity directly. Smart
 * practice and every other id first ask checkIsBuy about the user's type, and open
 * SmartExamActivity or ExamSubjectActivity only on a true answer; otherwise they show a toast.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.HomeMenuBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.ExamSubjectActivity;
import com.rallabex.red.ui.ListActivity;
import com.rallabex.red.ui.SmartExamActivity;
import com.rallabex.red.utils.GlideUtil;
import com.rallabex.red.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页menu
 */
public class HomeMenuFragment extends BaseFragment {
    /**
     * Set by HomeMenuFragment_ViewBinding from R.id.fg_home_menu_list.
     */
    @BindView(R.id.fg_home_menu_list)
    RecyclerView fg_home_menu_list;

    private List<HomeMenuBean> dataList;

    @Override
    public int contentView() {
        return R.layout.fragment_home_menu;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A fresh list is built on each view creation, so the menu never depends on earlier state.
        List<HomeMenuBean> tempList = generateMenuList();


        Adapter adapter = new Adapter(getContext());
        adapter.setData(tempList);
        fg_home_menu_list.setAdapter(adapter);
        // With four columns the eight entries fill two rows of four.
        fg_home_menu_list.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    private int lastIndex(int position, List<HomeMenuBean> tempList) {
        int lastIndex = 0;
        if (position == 0){
            lastIndex = tempList.size()>8?8:tempList.size();
        }else {
            int count = tempList.size()-(position * 8);
            lastIndex = count > 0?  position * 8 + (tempList.size()-(position * 8)):0;
        }
        return lastIndex;
    }

    /**
     * 智能练习1、章节练习2、真题模考3、巩固模考4、错题练习5、我的收藏6、练习历史7、我的笔记8
     */
    private List<HomeMenuBean> generateMenuList() {
        // List order is grid order; each bean carries its label, icon resource and the HomeMenuId
        // that startNextActivity switches on.
        List<HomeMenuBean> list = new ArrayList<>();
        list.add(new HomeMenuBean("智能练习", R.mipmap.menu_smart, Constants.HomeMenuId.MENU_SMART));
        list.add(new HomeMenuBean("章节练习", R.mipmap.menu_chapter, Constants.HomeMenuId.MENU_CHAPTER));
        list.add(new HomeMenuBean("真题模考", R.mipmap.menu_real, Constants.HomeMenuId.MENU_REAL));
        list.add(new HomeMenuBean("巩固模考", R.mipmap.menu_consolidate, Constants.HomeMenuId.MENU_CONSOLIDATE));
        list.add(new HomeMenuBean("错题练习", R.mipmap.menu_error, Constants.HomeMenuId.MENU_ERROR));
        list.add(new HomeMenuBean("我的收藏", R.mipmap.menu_collection, Constants.HomeMenuId.MENU_COLLECTION));
        list.add(new HomeMenuBean("练习历史", R.mipmap.menu_history, Constants.HomeMenuId.MENU_HISTORY));
        list.add(new HomeMenuBean("我的笔记", R.mipmap.menu_note, Constants.HomeMenuId.MENU_NOTES));
        return list;
    }

    /**
     * Does nothing when LoginManager.isLoginAndStart returns false.
     */
    private void startNextActivity(HomeMenuBean bean) {
        if (!LoginManager.isLoginAndStart(getContext())) {
            return;
        }
        switch (bean.getId()) {
            case Constants.HomeMenuId.MENU_SMART:
                //智能练习
                checkIsBuy(CApplication.getUserBean().getTypeId(), new ResultCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Only a true answer opens the screen; false shows a toast asking the user
                        // to upgrade to buy the course.
                        if (aBoolean) {
                            startActivity(new Intent(getContext(), SmartExamActivity.class));
                        } else {
                            //未购买
                            Utils.toast("您未购买课程，请升级到最新版本购买课程");
                        }
                    }
                });
                break;
            // The four list entries open ListActivity with their own type and skip the purchase
            // check.
            case Constants.HomeMenuId.MENU_ERROR:
                //错题练习
                ListActivity.startActivity(getContext(), ListActivity.TYPE_ERROR);
                break;
            case Constants.HomeMenuId.MENU_COLLECTION:
                //收藏
                ListActivity.startActivity(getContext(), ListActivity.TYPE_COLLECTION);
                break;
            case Constants.HomeMenuId.MENU_HISTORY:
                //练习历史
                ListActivity.startActivity(getContext(), ListActivity.TYPE_HISTORY);
                break;
            case Constants.HomeMenuId.MENU_NOTES:
                //笔记
                ListActivity.startActivity(getContext(), ListActivity.TYPE_NOTES);
                break;
            // Reached by MENU_CHAPTER, MENU_REAL and MENU_CONSOLIDATE from generateMenuList, and
            // by any other id.
            default:
                checkIsBuy(CApplication.getUserBean().getTypeId(), new ResultCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        if (aBoolean) {
                            // The menu id goes in as examType and the label as examName, so one
                            // screen serves all three exam entries.
                            startActivity(new Intent(getContext(), ExamSubjectActivity.class)
                                    .putExtra("examType", bean.getId()).putExtra("examName", bean.getName()));
                        } else {
                            //未购买
                            Utils.toast("您未购买课程，请升级到最新版本购买课程");
                        }
                    }
                });

                break;
        }
    }

    /**
     * Inflates R.layout.item_home_menu for each item and reads the list passed in through setData.
     */
    private class Adapter extends BaseAdapter<HomeMenuBean, Holder> {

        public Adapter(Context context) {
            super(context, R.layout.item_home_menu);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int index) {
            // The bean is captured here so the click opens the entry shown at this index.
            HomeMenuBean bean = data.get(index);
            GlideUtil.loadImage(context, bean.getIconRes(), holder.item_home_menu_icon);
            holder.item_home_menu_name.setText(bean.getName());

            // The listener is replaced on each bind, so a reused row opens its current bean.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startNextActivity(bean);
                }
            });
        }
    }

    /**
     * ButterKnife.bind fills both views through HomeMenuFragment$Holder_ViewBinding when the
     * holder is built.
     */
    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_menu_icon)
        ImageView item_home_menu_icon;
        @BindView(R.id.item_home_menu_name)
        TextView item_home_menu_name;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
