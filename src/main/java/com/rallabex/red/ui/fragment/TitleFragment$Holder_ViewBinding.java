/*
 * Looks up the row's icon and text views inside the given row view and stores them on the
 * TitleFragment.Holder. unbind nulls both fields and the stored target, so a second unbind throws
 * IllegalStateException.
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

public class TitleFragment$Holder_ViewBinding implements Unbinder {
  private TitleFragment.Holder target;

  @UiThread
  public TitleFragment$Holder_ViewBinding(TitleFragment.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type. The item_title layout
    // must therefore contain an ImageView and a TextView with these ids.
    target.item_title_icon = Utils.findRequiredViewAsType(source, R.id.item_title_icon, "field 'item_title_icon'", ImageView.class);
    target.item_title_info = Utils.findRequiredViewAsType(source, R.id.item_title_info, "field 'item_title_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleFragment.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_title_icon = null;
    target.item_title_info = null;
  }
}
