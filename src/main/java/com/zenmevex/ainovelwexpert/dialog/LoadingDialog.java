/*
 * Shows a centred loading indicator over undimmed content. It needs no view setup and stays
 * cancelable, so the back key can close it.
 */
package com.zenmevex.ainovelwexpert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;


import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.base.BaseDialog;

/**
 * 加载中
 */
public final class LoadingDialog extends BaseDialog {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Zero removes the darkening Android otherwise draws behind a dialog.
            window.setDimAmount(0);
        }
        this.setCancelable(true);
    }

    @Override
    public void initViews() {
    }

    public LoadingDialog(Context context) {
        super(context);
    }
}
