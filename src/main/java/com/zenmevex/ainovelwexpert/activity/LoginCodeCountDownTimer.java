/*
 * Runs a 60-second countdown on the tvGetcode label of the login code binding. Once per second it
 * rewrites the label and keeps it disabled. When the count ends it resets the text, re-enables the
 * label and clears the view model's timer reference.
 */
package com.zenmevex.ainovelwexpert.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.databinding.ActivityLoginCodeBinding;
import com.zenmevex.ainovelwexpert.viewModel.LoginActivityViewModel;

public final class LoginCodeCountDownTimer extends CountDownTimer {
    public final  LoginActivity activity;

    public LoginCodeCountDownTimer(LoginActivity loginActivity) {
        super(60000L, 1000L);
        this.activity = loginActivity;
    }

    @Override
    public void onFinish() {
        ActivityLoginCodeBinding activityLoginCodeBinding = (ActivityLoginCodeBinding) activity.getViewBinding();
        TextView tvCode = activityLoginCodeBinding.tvGetcode;
        tvCode.setText("获取验证码");
        tvCode.setEnabled(true);
        tvCode.setTextColor(activity.getColor(R.color.color59C07A));
        ((LoginActivityViewModel)activity.getViewModel()).countDownTimer.set(null);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = ((ActivityLoginCodeBinding)activity.getViewBinding()).tvGetcode;
        // Integer division truncates the remaining time, so 59500 ms left shows "59s".
        String string = (millisUntilFinished / 1000) + "s";
        textView.setText(string);
        textView.setTextColor(activity.getColor(R.color.colorAAADBE));
        textView.setEnabled(false);
    }
}
