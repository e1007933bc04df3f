/*
 * Shows an answer card for an exam: a five-column grid with one answered or unanswered flag per
 * question, and a submit action. loadData takes the question list, exam id and answer duration
 * from a Bundle and checks each question against the answers saved in the local database. That
 * Bundle is the fragment arguments when isNeedLoad is set, or the activity's generateBundle() when
 * toNext runs. Submit sends every saved answer for the exam to the server and, on success, posts
 * the finish over EventBus and opens the result screen.
 */
package com.rallabex.red.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.adapter.AnswerCardAdapter;
import com.rallabex.red.base.BaseExaminationActivity;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.bean.AnswerResultBean;
import com.rallabex.red.bean.PaperResultBean;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.db.AnswerResultBeanDao;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.ui.ExaminationResultActivity;
import com.rallabex.red.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡：已答未答，交卷
 */
public class AnswerCardFragment extends BaseFragment {
    @BindView(R.id.fg_answer_card_list)
    RecyclerView fg_answer_card_list;

    /**
     * examId and answerDuration are set by loadData and reused by submit, so a submit only carries
     * real values after a load.
     */
    private AnswerCardAdapter adapter;
    private String examId;
    private int answerDuration;

    @Override
    public int contentView() {
        return R.layout.fragment_answer_card;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new AnswerCardAdapter(getContext());
        // Five cells per row; for example, 23 questions fill four full rows and three cells of a
        // fifth.
        fg_answer_card_list.setLayoutManager(new GridLayoutManager(getContext(), 5));
        fg_answer_card_list.setAdapter(adapter);
        // Without arguments, or with isNeedLoad false, the grid stays empty until toNext supplies
        // data.
        if (getArguments() != null && getArguments().getBoolean("isNeedLoad")) {
            loadData(getArguments());
        }
    }

    @Override
    public void toNext() {
        // Reading through the activity's bundle picks up answers saved on other pages since the
        // previous load.
        loadData(((BaseExaminationActivity) getActivity()).generateBundle());
    }

    private void loadData(Bundle bundle) {
        ArrayList<QuestionBean> questionBeanList = bundle.getParcelableArrayList("questionBeanList");
        examId = bundle.getString("exam_id");
        answerDuration = bundle.getInt("answer_duration");
        List<Boolean> list = new ArrayList<>();
        for (QuestionBean question : questionBeanList) {
            // One row is expected per paper and question; unique() gives null when there is none.
            AnswerResultBean bean = getDao().queryBuilder().where(AnswerResultBeanDao.Properties.PaperId.eq(examId),
                    AnswerResultBeanDao.Properties.QuestionId.eq(question.getId())).unique();
            // A question counts as answered only if its row exists and holds non-empty text, so a
            // multi-select answer that was toggled back to "" shows as unanswered.
            list.add(bean != null && !TextUtils.isEmpty(bean.getAnswer()));
        }
        adapter.setData(list);
    }

    @OnClick(R.id.fg_answer_card_submit)
    public void onClick(View v) {
        DialogUtil.showLoadDataDialog(getContext());
        Map<String, Object> params = new HashMap<>();
        params.put("paperId", examId);
        params.put("answerDuration", answerDuration);
        // Every row for this paper is sent as the answers list, including rows whose answer is
        // empty.
        params.put("answers", getDao().queryBuilder().where(AnswerResultBeanDao.Properties.PaperId.eq(examId)).list());
        HttpMethod.getInstance().post(UrlManager.paperSubmit, params).enqueue(new ResultCallBack<PaperResultBean>() {
            @Override
            public void onSuccess(PaperResultBean data) {
                // Subscribers to ACTION_EXAM_FINISH are notified first; then the result screen
                // opens with the result id as a string.
                EventBus.getDefault().post(Constants.ACTION_EXAM_FINISH);
                ExaminationResultActivity.start(getContext(), data.getId() + "");
            }
        });
    }
}
