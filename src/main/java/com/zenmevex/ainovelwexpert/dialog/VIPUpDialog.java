/*
 * Shows a centred, cancelable upgrade prompt narrower than the screen by 46dp in total. BaseDialog
 * builds it through getLayoutId, initWindow and initViews. The upgrade button and the close image
 * both use VipUpClickListener, told apart by index 0 and 1.
 */
package com.zenmevex.ainovelwexpert.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.base.BaseDialog;

import callbacks.VipUpClickListener;

public final class VIPUpDialog extends BaseDialog {
    public static final int stable = 0;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_vip_up;
    }

    @Override
    public void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams wlp = window.getAttributes();
            // SizeUtils turns 46dp into pixels for the current density: at density 3 on a
            // 1080px-wide screen this gives 1080 - 138 = 942px.
            wlp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46f);
        }
        this.setCancelable(true);
    }

    @Override
    public void initViews() {
        TextView btnVipUp = (TextView) this.findViewById(R.id.btn_vip_up);
        ImageView btnQuit = (ImageView) this.findViewById(R.id.btn_quit);
        btnVipUp.setOnClickListener(new VipUpClickListener(this, 0));
        btnQuit.setOnClickListener(new VipUpClickListener(this, 1));
    }

    public VIPUpDialog(Context context) {
        super(context);
    }
}
