/*
 * Hosts the home screen: a ViewPager that cannot be swiped, holding three tab fragments driven by
 * bottom buttons, and a toolbar whose title names the selected subject. Tab clicks go through
 * selectIndex, which keeps the pager page, the button highlight and oldSelectIndex in step. On the
 * main tab, tapping the toolbar title opens a drop-down of subjects. Picking one saves it on the
 * server when logged in, then stores it locally; if the main tab is showing, it also retitles the
 * toolbar and posts a refresh event. EventBus messages keep the subject name current while the
 * activity is registered.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.adapter.SimpleAdapter;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.base.BaseUpdateCheckActivity;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.SubjectBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.listener.OnItemClickListener;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.ui.fragment.HomeFragment;
import com.rallabex.red.ui.fragment.NewMineFragment;
import com.rallabex.red.ui.fragment.TitleFragment;
import com.rallabex.red.utils.SharedPreferenceUtils;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.NoScrollViewPager;
import com.rallabex.red.widget.PopupDialog;
import com.rallabex.red.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseUpdateCheckActivity implements View.OnClickListener {

    @BindView(R.id.home_view_pager)
    NoScrollViewPager home_view_pager;
    @BindView(R.id.home_main)
    TextView home_main;
    @BindView(R.id.home_description)
    TextView home_description;
    @BindView(R.id.home_chapter_video)
    TextView home_chapter_video;
    @BindView(R.id.home_mine)
    TextView home_mine;
    @BindView(R.id.home_mine_new)
    TextView home_mine_new;

    /**
     * Both arrays are keyed by the same tab constants, so fragments.get(i) and btnViews.get(i)
     * belong to the same tab.
     */
    private SparseArray<BaseFragment> fragments;
    private SparseArray<View> btnViews;
    private final int FRAGMENT_SIZE = 3;

    private final int HOME_MAIN = 0;
    private final int HOME_DESC = 1;
    private final int HOME_NEW_MINE = 2;

    /**
     * Index of the tab now shown; it starts at the main tab, matching the pager's first page and
     * the button selected in init.
     */
    private int oldSelectIndex = HOME_MAIN;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until the first
     * press.
     */
    private long firstTime=0;
    private String selectSubject = "主页";
    private List<Integer> selectTabs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        selectTabs = new ArrayList<>();
        selectSubject = CApplication.getSelectTypeName();
        init();

        // Registered here and unregistered in onDestroy, so handlerMessage receives string events
        // only while this activity exists.
        EventBus.getDefault().register(this);

        UpdateDialog.check(this,false);
    }

    /**
     * Runs on the main thread for every String posted to the default bus. Only the refresh-title
     * action updates the stored name, and the toolbar itself is not retitled here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(String action){
        if (action.equals(Constants.ACTION_REFRESH_TITLE)){
            this.selectSubject = CApplication.getSelectTypeName();
        }

    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void init() {
        // The fragments are appended in index order 0, 1, 2, so a pager position equals its tab
        // constant.
        fragments = new SparseArray<>(FRAGMENT_SIZE);
        fragments.append(HOME_MAIN,new HomeFragment());
        fragments.append(HOME_DESC,new TitleFragment());
        fragments.append(HOME_NEW_MINE,new NewMineFragment());

        btnViews = new SparseArray<>(FRAGMENT_SIZE);
        btnViews.append(HOME_MAIN,home_main);
        btnViews.append(HOME_DESC,home_description);
        btnViews.append(HOME_NEW_MINE,home_mine_new);

        home_view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Keep the tab fragments alive instead of destroying them
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        });

        btnViews.get(HOME_MAIN).setSelected(true);
        setToolbarTitle(selectSubject,R.mipmap.icon_main_web);
        getToolbar().setArrowViewVisible(true);
        // Clicks on the toolbar title reach onClick, where the toolbar_title case handles them.
        getToolbar().getTitleView().setOnClickListener(this);
    }

    /**
     * home_chapter_video and home_mine are bound here but fall to the default case and do nothing.
     */
    @OnClick({R.id.home_mine_new,R.id.home_description,R.id.home_chapter_video,R.id.home_mine,R.id.home_main})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.home_main:
                selectIndex(HOME_MAIN);
                setToolbarTitle(selectSubject,R.mipmap.icon_main_web);
                break;
            case R.id.home_description:
                selectIndex(HOME_DESC);
                setToolbarTitle(R.string.tab_desc,R.mipmap.icon_main_web);
                break;
            case R.id.home_mine_new:
                selectIndex(HOME_NEW_MINE);
                setToolbarTitleNoBack("");
                break;

            case R.id.toolbar_title:
                if (oldSelectIndex == HOME_MAIN){
                    showSelectType();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Selecting the tab already shown does nothing, so the toolbar and buttons are not touched
     * twice.
     */
    private void selectIndex(int index){
        if (oldSelectIndex != index){
            getToolbar().setArrowViewVisible(index == HOME_MAIN);
            // The mine tab hides the whole toolbar, and the arrow beside the title shows only on
            // the main tab.
            getToolbar().setVisibility(index == HOME_NEW_MINE? View.GONE:View.VISIBLE);
            home_view_pager.setCurrentItem(index);
            // The old button is cleared before oldSelectIndex is overwritten; doing these in the
            // other order would leave the previous tab highlighted.
            btnViews.get(oldSelectIndex).setSelected(false);
            btnViews.get(index).setSelected(true);
            oldSelectIndex = index;
        }
    }

    // A second back press within 1.2 seconds exits
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: a press at time t shows the toast and sets firstTime to t. Another press at t +
        // 800 gives 800, not above 1200, so the activity goes back; a press at t + 1500 would show
        // the toast again instead.
        if (secondTime - firstTime > 1200) {
            Utils.toast("再按一次退出!");
            firstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }

    public void showSelectType(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_type,null);
        PopupDialog dialog = new PopupDialog(getWindow(), view);
        dialog.showAsDropDown(getToolbar());
        RecyclerView recyclerView = view.findViewById(R.id.dialog_select_list);
        List<String> subjectNames = new ArrayList<>();
        // Names are added in the same order as subjects, so a clicked position indexes
        // straight back into it.
        List<SubjectBean> subjects = CApplication.getSelectSubjectBean().getAllSubjectBean();
        for (SubjectBean bean : subjects){
            subjectNames.add(bean.getName());
        }
        SimpleAdapter adapter = new SimpleAdapter(this);
        adapter.setData(subjectNames);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                dialog.dismiss();

                selectType(subjects.get(position));
            }
        });
    }

    /**
     * A logged-in user's choice is sent to the server first and applied locally only if onSuccess
     * runs; a guest's choice is applied at once.
     */
    private void selectType(SubjectBean bean){

        if (LoginManager.isLogin()){
            Map<String, Integer> params = new HashMap<>();
            params.put("subjectId",bean.getId());
            Call call = HttpMethod.getInstance().post(UrlManager.updateUser, params);
            call.enqueue(new ResultCallBack<Object>() {
                @Override
                public void onSuccess(Object data) {
                    updateSelectSubject(bean);
                }
            });
        }else{
            updateSelectSubject(bean);
        }
    }

    /**
     * The name and id are saved to shared preferences whichever tab is shown. The toolbar title
     * and the refresh event are updated only on the main tab.
     */
    private void updateSelectSubject(SubjectBean bean) {
        this.selectSubject = bean.getName();
        SharedPreferenceUtils.updateSubjectId(bean.getId());
        SharedPreferenceUtils.updateSelectName(bean.getName());
        if (oldSelectIndex == HOME_MAIN){
            updateToolbarTitle(selectSubject);
            EventBus.getDefault().post(Constants.ACTION_REFRESH);
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context,HomeActivity.class);
        // These flags start the home screen as the root of a new task and clear any activities
        // already in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                startActivity(new Intent(this,SubjectActivity.class));
                break;
            default:
                break;
        }
        return true;
    }
}
