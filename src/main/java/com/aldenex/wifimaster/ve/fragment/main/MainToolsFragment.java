/*
 * Shows the main screen's tool list as a non-scrolling RecyclerView backed by HomeToolAdapter. An
 * item click is dispatched on the entry's summaryRes to open the app manager, send a network
 * analytics event, start the chat cleaner after a storage permission grant, or request a pinned
 * widget. The fragment registers on the event bus in onCreate and unregisters in onDestroy. In
 * between, two main-thread subscribers push changes into the adapter: EventMessage codes switch
 * desk clean on or off or refresh the installed-app count, and TimedLabelRecord events supply a
 * cleaner size. The adapter is built only in onViewCreated, so events that arrive earlier are
 * dropped by the null checks.
 */
package com.aldenex.wifimaster.ve.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.events.EventMessage;
import com.lib.common.events.EventBusHelper;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.TipUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.clean.entry.EntryConfig;
import com.aldenex.wifimaster.data.TimedLabelRecord;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.HomeToolAdapter;
import com.aldenex.wifimaster.ve.ay.AppsDeleteActivity;
import com.aldenex.wifimaster.ve.ay.ChatCleanActivity;
import com.aldenex.wifimaster.widget.WidgetManager;

import io.reactivex.functions.Consumer;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import app.analytics.EventBuilder;

import me.drakeet.support.toast.ToastCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainToolsFragment extends BaseFragment {

    /**
     * Null until onViewCreated and never reset afterwards, so after the view is destroyed, bus
     * events still reach the previous adapter.
     */
    private HomeToolAdapter adapter;

    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;

    @BindView(R.id.card_view)
    FrameLayout mCardView;

    /**
     * Registration covers the whole fragment lifetime rather than the view lifetime, and it is
     * paired with the unregister in onDestroy.
     */
    @Override public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        EventBusHelper.register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tools;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(Build.VERSION.SDK_INT<21){
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            System.out.println("hahaha");
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.clearCache();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            DisplayHelper.dpToPx(32.0f);

        }
        // Without this call the bus would keep delivering events to this fragment after it is
        // destroyed.
        EventBusHelper.unregister(this);
        if(Build.VERSION.SDK_INT<21){
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            ReportHelper.report(null);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");

        }
    }


    /**
     * Events are delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEvent( EventMessage result ) {
        // Codes outside 260–262 fall through the switch and are ignored.
        switch (result.getCode()) {
            // Code 260 turns desk clean on in the adapter, and 261 turns it off.
            case 260:
                if(adapter != null){
                    adapter.setDeskCleanEnabled(true);
                    if(Build.VERSION.SDK_INT<21){
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.getAppId();
                        ReportHelper.report(null);
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0f);

                    }
                }
                break;
            case 261:
                if(adapter != null){
                    adapter.setDeskCleanEnabled(false);
                    if(Build.VERSION.SDK_INT<21){
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        AppUtils.clearCache();
                        DisplayHelper.dpToPx(32.0f);
                        FirstRunTracker.getAppId();
                        ReportHelper.report(null);

                    }
                }
                break;
            case 262:
               if(adapter != null){
                   // Lists the installed packages again, so the count reflects installs or
                   // removals since the view was built.
                   adapter.updateAppCount(FileOpener.getInstalledPackages(requireContext()).size());
                   if(Build.VERSION.SDK_INT<21){
                       FirstRunTracker.getAppId();
                       System.out.println("kpopkcmlrj");
                       DebugLogger.log("cjaormcoj,vjhogjari");
                       Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                       ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
                       DebugLog.log("joajfger", "amvajroear");
                       AppUtils.clearCache();
                       System.out.println("hahaha");
                       DisplayHelper.dpToPx(32.0f);
                       ReportHelper.report(null);

                   }
               }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(TimedLabelRecord label) {
        // Only records named key_main_entry_qq update the adapter. The constant-first equals
        // tolerates a null name. The record's size field is what the adapter receives.
        if(adapter != null && "key_main_entry_qq".equals(label.name)){
            // The adapter receives the record's size field as the chat cleaner entry's size.
            adapter.updateQqCleanerSize(label.size);
            if(Build.VERSION.SDK_INT<21){
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
                DisplayHelper.dpToPx(32.0f);
                System.out.println("hahaha");
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                AppUtils.clearCache();

            }
        }
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        if(Build.VERSION.SDK_INT<21){
            DisplayHelper.dpToPx(32.0f);
            AppUtils.clearCache();
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            ReportHelper.report(null);
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);

        }
        // The adapter must exist before the subscribers can update anything, because they skip
        // their work while it is null.
        adapter = new HomeToolAdapter(requireContext(), R.layout.item_main_tools);
        if(Build.VERSION.SDK_INT<21){
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);

        }

        // Vertical scrolling is disabled on the layout manager, so the list does not scroll within
        // its own bounds.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        if(Build.VERSION.SDK_INT<21){
            System.out.println("hahaha");

        }

        // Entries are told apart by their summaryRes string resource id, and an entry whose id
        // matches no case does nothing when clicked.
        adapter.setOnItemClickListener(new OnItemClickListener<EntryConfig>() {
            @Override
            public void onItemClicked(int position, EntryConfig data) {
                switch (data.summaryRes){

                    case R.string.main_app_title:
                        openAppManager();
                        if(Build.VERSION.SDK_INT<21){
                            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            FirstRunTracker.getAppId();
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
                            ReportHelper.report(null);
                            DisplayHelper.dpToPx(32.0f);
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");

                        }
                        break;
                    case R.string.main_network_title:
                        onNetworkImproveClick();
                        if(Build.VERSION.SDK_INT<21){
                            AppUtils.clearCache();
                            System.out.println("hahaha");
                            DebugLog.log("joajfger", "amvajroear");
                            FirstRunTracker.getAppId();
                            DisplayHelper.dpToPx(32.0f);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
                            ReportHelper.report(null);

                        }
                        break;
                    case R.string.main_qq_cleaner_title:
                        startQqCleaner();
                        if(Build.VERSION.SDK_INT<21){
                            FirstRunTracker.getAppId();

                        }
                        break;
                    case R.string.main_widget_title:
                        toggleWidget();
                        if(Build.VERSION.SDK_INT<21){
                            FirstRunTracker.getAppId();
                            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
                            System.out.println("kpopkcmlrj");
                            AppUtils.clearCache();
                            System.out.println("hahaha");
                            ReportHelper.report(null);
                            DisplayHelper.dpToPx(32.0f);
                            DebugLog.log("joajfger", "amvajroear");
                            DebugLogger.log("cjaormcoj,vjhogjari");

                        }
                        break;
                }
            }
        });

        // Sets the initial installed-app count, and event code 262 refreshes it later.
        adapter.updateAppCount(FileOpener.getInstalledPackages(requireContext()).size());
        if(Build.VERSION.SDK_INT<21){
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.clearCache();

        }
    }

    /**
     * Starts the activity first and then records the click, so the analytics event is sent even
     * though navigation is already under way.
     */
    private void openAppManager(){
        requireActivity().startActivity(new Intent(requireActivity(), AppsDeleteActivity.class));
        if(Build.VERSION.SDK_INT<21){
            DisplayHelper.dpToPx(32.0f);
        }
        EventBuilder.create("click_main_software_manage").send();
        if(Build.VERSION.SDK_INT<21){
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
        }
    }

    /**
     * This click only sends an analytics event; it does not navigate anywhere.
     */
    private void onNetworkImproveClick() {
        EventBuilder.create("click_main_network_improve").send();
        if(Build.VERSION.SDK_INT<21){
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.clearCache();
            FirstRunTracker.getAppId();
            DisplayHelper.dpToPx(32.0f);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");

        }
    }

    /**
     * When pinning is not supported, a toast is shown instead, and the click event is sent on both
     * paths.
     */
    private void toggleWidget() {
        if (WidgetManager.getInstance().canRequestPinWidget(requireContext())) {
            WidgetManager.getInstance().requestPinWidget(requireContext(), false);
            if(Build.VERSION.SDK_INT<21){
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");

            }
        } else {
            // Fallback toast for systems where canRequestPinWidget returned false.
            TipUtil.showToast("该系统版本不支持此功能");
            if(Build.VERSION.SDK_INT<21){
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
                FirstRunTracker.getAppId();
                Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
                System.out.println("kpopkcmlrj");
                AppUtils.clearCache();

            }
        }
        EventBuilder.create("click_main_widget").send();
        if(Build.VERSION.SDK_INT<21){
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dpToPx(32.0f);
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            FirstRunTracker.getAppId();
        }
    }

    /**
     * The storage permission is requested through RxPermissions, and the subscription goes to
     * addDisposable. The chat cleaner activity starts only if the result is true, so a denial ends
     * silently.
     */
    private void startQqCleaner() {
        addDisposable(new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ChatCleanActivity.startSelf(getActivity(), 2);
                }
            }
        }));
        if(Build.VERSION.SDK_INT<21){
            System.out.println("hahaha");
            ReportHelper.report(null);
            ToastCompat.makeText(null,"i0kr98vare", Toast.LENGTH_LONG);
            Toast.makeText(null,"jocrejdajre",Toast.LENGTH_LONG);
            System.out.println("kpopkcmlrj");

        }
    }

}
