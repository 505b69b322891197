/*
 * Shows a centred, cancelable agree-or-disagree prompt at its default width and exposes both
 * buttons as public fields. initViews looks the buttons up. It then gives each one found a
 * TouchListener holding the dialog and an index: 0 for agree and 1 for disagree.
 */
package com.zenmevex.ainovelwexpert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;


import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.base.BaseDialog;

import callbacks.TouchListener;

import app.util.SystemInfoHelper;

public final class LoginTipDialog extends BaseDialog {
    public TextView agreeButton;
    public TextView disagreeButton;

    /**
     * Public SystemInfoHelper slot for code holding the dialog; the dialog's own methods leave it
     * untouched.
     */
    public SystemInfoHelper listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_login_tip;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        this.setCancelable(true);
    }

    @Override
    public void initViews() {
        this.agreeButton = (TextView) this.findViewById(R.id.btn_agree);
        this.disagreeButton = (TextView) this.findViewById(R.id.btn_disagree);
        View view = agreeButton;
        // The null checks skip wiring a button whose id the layout lacks, instead of throwing a
        // NullPointerException.
        if (view != null) {
            ((TextView) view).setOnClickListener(new TouchListener(this, 0));
        }
        view = disagreeButton;
        if (view != null) {
            ((TextView) view).setOnClickListener(new TouchListener(this, 1));
        }
    }

    public LoginTipDialog(Context context) {
        super(context);
    }
}
