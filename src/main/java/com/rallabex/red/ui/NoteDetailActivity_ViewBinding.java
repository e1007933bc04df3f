/*
 * Binds NoteDetailActivity's answer list, web view and two note text views, and routes clicks on
 * the delete, edit and layout views to its single onClick(View). The three clickable views are
 * kept in this binding's fields so unbind can remove their listeners after the activity's
 * references are nulled. Unbind may run only once per binding.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  private NoteDetailActivity target;

  /**
   * Delete view, kept only so its click listener can be detached in unbind.
   */
  private View view2131296465;

  /**
   * Edit view, kept for the same listener cleanup.
   */
  private View view2131296464;

  /**
   * Layout view, kept for the same listener cleanup.
   */
  private View view2131296461;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change shows up here at bind time rather than later as a null field.
    target.item_answer_list = Utils.findRequiredViewAsType(source, R.id.item_answer_list, "field 'item_answer_list'", RecyclerView.class);
    target.item_web_view = Utils.findRequiredViewAsType(source, R.id.item_web_view, "field 'item_web_view'", WebView.class);
    target.item_note_content = Utils.findRequiredViewAsType(source, R.id.item_note_content, "field 'item_note_content'", TextView.class);
    target.item_note_date = Utils.findRequiredViewAsType(source, R.id.item_note_date, "field 'item_note_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ac_note_detail_delete, "method 'onClick'");
    view2131296465 = view;
    // The debouncing listener ignores repeat clicks until the first has been handled, so one tap
    // gives one onClick call. All three views share that method, so the activity must tell them
    // apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_note_detail_edit, "method 'onClick'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_note_detail_layout, "method 'onClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_answer_list = null;
    target.item_web_view = null;
    target.item_note_content = null;
    target.item_note_date = null;

    // The anonymous listeners hold the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
