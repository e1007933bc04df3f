/*
 * Finds SubjectActivity's WebView under the source view, or under the window's decor view by
 * default, and clears the field on unbind; a repeated unbind throws.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class SubjectActivity_ViewBinding implements Unbinder {
  private SubjectActivity target;

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectActivity_ViewBinding(SubjectActivity target, View source) {
    this.target = target;

    // A missing or mistyped view makes this throw during binding.
    target.ac_subject_webView = Utils.findRequiredViewAsType(source, R.id.ac_subject_webView, "field 'ac_subject_webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ac_subject_webView = null;
  }
}
