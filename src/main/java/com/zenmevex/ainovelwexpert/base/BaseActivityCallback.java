package com.zenmevex.ainovelwexpert.base;

import c3.q_2;
import o3.c;

public final class BaseActivityCallback implements c {
    public final int kind;
    public final BaseViewModelActivity activity;

    public BaseActivityCallback(BaseViewModelActivity baseViewModelActivity, int kind) {
        this.kind = kind;
        this.activity = baseViewModelActivity;
    }

    @Override
    public final Object invoke(Object object) {
        BaseActivity baseActivity = this.activity;
        q_2 unitValue = q_2.a;
        // Kind 0 shows loading, and any other kind dismisses it. The argument is ignored and q_2.a
        // is returned.
        switch (this.kind) {
            default: {
                baseActivity.dismissLoading();
                return unitValue;
            }
            case 0: {
                baseActivity.showLoading();
                return unitValue;
            }
        }
    }
}
