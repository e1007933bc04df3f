/*
 * Shows the answer explanation for a question: the correct and given answers with time spent, an
 * HTML explanation in a WebView, exam points and the saved note. It binds to an existing root view
 * through ButterKnife, and bindData fills the views for one question. Clicks either reveal the
 * explanation, ask the listener to edit the note, or open the feedback screen for the bound
 * question.
 */
package com.rallabex.red.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.ui.FeedBackActivity;

/**
 * 答案解析视图：正确答案、解析内容、考点、笔记与反馈入口
 */
public class ExamParsingView {
    /**
     * Filled by ButterKnife.bind in the constructor; they are null before binding and after the
     * binding is unbound.
     */
    @BindView(R.id.exam_parsing_layout) View exam_parsing_layout;
    @BindView(R.id.exam_parsing) TextView exam_parsing;
    @BindView(R.id.exam_parsing_answer) TextView exam_parsing_answer;
    @BindView(R.id.exam_parsing_content) WebView exam_parsing_content;
    @BindView(R.id.exam_parsing_notes) TextView exam_parsing_notes;
    @BindView(R.id.exam_parsing_point) TextView exam_parsing_point;
    @BindView(R.id.exam_parsing_edit_notes) View exam_parsing_edit_notes;
    private Context context;

    public interface OnEditNoteListener {
        void onClickEditNote();

        void onSwitchParsingVisible(boolean isVisibility);
    }

    private OnEditNoteListener onEditNoteListener;
    private int questionId;

    /**
     * The listener is still null here, so the initial switch only sets visibility and reports
     * nothing.
     */
    public ExamParsingView(Context context, View rootView) {
        this.context = context;
        ButterKnife.bind(this, rootView);
        switchAnswerVisible(true);
    }

    /**
     * Can be called again to reuse the view for another question; questionId is kept for the
     * feedback screen.
     */
    public void bindData(QuestionBean questionBean) {
        this.questionId = questionBean.getId();
        exam_parsing_answer.setText(formatAnswer(questionBean));
        // The explanation is loaded as an HTML string with an about:blank base, so relative links
        // in it do not resolve against any site.
        exam_parsing_content.loadDataWithBaseURL("about:blank", questionBean.getAnswerExplain(), "text/html", "utf-8", null);
        // A transparent page shows the parent background.
        exam_parsing_content.setBackgroundColor(Color.TRANSPARENT);
        exam_parsing_point.setText(questionBean.getExamPointList());
        // Without a note the notes view keeps whatever text it had, which can be a previous
        // question's note when the view is reused.
        if (questionBean.getNote() != null) {
            exam_parsing_notes.setText(questionBean.getNote().getContent());
        }
    }

    /**
     * Gives an empty string when the correct answer is empty or the question has no result;
     * otherwise the format receives the correct answer, the given answer and the duration turned
     * into a string.
     */
    private String formatAnswer(QuestionBean questionBean) {
        if (TextUtils.isEmpty(questionBean.getAnswer()) || questionBean.getQuestionResult() == null)
            return "";
        return context.getString(R.string.right_answer_yes, questionBean.getAnswer(), questionBean.getQuestionResult().getAnswer(), questionBean.getQuestionResult().getAnswerDuration() + "");
    }


    /**
     * true shows the explanation block and hides the exam_parsing toggle; false does the reverse,
     * and the listener is told either way.
     */
    private void switchAnswerVisible(boolean isVisibility) {
        exam_parsing.setVisibility(isVisibility ? View.GONE : View.VISIBLE);
        exam_parsing_layout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if (onEditNoteListener != null) {
            onEditNoteListener.onSwitchParsingVisible(isVisibility);
        }
    }


    @OnClick({R.id.exam_parsing, R.id.exam_parsing_edit_notes, R.id.exam_parsing_feed_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // A click only ever shows the explanation; nothing here hides it again.
            case R.id.exam_parsing:
                switchAnswerVisible(true);
                break;
            case R.id.exam_parsing_edit_notes:
                if (onEditNoteListener != null) {
                    onEditNoteListener.onClickEditNote();
                }
                break;
            case R.id.exam_parsing_feed_back:
                // questionId is 0 when bindData was never called.
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("questionId", questionId);
                intent.putExtra("feedBackTitle", "答案与解析反馈");
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void setOnEditNoteListener(OnEditNoteListener onEditNoteListener) {
        this.onEditNoteListener = onEditNoteListener;
    }
}
