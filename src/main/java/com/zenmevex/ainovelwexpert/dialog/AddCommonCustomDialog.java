/*
 * Shows a centred, cancelable dialog with a title field and a content field. BaseDialog builds it
 * through getLayoutId, initWindow and initViews. Cancel just dismisses. Confirm hands both fields
 * and the dialog itself to a ConfirmClickListener, which decides what happens to the entered text.
 */
package com.zenmevex.ainovelwexpert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.base.BaseDialog;

import callbacks.ConfirmClickListener;
import app.dialog.callbacks.CustomCategoryCallback;

/**
 * 输入弹窗
 */
public final class AddCommonCustomDialog extends BaseDialog {
    public static final int stable = 0;

    /**
     * Public slot so code holding the dialog can attach a CustomCategoryCallback; the dialog's own
     * methods leave it untouched.
     */
    public CustomCategoryCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_common_custom;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ScreenUtils.getScreenWidth();
        }
        this.setCancelable(true);
    }

    @Override
    public void initViews() {
        TextView tvCancel = (TextView) this.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) this.findViewById(R.id.tv_confirm);
        // The title and content views are cast to TextView, which also fits an EditText, since
        // EditText extends TextView.
        TextView edTitle = (TextView) this.findViewById(R.id.ed_custom_title);
        TextView edContent = (TextView) this.findViewById(R.id.ed_custom_content);
        tvCancel.setOnClickListener(v -> dismiss());
        // The views themselves are passed rather than their text, so the listener reads what was
        // typed at click time, not when the dialog opened.
        tvConfirm.setOnClickListener(new ConfirmClickListener(edTitle, edContent, this));
    }

    public AddCommonCustomDialog(Context context) {
        super(context);
    }
}
