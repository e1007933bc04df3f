/*
 * Shows one exam question, with its HTML stem in a WebView and its options in a list, and the
 * arguments choose the mode. In exam mode (openType TYPE_EXAM, the default), it restores the saved
 * answer from the local database, lets the user pick options, and stores each change with the
 * seconds spent since toNext last ran. In any other mode it reveals the parsing area through
 * ExamParsingView and lets the user edit the question's note, which onActivityResult saves on the
 * server. toNext also passes the question's collected state to the host BaseExaminationActivity.
 */
package com.rallabex.red.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.rallabex.red.R;
import com.rallabex.red.adapter.ExamQuestionAdapter;
import com.rallabex.red.base.BaseExaminationActivity;
import com.rallabex.red.base.BaseFragment;
import com.rallabex.red.bean.AnswerResultBean;
import com.rallabex.red.bean.NoteBean;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.db.AnswerResultBeanDao;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.listener.OnItemClickListener;
import com.rallabex.red.ui.EditInfoActivity;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.widget.ExamParsingView;

import java.util.HashMap;
import java.util.Map;

/**
 * 一道题：题干、选项，解析模式下显示答案解析
 */
public class ExaminationFragment extends BaseFragment {
    @BindView(R.id.fg_exam_content)
    WebView fg_exam_content;
    @BindView(R.id.fg_exam_options)
    RecyclerView fg_exam_options;
    @BindView(R.id.fg_exam_parsing)
    View fg_exam_parsing;

    /**
     * Request code that ties the note editor's result back to onActivityResult.
     */
    private final int REQUEST_NOTE = 1001;
    private QuestionBean question;
    private String examId;
    /**
     * Concatenated keys of the chosen options in option order; empty means nothing is chosen.
     */
    private String answer = "";
    /**
     * elapsedRealtime at the last toNext, the base for the stored answer duration.
     */
    private long startTime;
    /**
     * Created only outside exam mode; onActivityResult uses it, and only after a note edit started
     * from that mode.
     */
    private ExamParsingView parsingView;

    @Override
    public int contentView() {
        return R.layout.fragment_examination;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        question = getArguments().getParcelable("exam_question");
        examId = getArguments().getString("exam_id");
        // The stem is loaded as an HTML string with about:blank as its base, so it needs no URL of
        // its own.
        fg_exam_content.loadDataWithBaseURL("about:blank", question.getContent(), "text/html", "utf-8", null);
        ExamQuestionAdapter adapter = new ExamQuestionAdapter(getContext());
        adapter.setData(question.getAnswerPairs());
        fg_exam_options.setLayoutManager(new LinearLayoutManager(getContext()));
        fg_exam_options.setAdapter(adapter);
        // Rows are recycled while scrolling, so each row's selected state is recomputed from
        // answer whenever it is attached rather than kept on the view.
        fg_exam_options.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                showAnswer(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
        // A missing openType argument counts as exam mode.
        if (getArguments().getInt("openType", Constants.ParsingType.TYPE_EXAM) == Constants.ParsingType.TYPE_EXAM) {
            AnswerResultBean saved = getDao().queryBuilder().where(AnswerResultBeanDao.Properties.PaperId.eq(examId),
                    AnswerResultBeanDao.Properties.QuestionId.eq(question.getId())).unique();
            // Restoring the earlier choice before any row is attached lets the attach listener
            // show it as selected.
            if (saved != null) {
                answer = saved.getAnswer();
            }
            // Option clicks are wired only in exam mode; no option click listener is set in the
            // other modes.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    selectOption(position);
                }
            });
        } else {
            fg_exam_parsing.setVisibility(View.VISIBLE);
            // ExamParsingView works on the fragment's root view and fills the parsing area with
            // this question's data.
            parsingView = new ExamParsingView(getContext(), view);
            parsingView.bindData(question);
            parsingView.setOnEditNoteListener(new ExamParsingView.OnEditNoteListener() {
                @Override
                public void onClickEditNote() {
                    // Opens the note editor with a title, a hint and the current note text, or an
                    // empty string when there is no note; the result comes back tagged with
                    // REQUEST_NOTE.
                    startActivityForResult(new Intent(getContext(), EditInfoActivity.class)
                            .putExtra(EditInfoActivity.EDIT_TITLE, "笔记")
                            .putExtra(EditInfoActivity.EDIT_TEXT, question.getNote() == null ? "" : question.getNote().getContent())
                            .putExtra(EditInfoActivity.EDIT_TEXT_HINT, "请输入笔记"), REQUEST_NOTE);
                }

                @Override
                public void onSwitchParsingVisible(boolean isVisibility) {
                }
            });
        }
        // If this page is already visible when its view is created, the timer and collected state
        // are set now rather than waiting for a later toNext call.
        if (getUserVisibleHint()) {
            toNext();
        }
    }

    /**
     * 单选选中即保存并翻到下一题，多选切换选中，答案按选项顺序拼接
     */
    private void selectOption(int position) {
        String key = question.getAnswerPairs().get(position).getKey();
        if (question.isMultiSelect()) {
            StringBuilder builder = new StringBuilder();
            for (QuestionBean.AnswerPair pair : question.getAnswerPairs()) {
                // Walking the options in order, a key is kept when it either is the clicked one or
                // is already in answer, but not both, which toggles the clicked key and keeps
                // option order. For example, with options A to D and answer "AC", a click on B
                // gives "ABC", and a click on A then gives "BC".
                if (pair.getKey().equals(key) != answer.contains(pair.getKey())) {
                    builder.append(pair.getKey());
                }
            }
            answer = builder.toString();
        } else {
            answer = key;
        }
        // Only rows attached now need refreshing here; rows attached later are updated by the
        // attach listener.
        for (int i = 0; i < fg_exam_options.getChildCount(); i++) {
            showAnswer(fg_exam_options.getChildAt(i));
        }
        // Each change is saved at once with insertOrReplace, so the answer card and submit see it.
        // The duration is whole seconds since toNext; for example, a choice made 12,500 ms later
        // stores 12.
        getDao().insertOrReplace(new AnswerResultBean(examId, answer,
                (int) ((SystemClock.elapsedRealtime() - startTime) / 1000), question.getId()));
        // Single-select moves on to the next page after saving; multi-select stays so more options
        // can be toggled.
        if (question.isSingleSelect()) {
            ((BaseExaminationActivity) getActivity()).next();
        }
    }

    private void showAnswer(View item) {
        // A row is selected when answer contains the key of the option at the row's layout
        // position.
        item.setSelected(answer.contains(question.getAnswerPairs().get(fg_exam_options.getChildLayoutPosition(item)).getKey()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed edit from the note editor is saved; a cancel changes nothing.
        if (Activity.RESULT_OK == resultCode && REQUEST_NOTE == requestCode) {
            DialogUtil.showLoadDataDialog(getContext());
            Map<String, Object> params = new HashMap<>();
            params.put("content", data.getStringExtra(Constants.RESULT_DATA));
            params.put("questionId", question.getId());
            // The note id is sent only when the question already has a note; otherwise only
            // content and questionId go.
            if (question.getNote() != null) {
                params.put("id", question.getNote().getId());
            }
            HttpMethod.getInstance().post(UrlManager.saveNotes, params).enqueue(new ResultCallBack<NoteBean>() {
                @Override
                public void onSuccess(NoteBean data) {
                    // The returned note replaces the local one, and the parsing view is refreshed
                    // to show it.
                    question.setNote(data);
                    parsingView.bindData(question);
                }
            });
        }
    }

    @Override
    public void toNext() {
        // Restarts the per-question timer each time toNext runs, and passes isCollected to the
        // host's updateCollectionState.
        startTime = SystemClock.elapsedRealtime();
        ((BaseExaminationActivity) getActivity()).updateCollectionState(question.isCollected());
    }
}
