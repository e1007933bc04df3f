/*
 * Looks up the five views of a chapter row (icon, title, count, edit icon and nested list) and
 * stores them in the holder's fields. unbind nulls all of them and drops its target, so the
 * binding can be released only once.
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

public class ChapterAdapter$Holder_ViewBinding implements Unbinder {
  private ChapterAdapter.Holder target;

  @UiThread
  public ChapterAdapter$Holder_ViewBinding(ChapterAdapter.Holder target, View source) {
    this.target = target;

    target.item_chapter_icon = Utils.findRequiredViewAsType(source, R.id.item_chapter_icon, "field 'item_chapter_icon'", ImageView.class);
    target.item_chapter_title = Utils.findRequiredViewAsType(source, R.id.item_chapter_title, "field 'item_chapter_title'", TextView.class);
    target.item_chapter_count = Utils.findRequiredViewAsType(source, R.id.item_chapter_count, "field 'item_chapter_count'", TextView.class);
    target.item_chapter_edit = Utils.findRequiredViewAsType(source, R.id.item_chapter_edit, "field 'item_chapter_edit'", ImageView.class);
    // Each lookup throws with the quoted field name if the id is absent or the view has another
    // class, so the layout must contain all five ids with these types.
    target.item_chapter_list = Utils.findRequiredViewAsType(source, R.id.item_chapter_list, "field 'item_chapter_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterAdapter.Holder target = this.target;
    // A null target means the binding was already released; the local copy lets the fields still
    // be cleared after the member is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_chapter_icon = null;
    target.item_chapter_title = null;
    target.item_chapter_count = null;
    target.item_chapter_edit = null;
    target.item_chapter_list = null;
  }
}
