/*
 * Fills the RecyclerView field of JobTitleListActivity from its layout and can clear it again. The
 * view must exist and must be a RecyclerView, and unbind can run only once.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class JobTitleListActivity_ViewBinding implements Unbinder {
  private JobTitleListActivity target;

  @UiThread
  public JobTitleListActivity_ViewBinding(JobTitleListActivity target) {
    // When only the activity is given, views are looked up from its window's decor view, which
    // holds the whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobTitleListActivity_ViewBinding(JobTitleListActivity target, View source) {
    this.target = target;

    target.ac_job_title_list = Utils.findRequiredViewAsType(source, R.id.ac_job_title_list, "field 'ac_job_title_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobTitleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_job_title_list = null;
  }
}
