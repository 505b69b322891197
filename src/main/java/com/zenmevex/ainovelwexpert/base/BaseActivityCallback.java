/*
 * Adapts the held activity's loading indicator to a Kotlin Function1, so a kind-tagged instance
 * can be passed wherever a one-argument callback is expected.
 */
package com.zenmevex.ainovelwexpert.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseActivityCallback implements Function1<Object, Object> {
    public final int kind;
    public final BaseViewModelActivity activity;

    public BaseActivityCallback(BaseViewModelActivity baseViewModelActivity, int kind) {
        this.kind = kind;
        this.activity = baseViewModelActivity;
    }

    @Override
    public final Object invoke(Object object) {
        // The activity is used through its BaseActivity type, where showLoading and dismissLoading
        // are reachable.
        BaseActivity baseActivity = this.activity;
        Unit unitValue = Unit.INSTANCE;
        // Kind 0 shows loading, and any other kind dismisses it. The argument is ignored and Unit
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
