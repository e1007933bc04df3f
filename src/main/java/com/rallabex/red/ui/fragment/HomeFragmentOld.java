/*
 * Sets up a home screen with a banner, a one-page menu pager, and a tabbed pager of two
 * HomeChapterFragment instances, the first flagged as the video list and the second left as the
 * exam list. requestChaptersData fills both chapter fragments from one network request. It runs at
 * the end of setup and again for each ACTION_REFRESH string received from the default EventBus.
 * The subscription lasts from onViewCreated until onDestroyView.
 */
package com.rallabex.red.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.base.BaseFragmentAdapter;
import com.rallabex.red.bean.ChapterBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.SharedPreferenceUtils;
import com.rallabex.red.widget.BannerViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentOld extends BaseFragment {


    @BindView(R.id.fg_home_banner)
    BannerViewPager fg_home_banner;
    @BindView(R.id.fg_home_view_pager)
    ViewPager fg_home_view_pager;
    @BindView(R.id.home_chapter_view_Pager)
    ViewPager home_chapter_view_Pager;
    @BindView(R.id.home_tab_layout)
    TabLayout home_tab_layout;

    private List<HomeChapterFragment> chapterFragments;

    @Override
    public int contentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initFragments();
        // Subscribing only after initFragments ensures chapterFragments exists before any refresh
        // event can use it.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String action){
        // Strings other than ACTION_REFRESH cause no request.
        if (action.equals(Constants.ACTION_REFRESH)){
            requestChaptersData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initFragments() {
        fg_home_banner.setImages(Arrays.asList(
                "https://www.baidu.com/img/bd_logo1.png?where=super",
                "https://www.baidu.com/img/bd_logo1.png?where=super"));
        List<HomeMenuFragment> menuFragments = new ArrayList<>();
        menuFragments.add(new HomeMenuFragment());
        // The child fragment manager ties the pager fragments to this fragment's own lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        fg_home_view_pager.setAdapter(new BaseFragmentAdapter<HomeMenuFragment>(fragmentManager, menuFragments));
        chapterFragments = new ArrayList<>();
        HomeChapterFragment chapterVideoFragment = new HomeChapterFragment();
        Bundle bundle = new Bundle();
        // Only the first chapter fragment carries the flag; the second sees the default false.
        bundle.putBoolean("isVideoType", true);
        chapterVideoFragment.setArguments(bundle);
        chapterFragments.add(chapterVideoFragment);
        chapterFragments.add(new HomeChapterFragment());
        BaseFragmentAdapter<HomeChapterFragment> chapterAdapter = new BaseFragmentAdapter<>(fragmentManager, chapterFragments);
        // One title per chapter fragment, listed in the order the fragments were added.
        chapterAdapter.setTitle(new String[]{"章节课","练习"});
        home_chapter_view_Pager.setAdapter(chapterAdapter);
        home_tab_layout.setupWithViewPager(home_chapter_view_Pager);
        requestChaptersData();
    }

    private void requestChaptersData() {
        // The request URL ends with the currently stored selected type, so each refresh fetches
        // chapters for whatever type is stored at that moment.
        String url = UrlManager.getChapters + SharedPreferenceUtils.getSelectType();
        Call call = HttpMethod.getInstance().get(url);
        call.enqueue(new ResultCallBack<List<ChapterBean>>() {
            @Override
            public void onSuccess(List<ChapterBean> data) {
                // Each chapter fragment receives the same list. setData ignores it for a fragment
                // whose adapter has not been created yet.
                for (int i = 0; i < chapterFragments.size(); i++) {
                    chapterFragments.get(i).setData(data);
                }
            }
        });
    }
}
