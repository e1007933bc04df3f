/*
 * Sets the single TextView of a JobTitleListActivity row holder from the row view by id and clears
 * it again on unbind. The view must exist and must be a TextView.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class JobTitleListActivity$Holder_ViewBinding implements Unbinder {
  private JobTitleListActivity.Holder target;

  @UiThread
  public JobTitleListActivity$Holder_ViewBinding(JobTitleListActivity.Holder target, View source) {
    this.target = target;

    target.item_school_info = Utils.findRequiredViewAsType(source, R.id.item_school_info, "field 'item_school_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTitleListActivity.Holder target = this.target;
    // unbind works once; a second call throws because target was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_school_info = null;
  }
}
