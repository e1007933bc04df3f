/*
 * ButterKnife binding for the home fragment. It fills four fields from the root view: the banner
 * pager, two separate ViewPagers and the tab layout. unbind() nulls them. Each lookup is required
 * and checks the view's type, so a missing id or a view of another class throws while the fragment
 * is being bound.
 */
package com.rallabex.red.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.red.R;
import com.rallabex.red.widget.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.fg_home_banner = Utils.findRequiredViewAsType(source, R.id.fg_home_banner, "field 'fg_home_banner'", BannerViewPager.class);
    target.fg_home_view_pager = Utils.findRequiredViewAsType(source, R.id.fg_home_view_pager, "field 'fg_home_view_pager'", ViewPager.class);
    // Two distinct ViewPager ids are bound, so swapping these ids in the layout would silently
    // exchange the two pagers.
    target.home_chapter_view_Pager = Utils.findRequiredViewAsType(source, R.id.home_chapter_view_Pager, "field 'home_chapter_view_Pager'", ViewPager.class);
    target.home_tab_layout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'home_tab_layout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes unbind() one-shot: any repeated call hits the null check
    // above and throws.
    this.target = null;

    target.fg_home_banner = null;
    target.fg_home_view_pager = null;
    target.home_chapter_view_Pager = null;
    target.home_tab_layout = null;
  }
}
