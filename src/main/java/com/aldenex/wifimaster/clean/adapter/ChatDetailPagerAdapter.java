/*
 * Backs a ViewPager2 with one page per CleanCategory in the list it is given. Each page is a
 * ChatCleanDetailItemFragment built from the adapter-wide fragmentType and that category's code.
 * The list is held by reference, so the page count follows the caller's list, and changes to it
 * need the usual adapter notify calls before the pager sees them.
 */
package com.aldenex.wifimaster.clean.adapter;

import me.drakeet.support.toast.ToastCompat;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.chatclean.CleanCategory;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailItemFragment;
import com.aldenex.wifimaster.antirub.viewmodel.CleanerViewModel;

import java.util.List;

import app.sdk.core.report.ReportHelper;

public class ChatDetailPagerAdapter extends FragmentStateAdapter {
    private List<CleanCategory> items;
    private int fragmentType;
    private CleanerViewModel viewModel;

    public ChatDetailPagerAdapter(@NonNull Fragment fragment, int type, List<CleanCategory> items) {
        super(fragment);
        // Scoped to the host activity, so this is the same CleanerViewModel instance other
        // fragments of that activity get; requireActivity throws IllegalStateException if the
        // fragment is not yet attached.
        viewModel = ViewModelProviders.of(fragment.requireActivity()).get(CleanerViewModel.class);
        this.fragmentType = type;
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only the category's int code reaches the page fragment, not the CleanCategory object;
        // with two categories, position 1 builds a fragment from the second category's code.
        int code = items.get(position).getCode();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        ChatCleanDetailItemFragment fragment = ChatCleanDetailItemFragment.newInstance(fragmentType, code);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
