/*
 * Sets the icon ImageView and name TextView of a HomeMenuFragment.Holder from its item view, and
 * clears them on unbind. The Holder constructor reaches it through ButterKnife.bind.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class HomeMenuFragment$Holder_ViewBinding implements Unbinder {
  private HomeMenuFragment.Holder target;

  @UiThread
  public HomeMenuFragment$Holder_ViewBinding(HomeMenuFragment.Holder target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong view class throws.
    target.item_home_menu_icon = Utils.findRequiredViewAsType(source, R.id.item_home_menu_icon, "field 'item_home_menu_icon'", ImageView.class);
    target.item_home_menu_name = Utils.findRequiredViewAsType(source, R.id.item_home_menu_name, "field 'item_home_menu_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMenuFragment.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.item_home_menu_icon = null;
    target.item_home_menu_name = null;
  }
}
