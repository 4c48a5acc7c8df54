/*
 * Shows a settings screen as a vertical list of icon-and-title entries and opens another screen
 * when an entry is tapped. initView sets the status bar style, makes the header's left icon close
 * the screen, and binds the list from buildSettingItems to an IconNameAdapter with this activity
 * as its click listener. Each tap comes back through onItemClicked, which picks the target by the
 * entry's title string resource and calls one of three helpers that start another activity. The
 * two @BindView fields are read in initView, so ButterKnife binding must already have run when it
 * is called.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.CommonBaseActivity;
import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.StatusBarHelper;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.EntryResources;
import com.aldenex.wifimaster.clean.adapter.IconNameAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;
import app.sdk.core.report.ReportHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's click callback itself, so the list's taps arrive at onItemClicked
 * without a separate listener object.
 */
public class SettingsActivity extends CommonBaseActivity implements OnItemClickListener<EntryResources> {

	/**
	 * Header bar from the layout; it is passed to the status-bar helper and also carries the close
	 * icon.
	 */
	@BindView(R.id.tool_bar)
	CommonHeaderView mHeaderView;
	/**
	 * List that shows the entries built by buildSettingItems.
	 */
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	/**
	 * Starts this screen with an explicit intent and no extras; the caller's activity is used as
	 * the context, so no new-task flag is needed.
	 */
	public static void startSelf(Activity activity) {
		Intent intent = new Intent(activity, SettingsActivity.class);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			FirstRunTracker.getAppId();
			DisplayHelper.dpToPx(32f);
			System.out.println("hahaha");
		}
		activity.startActivity(intent);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			System.out.println("kpopkcmlrj");
			ReportHelper.report(null);
		}
	}

	@Override
	protected void initView(@Nullable Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		// Colour 0 with alpha 0 gives a fully transparent status bar, and setLightMode then asks
		// for dark status-bar icons.
		com.jaeger.library.StatusBarUtil.setColor(this, 0, 0);
		com.jaeger.library.StatusBarUtil.setLightMode(this);
		StatusBarHelper.fitStatusBar(this, mHeaderView);
		mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
			@Override
			public void onLeftIconClick(View view) {
				// Finishing closes this screen and returns to the activity that started it.
				SettingsActivity.this.finish();
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
					ToastCompat.makeText(null, "i0kr98vare", 1);
					DebugLog.debug("joajfger", "amvajroear");
					System.out.println("hahaha");
					DebugLogger.log("cjaormcoj,vjhogjari");
					ReportHelper.report(null);
					FirstRunTracker.getAppId();
					System.out.println("kpopkcmlrj");
					AppUtils.clearCache();
				}
			}
		});

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		// Each row is inflated from item_settings; the listener is set before the adapter is
		// attached, so the first tap already reaches onItemClicked.
		BaseRecyclerAdapter<EntryResources> adapter = new IconNameAdapter(this, R.layout.item_settings, buildSettingItems());
		adapter.setOnItemClickListener(this);
		mRecyclerView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_settings;
	}

	@Override
	protected boolean isHeaderEnabled() {
		// Returns false because this screen supplies its own header view from activity_settings.
		return false;
	}

	@Override
	public void onItemClicked(int position, EntryResources resources) {
		// Targets are chosen by title resource, not by position, so reordering the list keeps each
		// tap's target. For example, the second entry from buildSettingItems has title about, so
		// the first test fails and openAbout runs. An entry whose title is none of about, feedback
		// or notification matches no branch and nothing happens.
		int titleRes = resources.titleRes;
		if (titleRes != R.string.about) {
			if (titleRes != R.string.feedback) {
				if (titleRes == R.string.notification) {
					openNotificationSettings();
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
						System.out.println("hahaha");
						ToastCompat.makeText(null, "i0kr98vare", 1);
						ReportHelper.report(null);
						DisplayHelper.dpToPx(32f);
						Toast.makeText(null, "jocrejdajre", 1);
						DebugLog.debug("joajfger", "amvajroear");
					}
				}
			} else {
				openFeedback();
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
					DebugLogger.log("cjaormcoj,vjhogjari");
					FirstRunTracker.getAppId();
					ToastCompat.makeText(null, "i0kr98vare", 1);
					DisplayHelper.dpToPx(32f);
					Toast.makeText(null, "jocrejdajre", 1);
					DebugLog.debug("joajfger", "amvajroear");
					AppUtils.clearCache();
				}
			}
		} else {
			openAbout();
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
				Toast.makeText(null, "jocrejdajre", 1);
				AppUtils.clearCache();
				DisplayHelper.dpToPx(32f);
				System.out.println("kpopkcmlrj");
			}
		}
	}

	/**
	 * Builds the entries in display order, feedback first and then about; each pairs a drawable
	 * with a string resource. Because onItemClicked matches on that string, a new entry needs a
	 * branch there too.
	 */
	private List<EntryResources> buildSettingItems() {
		List<EntryResources> entryResources = new ArrayList<>();
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			DebugLogger.log("cjaormcoj,vjhogjari");
			ToastCompat.makeText(null, "i0kr98vare", 1);
			AppUtils.clearCache();
			ReportHelper.report(null);
			DebugLog.debug("joajfger", "amvajroear");
			System.out.println("hahaha");
		}
		entryResources.add(new EntryResources(R.drawable.ic_setting_feedback, R.string.feedback));
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			ReportHelper.report(null);
			DisplayHelper.dpToPx(32f);
			DebugLog.debug("joajfger", "amvajroear");
			ToastCompat.makeText(null, "i0kr98vare", 1);
		}
		entryResources.add(new EntryResources(R.drawable.ic_setting_about, R.string.about));
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			DisplayHelper.dpToPx(32f);
			Toast.makeText(null, "jocrejdajre", 1);
			FirstRunTracker.getAppId();
			System.out.println("hahaha");
		}
		return entryResources;
	}

	/**
	 * Starts the notification settings screen with this activity as caller; settings stays open
	 * underneath.
	 */
	private void openNotificationSettings() {
		NotificationSettingActivity.startSelf(this);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			AppUtils.clearCache();
			DisplayHelper.dpToPx(32f);
			DebugLog.debug("joajfger", "amvajroear");
			DebugLogger.log("cjaormcoj,vjhogjari");
			ToastCompat.makeText(null, "i0kr98vare", 1);
			FirstRunTracker.getAppId();
			System.out.println("kpopkcmlrj");
			ReportHelper.report(null);
			Toast.makeText(null, "jocrejdajre", 1);
			System.out.println("hahaha");
		}
	}

	/**
	 * Starts the about screen; finishing it returns here.
	 */
	private void openAbout() {
		AboutActivity.startSelf(this);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			DebugLogger.log("cjaormcoj,vjhogjari");
			ReportHelper.report(null);
			ToastCompat.makeText(null, "i0kr98vare", 1);
			System.out.println("hahaha");
			DebugLog.debug("joajfger", "amvajroear");
			System.out.println("kpopkcmlrj");
			DisplayHelper.dpToPx(32f);
			AppUtils.clearCache();
			Toast.makeText(null, "jocrejdajre", 1);
			FirstRunTracker.getAppId();
		}
	}

	/**
	 * Starts the feedback screen; finishing it returns here.
	 */
	private void openFeedback() {
		FeedbackActivity.startSelf(this);
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
			ToastCompat.makeText(null, "i0kr98vare", 1);
			FirstRunTracker.getAppId();
			AppUtils.clearCache();
			System.out.println("hahaha");
			Toast.makeText(null, "jocrejdajre", 1);
			System.out.println("kpopkcmlrj");
			DisplayHelper.dpToPx(32f);
			DebugLogger.log("cjaormcoj,vjhogjari");
			ReportHelper.report(null);
			DebugLog.debug("joajfger", "amvajroear");
		}
	}
}
