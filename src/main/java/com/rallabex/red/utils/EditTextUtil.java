/*
 * Static helpers for EditText fields. setClickAble shares one TextWatcher among all input fields,
 * and after every edit it sets the trailing button's selected state to whether all inputs hold
 * text. The watcher reads each field through getText, so a field holding only spaces counts as
 * empty.
 */
package com.rallabex.red.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class EditTextUtil {

    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * 最后一个参数为按钮，其余输入框都有内容时按钮显示为可点击状态
     */
    public static void setClickAble(final View... views) {
        // The last vararg is the button. Passing no views at all indexes -1 and throws
        // ArrayIndexOutOfBoundsException.
        final View button = views[views.length - 1];
        TextWatchImpl watcher = new TextWatchImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // For example, with (name, password, button): typing "a" in name while password
                // holds "  " gives true & true & false, so the button is not selected.
                boolean able = true;
                for (int i = 0; i < views.length - 1; i++) {
                    able &= !TextUtils.isEmpty(getText((EditText) views[i]));
                }
                // This only runs on a text change, so the button keeps its earlier state until the
                // first edit.
                button.setSelected(able);
            }
        };
        for (int i = 0; i < views.length - 1; i++) {
            ((EditText) views[i]).addTextChangedListener(watcher);
        }
    }

    /**
     * No-op TextWatcher, so callers override only the callback they need.
     */
    public static class TextWatchImpl implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
