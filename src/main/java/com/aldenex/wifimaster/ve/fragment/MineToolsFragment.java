/*
 * Hosts a three-column grid of tool entries, a rotating permission icon, a settings button and one
 * native ad slot. initView binds the grid, decides whether to show the permission icon and starts
 * the ad request. A grid tap is routed by the entry's summaryRes to a launcher and an analytics
 * report. The nativeAd and permissionAnimator fields persist across lifecycle callbacks so that
 * onPause, onResume and onDestroy can pause, resume or release them, and the EventBus registration
 * made in onViewCreated is dropped in onDestroy.
 */
package com.aldenex.wifimaster.ve.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.BaseFragment;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.ScreenUtils;
import com.lib.common.utils.StatusBarHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.aldenex.wifimaster.clean.entry.EntryConfig;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.constant.AdScene;
import com.aldenex.wifimaster.ad.interstitial.SceneAdLoader;
import com.aldenex.wifimaster.module.event.AllPermissionAllowEvent;
import com.aldenex.wifimaster.function.free.SystemSettingsHelper;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.MineToolsAdapter;
import com.aldenex.wifimaster.ve.ay.AppsDeleteActivity;
import com.aldenex.wifimaster.ve.ay.CctvDetectActivity;
import com.aldenex.wifimaster.ve.ay.ChatCleanActivity;
import com.aldenex.wifimaster.ve.ay.NotificationManageActivity;
import com.aldenex.wifimaster.ve.ay.PermissionActivity;
import com.aldenex.wifimaster.ve.ay.SettingsActivity2;
import com.aldenex.wifimaster.ve.ay.ShortVideoCleanActivity;
import com.aldenex.wifimaster.ve.widget.ItemDividerDecoration;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import sdk.core.ad.AdError;
import sdk.core.ad.AdInfo;
import sdk.core.ad.AdLoader;
import sdk.core.ad.AdRequest;
import sdk.core.ad.nativead.NativeAd;
import app.analytics.EventBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineToolsFragment extends BaseFragment implements OnItemClickListener<EntryConfig> {

	@BindView(R.id.ad_layout)
	ViewGroup mAdLayout;
	@BindView(R.id.iv_permissions)
	ImageView mIvPermissions;
	@BindView(R.id.iv_setting)
	ImageView mIvSetting;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	private MineToolsAdapter toolsAdapter;
	/**
	 * Counts camera-detection launches from this fragment; it is only incremented when the
	 * fragment is alive and a launch was made.
	 */
	private int clickCount = 0;
	/**
	 * Set only when an ad arrives while the fragment is alive; stays null otherwise, which is why
	 * every lifecycle use checks it first.
	 */
	private NativeAd nativeAd;
	private ObjectAnimator permissionAnimator;

	private void openCctvDetect() {
		if (isAlive()) {
			// Only the first launch from this page is flagged as such
			CctvDetectActivity.start(requireActivity(), clickCount == 0);
			clickCount++;
		}
	}

	private void openAppsDelete() {
		requireActivity().startActivity(new Intent(requireActivity(), AppsDeleteActivity.class));
		EventBuilder.create("click_main_software_manage").send();
	}

	private void openNotificationManage() {
		if (isAlive()) {
			startActivity(new Intent(requireContext(), NotificationManageActivity.class));
		}
	}

	@OnClick({R.id.iv_setting})
	public void gotoSettings() {
		SettingsActivity2.startSelf(getActivity());
	}

	@OnClick(R.id.iv_permissions)
	public void gotoPermissions() {
		PermissionActivity.startSelf(getActivity());
		EventBuilder.create("click_main_permission_guide").send();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine_tools;
	}

	@Override
	public void initView(View view) {
		// Visibility must be settled before shakePermissionIcon runs, since that method only
		// animates a visible icon.
		mIvPermissions.setVisibility(SystemSettingsHelper.isUnsupported(getContext())
				? View.VISIBLE : View.INVISIBLE);
		shakePermissionIcon();

		mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
		int headerHeight = ScreenUtils.dpToPx(133f);
		// Each cell is a third of the width left after 24dp of padding; for a 1080px screen where
		// dpToPx(24) is 72, this is (1080 - 72) / 3 = 336px.
		int itemWidth = (ScreenUtils.screenWidth - ScreenUtils.dpToPx(24)) / 3;
		int colorDivider = 0x33DEDEDE;
		mRecyclerView.addItemDecoration(new ItemDividerDecoration(
				headerHeight,
				itemWidth, colorDivider));

		toolsAdapter = new MineToolsAdapter(getActivity());
		toolsAdapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(toolsAdapter);

		initNativeAd();
	}

	private void initNativeAd() {
		String fromPage = AppSaPage.MINE_TAB.getPageTitle();
		// Ad width in dp: screen width minus 16dp margins on each side
		AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.setSceneId(AdScene.NATIVE_INTERNAL.getAdSceneId())
				.setSceneDesc(AdScene.NATIVE_INTERNAL.getAdSceneDesc())
				.setAdSize(ScreenUtils.pxToDpRounded(ScreenUtils.screenWidth
						- ScreenUtils.dpToPx(32)), 0)
				.setTemplateType(7)
				.setOpenType("主动打开")
				.setPageTitle(fromPage)
				.build();
		AdLoader.getInstance().load(getActivity(),
				adRequest, new SceneAdLoader(AdScene.NATIVE_INTERNAL, "主动打开", fromPage) {
					@Override
					public void onAdLoaded(NativeAd nativeAd, AdInfo adInfo, boolean isCache) {
						// A late load after the fragment has died is released at once rather than
						// kept, because nothing would later destroy it.
						if (!MineToolsFragment.this.isAlive()) {
							nativeAd.destroy();
							return;
						}
						// Keeping the reference lets onPause, onResume and onDestroy drive this
						// ad; show() leads to onAdViewReady, which places the view.
						MineToolsFragment.this.nativeAd = nativeAd;
						MineToolsFragment.this.nativeAd.show(MineToolsFragment.this.getActivity());
					}

					@Override
					public void onAdClosed(View nativeView) {
					}

					@Override
					public void onAdViewReady(View nativeView) {
						super.onAdViewReady(nativeView);

						// The bound layout may be gone if the view was torn down before the ad
						// view arrived; removeAllViews ensures the slot holds a single ad view.
						if (mAdLayout != null) {
							mAdLayout.removeAllViews();
							mAdLayout.addView(nativeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						}
					}

					@Override
					public void onAdFailed(AdError error) {
					}
				});
	}

	// Wiggles the permission icon endlessly while it is shown
	private void shakePermissionIcon() {
		if (mIvPermissions.getVisibility() == View.VISIBLE) {
			// Cancelling an earlier animator keeps repeated calls from stacking two infinite
			// rotations on the same view.
			if (permissionAnimator != null) {
				permissionAnimator.cancel();
			}
			// Eight keyframes over 1200ms give seven steps of about 171ms each; the last step goes
			// from 0 to 0, so the icon rests briefly before the cycle repeats.
			ObjectAnimator animator = ObjectAnimator.ofFloat(mIvPermissions, "rotation",
					0f, 15f, -15f, 15f, -15f, 15f, 0, 0);
			animator.setDuration(1200);
			animator.setInterpolator(new AccelerateDecelerateInterpolator());
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.start();
			permissionAnimator = animator;
		}
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAllPermissionAllow(AllPermissionAllowEvent type) {
		// Re-evaluates the same check as initView when all permissions are reported allowed; only
		// visibility changes here, the animator is left as it is.
		mIvPermissions.setVisibility(SystemSettingsHelper.isUnsupported(getContext())
				? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onViewCreated so no further events reach this fragment
		// once it is destroyed.
		EventBusHelper.unregister(this);
		// An INFINITE animator would otherwise keep running and holding the icon view after
		// destruction.
		if (permissionAnimator != null) {
			permissionAnimator.cancel();
			permissionAnimator = null;
		}
		if (nativeAd != null) {
			nativeAd.destroy();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (nativeAd != null) {
			nativeAd.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (nativeAd != null) {
			nativeAd.resume();
		}
		// Reported on every resume, so returning from a launched tool counts as a new exposure.
		StatisticReporter.reportPageExposure(AppSaPage.MINE_TAB);
	}

	@Override
	protected void onViewCreated(View self) {
		super.onViewCreated(self);
		EventBusHelper.register(this);
		StatusBarHelper.fitStatusBar(getActivity(), mIvSetting);
	}

	@Override
	public void onItemClicked(int position, EntryConfig config) {
		// Entries are matched by their summary string resource; an entry whose summaryRes has no
		// case here is ignored silently.
		switch (config.summaryRes) {
			case R.string.main_app_title:
				openAppsDelete();
				StatisticReporter.reportElementClick(AppSaPage.MINE_TAB,
						"点击软件管理");
				break;
			case R.string.mine_notification_clean_title:
				openNotificationManage();
				StatisticReporter.reportElementClick(AppSaPage.MINE_TAB,
						"点击通知栏清理");
				break;
			case R.string.main_wx_cleaner_title:
				// Type 1 is passed for the main_wx_cleaner_title entry and 2 for
				// main_qq_cleaner_title; ChatCleanActivity receives it unchanged.
				startChatClean(getActivity(), 1);
				StatisticReporter.reportElementClick(AppSaPage.MINE_TAB, "点击微信专清");
				break;
			case R.string.main_qq_cleaner_title:
				startChatClean(getActivity(), 2);
				StatisticReporter.reportElementClick(AppSaPage.MINE_TAB, "点击QQ专清");
				break;
			case R.string.main_video_cleaner_title:
				startShortVideoClean(getActivity());
				StatisticReporter.reportElementClick(AppSaPage.MINE_TAB, "点击短视频专清");
				break;
			case R.string.mine_cctv_title:
				openCctvDetect();
				StatisticReporter.reportElementClick(AppSaPage.MINE_TAB, "点击摄像头检测");
				break;
		}
	}

	/**
	 * Static so any FragmentActivity can use it; ChatCleanActivity opens only after storage write
	 * permission is granted, and a denial does nothing.
	 */
	public static void startChatClean(final FragmentActivity activity, final int type) {
		RxPermissions rxPermissions = new RxPermissions(activity);
		Disposable disposable = rxPermissions
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted) {
							ChatCleanActivity.startSelf(activity, type);
						}
					}
				});
		// Only a CommonBaseActivity takes ownership of the subscription; for any other activity
		// the disposable is not tracked.
		if (activity instanceof CommonBaseActivity) {
			((CommonBaseActivity) activity).addDisposable(disposable);
		}
	}

	/**
	 * Follows the same permission-then-launch path as startChatClean, with no type argument.
	 */
	public static void startShortVideoClean(final FragmentActivity activity) {
		RxPermissions rxPermissions = new RxPermissions(activity);
		Disposable disposable = rxPermissions
				.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
					@Override
					public void accept(Boolean granted) throws Exception {
						if (granted) {
							ShortVideoCleanActivity.startSelf(activity);
						}
					}
				});
		if (activity instanceof CommonBaseActivity) {
			((CommonBaseActivity) activity).addDisposable(disposable);
		}
	}
}
