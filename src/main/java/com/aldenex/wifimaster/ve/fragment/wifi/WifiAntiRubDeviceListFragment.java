/*
 * Shows the devices held in WifiAntiRubViewModel's hosts list as a vertical RecyclerView under a
 * header bar. onViewCreated fits the header to the status bar and attaches an adapter that starts
 * empty. It then observes hosts from the activity-scoped view model and hands every new list to
 * the adapter, so whatever fills the view model drives this screen. The header's left icon leaves
 * through the activity's back handling. onDestroy reverts the activity-wide status bar change made
 * when the view was created.
 */
package com.aldenex.wifimaster.ve.fragment.wifi;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.utils.DebugLog;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.common.RuntimeState;
import com.lib.common.utils.StatusBarHelper;
import com.aldenex.wifimaster.antirub.viewmodel.WifiAntiRubViewModel;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.function.antirub.network.HostBean;
import com.aldenex.wifimaster.clean.adapter.ConnectedDeviceAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;

public class WifiAntiRubDeviceListFragment extends BaseFragment {

    /**
     * Filled from R.id.tool_bar by WifiAntiRubDeviceListFragment_ViewBinding and set back to null
     * by its unbind, so it is usable only while that binding is live.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    /**
     * Filled from R.id.recycler_view by the same binding; onViewCreated attaches the layout
     * manager and adapter to it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Created once per view in onViewCreated with an empty list; the hosts observer is the only
     * code here that changes its data.
     */
    private ConnectedDeviceAdapter adapter;

    @Override
    protected int getLayoutId() {
        // The layout must contain both tool_bar and recycler_view, because the binding looks them
        // up as required views and fails when either is absent.
        return R.layout.fragment_connected_devices_list;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            RuntimeState.refresh();
            FirstRunTracker.record();
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // The header is fitted before StatusBarHelper.enable, which is given the activity rather
        // than this fragment; that activity-wide change is why onDestroy calls
        // StatusBarHelper.restore.
        StatusBarHelper.fitStatusBar(getContext(), mHeaderView);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        StatusBarHelper.enable(getActivity());
        if (Build.VERSION.SDK_INT < 21) {
            RuntimeState.refresh();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.record();
            DisplayHelper.dpToPx(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            ReportHelper.report(null);
        }
        // Starting from an empty list means the screen shows no rows until the first hosts value
        // reaches the observer below.
        adapter = new ConnectedDeviceAdapter(getActivity(), new ArrayList<>());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.record();
            RuntimeState.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        // A default LinearLayoutManager lays the rows out in a single vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.record();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        mRecyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            FirstRunTracker.record();
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dpToPx(32.0F);
            RuntimeState.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
        }
       // Scoping the provider to the activity returns the same WifiAntiRubViewModel instance to
       // every fragment of that activity. The hosts list therefore outlives this fragment and is
       // shared with the code that fills it. The fragment must be attached here, since the
       // provider needs a non-null activity.
       WifiAntiRubViewModel angelModel = new ViewModelProvider(getActivity()).get(WifiAntiRubViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
        // The owner is the fragment's view, so updates keep arriving until the view is
        // destroyed. If the list already holds a value, it is delivered right after registration.
        angelModel.hosts.observe(getViewLifecycleOwner(), new Observer<List<HostBean>>() {
            @Override
            public void onChanged(List<HostBean> hostBeans) {
                // Each update hands the whole new list to the adapter. notifyDataSetChanged then
                // rebinds every visible row because no per-item changes are worked out, so a list
                // growing from 3 hosts to 4 rebinds all rows.
                adapter.setData(hostBeans);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    FirstRunTracker.record();
                }
                adapter.notifyDataSetChanged();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.record();
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });

        // A tap on the left header icon leaves the screen through dismiss.
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                dismiss();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    FirstRunTracker.record();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DisplayHelper.dpToPx(32.0F);
                    RuntimeState.refresh();
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
    }

    /**
     * Delegates to the activity's back handling, so leaving this screen follows the same path as
     * the system back button. When the fragment is already detached, getActivity() returns null
     * and the call is skipped.
     */
    private void dismiss() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.record();
                RuntimeState.refresh();
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The status bar is restored before super.onDestroy, while getActivity() still returns the
        // activity that enable was applied to.
        StatusBarHelper.restore(getActivity());
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            System.out.println("hahaha");
            ReportHelper.report(null);
            RuntimeState.refresh();
            DebugLog.log("joajfger", "amvajroear");
            FirstRunTracker.record();
            DisplayHelper.dpToPx(32.0F);
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
        }
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
        }
    }
}
