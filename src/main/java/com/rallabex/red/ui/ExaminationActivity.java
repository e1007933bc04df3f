/*
 * Shows a paper's questions as swipeable pages, either as a timed exam or as read-only parsing.
 * Startup reads the launch extras, fetches the paper from an endpoint chosen by openExamType, then
 * builds one ExaminationFragment per question in a ViewPager, plus a trailing AnswerCardFragment
 * when openType is TYPE_EXAM. The TimeStar timer is created only outside parsing mode and follows
 * the resume, stop and destroy callbacks. Page changes refresh the counter and type label, the
 * buttons toggle a question's collection or open the answer card, and finish asks for confirmation
 * unless in parsing mode.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseExaminationActivity;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.bean.ExamQuestionsBean;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.custom.Implements;
import com.rallabex.red.custom.TimeStar;
import com.rallabex.red.db.AnswerResultBeanDao;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.ui.fragment.AnswerCardFragment;
import com.rallabex.red.ui.fragment.ExaminationFragment;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.ReferenceHandler;
import com.rallabex.red.utils.ThreadHelper;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.CDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationActivity extends BaseExaminationActivity implements ReferenceHandler.OnHandleMessageListener {
    @BindView(R.id.ac_exam_view_pager)
    ViewPager ac_exam_view_pager;
    @BindView(R.id.ac_exam_collection)
    TextView ac_exam_collection;
    @BindView(R.id.ac_exam_answer_card)
    TextView ac_exam_answer_card;
    @BindView(R.id.ac_exam_count_down)
    TextView ac_exam_count_down;
    @BindView(R.id.ac_exam_count)
    TextView ac_exam_count;
    @BindView(R.id.ac_exam_count_layout)
    View ac_exam_count_layout;
    @BindView(R.id.ac_exam_subject_type)
    TextView ac_exam_subject_type;

    /**
     * Question list from the last successful fetch, null until then; updatePosition, addCollection
     * and generateBundle all read it, and pager index i maps to question i.
     */
    private ArrayList<QuestionBean> questionBeanList;
    /**
     * One page per question in list order, plus the answer card as the last page in exam mode; the
     * adapter and the page listener both index into it.
     */
    private List<BaseFragment> examFragments;
    private String examId;
    /**
     * Question to open first, matched against QuestionBean ids; -1, the default extra, means start
     * on the first page.
     */
    private int questionId;
    private TimeStar timeStar;
    /**
     * Starts from the extra, but initFragment forces it to TYPE_PARSING when no question has
     * answer pairs, which hides the timer views, skips the answer card and lets finish close
     * without a dialog.
     */
    private int openType;
    private int openExamType;
    private String categoryType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        init();
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerMessage(String action) {
        if (action.contains(Constants.ACTION_EXAM_FINISH)) {
            super.finish();
        }
    }

    /**
     * Does nothing without an intent, leaving the pager empty. requestData only enqueues the call;
     * the pages are built later in its callback.
     */
    private void init() {
        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            String title = intent.getStringExtra("exam_title");
            examId = intent.getStringExtra("exam_id");
            questionId = intent.getIntExtra("questionId", -1);
            openType = intent.getIntExtra("openType", Constants.ParsingType.TYPE_EXAM);
            openExamType = intent.getIntExtra("openExamType", Constants.OpenExamType.TYPE_DEFAULT);
            categoryType = intent.getStringExtra("categoryType");
            setToolbarTitle(title);
            requestData();
            clearCache();
            // Parsing mode hides the count-down and answer-card views and never creates a timer,
            // so every later use of timeStar checks for null.
            if (openType == Constants.ParsingType.TYPE_PARSING) {
                ac_exam_count_down.setVisibility(View.GONE);
                ac_exam_answer_card.setVisibility(View.GONE);
            }else {
                ac_exam_count_down.setVisibility(View.VISIBLE);
                ac_exam_answer_card.setVisibility(View.VISIBLE);
                timeStar = new TimeStar(this).start();
            }
        }
    }

    // Removes the cached answers of this paper in the background
    private void clearCache() {
        ThreadHelper.startTask(new Runnable() {
            @Override
            public void run() {
                // Only the column name comes from the DAO metadata; examId is bound to the single
                // ? placeholder.
                getBaseApplication().getDaoSession().getAnswerResultBeanDao().getDatabase()
                        .execSQL("delete from ANSWER_RESULT_BEAN where " + AnswerResultBeanDao.Properties.PaperId.columnName + " = ?", new String[]{examId});
            }
        });
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
        Call call;
        // Endpoint by openExamType: smart papers append examId and categoryType, e.g. examId 42
        // and categoryType A give smartPaper + "42/A"; chapter and real papers append examId to
        // their own bases; any other value, including TYPE_DEFAULT, loads resultDetail + examId.
        if (openExamType == Constants.OpenExamType.TYPE_SMART) {
            call = HttpMethod.getInstance().get(UrlManager.smartPaper + examId + "/" + categoryType);
        } else if (openExamType == Constants.OpenExamType.TYPE_CHAPTER) {
            call = HttpMethod.getInstance().get(UrlManager.chapterPaper + examId);
        } else if (openExamType == Constants.OpenExamType.TYPE_REAL) {
            call = HttpMethod.getInstance().get(UrlManager.paperDetail + examId);
        } else {
            call = HttpMethod.getInstance().get(UrlManager.resultDetail + examId);
        }
        call.enqueue(new ResultCallBack<ExamQuestionsBean>() {
            @Override
            public void onSuccess(ExamQuestionsBean data) {
                // When the response carries a paper, its id replaces examId, so the fragments and
                // generateBundle use the server's id rather than the launch extra.
                if (data.getPaper() != null) {
                    examId = data.getPaper().getId() + "";
                }
                // The field must be set before initFragment runs, because updatePosition inside it
                // reads the field rather than the parameter.
                questionBeanList = data.getQuestions();
                initFragment(data.getQuestions());
            }
        });
    }

    private void initFragment(List<QuestionBean> questionBeanList) {
        int currentItem = -1;
        // The counter starts at question 1; with an empty list, position 1 exceeds the size and
        // the counter layout is hidden.
        updatePosition(1);
        examFragments = new ArrayList<>();
        boolean noAnswerPairs = true;
        // Stops at the first question with a non-empty answer pair list; noAnswerPairs stays true
        // only if no question has one.
        for (QuestionBean question : questionBeanList) {
            if (question.getAnswerPairs() == null || question.getAnswerPairs().isEmpty()) {
                continue;
            }
            noAnswerPairs = false;
            break;
        }
        // No question offers answer choices: switch to read-only mode
        if (noAnswerPairs) {
            openType = Constants.ParsingType.TYPE_PARSING;
            ac_exam_count_down.setVisibility(View.GONE);
            ac_exam_answer_card.setVisibility(View.GONE);
            if (timeStar != null) {
                timeStar.release();
            }
        }
        for (int i = 0; i < questionBeanList.size(); i++) {
            QuestionBean questionBean = questionBeanList.get(i);
            Bundle itemBundle = new Bundle();
            itemBundle.putParcelable("exam_question", questionBean);
            itemBundle.putString("exam_id", examId);
            itemBundle.putInt("openType", openType);
            ExaminationFragment examinationFragment = new ExaminationFragment();
            examinationFragment.setArguments(itemBundle);
            examFragments.add(examinationFragment);
            // If several questions share questionId, the last matching index wins.
            if (questionId != -1 && questionId == questionBean.getId()) {
                currentItem = i;
            }
        }
        if (openType == Constants.ParsingType.TYPE_EXAM) {
            AnswerCardFragment answerCardFragment = new AnswerCardFragment();
            examFragments.add(answerCardFragment);
        }
        ac_exam_view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                return examFragments.get(position);
            }

            @Override
            public int getCount() {
                return examFragments.size();
            }
        });
        ac_exam_view_pager.addOnPageChangeListener(new Implements.OnPageChangeListenerImpl() {
            @Override
            public void onPageSelected(int position) {
                // Each newly selected page gets toNext(), and the 0-based pager position becomes
                // the 1-based counter value.
                examFragments.get(position).toNext();
                updatePosition(position + 1);
            }
        });
        if (currentItem != -1) {
            ac_exam_view_pager.setCurrentItem(currentItem);
        }
    }

    @Override
    public void next() {
        int currentItem = ac_exam_view_pager.getCurrentItem();
        if (currentItem <= examFragments.size()) {
            ac_exam_view_pager.setCurrentItem(currentItem + 1);
        }
    }

    /**
     * Position is 1-based: with 10 questions, position 3 shows 3/10 and the type of question index
     * 2, while position 11, the answer card page, hides the counter.
     */
    private void updatePosition(int position) {
        if (position > questionBeanList.size()) {
            ac_exam_count_layout.setVisibility(View.GONE);
        } else {
            ac_exam_count_layout.setVisibility(View.VISIBLE);
            String type;
            // Single-select is checked first, so a question flagged both ways gets the
            // single-select label; a question that is neither gets the third label.
            if (questionBeanList.get(position - 1).isSingleSelect()) {
                type = "单选题";
            } else if (questionBeanList.get(position - 1).isMultiSelect()) {
                type = "多选题";
            } else {
                type = "简答题";
            }
            ac_exam_subject_type.setText(type);
            ac_exam_count.setText(position + "/" + questionBeanList.size());
        }
    }

    @OnClick({R.id.ac_exam_collection, R.id.ac_exam_answer_card, R.id.ac_exam_count_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_exam_collection:
                addCollection();
                break;
            case R.id.ac_exam_answer_card:
                // The answer card screen receives the current questions, the paper id and the
                // elapsed seconds through generateBundle.
                startActivity(new Intent(this, AnswerCardActivity.class)
                        .putExtra("bundleData", generateBundle()));
                break;
        }
    }

    @Override
    public Bundle generateBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("questionBeanList", questionBeanList);
        bundle.putString("exam_id", examId);
        // Elapsed seconds come from the timer; with no timer, as in parsing mode started from the
        // extras, the bundle reports 0.
        bundle.putInt("answer_duration", timeStar != null ? timeStar.getSecond() : 0);
        return bundle;
    }

    @Override
    protected void onResume() {
        // The timer is paused in onStop and restarted here, so it advances only between resume and
        // stop.
        if (timeStar != null) {
            timeStar.reStart();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        if (timeStar != null) {
            timeStar.pause();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (timeStar != null) {
            // The timer release and EventBus unregistration run before super.onDestroy, pairing
            // with the register call in onCreate.
            timeStar.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHandleMessage(Message msg) {
        // The message's obj is cast to String and shown in the count-down view; nothing is shown
        // when no timer was created.
        if (timeStar != null) {
            ac_exam_count_down.setText((String) msg.obj);
        }
    }

    private int getCurrentItem() {
        // Returns -1 when the pager is not bound.
        return CheckUtil.checkIsNull(ac_exam_view_pager) ? -1 : ac_exam_view_pager.getCurrentItem();
    }

    @Override
    public void finish() {
        // Parsing mode closes at once; otherwise the close waits for the dialog's confirm button,
        // which calls super.finish() so this override is not entered again.
        if (openType == Constants.ParsingType.TYPE_PARSING) {
            super.finish();
            return;
        }
        new CDialog.Builder(this)
                .setMessage("确定退出练习吗？")
                .setCancel(R.string.cancel)
                .setConfirm(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ExaminationActivity.super.finish();
                    }
                })
                .build().show();
    }

    @Override
    public void updateCollectionState(boolean flag) {
        ac_exam_collection.setSelected(flag);
    }

    private void addCollection() {
        // The guard skips the answer card page, whose index equals the list size, and any click
        // before the questions have loaded.
        if (!CheckUtil.checkIsNull(questionBeanList) && getCurrentItem() < questionBeanList.size()) {
            QuestionBean questionBean = questionBeanList.get(getCurrentItem());
            String questionId = questionBean.getId() + "";
            DialogUtil.showLoadDataDialog(this);
            // The state at request time is captured, so the callback sets the opposite value; e.g.
            // a collected question calls cancelCollection and ends up uncollected.
            final boolean isCollected = questionBean.isCollected();
            Call call;
            if (isCollected) {
                call = HttpMethod.getInstance().get(UrlManager.cancelCollection + questionId);
            } else {
                call = HttpMethod.getInstance().get(UrlManager.addCollection + questionId);
            }
            call.enqueue(new ResultCallBack<Map<String, Object>>() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    Utils.toast(isCollected ? "取消成功" : "收藏成功");
                    // Both the button's selected state and the question bean are flipped only
                    // after the server reports success.
                    updateCollectionState(!isCollected);
                    questionBeanList.get(getCurrentItem()).setCollected(!isCollected);
                }
            });
        }
    }

    /**
     * Plain launch: openExamType is TYPE_DEFAULT, so the paper loads from resultDetail, and no
     * target question is set.
     */
    public static void start(Context context, String title, String examId, int openType) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("exam_title", title);
        intent.putExtra("exam_id", examId);
        intent.putExtra("openType", openType);
        intent.putExtra("openExamType", Constants.OpenExamType.TYPE_DEFAULT);
        context.startActivity(intent);
    }

    public static void startForType(Context context, String title, String examId, int openType, int openExamType) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("exam_title", title);
        intent.putExtra("exam_id", examId);
        intent.putExtra("openType", openType);
        intent.putExtra("openExamType", openExamType);
        context.startActivity(intent);
    }

    /**
     * The variant needed for smart papers, since it alone carries categoryType.
     */
    public static void startForType(Context context, String title, String examId, String categoryType, int openType, int openExamType) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("exam_title", title);
        intent.putExtra("exam_id", examId);
        intent.putExtra("categoryType", categoryType);
        intent.putExtra("openType", openType);
        intent.putExtra("openExamType", openExamType);
        context.startActivity(intent);
    }

    /**
     * Opens on the question whose id is questionId; openExamType falls back to TYPE_DEFAULT in
     * init.
     */
    public static void start(Context context, String title, String examId, int openType, int questionId) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("exam_title", title);
        intent.putExtra("exam_id", examId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("openType", openType);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String examId, int openType, int questionId, int openExamType) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("exam_title", title);
        intent.putExtra("exam_id", examId);
        intent.putExtra("questionId", questionId);
        intent.putExtra("openType", openType);
        intent.putExtra("openExamType", openExamType);
        context.startActivity(intent);
    }
}
