/*
 * Shows a centred, cancelable prompt with a create button and a quit control, asking for the full
 * screen width. BaseDialog builds it through getLayoutId, initWindow and initViews. Both controls
 * use HomeVipClickListener, told apart by the index passed with the dialog: 0 for create and 1 for
 * quit.
 */
package com.zenmevex.ainovelwexpert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.base.BaseDialog;

import callbacks.HomeVipClickListener;

public final class HomeVipDialog2 extends BaseDialog {
    public static final int stable = 0;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_home_vip2;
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
        TextView btnCreate = (TextView) this.findViewById(R.id.btn_create);
        // The quit control is a FrameLayout, so this cast must match the view type in the layout
        // or it throws ClassCastException.
        FrameLayout btnQuit = (FrameLayout) this.findViewById(R.id.btn_quit);
        btnCreate.setOnClickListener(new HomeVipClickListener(this, 0));
        btnQuit.setOnClickListener(new HomeVipClickListener(this, 1));
    }

    public HomeVipDialog2(Context context) {
        super(context);
    }
}
