/*
 * ButterKnife binding for ChapterVideoActivity: the constructor finds the player and description
 * views by id and assigns them to the activity's fields, and unbind clears them.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, so the layout must
 * contain both ids.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.custom.PlayView;

public class ChapterVideoActivity_ViewBinding implements Unbinder {
  private ChapterVideoActivity target;

  @UiThread
  public ChapterVideoActivity_ViewBinding(ChapterVideoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterVideoActivity_ViewBinding(ChapterVideoActivity target, View source) {
    this.target = target;

    target.ac_player_view = Utils.findRequiredViewAsType(source, R.id.ac_player_view, "field 'ac_player_view'", PlayView.class);
    target.ac_player_desc = Utils.findRequiredViewAsType(source, R.id.ac_player_desc, "field 'ac_player_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterVideoActivity target = this.target;
    // Unbinding works once; a second call throws because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_player_view = null;
    target.ac_player_desc = null;
  }
}
