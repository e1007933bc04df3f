/*
 * Fills the item_list field of a ListActivity.Holder with the KeyValueItem found under
 * R.id.item_list in the row view, and clears it again on unbind. A second unbind throws
 * IllegalStateException because the first one already set the stored target to null.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.KeyValueItem;

public class ListActivity$Holder_ViewBinding implements Unbinder {
  private ListActivity.Holder target;

  @UiThread
  public ListActivity$Holder_ViewBinding(ListActivity.Holder target, View source) {
    this.target = target;

    target.item_list = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'item_list'", KeyValueItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListActivity.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_list = null;
  }
}
