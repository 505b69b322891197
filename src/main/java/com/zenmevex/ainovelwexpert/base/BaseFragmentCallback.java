package com.zenmevex.ainovelwexpert.base;

import c3.q_2;
import o3.c;

public final class BaseFragmentCallback implements c {
    public final int kind;
    public final BaseViewModelFragment fragment;

    public BaseFragmentCallback(BaseViewModelFragment baseViewModelFragment, int kind) {
        this.kind = kind;
        this.fragment = baseViewModelFragment;
    }

    @Override
    public final Object invoke(Object object) {
        q_2 unitValue = q_2.a;
        // Kind 0 shows loading on the fragment, and any other kind dismisses it. The argument is
        // unused.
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
