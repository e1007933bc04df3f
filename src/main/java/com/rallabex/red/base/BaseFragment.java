/*
 * Fragment base that inflates the layout returned by contentView without attaching it, binds
 * annotated views with ButterKnife, and gives subclasses a purchase-check request and the
 * answer-result DAO.
 */
package com.rallabex.red.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rallabex.red.config.UrlManager;
import com.rallabex.red.db.AnswerResultBeanDao;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;

public abstract class BaseFragment extends Fragment {

    public abstract int contentView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(contentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 查询是否购买了该类型的课程
     */
    public void checkIsBuy(int typeId, ResultCallBack<Boolean> callBack) {
        // Appends typeId directly to the checkService path, and the callback receives the answer
        // asynchronously.
        HttpMethod.getInstance().get(UrlManager.checkService + typeId).enqueue(callBack);
    }

    /**
     * ViewPager翻到此页时调用
     */
    public void toNext() {
    }

    protected AnswerResultBeanDao getDao() {
        // Requires the fragment to be attached to a BaseActivity whose application is
        // CApplication; otherwise the casts throw.
        return ((BaseActivity) getActivity()).getBaseApplication().getDaoSession().getAnswerResultBeanDao();
    }
}
