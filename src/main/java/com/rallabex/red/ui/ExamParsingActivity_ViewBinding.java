/*
 * Binds the activity's ViewPager field by id and clears it on unbind. The one-argument constructor
 * searches the window's decor view, so it works only after the content view has been set. The
 * two-argument form searches any root it is given.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class ExamParsingActivity_ViewBinding implements Unbinder {
  private ExamParsingActivity target;

  @UiThread
  public ExamParsingActivity_ViewBinding(ExamParsingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamParsingActivity_ViewBinding(ExamParsingActivity target, View source) {
    this.target = target;

    target.ac_parsing_fragment = Utils.findRequiredViewAsType(source, R.id.ac_parsing_fragment, "field 'ac_parsing_fragment'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamParsingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind throws.
    this.target = null;

    target.ac_parsing_fragment = null;
  }
}
