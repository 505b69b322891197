/*
 * Shows a centred, cancelable dialog with a single content field. BaseDialog builds it through
 * getLayoutId, initWindow and initViews. Cancel just dismisses. Confirm passes the content view
 * and the dialog to a DispatchingClickListener whose first argument is the fixed value 19.
 */
package com.zenmevex.ainovelwexpert.dialog;

import app.click.DispatchingClickListener;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.base.BaseDialog;

import app.dialog.callbacks.TextSubmitCallback;

public final class AddCommonCustomDialog2 extends BaseDialog {
    public static final int stable = 0;

    /**
     * Public TextSubmitCallback slot for code holding the dialog; the dialog's own methods leave
     * it untouched.
     */
    public TextSubmitCallback callback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_add_common_custom2;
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
        // Unlike AddCommonCustomDialog, only the content field is looked up, so there is no title
        // to pass on.
        TextView edContent = (TextView) this.findViewById(R.id.ed_custom_content);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(new DispatchingClickListener(
                19, edContent, this));
    }

    public AddCommonCustomDialog2(Context context) {
        super(context);
    }
}
