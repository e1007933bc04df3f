/*
 * Sends user feedback. The toolbar title comes from the caller when one is given, and a question
 * id is attached when the caller provides one. Empty content is rejected before any request is
 * made. Otherwise the content is posted as JSON, and the screen closes with a thank-you toast when
 * the reply is a success.
 */
package com.rallabex.red.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.EditTextUtil;
import com.rallabex.red.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.ac_feed_back_content)
    EditText ac_feed_back_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        String title = getIntent().getStringExtra("feedBackTitle");
        // A missing or empty feedBackTitle extra falls back to the default feedback title.
        setToolbarTitle(TextUtils.isEmpty(title) ? getString(R.string.feed_back) : title);
    }

    @OnClick(R.id.ac_feed_back_btn)
    public void onClick() {
        String content = EditTextUtil.getText(ac_feed_back_content);
        // Stops when checkIsNull reports the content empty; the message is passed for that case.
        if (CheckUtil.checkIsNull(content, "请输入反馈内容")) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        // questionId is added only when the caller set it, so general feedback and feedback on a
        // question share this screen; the extra is read as an int.
        if (getIntent().hasExtra("questionId")) {
            params.put("questionId", getIntent().getIntExtra("questionId", 0));
        }
        DialogUtil.showLoadDataDialog(this);
        // The map goes out as a JSON object body through HttpMethod.post, with the stored token
        // header.
        Call call = HttpMethod.getInstance().post(UrlManager.feedBack, params);
        call.enqueue(new ResultCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // finish is reached only from onSuccess, so the screen closes only after a
                // successful reply.
                Utils.toast("感谢您的反馈");
                finish();
            }
        });
    }
}
