/*
 * Edits the user's profile: avatar, real name, nickname, gender and motto. Every change goes into
 * the working userBean and the views, and nothing is sent until the done menu item posts the whole
 * bean. start passes an open mode. Update mode shows the stored user, then refreshes it from the
 * server. Register mode begins with an empty bean. Text fields are edited in EditInfoActivity and
 * return through onActivityResult, and gender comes from a bottom sheet. The avatar goes through
 * UploadHead's camera, gallery, crop and upload steps. The uploaded URL stays in headerUrl until a
 * save clears it, and finish asks for confirmation while it is set.
 */
package com.rallabex.red.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallabex.red.R;
import com.rallabex.red.base.BasePermissionActivity;
import com.rallabex.red.base.CApplication;
import com.rallabex.red.bean.LoginUser;
import com.rallabex.red.bean.UserBean;
import com.rallabex.red.config.Constants;
import com.rallabex.red.config.UrlManager;
import com.rallabex.red.http.HttpMethod;
import com.rallabex.red.http.ResultCallBack;
import com.rallabex.red.manager.LoginManager;
import com.rallabex.red.utils.CheckUtil;
import com.rallabex.red.utils.DialogUtil;
import com.rallabex.red.utils.GlideUtil;
import com.rallabex.red.utils.UploadHead;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.CDialog;
import com.rallabex.red.widget.KeyValueItem;
import com.rallabex.red.widget.bottomsheet.BottomSheet;

import okhttp3.Call;

public class UserInfoActivity extends BasePermissionActivity {
    @BindView(R.id.ac_user_header_img)
    ImageView ac_user_header_img;
    @BindView(R.id.ac_user_real_name)
    KeyValueItem ac_user_real_name;
    @BindView(R.id.ac_user_nice_name)
    KeyValueItem ac_user_nice_name;
    @BindView(R.id.ac_user_gender)
    KeyValueItem ac_user_gender;
    @BindView(R.id.ac_user_motto)
    TextView ac_user_motto;

    /**
     * The three edit request codes must differ from 17, 18 and 19, which onActivityResult treats
     * as the avatar camera, gallery and crop steps.
     */
    private final int REQUEST_CODE_EDIT_REAL_NAME = 10001;
    private final int REQUEST_CODE_EDIT_NICE_NAME = 10002;
    private final int REQUEST_CODE_EDIT_MOTTO = 10003;
    /**
     * Working copy that every edit writes to and updateUserInfo posts; fillData sets it from
     * data.clone().
     */
    private UserBean userBean;
    /**
     * Created when the avatar is tapped, or in onActivityResult if the screen was recreated;
     * onPermissionsGet and uploadImg use it.
     */
    private UploadHead uploadHead;
    private int openType = OPEN_REGISTER;
    /**
     * Non-empty means a new avatar was uploaded but not yet saved; finish checks this.
     */
    private String headerUrl = "";

    /**
     * Intent extra key that carries the open mode from start to init.
     */
    private static final String OPEN_KEY = "UserInfoActivity";
    public static final int OPEN_UPDATE = 2;
    public static final int OPEN_REGISTER = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        init();
    }

    private void init() {
        setToolbarTitle(R.string.user_info);
        Intent intent = getIntent();
        if (!CheckUtil.checkIsNull(intent)) {
            // A missing extra defaults to OPEN_UPDATE, so only an explicit OPEN_REGISTER gives a
            // blank profile.
            openType = intent.getIntExtra(OPEN_KEY, OPEN_UPDATE);
            if (openType == OPEN_UPDATE) {
                // In update mode the stored user fills userBean until the refresh replaces it.
                fillData(CApplication.getUserBean());
                requestData();
            } else {
                // Register mode begins from an empty bean that the edits fill in.
                userBean = new UserBean();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_type, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The done item saves the profile; any other item, such as home or up, is left to the base
        // class.
        if (item.getItemId() == R.id.select_type_done) {
            updateUserInfo();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void updateUserInfo() {
        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().post(UrlManager.updateUser, userBean);
        call.enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                // headerUrl is cleared before finish, so the unsaved-avatar prompt is skipped and
                // the screen closes right away.
                headerUrl = "";
                // The user returned by the server goes to LoginManager.login before the screen
                // closes.
                LoginManager.login(data);
                finish();
            }
        });
    }

    private void requestData() {
        DialogUtil.showLoadDataDialog(this);
        Call call = HttpMethod.getInstance().get(UrlManager.getUserInfo);
        call.enqueue(new ResultCallBack<LoginUser>() {
            @Override
            public void onSuccess(LoginUser data) {
                // The fresh server user goes to LoginManager.login and then replaces both the
                // views and userBean through fillData.
                LoginManager.login(data);
                fillData(data.getUser());
            }
        });
    }

    private void fillData(UserBean data) {
        // A null user leaves the views and userBean as they were.
        if (CheckUtil.checkIsNull(data)) return;
        userBean = data.clone();
        GlideUtil.loadHeaderImage(this, data.getAvatar(), ac_user_header_img);
        ac_user_real_name.setValue(data.getRealName());
        ac_user_nice_name.setValue(data.getNickName());
        ac_user_gender.setValue(data.getGenderStr());
        ac_user_motto.setText(data.getMotto());
    }

    @OnClick({R.id.ac_user_header_img, R.id.ac_user_real_name, R.id.ac_user_nice_name, R.id.ac_user_gender, R.id.ac_user_motto})
    public void onClick(View view) {
        String currentValue;
        switch (view.getId()) {
            case R.id.ac_user_header_img:
                initUpdateHead();
                break;
            case R.id.ac_user_real_name:
                currentValue = ac_user_real_name.getValue();
                // The placeholder text counts as empty, so the editor opens blank instead of
                // showing the placeholder.
                if (TextUtils.isEmpty(currentValue) || currentValue.equals("未填写")) {
                    currentValue = "";
                }
                startEditInfoActivity("编辑姓名", currentValue, "请输入姓名", REQUEST_CODE_EDIT_REAL_NAME);
                break;
            case R.id.ac_user_nice_name:
                currentValue = ac_user_nice_name.getValue();
                if (TextUtils.isEmpty(currentValue) || currentValue.equals("未填写")) {
                    currentValue = "";
                }
                startEditInfoActivity("编辑昵称", currentValue, "请输入昵称", REQUEST_CODE_EDIT_NICE_NAME);
                break;
            case R.id.ac_user_gender:
                chooseGender();
                break;
            case R.id.ac_user_motto:
                currentValue = ac_user_motto.getText().toString();
                // The motto placeholder is the same text passed as the editor hint, so an unset
                // motto opens as an empty field.
                if (TextUtils.isEmpty(currentValue) || currentValue.equals("编写您的个性签名")) {
                    currentValue = "";
                }
                startEditInfoActivity("编辑个性签名", currentValue, "编写您的个性签名", REQUEST_CODE_EDIT_MOTTO);
                break;
        }
    }

    private void startEditInfoActivity(String title, String editText, String hintText, int requestCode) {
        // Fields edited through this overload are sent with nullable false.
        startEditInfoActivity(title, editText, hintText, requestCode, false);
    }

    private void startEditInfoActivity(String title, String editText, String hintText, int requestCode, boolean nullable) {
        // A null value becomes "", so EditInfoActivity always receives a string.
        if (TextUtils.isEmpty(editText)) {
            editText = "";
        }
        startActivityForResult(new Intent(this, EditInfoActivity.class)
                .putExtra("editTitle", title)
                .putExtra("editText", editText)
                .putExtra("nullable", nullable)
                .putExtra("editTextHint", hintText), requestCode);
    }

    private void chooseGender() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_choose_gender, null);
        // The sheet is final so the button listeners below can dismiss it after a choice.
        final BottomSheet dialog = new BottomSheet.Builder(this).contentView(view).build();
        dialog.show();
        view.findViewById(R.id.gender_man).setOnClickListener(new View.OnClickListener() {//男
            @Override
            public void onClick(View v) {
                // The gender is written to userBean and its label at once, but it reaches the
                // server only when done is tapped.
                userBean.setGender(Constants.Gender.MAN);
                ac_user_gender.setValue("男");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.gender_woman).setOnClickListener(new View.OnClickListener() {//女
            @Override
            public void onClick(View v) {
                userBean.setGender(Constants.Gender.WOMAN);
                ac_user_gender.setValue("女");
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initUpdateHead() {
        // A new UploadHead is made on each avatar tap and kept, so later results and the
        // permission callback continue the same flow.
        uploadHead = new UploadHead(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled results are ignored for every request code, so a cancelled edit changes
        // nothing.
        if (resultCode != RESULT_OK) return;
        // Recreated while the camera or gallery was open: pick up the same files without asking
        // again.
        if (uploadHead == null) uploadHead = new UploadHead(this, false);
        switch (requestCode) {
            case 17://拍照
                // A camera result is cropped only when external storage is available; otherwise
                // the user is shown a toast.
                if (uploadHead.hasSdcard()) {
                    uploadHead.crop();
                } else {
                    Utils.toast("未找到存储卡，无法存储照片！");
                }
                break;

            case 18://打开图库
                // A gallery reply with no data is ignored; otherwise the chosen image's Uri is
                // passed to crop.
                if (data != null) {
                    Uri uri = data.getData();
                    uploadHead.crop(uri);
                }
                break;

            case 19://裁剪完成
                // A finished crop is uploaded at once, and the new URL is applied in uploadImg's
                // callback.
                uploadImg();
                break;
            case REQUEST_CODE_EDIT_REAL_NAME:
                // Each text result sets both the visible item and the matching userBean field, so
                // the next save sends it.
                String realName = data.getStringExtra(Constants.RESULT_DATA);
                ac_user_real_name.setValue(realName);
                userBean.setRealName(realName);
                break;

            case REQUEST_CODE_EDIT_NICE_NAME:
                String nickName = data.getStringExtra(Constants.RESULT_DATA);
                ac_user_nice_name.setValue(nickName);
                userBean.setNickName(nickName);
                break;

            case REQUEST_CODE_EDIT_MOTTO:
                String motto = data.getStringExtra(Constants.RESULT_DATA);
                ac_user_motto.setText(motto);
                userBean.setMotto(motto);
                break;

        }
    }

    @Override
    protected void onPermissionsGet(String... permission) {
        // Runs after the requested permissions are granted and opens the camera through the
        // UploadHead created on the avatar tap.
        uploadHead.openCamera();
    }

    private void uploadImg() {
        DialogUtil.showLoadDataDialog(UserInfoActivity.this);
        uploadHead.uploadImage(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Setting headerUrl marks the avatar as unsaved, and setting userBean's avatar
                // makes the next save send the new URL.
                headerUrl = data;
                userBean.setAvatar(data);
                GlideUtil.loadHeaderImage(UserInfoActivity.this, headerUrl, ac_user_header_img);
            }
        });
    }


    @Override
    public void finish() {
        // updateUserInfo also ends through here, and it clears headerUrl first so a successful
        // save does not prompt.
        if (!TextUtils.isEmpty(headerUrl)) {
            new CDialog.Builder(this)
                    .setMessage("您更新了头像，确定要退出吗？\n点击右上角完成，保存!")
                    .setCancel(R.string.cancel)
                    .setConfirm(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // super.finish is called directly; calling finish here would go back
                            // through this check and show the dialog again.
                            UserInfoActivity.super.finish();
                        }
                    })
                    .build().show();
        } else {
            super.finish();
        }
    }

    /**
     * Entry point: openType should be OPEN_UPDATE or OPEN_REGISTER, and init reads it under
     * OPEN_KEY.
     */
    public static void start(Context context, int openType) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra(OPEN_KEY, openType);
        context.startActivity(intent);
    }
}
