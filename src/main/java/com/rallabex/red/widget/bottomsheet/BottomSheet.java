/*
 * BottomSheetDialog that can only be created through its Builder. The Builder stores a context and
 * a content view, and each build() creates a new sheet with that view.
 */
package com.rallabex.red.widget.bottomsheet;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * 从底部弹出的选择框
 */
public class BottomSheet extends BottomSheetDialog {

    /**
     * Private, so the Builder is the only way to create one.
     */
    private BottomSheet(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder contentView(View view) {
            contentView = view;
            return this;
        }

        public BottomSheet build() {
            // A new dialog is created on each build, so one Builder can produce several sheets
            // sharing the same content view.
            BottomSheet sheet = new BottomSheet(context);
            sheet.setContentView(contentView);
            return sheet;
        }
    }
}
