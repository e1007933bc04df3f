/*
 * Opens a one-field form prefilled from the intent, and hands the text back with RESULT_OK only
 * when the title bar's menu is pressed. Views are looked up once, after the layout is set. The
 * title bar listener then reads the field at click time and checks it against the nullable flag.
 */
package com.rallabex.red.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.rallabex.red.R;
import com.rallabex.red.base.BaseActivity;
import com.rallabex.red.config.Constants;
import com.rallabex.red.utils.Utils;
import com.rallabex.red.widget.TitleLayout;

/**
 * A generic single-field editor. Title, starting text and hint come from extras, and the trimmed
 * entry goes back to the caller under Constants.RESULT_DATA.
 */
public class EditInfoActivity extends BaseActivity {

    public static final String EDIT_TITLE = "editTitle";
    public static final String EDIT_TEXT = "editText";
    public static final String EDIT_TEXT_HINT = "editTextHint";

    private TitleLayout title_layout;
    private EditText editText;

    /**
     * False by default, including when the extra is absent; in that case a blank entry is refused.
     */
    private boolean nullable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);

        //必须在setContentView之后拿到控件
        title_layout = findViewById(R.id.title_layout);
        editText = findViewById(R.id.edit_text);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(EDIT_TITLE);
            title_layout.setTitle(title);

            String text = intent.getStringExtra(EDIT_TEXT);
            editText.setText(text);
            // Puts the cursor after the starting text. The guard also avoids calling length() on a
            // null extra.
            if (!TextUtils.isEmpty(text)) {
                editText.setSelection(text.length());
            }

            String hint = intent.getStringExtra(EDIT_TEXT_HINT);
            if (!TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }

            // Read with the literal key "nullable", which has no constant above, so callers must
            // spell it exactly.
            nullable = intent.getBooleanExtra("nullable", false);
        }

        title_layout.setOnTitleClickListener(new TitleLayout.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
            }

            @Override
            public void onMenuClick() {
                // The text is trimmed before the check: "  ab " returns "ab", while "   " becomes
                // empty and is refused unless nullable is true.
                String resultText = editText.getText().toString().trim();
                if (!nullable && TextUtils.isEmpty(resultText)) {
                    Utils.toast("请输入内容");
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra(Constants.RESULT_DATA, resultText);

                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

}
