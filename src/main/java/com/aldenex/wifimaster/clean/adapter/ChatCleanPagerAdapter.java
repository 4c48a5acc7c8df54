/*
 * Supplies the pages of a ViewPager2 for chat-clean detail groups. The page count comes from the
 * activity-wide CleanerViewModel. Each page is a ChatCleanDetailGroupFragment built from the
 * category type and group id given at construction, plus the per-page group id the view model
 * reports for that position.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailGroupFragment;

public class ChatCleanPagerAdapter extends FragmentStateAdapter {

    private CleanerViewModel viewModel;
    private int categoryType;
    private int groupId;

    public ChatCleanPagerAdapter(@NonNull Fragment fragment, int categoryType, int groupId) {
        super(fragment);
        this.categoryType = categoryType;
        this.groupId = groupId;
        // Scoped to the host activity, so this adapter reads the same CleanerViewModel instance as
        // the other fragments of that activity.
        viewModel = ViewModelProviders.of(fragment.requireActivity()).get(CleanerViewModel.class);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ChatCleanDetailGroupFragment fragment = ChatCleanDetailGroupFragment.newInstance(categoryType, groupId, viewModel.getGroupIdAt(position));
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return viewModel.getGroupCount();
    }
}
