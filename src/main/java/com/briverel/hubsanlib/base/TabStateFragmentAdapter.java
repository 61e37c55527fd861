/*
 * Keeps the given list by reference and reads it on every call, so its size and order define the
 * pages; createFragment returns the stored instance rather than a new one, and a position at or
 * past the list size throws IndexOutOfBoundsException.
 */
package com.briverel.hubsanlib.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的 Fragment 适配器，页面来自给定列表
 */
public class TabStateFragmentAdapter extends FragmentStateAdapter {
    private final List<? extends Fragment> fragments;

    public TabStateFragmentAdapter(@NonNull FragmentManager fragmentManager, List<? extends Fragment> fragments,
                                   @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
