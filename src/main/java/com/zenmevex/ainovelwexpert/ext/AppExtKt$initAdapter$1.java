package com.zenmevex.ainovelwexpert.ext;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class AppExtKt$initAdapter$1 extends FragmentStateAdapter {
    /**
     * throw null raises NullPointerException, so every call to these methods fails.
     */
    @Override
    public Fragment createFragment(int pos) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    protected AppExtKt$initAdapter$1() {
        super((Fragment) null);
    }
}
