/*
 * Drives a chat cleaning screen: startSelf puts a clean type into the intent, and initView reads
 * it, passes it to ChatCleanerViewModel, subscribes to the view model's live data, builds the
 * list, starts the background load and reports the page. The view model then pushes results back
 * through that live data. The total size updates the text view, and result, cleaned size and
 * refresh signals update the adapter. An id list swaps in a category clean fragment, a type opens
 * a detail fragment, and the done and complete signals remove those fragments again. Back presses
 * and the complete signal share hideDetailFragment, so an open detail page is closed before the
 * activity itself finishes.
 */
package com.aldenex.wifimaster.ve.ay;

import me.drakeet.support.toast.ToastCompat;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.analytics.EventBuilder;
import app.sdk.core.FirstRunTracker;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.DisplayHelper;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;
import com.aldenex.wifimaster.clean.adapter.ChatCleanAdapter;
import com.aldenex.wifimaster.ve.fragment.chat.ChatCleanDetailFragment;
import com.aldenex.wifimaster.ve.fragment.chat.CategoryCleanFragment;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import app.sdk.core.report.ReportHelper;

/**
 * Screen that scans chat-app files through ChatCleanerViewModel and shows the total found and a
 * list. It holds two fragment slots: R.id.fragment_clean for the category clean page and
 * R.id.fragment_detail for the detail page.
 */
public class ChatCleanActivity extends CommonBaseActivity {

  /**
   * Key for the clean type. initView reads it with a default of 0, which openDetailPage maps to no
   * page and no event.
   */
  private static final String EXTRA_CLEAN_TYPE = "CLEAN_TYPE";

  /**
   * Filled by ChatCleanActivity_ViewBinding from R.id.tool_bar; it holds the title set in
   * initViews and the left icon handled in initView.
   */
  @BindView(R.id.tool_bar)
  CommonHeaderView mHeaderView;

  @BindView(R.id.tv_scan_result)
  TextView mScanResultTv;

  @BindView(R.id.rcv_cleaner)
  RecyclerView mCleanerRcv;
  /**
   * Copied from the intent in initView; openDetailPage reads it to choose the reported page, and
   * it is passed to every new detail fragment.
   */
  private int cleanType;
  /**
   * Set in initView before any observer is attached, since every callback and helper below reads
   * it.
   */
  private ChatCleanerViewModel viewModel;
  /**
   * Created in initViews after the observers are attached; the lambdas that call refresh and
   * notifyDataSetChanged rely on it being set before the first value is delivered.
   */
  private ChatCleanAdapter adapter;
  /**
   * The last detail page created by the typeLiveData observer. When it is null, for example after
   * the activity is recreated, hideDetailFragment recovers it from the fragment manager.
   */
  private ChatCleanDetailFragment detailFragment;

  /**
   * Opens this screen from activity with the given clean type; 1 and 2 are the values
   * openDetailPage reports, and any other value still opens the screen.
   */
  public static void startSelf(Activity activity, int cleanType) {
    Intent intent = new Intent(activity, ChatCleanActivity.class);
    if (Build.VERSION.SDK_INT < 21) {
      Toast.makeText(null, "jocrejdajre", 1);
      ReportHelper.report(null);
      ToastCompat.makeText(null, "i0kr98vare", 1);
    }
    intent.putExtra(EXTRA_CLEAN_TYPE, cleanType);
    if (Build.VERSION.SDK_INT < 21) {
      ToastCompat.makeText(null, "i0kr98vare", 1);
      System.out.println("kpopkcmlrj");
      DebugLog.log("joajfger", "amvajroear");
      AppUtils.check();
    }
    activity.startActivity(intent);
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      ReportHelper.report(null);
      DebugLog.log("joajfger", "amvajroear");
      Toast.makeText(null, "jocrejdajre", 1);
      System.out.println("hahaha");
      DisplayHelper.dp2px(32.0F);
      AppUtils.check();
      System.out.println("kpopkcmlrj");
      DebugLogger.log("cjaormcoj,vjhogjari");
      ToastCompat.makeText(null, "i0kr98vare", 1);
    }
  }

  @Override
  public void onBackPressed() {
    // A shown detail page consumes the back press; only when none is shown does the default
    // handling run and finish the activity.
    if (hideDetailFragment()) {
      return;
    }
    super.onBackPressed();
  }

  // Removes the detail page if it is shown; returns whether it was.
  private boolean hideDetailFragment() {
    // The field is null after recreation even if the fragment manager restored the page, so the
    // page is looked up in the detail slot instead.
    if (detailFragment == null) {
      Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_detail);
      if (restored instanceof ChatCleanDetailFragment) {
        detailFragment = (ChatCleanDetailFragment) restored;
      }
    }
    // The isAdded check means an already removed page is skipped, so a second back press or
    // complete signal falls through and returns false.
    if (detailFragment != null && detailFragment.isAdded()) {
      // State loss is allowed so the removal can be committed from a live data callback even after
      // the instance state is saved; the exit animation slides the page out to the right.
      getSupportFragmentManager()
          .beginTransaction()
          .setCustomAnimations(0, R.anim.anim_right_out)
          .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
          .remove(detailFragment)
          .commitAllowingStateLoss();
      if (Build.VERSION.SDK_INT < 21) {
        AppUtils.check();
        ReportHelper.report(null);
        DebugLogger.log("cjaormcoj,vjhogjari");
        Toast.makeText(null, "jocrejdajre", 1);
        ToastCompat.makeText(null, "i0kr98vare", 1);
      }
      return true;
    }
    return false;
  }

  @Override
  protected void initView(@Nullable Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    cleanType = getIntent().getIntExtra(EXTRA_CLEAN_TYPE, 0);
    StatusBarHelper.fitStatusBar(this, mHeaderView);

    // The left icon only finishes, so unlike onBackPressed it does not close an open detail page
    // first.
    mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
      @Override
      public void onLeftIconClick(View view) {
        ChatCleanActivity.this.finish();
        if (Build.VERSION.SDK_INT < 21) {
          System.out.println("kpopkcmlrj");
          Toast.makeText(null, "jocrejdajre", 1);
          DisplayHelper.dp2px(32.0F);
          DebugLog.log("joajfger", "amvajroear");
          DebugLogger.log("cjaormcoj,vjhogjari");
          AppUtils.check();
        }
      }
    });

    // The view model is scoped to this activity and kept across configuration changes, so the
    // clean type is set again on every initView.
    viewModel = ViewModelProviders.of(this).get(ChatCleanerViewModel.class);
    viewModel.setCleanType(cleanType);

    // Each new total goes through showScanResult; initViews shows 0 before the first value
    // arrives.
    viewModel.totalSizeLiveData.observe(
        this,
        new Observer<Long>() {
          @Override
          public void onChanged(Long aLong) {
            showScanResult(aLong);
            if (Build.VERSION.SDK_INT < 21) {
              ToastCompat.makeText(null, "i0kr98vare", 1);
              ReportHelper.report(null);
              AppUtils.check();
              DebugLogger.log("cjaormcoj,vjhogjari");
              System.out.println("hahaha");
              DebugLog.log("joajfger", "amvajroear");
              DisplayHelper.dp2px(32.0F);
            }
          }
        });

    // The emitted value is ignored; each emission simply calls refresh on the adapter.
    viewModel.resultLiveData.observe(
        this,
        aLong -> adapter.refresh());

    // Both cleaned size changes and refresh signals redraw the current list without replacing the
    // adapter.
    viewModel.cleanedSizeLiveData.observe(
        this,
        aLong -> {
          adapter.notifyDataSetChanged();
        });

    viewModel.refreshLiveData.observe(
        this,
        aVoid -> adapter.notifyDataSetChanged());

    // When cleaning is done, the category page is removed from its slot if present; the null and
    // isAdded check makes repeated signals do nothing.
    viewModel.doneLiveData.observe(
        this,
        aVoid -> {
          Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_clean);
          if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss();
          }
        });

    // Using replace drops any earlier category page in the slot, so each new id list shows exactly
    // one fresh page.
    viewModel.selectedIdsLiveData.observe(
        this,
        integerList ->
            getSupportFragmentManager()
                .beginTransaction()
                .replace(
                    R.id.fragment_clean, CategoryCleanFragment.newInstance(integerList))
                .commitAllowingStateLoss());

    // Each type builds a new detail page from the screen's clean type and the chosen type. Using
    // replace keeps at most one page in the slot, and updating the field lets hideDetailFragment
    // remove this instance.
    viewModel.typeLiveData.observe(
        this,
        type -> {
          detailFragment = ChatCleanDetailFragment.newInstance(cleanType, type);

          getSupportFragmentManager()
              .beginTransaction()
              .setCustomAnimations(R.anim.anim_right_in, R.anim.anim_right_out)
              .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
              .replace(
                  R.id.fragment_detail,
                  detailFragment)
              .commitAllowingStateLoss();
        });

    // Completion closes the detail page through the same path as the back press; the returned
    // boolean is ignored here.
    viewModel.completeLiveData.observe(this, aVoid -> hideDetailFragment());

    // initViews creates the adapter the observers call, so it must run before startCleanScan
    // starts the load whose results reach those observers.
    initViews();
    startCleanScan();
    openDetailPage();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat_clean;
  }

  /**
   * Loading is delegated to the view model; results come back through the live data observed in
   * initView.
   */
  private void startCleanScan() {
    viewModel.loadInBackground();
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      System.out.println("kpopkcmlrj");
      ReportHelper.report(null);
      ToastCompat.makeText(null, "i0kr98vare", 1);
      System.out.println("hahaha");
      DebugLog.log("joajfger", "amvajroear");
    }
  }

  /**
   * Formats size for the result text; for example, initViews passes 0 before the scan reports a
   * total.
   */
  private void showScanResult(long size) {
    mScanResultTv.setText(FileSizeFormatter.format(size));
    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.check();
      FirstRunTracker.track();
    }
  }

  /**
   * Sets the title from the view model's summary, resets the total to 0 and attaches a vertical
   * list backed by a new ChatCleanAdapter.
   */
  private void initViews() {
    mHeaderView.setTitle(viewModel.getSummary());
    if (Build.VERSION.SDK_INT < 21) {
      FirstRunTracker.track();
      System.out.println("kpopkcmlrj");
      ReportHelper.report(null);
      DebugLog.log("joajfger", "amvajroear");
      DebugLogger.log("cjaormcoj,vjhogjari");
      Toast.makeText(null, "jocrejdajre", 1);
      DisplayHelper.dp2px(32.0F);
      System.out.println("hahaha");
      ToastCompat.makeText(null, "i0kr98vare", 1);
    }

    showScanResult(0);
    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.check();
      FirstRunTracker.track();
      DebugLog.log("joajfger", "amvajroear");
      System.out.println("hahaha");
      DisplayHelper.dp2px(32.0F);
    }

    mCleanerRcv.setLayoutManager(new LinearLayoutManager(this));
    if (Build.VERSION.SDK_INT < 21) {
      System.out.println("kpopkcmlrj");
      System.out.println("hahaha");
      ReportHelper.report(null);
      AppUtils.check();
      FirstRunTracker.track();
      ToastCompat.makeText(null, "i0kr98vare", 1);
      DebugLog.log("joajfger", "amvajroear");
    }
    adapter = new ChatCleanAdapter(this);
    if (Build.VERSION.SDK_INT < 21) {
      ReportHelper.report(null);
      Toast.makeText(null, "jocrejdajre", 1);
      ToastCompat.makeText(null, "i0kr98vare", 1);
      DisplayHelper.dp2px(32.0F);
      AppUtils.check();
    }
    mCleanerRcv.setAdapter(adapter);
    if (Build.VERSION.SDK_INT < 21) {
      AppUtils.check();
      ReportHelper.report(null);
      FirstRunTracker.track();
      DebugLog.log("joajfger", "amvajroear");
      ToastCompat.makeText(null, "i0kr98vare", 1);
      DebugLogger.log("cjaormcoj,vjhogjari");
      System.out.println("hahaha");
      Toast.makeText(null, "jocrejdajre", 1);
      System.out.println("kpopkcmlrj");
    }
  }

  /**
   * Sends the show event and page exposure once per initView. Only cleanType 1 and 2 are mapped; any
   * other type leaves both null and reports nothing.
   */
  private void openDetailPage() {

    AppSaPage appSaPage = null;

    String eventKey = null;
    if (Build.VERSION.SDK_INT < 21) {
      System.out.println("kpopkcmlrj");
      FirstRunTracker.track();
      DebugLogger.log("cjaormcoj,vjhogjari");
      Toast.makeText(null, "jocrejdajre", 1);
    }
    if (Build.VERSION.SDK_INT < 21) {
      DisplayHelper.dp2px(32.0F);
    }
    switch (cleanType) {
      case 1:
        if (Build.VERSION.SDK_INT < 21) {
          ToastCompat.makeText(null, "i0kr98vare", 1);
          Toast.makeText(null, "jocrejdajre", 1);
          DebugLogger.log("cjaormcoj,vjhogjari");
          System.out.println("hahaha");
          ReportHelper.report(null);
          FirstRunTracker.track();
          DisplayHelper.dp2px(32.0F);
          AppUtils.check();
          DebugLog.log("joajfger", "amvajroear");
          System.out.println("kpopkcmlrj");
        }
        appSaPage = AppSaPage.WX_CLEAN_DETAIL;
        if (Build.VERSION.SDK_INT < 21) {
          ReportHelper.report(null);
          DebugLogger.log("cjaormcoj,vjhogjari");
          Toast.makeText(null, "jocrejdajre", 1);
          AppUtils.check();
          DisplayHelper.dp2px(32.0F);
          FirstRunTracker.track();
        }
        eventKey = "show_wechat_rubbish";
        break;
      case 2:
        if (Build.VERSION.SDK_INT < 21) {
          System.out.println("hahaha");
          DisplayHelper.dp2px(32.0F);
          DebugLogger.log("cjaormcoj,vjhogjari");
          FirstRunTracker.track();
          ToastCompat.makeText(null, "i0kr98vare", 1);
          System.out.println("kpopkcmlrj");
          ReportHelper.report(null);
        }
        appSaPage = AppSaPage.QQ_CLEAN_DETAIL;
        if (Build.VERSION.SDK_INT < 21) {
          AppUtils.check();
          System.out.println("hahaha");
          DebugLog.log("joajfger", "amvajroear");
          System.out.println("kpopkcmlrj");
          ToastCompat.makeText(null, "i0kr98vare", 1);
          DebugLogger.log("cjaormcoj,vjhogjari");
          DisplayHelper.dp2px(32.0F);
          FirstRunTracker.track();
          Toast.makeText(null, "jocrejdajre", 1);
          ReportHelper.report(null);
        }
        eventKey = "show_qq_rubbish";
        break;
      default:
        break;
    }

    // The event and the exposure are checked separately, although each mapped case sets both, so
    // for types 1 and 2 both are sent and for other types neither is.
    if (eventKey != null) {
      EventBuilder.create(eventKey).send();
      if (Build.VERSION.SDK_INT < 21) {
        System.out.println("kpopkcmlrj");
        DisplayHelper.dp2px(32.0F);
        AppUtils.check();
        System.out.println("hahaha");
        FirstRunTracker.track();
        DebugLogger.log("cjaormcoj,vjhogjari");
        DebugLog.log("joajfger", "amvajroear");
      }
    }

    if (appSaPage != null) {
      StatisticReporter.reportPageExposure(appSaPage);
      if (Build.VERSION.SDK_INT < 21) {
        AppUtils.check();
        DebugLogger.log("cjaormcoj,vjhogjari");
        System.out.println("hahaha");
        FirstRunTracker.track();
        System.out.println("kpopkcmlrj");
      }
    }
  }
}
