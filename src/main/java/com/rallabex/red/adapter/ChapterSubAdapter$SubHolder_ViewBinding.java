/*
 * Resolves the six views of a sub-chapter row into the holder's fields: name text, edit and state
 * icons, a separator line, a buy view and a nested RecyclerView. unbind clears all of them and
 * refuses a second call.
 */
package com.rallabex.red.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ChapterSubAdapter$SubHolder_ViewBinding implements Unbinder {
  private ChapterSubAdapter.SubHolder target;

  @UiThread
  public ChapterSubAdapter$SubHolder_ViewBinding(ChapterSubAdapter.SubHolder target, View source) {
    this.target = target;

    target.item_sub_info = Utils.findRequiredViewAsType(source, R.id.item_sub_info, "field 'item_sub_info'", TextView.class);
    target.item_sub_edit = Utils.findRequiredViewAsType(source, R.id.item_sub_edit, "field 'item_sub_edit'", ImageView.class);
    target.item_sub_icon = Utils.findRequiredViewAsType(source, R.id.item_sub_icon, "field 'item_sub_icon'", ImageView.class);
    // The line and buy views are fetched as plain View with no type check; the buy field is bound
    // from the id item_sub_buy.
    target.item_sub_line = Utils.findRequiredView(source, R.id.item_sub_line, "field 'item_sub_line'");
    target.item_buy = Utils.findRequiredView(source, R.id.item_sub_buy, "field 'item_buy'");
    target.item_sub_home_list = Utils.findRequiredViewAsType(source, R.id.item_sub_home_list, "field 'item_sub_home_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterSubAdapter.SubHolder target = this.target;
    // A binding can be released only once; after that, target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_sub_info = null;
    target.item_sub_edit = null;
    target.item_sub_icon = null;
    target.item_sub_line = null;
    target.item_buy = null;
    target.item_sub_home_list = null;
  }
}
