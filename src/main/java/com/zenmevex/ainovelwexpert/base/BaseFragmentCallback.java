/*
 * Adapts the held fragment's loading indicator to a Kotlin Function1: kind 0 calls showLoading,
 * and every other kind calls dismissLoading.
 */
package com.zenmevex.ainovelwexpert.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BaseFragmentCallback implements Function1<Object, Object> {
    public final int kind;
    public final BaseViewModelFragment fragment;

    public BaseFragmentCallback(BaseViewModelFragment baseViewModelFragment, int kind) {
        this.kind = kind;
        this.fragment = baseViewModelFragment;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unitValue = Unit.INSTANCE;
        // The invoke argument is never read. Unit is returned in both branches, so Kotlin callers
        // see a Unit-returning lambda.
        switch (this.kind) {
            default: {
                this.fragment.dismissLoading();
                return unitValue;
            }
            case 0: {
                this.fragment.showLoading();
                return unitValue;
            }
        }
    }
}
