/*
 * Shows a fixed two-row menu of icon and title, and opens a list screen when a row is tapped.
 * onViewCreated fills an adapter from generateItemBean and gives it to the bound RecyclerView with
 * a divider decoration. Each row's click passes that item's link string to onItemClick.
 * onItemClick starts an activity only when LoginManager.isLoginAndStart returns true for the
 * current context.
 */
package com.rallabex.red.ui.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.rallabex.red.bean.MineItemBean;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.JobTitleListActivity;
import com.rallabex.red.ui.SchoolListActivity;
import com.rallabex.red.widget.RecyclerItemLine;

import java.util.ArrayList;
import java.util.List;

public class TitleFragment extends BaseFragment {

  @BindView(R.id.fg_title_list)
  RecyclerView fg_title_list;

  @Override public int contentView() {
    return R.layout.fragment_title;
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    Adapter adapter = new Adapter(getContext());
    // The data is handed over before the adapter is attached, so the first layout already sees
    // both items.
    adapter.setData(generateItemBean());
    fg_title_list.setAdapter(adapter);
    fg_title_list.setLayoutManager(new LinearLayoutManager(getContext()));
    fg_title_list.addItemDecoration(new RecyclerItemLine());
  }

  /**
   * Compares the link with the two literal strings; any other value starts nothing. A switch on a
   * String calls equals on it, so a null link throws NullPointerException.
   */
  public void onItemClick(String link) {
    if(LoginManager.isLoginAndStart(getContext())) {
      switch (link) {
        case "学历":
          startActivity(new Intent(getContext(), SchoolListActivity.class));
          break;
        case "职称":
          startActivity(new Intent(getContext(), JobTitleListActivity.class));
          break;
      }
    }
  }

  /**
   * Items are built from an icon resource and a title, and this order is the display order: index
   * 0 is the first row.
   */
  public List<MineItemBean> generateItemBean() {
    List<MineItemBean> temp = new ArrayList<>();
    temp.add(new MineItemBean(R.mipmap.icon_title, "职称"));
    temp.add(new MineItemBean(R.mipmap.icon_school, "学历"));
    return temp;
  }

  private class Adapter extends BaseAdapter<MineItemBean, Holder> {

    public Adapter(Context context) {
      super(context, R.layout.item_title);
    }

    @Override protected Holder newHolder(View view, int viewType) {
      return new Holder(view);
    }

    /**
     * The click listener captures the position it was bound with. It reads data at that index only
     * when the row is tapped, so data must still hold that index then.
     */
    @Override protected void onBind(Holder holder, int position) {
      holder.item_title_icon.setImageResource(data.get(position).getIconRes());
      holder.item_title_info.setText(data.get(position).getTitle());
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          onItemClick(data.get(position).getLink());
        }
      });
    }
  }

  class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_title_icon)
    ImageView item_title_icon;
    @BindView(R.id.item_title_info)
    TextView item_title_info;

    public Holder(View itemView) {
      super(itemView);
      // Fills item_title_icon and item_title_info through TitleFragment$Holder_ViewBinding.
      // Without this call both stay null and onBind fails on the first row.
      ButterKnife.bind(this, itemView);
    }
  }
}
