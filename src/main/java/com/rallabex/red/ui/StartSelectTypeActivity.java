/*
 * Lets the user pick an exam type in SelectTypeActivity, then registers that choice with the
 * server and loads the type's subjects before the start button can open the home screen. Tapping
 * the selection row launches the picker for a result. onActivityResult stores the chosen id and
 * name in fields and calls updateSelect. On success, updateSelect stores the returned user and
 * saves the type locally, then calls requestSelectSubject. That request makes start clickable only
 * when the type has subjects. Both network callbacks read selectTypeId and selectTypeName, so
 * these fields must be set before either request runs.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.bean.SelectSubjectBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.SharedPreferenceUtils;
import com.rallabex.red.utils.Utils;

import okhttp3.Call;

public class StartSelectTypeActivity extends BaseActivity {
    @BindView(R.id.ac_select_layout)
    View ac_select_layout;
    @BindView(R.id.ac_select_name)
    TextView ac_select_name;
    @BindView(R.id.ac_select_start_btn)
    View ac_select_start_btn;

    /**
     * Request code that onActivityResult uses to recognise the picker's reply.
     */
    private final int REQUEST_SELECT_TYPE = 10002;
    /**
     * -1 means nothing has been chosen, and it is also the getIntExtra default, so a reply without
     * an id skips the server update.
     */
    private int selectTypeId = -1;
    private String selectTypeName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_select_type);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.select_exam_info);
        // Start stays unclickable until requestSelectSubject finds at least one subject for the
        // chosen type.
        ac_select_start_btn.setClickable(false);
        ac_select_start_btn.setClickable(false);
    }

    @OnClick({R.id.ac_select_layout, R.id.ac_select_start_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_select_layout:
                // The picked id and name come back through onActivityResult under
                // REQUEST_SELECT_TYPE.
                startActivityForResult(new Intent(this, SelectTypeActivity.class), REQUEST_SELECT_TYPE);
                break;
            case R.id.ac_select_start_btn:
                LoginManager.startHomeActivity(this);
                // Closing this screen means back from the home screen does not return to type
                // selection.
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or a missing reply leaves the earlier selection and the button state
        // unchanged.
        if (null == data || resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_SELECT_TYPE) {
            selectTypeId = data.getIntExtra(Constants.RESULT_DATA, -1);
            selectTypeName = data.getStringExtra(Constants.RESULT_DATA2);
            ac_select_name.setText(selectTypeName);
            // The name is shown even when the id is -1, but the server is only told about a real
            // id.
            if (selectTypeId != -1)
                updateSelect();
        }
    }

    private void updateSelect() {
        // Order on success: store the returned user, fetch the subjects for the new type, then
        // save the type id and name locally.
        updateSelectSubject(selectTypeId, new ResultCallBack<LoginUser>() {//更新用户选择type
            @Override
            public void onSuccess(LoginUser data) {
                if (null != data)
                    CApplication.setUserBean(data.getUser());
                requestSelectSubject();
                SharedPreferenceUtils.updateTypeId(selectTypeId);//保存在本地
                SharedPreferenceUtils.updateTypeName(selectTypeName);//保存在本地
            }
        });
    }

    private void requestSelectSubject() {
        DialogUtil.showLoadDataDialog(this);
        // The type id is appended to the subjects URL, so id 3 requests UrlManager.getSubjects
        // followed by "3".
        Call call = HttpMethod.getInstance().get(UrlManager.getSubjects + selectTypeId);
        call.enqueue(new ResultCallBack<SelectSubjectBean>() {
            @Override
            public void onSuccess(SelectSubjectBean data) {
                // With no subjects start is disabled, also after an earlier type had enabled it.
                if (data.getAllSubjectBean().isEmpty()) {
                    Utils.toast("选择的类型，暂无科目练习");
                    ac_select_start_btn.setClickable(false);
                } else {
                    // The subjects are kept in CApplication, and the type is saved again, only
                    // when the list is non-empty.
                    CApplication.setSelectSubjectBean(data);
                    SharedPreferenceUtils.updateTypeId(selectTypeId);//保存在本地
                    SharedPreferenceUtils.updateTypeName(selectTypeName);//保存在本地
                    ac_select_start_btn.setClickable(true);
                    ac_select_start_btn.setClickable(true);
                }
            }
        });
    }
}
