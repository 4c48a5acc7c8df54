/*
 * Feeds a ViewPager2 with one LargeFileDetailGroupFragment per sort option held by
 * SortOptionViewModel. getSortCount sets the page count, and getSortValue(position) is the value
 * handed to that page's fragment.
 */
package com.aldenex.wifimaster.clean.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.aldenex.wifimaster.antirub.viewmodel.SortOptionViewModel;
import com.aldenex.wifimaster.ve.fragment.deepclean.LargeFileDetailGroupFragment;

public class LargeFilePagerAdapter extends FragmentStateAdapter {
    private SortOptionViewModel viewModel;

    public LargeFilePagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
        // Activity scope means every fragment of the host activity shares these sort options.
        viewModel = new ViewModelProvider(fragment.requireActivity()).get(SortOptionViewModel.class);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return LargeFileDetailGroupFragment.newInstance(viewModel.getSortValue(position));
    }

    @Override
    public int getItemCount() {
        return viewModel.getSortCount();
    }
}
