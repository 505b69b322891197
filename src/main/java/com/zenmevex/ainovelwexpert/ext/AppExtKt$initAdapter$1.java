/*
 * Adapts a given list of fragments for a ViewPager2: position n shows fragments.get(n), and the
 * page count is the list size.
 */
package com.zenmevex.ainovelwexpert.ext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class AppExtKt$initAdapter$1 extends FragmentStateAdapter {
    /**
     * The pages, in the order the pager shows them.
     */
    private final List<Fragment> fragments;

    @Override
    public Fragment createFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public AppExtKt$initAdapter$1(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        // The list is stored, not copied, so later changes by the caller reach getItemCount and
        // createFragment.
        this.fragments = fragments;
    }
}
