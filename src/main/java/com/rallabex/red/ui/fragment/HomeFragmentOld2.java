/*
 * Builds a home screen as a RecyclerView with two rows: a header with an image banner and a pager
 * holding one menu fragment, and a content row with a tabbed pager of two chapter fragments.
 * Chapter data is fetched from a URL made from the type stored in preferences, and each result is
 * handed to every chapter fragment through setData. A fetch starts each time the content row is
 * bound and again whenever a refresh string arrives on the EventBus. The chapterFragments field
 * links bindContent to the network callback, which uses whatever list is current when the response
 * arrives.
 */
package com.rallabex.red.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/***
 * 首页
 */
public class HomeFragmentOld2 extends BaseFragment {


    /**
     * Set by HomeFragmentOld2_ViewBinding from R.id.layout_recycler_view.
     */
    @BindView(R.id.layout_recycler_view)
    RecyclerView layout_recycler_view;

    /**
     * Replaced on every bindContent and read by the callback in requestChaptersData.
     */
    private List<HomeChapterFragment> chapterFragments;

    @Override
    public int contentView() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // The adapter always shows exactly two rows; the linear manager stacks the header above
        // the content.
        layout_recycler_view.setAdapter(new Adapter());
        layout_recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registered here and unregistered in onDestroyView, so refresh events reach this fragment
        // only while its view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread; only a message equal to Constants.ACTION_REFRESH starts a new
     * fetch, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg.equals(Constants.ACTION_REFRESH)) {
            requestChaptersData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The URL is UrlManager.getChapters with the selected type appended, so a changed type affects
     * the next fetch; the same list of chapters goes to every fragment.
     */
    private void requestChaptersData() {
        String url = UrlManager.getChapters + SharedPreferenceUtils.getSelectType();
        Call call = HttpMethod.getInstance().get(url);
        call.enqueue(new ResultCallBack<List<ChapterBean>>() {
            @Override
            public void onSuccess(List<ChapterBean> chapterBeans) {
                for (int i = 0; i < chapterFragments.size(); i++) {
                    chapterFragments.get(i).setData(chapterBeans);
                }
            }
        });

    }


    class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header (type 0), and the only other position, 1, is content (type
            // 1).
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            // The view type picks both the layout and which Holder fields are looked up.
            if (viewType == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_fragment_header, parent, false);
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_fragment_content, parent, false);
            }
            return new Holder(view, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Uses the same type test as getItemViewType, so each holder is bound by the method
            // matching its layout.
            if (getItemViewType(position) == 0) {
                bindHeader(holder);
            } else {
                bindContent(holder);
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        private void bindHeader(Holder holder) {
            holder.fg_home_banner.setImages(Arrays.asList("https://www.baidu.com/img/bd_logo1.png?where=super",
                    "https://www.baidu.com/img/bd_logo1.png?where=super"));

            // A new adapter with a single HomeMenuFragment is set each time the header is bound.
            List<HomeMenuFragment> menuFragments = new ArrayList<>();
            menuFragments.add(new HomeMenuFragment());
            holder.fg_home_view_pager.setAdapter(new BaseFragmentAdapter<>(getFragmentManager(), menuFragments));
        }

        private void bindContent(Holder holder) {

            // A new list and new fragments are made on each bind of the content row; the pager puts
            // the fragments it shows in that list, so later results reach them.
            chapterFragments = new ArrayList<>();
            // Only the first fragment gets isVideoType=true in its arguments; the second has no
            // arguments.
            HomeChapterFragment chapterVideoFragment = new HomeChapterFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isVideoType", true);
            chapterVideoFragment.setArguments(bundle);
            chapterFragments.add(chapterVideoFragment);
            chapterFragments.add(new HomeChapterFragment());

            BaseFragmentAdapter chapterAdapter = new BaseFragmentAdapter<>(getFragmentManager(), chapterFragments);
            // Titles follow fragment order: the first tab is the video-type fragment, the second
            // the other.
            chapterAdapter.setTitle(new String[]{"章节课", "练习"});

            holder.home_chapter_view_Pager.setAdapter(chapterAdapter);
            // The tabs take their titles from the adapter set just above.
            holder.home_tab_layout.setupWithViewPager(holder.home_chapter_view_Pager);

            // Fetches after chapterFragments is filled, so the callback has fragments to pass the
            // data to.
            requestChaptersData();
        }
    }


    /**
     * One holder class serves both rows; only the two fields for its viewType are set and the
     * other two stay null.
     */
    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                fg_home_banner = itemView.findViewById(R.id.fg_home_banner);
                fg_home_view_pager = itemView.findViewById(R.id.fg_home_view_pager);
            } else {
                home_tab_layout = itemView.findViewById(R.id.home_tab_layout);
                home_chapter_view_Pager = itemView.findViewById(R.id.home_chapter_view_Pager);
            }
        }

        /**
         * Header-row views; null in a content holder.
         */
        BannerViewPager fg_home_banner;
        ViewPager fg_home_view_pager;

        /**
         * Content-row views; null in a header holder.
         */
        TabLayout home_tab_layout;
        ViewPager home_chapter_view_Pager;


    }


}
