/*
 * Connects HomeActivity to its pager and five tab views. It stores the NoScrollViewPager and each
 * tab TextView on the activity. Every tab sends its click to the same target.onClick(View), so the
 * activity picks the page by view id. unbind nulls all six fields, removes the five listeners, and
 * throws if called again.
 */
package com.rallabex.red.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.NoScrollViewPager;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * The five view fields are filled below in the order home_main, home_description,
   * home_chapter_video, home_mine, home_mine_new, not in their declaration order; each is kept
   * only so unbind can remove its listener.
   */
  private View view2131296454;

  private View view2131296456;

  private View view2131296455;

  private View view2131296457;

  private View view2131296458;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The pager is stored but gets no listener from this binding.
    target.home_view_pager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'home_view_pager'", NoScrollViewPager.class);
    // Each tab is first found as a plain View so it can take a listener, then cast to TextView for
    // the activity field.
    view = Utils.findRequiredView(source, R.id.home_main, "field 'home_main' and method 'onClick'");
    target.home_main = Utils.castView(view, R.id.home_main, "field 'home_main'", TextView.class);
    view2131296454 = view;
    // The debouncing listener filters out rapid repeated taps on a tab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the description tab, tracked in the second field.
    view = Utils.findRequiredView(source, R.id.home_description, "field 'home_description' and method 'onClick'");
    target.home_description = Utils.castView(view, R.id.home_description, "field 'home_description'", TextView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The chapter video tab goes into the third field.
    view = Utils.findRequiredView(source, R.id.home_chapter_video, "field 'home_chapter_video' and method 'onClick'");
    target.home_chapter_video = Utils.castView(view, R.id.home_chapter_video, "field 'home_chapter_video'", TextView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The mine tab goes into the fourth field.
    view = Utils.findRequiredView(source, R.id.home_mine, "field 'home_mine' and method 'onClick'");
    target.home_mine = Utils.castView(view, R.id.home_mine, "field 'home_mine'", TextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fifth tab, home_mine_new, also calls the shared onClick.
    view = Utils.findRequiredView(source, R.id.home_mine_new, "field 'home_mine_new' and method 'onClick'");
    target.home_mine_new = Utils.castView(view, R.id.home_mine_new, "field 'home_mine_new'", TextView.class);
    view2131296458 = view;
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
    HomeActivity target = this.target;
    // Guard so unbind runs once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the pager and every tab field on the activity.
    target.home_view_pager = null;
    target.home_main = null;
    target.home_description = null;
    target.home_chapter_video = null;
    target.home_mine = null;
    target.home_mine_new = null;

    // Each tab's listener is removed before its reference is dropped.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
