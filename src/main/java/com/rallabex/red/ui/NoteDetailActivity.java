/*
 * Shows one question and the user's note on it, fetched by the id passed under subjectId. When the
 * response arrives it is stored in bean; the question HTML goes to a WebView and its answer pairs
 * to a list. Clicks open the question's parsing screen, edit the note in EditInfoActivity, or
 * delete the note after a confirmation. An edited note returns through onActivityResult and is
 * saved by requestSaveNote, which updates bean and the shown text. Every click action reads bean,
 * so none acts until the detail has loaded.
 */
package com.rallabex.red.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.BaseAdapter;
import com.rallabex.red.bean.NoteBean;
import com.rallabex.red.bean.QuestionBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.widget.CDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 笔记详情
 */
public class NoteDetailActivity extends BaseActivity {

    @BindView(R.id.item_answer_list)
    RecyclerView item_answer_list;
    @BindView(R.id.item_web_view)
    WebView item_web_view;
    @BindView(R.id.item_note_content)
    TextView item_note_content;
    @BindView(R.id.item_note_date)
    TextView item_note_date;


    /**
     * Read from the subjectId extra; NoteActivity puts the question bean's id there.
     */
    private String questionId;
    /**
     * Null until the first successful response; onClick uses that to ignore early taps.
     */
    private QuestionBean bean;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_detail);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.notes_detail);
        Intent intent = getIntent();
        // The detail is requested only when an intent is present.
        if (!CheckUtil.checkIsNull(intent)) {
            questionId = intent.getStringExtra("subjectId");
            requestData();
        }
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
        // The question id is appended directly to the detail path.
        Call call = HttpMethod.getInstance().get(UrlManager.questionDetail + questionId);
        call.enqueue(new ResultCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean data) {

                bean = data;
                item_note_content.setText(bean.getNote().getContent());
                item_note_date.setText(bean.getCreateTime());

                // With about:blank as the base URL, the HTML is rendered as UTF-8 and is not tied
                // to any server address.
                item_web_view.loadDataWithBaseURL("about:blank", bean.getContent(), "text/html", "utf-8", null);
                //解析选项
                Adapter adapter = new Adapter(NoteDetailActivity.this);
                adapter.setData(bean.getAnswerPairs());
                item_answer_list.setAdapter(adapter);
                item_answer_list.setLayoutManager(new LinearLayoutManager(NoteDetailActivity.this));
            }
        });
    }

    private class Adapter extends BaseAdapter<QuestionBean.AnswerPair, Holder> {
        public Adapter(Context context) {
            super(context, R.layout.item_answer_option_show);
        }

        @Override
        protected Holder newHolder(View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void onBind(Holder holder, int position) {

            QuestionBean.AnswerPair itemBean = data.get(position);
            holder.item_option_key.setText(itemBean.getKey());
            holder.item_option_value.setText(itemBean.getValue());
        }
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_option_key)
        TextView item_option_key;
        @BindView(R.id.item_option_value)
        TextView item_option_value;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @OnClick({R.id.ac_note_detail_delete, R.id.ac_note_detail_edit, R.id.ac_note_detail_layout})
    public void onClick(View v) {
        // Every case below reads bean, so an unloaded detail makes the click a no-op.
        if (bean == null) return;//详情未加载
        switch (v.getId()) {
            case R.id.ac_note_detail_layout://跳转到试题详情
                ExamParsingActivity.start(this, "" + bean.getId());
                break;
            case R.id.ac_note_detail_edit://编辑
                // EditInfoActivity is started with the title, the current note text and an empty
                // hint. Its result comes back to onActivityResult under REQUEST_NOTE.
                startActivityForResult(new Intent(this, EditInfoActivity.class)
                        .putExtra("editTitle", "笔记")
                        .putExtra("editText", bean.getNote().getContent())
                        .putExtra("editTextHint", "")
                        , REQUEST_NOTE
                );
                break;
            case R.id.ac_note_detail_delete://删除
                requestDeleteNote();
                break;
        }
    }

    /**
     * An instance field, so it already holds 1001 when onClick starts the edit. It only tags that
     * request for onActivityResult.
     */
    private final int REQUEST_NOTE = 1001;

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回成功
        if (Activity.RESULT_OK == resultCode) {
            if (REQUEST_NOTE == requestCode) {
                // The edited text is read from the result intent under Constants.RESULT_DATA.
                String note = data.getStringExtra(Constants.RESULT_DATA);
                requestSaveNote(note);
            }
        }
    }

    /**
     * 删除笔记
     */
    private void requestDeleteNote() {

        // The request is sent only from the confirm button; no other action is set on this dialog
        // here.
        new CDialog.Builder(this)
                .setMessage(R.string.confirm_delete_note)
                .setConfirm(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        DialogUtil.showLoadDataDialog(NoteDetailActivity.this);
                        // The request is a GET with the question id appended to the path; on
                        // success the detail screen closes.
                        Call call = HttpMethod.getInstance().get(UrlManager.saveNotes + bean.getId());
                        call.enqueue(new ResultCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                finish();
                            }
                        });
                    }
                })
                .build()
                .show();
    }

    /**
     * 保存笔记
     */
    private void requestSaveNote(final String note) {
        DialogUtil.showLoadDataDialog(this);
        // content and questionId are always sent.
        Map<String, Object> params = new HashMap<>();
        params.put("content", note);
        params.put("questionId", bean.getId());
        // The existing note's id is added only when bean already has a note. For a question with
        // no note, just content and questionId go out.
        if (bean.getNote() != null) {
            params.put("id", bean.getNote().getId());
        }
        Call call = HttpMethod.getInstance().post(UrlManager.saveNotes, params);
        call.enqueue(new ResultCallBack<NoteBean>() {
            @Override
            public void onSuccess(NoteBean data) {
                // Storing the returned note in bean means a later edit starts from the saved text,
                // and the next save carries its id.
                bean.setNote(data);
                item_note_content.setText(data.getContent());
            }
        });
    }
}
