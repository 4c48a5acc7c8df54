/*
 * Shows internal storage usage as a header with a wave gauge, and lists deep-clean categories
 * through DeepCleanAdapter. Each resume asks for external storage write access. Once it is
 * granted, observeViewModel attaches to the activity-scoped FileScanViewModel, whose LiveData
 * drive list inserts, item refreshes, and the opening and closing of detail fragments in the
 * activity's fl_deep_clean_detail container. The storage header is recomputed on each resume and
 * whenever extraData changes; its wave animation is built once per view and cancelled with it.
 * Event bus messages reload folder or app data only after the view model is attached.
 */
package com.aldenex.wifimaster.ve.ay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.gelitenight.waveview.library.WaveView;
import com.lib.common.base.BaseFragment;
import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.FileSizeFormatter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.filescan.StorageScanner;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.DeepCleanAdapter;
import com.aldenex.wifimaster.ve.fragment.deepclean.ApkFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.DeepFuncView;
import com.aldenex.wifimaster.ve.fragment.deepclean.LargeFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.RepeatFileDetailFragment;
import com.aldenex.wifimaster.ve.fragment.deepclean.ResidueDetailFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventBuilder;

import org.greenrobot.eventbus.Subscribe;

public class DeepCleanFragment extends BaseFragment {
    /**
     * Created in onViewCreated, so lifecycle callbacks that can run before a view exists check it
     * for null first.
     */
    private DeepCleanAdapter adapter;

    /**
     * Stays null until storage permission is granted and observeViewModel runs; updateRubbish
     * drops events while it is null.
     */
    private FileScanViewModel viewModel;
    /**
     * Non-null while the wave animation of the current view exists; onDestroyView cancels it and
     * sets it back to null so that a new view animates again from empty.
     */
    private AnimatorSet animatorSet;
    /**
     * Set once the observers are attached. The permission callback fires on every resume, so this
     * keeps the observers and the refreshAll call from being repeated for this fragment instance.
     */
    private boolean observing;

    @BindView(R.id.tool_bar)
    View mHeaderView;
    @BindView(R.id.v_top_bg)
    View mTopBgView;
    @BindView(R.id.wave_view)
    WaveView mWaveView;
    @BindView(R.id.tv_mem_available)
    TextView mTvMemAvailable;
    @BindView(R.id.tv_mem_desc)
    TextView mTvMemDesc;
    @BindView(R.id.tv_mem_percent)
    TextView mTvMemPercent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.deep_func_view)
    DeepFuncView mDeepFuncView;
    @BindView(R.id.lottie_loading)
    LottieAnimationView mLottieLoading;

    /**
     * True until the end of the first onResume, so that first resume skips adapter.refresh; every
     * later resume refreshes the list.
     */
    private boolean firstLaunch = true;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deep_clean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view's, and unregistered in
        // onDestroy.
        EventBusHelper.register(this);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        adapter = new DeepCleanAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollCount = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mDeepFuncView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDeepFuncView.getY();
                mDeepFuncView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        StatisticReporter.reportPageExposure(AppSaPage.DEEP_CLEAN);
    }

    /**
     * Opens the detail screen for a category type on top of this one. Types 1, 3, 4 and 5 each map
     * to a fragment and an analytics event. Any other value, such as 2, leaves both null, so
     * nothing is shown or sent. For example, type 3 puts an ApkFileDetailFragment in
     * fl_deep_clean_detail and sends "show_deep_clean_useless_apk".
     */
    public void showDetail(final int funcType) {
        BaseFragment fragment = null;
        String eventType = null;
        switch (funcType) {
            case 1:
                fragment = new LargeFileDetailFragment();
                eventType = "show_deep_clean_huge_file";
                break;
            case 3:
                fragment = ApkFileDetailFragment.newInstance();
                eventType = "show_deep_clean_useless_apk";
                break;
            case 4:
                fragment = ResidueDetailFragment.newInstance();
                eventType = "show_deep_clean_trash_file";
                break;
            case 5:
                fragment = new RepeatFileDetailFragment();
                eventType = "show_deep_clean_repeat_file";
                break;
        }
        if (fragment != null) {
            // replace swaps out any detail fragment already in the container;
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                    .replace(R.id.fl_deep_clean_detail, fragment).commitAllowingStateLoss();
        }
        if (!TextUtils.isEmpty(eventType)) {
            EventBuilder.create(eventType).send();
        }
    }

    /**
     * Only the first call for a view builds the animation; after that animatorSet stays non-null
     * until the view is destroyed, so later calls jump straight to the new level.
     */
    private void animateWaterLevel(float ratio) {
        if (animatorSet != null) {
            mWaveView.setWaterLevelRatio(ratio);
            return;
        }

        List<Animator> animators = new ArrayList<>();
        ObjectAnimator waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f);
        // Loops forever, so the set must be cancelled when the view goes away.
        waveShiftAnim.setRepeatCount(ObjectAnimator.INFINITE);
        waveShiftAnim.setDuration(1000);
        waveShiftAnim.setInterpolator(new LinearInterpolator());
        animators.add(waveShiftAnim);

        // The level rises from empty to ratio over two seconds and slows as it nears the target,
        // while the shift animation keeps the wave moving.
        ObjectAnimator waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, ratio);
        waterLevelAnim.setDuration(2000);
        waterLevelAnim.setInterpolator(new DecelerateInterpolator());
        animators.add(waterLevelAnim);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        mWaveView.setShowWave(true);
        animatorSet.start();
    }

    /**
     * Attaches the LiveData observers with the fragment as lifecycle owner, so they stop when it
     * is destroyed, then starts a full reload.
     */
    private void observeViewModel() {
        if (observing) {
            return;
        }
        observing = true;
        viewModel = new ViewModelProvider(getActivity()).get(FileScanViewModel.class);

        viewModel.selectedPosition.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(final Integer position) {
                // Any value, negative included, hides the loading animation; a negative value adds
                // no row.
                mLottieLoading.cancelAnimation();
                mLottieLoading.setVisibility(View.GONE);
                if (position < 0) {
                    return;
                }
                adapter.notifyItemInserted(position);
                // A row inserted at the top would be out of view if the list had been scrolled, so
                // the list jumps back to the first row.
                if (position == 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            }
        });
        viewModel.pageIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer detailType) {
                showDetail(detailType);
            }
        });
        viewModel.operationType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                adapter.refreshItemByValue(position);
            }
        });

        viewModel.extraData.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Removes whichever detail fragment showDetail placed in the container, then
                // recomputes the storage header from current storage figures.
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Fragment detailFragment = fm.findFragmentById(R.id.fl_deep_clean_detail);
                if (detailFragment != null && detailFragment.isAdded()) {
                    fm.beginTransaction().remove(detailFragment).commitAllowingStateLoss();
                }
                updateMemoryView();
            }
        });

        // Starts the reload once every observer is attached; with the observing guard, this and
        // the analytics event happen once per fragment instance.
        viewModel.refreshAll();
        EventBuilder.create("show_deep_clean_detail").send();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad held by the adapter is resumed, paused and destroyed in step with the fragment.
        if (adapter != null && adapter.nativeAd != null) {
            adapter.nativeAd.resume();
        }
        // Does nothing on the first resume; see firstLaunch.
        refreshList();
        updateMemoryView();
        // The request runs on each resume. If it is denied, the screen leaves instead of scanning:
        // inside MainActivity for its first tab, in DeepCleanActivity by closing it.
        addDisposable(new RxPermissions(this)
                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            observeViewModel();
                        } else {
                            if (requireActivity() instanceof MainActivity) {
                                ((MainActivity) requireActivity()).selectFirstTab();
                            } else {
                                requireActivity().finish();
                            }
                        }
                    }
                }));
        // Cleared only after refreshList has run, so the first resume keeps its skip.
        firstLaunch = false;
    }

    private void refreshList() {
        // When called from onResume after super.onResume, isResumed is already true here.
        if (adapter == null || firstLaunch || !isResumed()) {
            return;
        }
        adapter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null && adapter.nativeAd != null) {
            adapter.nativeAd.destroy();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        EventBusHelper.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the endlessly repeating shift animation from driving the WaveView of a
        // view that is gone; setting the field to null lets the next view build a fresh set.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null && adapter.nativeAd != null) {
            adapter.nativeAd.pause();
        }
    }

    /**
     * Reads internal storage figures and writes the free space and used percentage. It then picks
     * one of three header styles by used ratio and moves the wave to that level.
     */
    private void updateMemoryView() {
        StorageScanner.SpaceInfo info = StorageScanner.getInternalStorageInfo();
        mTvMemAvailable.setText(getString(R.string.disk_mem_available,
                FileSizeFormatter.format(info.availableBytes)));
        float ratio = info.getUsedRatio();
        // Truncates rather than rounds: a ratio of 0.557 shows 55.
        int percent = (int) (ratio * 100);
        mTvMemPercent.setText(getString(R.string.disk_mem_percent, percent));
        // The bands are below 0.4, from 0.4 up to but not including 0.8, and 0.8 or more. For
        // example, 0.55 picks the m background and desc_2 with white text.
        if (ratio < 0.4f) {
            mTopBgView.setBackgroundResource(R.drawable.bg_deep_clean_head_s);
            mTvMemDesc.setText(R.string.disk_mem_desc_1);
            mTvMemPercent.setTextColor(Color.WHITE);
        } else if (ratio < 0.8f) {
            mTopBgView.setBackgroundResource(R.drawable.bg_deep_clean_head_m);
            mTvMemDesc.setText(R.string.disk_mem_desc_2);
            mTvMemPercent.setTextColor(Color.WHITE);
        } else {
            mTopBgView.setBackgroundResource(R.drawable.bg_deep_clean_head_b);
            mTvMemDesc.setText(R.string.disk_mem_desc_3);
            // Only the highest band replaces white with this fixed color value.
            mTvMemPercent.setTextColor(0xff6d0000);
        }
        // The first call per view animates from empty; later calls, such as on each resume, set
        // the level directly.
        animateWaterLevel(ratio);
    }

    @Subscribe
    public void updateRubbish(EventMessage event) {
        // Events that arrive before permission is granted and observeViewModel has run are
        // dropped, not queued.
        if (viewModel == null) {
            return;
        }
        // Code 256 reloads the folder list and 257 the app groups; any other code is ignored.
        if (event.getCode() == 256) {
            viewModel.loadFolderList();
        } else if (event.getCode() == 257) {
            viewModel.loadAppGroups();
        }
    }
}
