/*
 * Shows a five-cell grid of file categories, each with an icon, a title and a size label, and
 * opens that category's detail screen when its cell is tapped. onViewCreated fills the items list
 * in a fixed order, wraps it in the inner adapter, configures the grid and then subscribes to the
 * activity-scoped FileScanViewModel. Five list observers each read the size for one type from the
 * view model, format it into the label of the cell at a hard-coded position, and ask the adapter
 * to rebind only that cell. The operationType observer instead finds its cells by comparing each
 * entry's flags with the emitted type. The adapter reads icon, title and size straight from each
 * ChatRecord, so a refresh only needs a changed record and a notified position.
 */
package com.aldenex.wifimaster.ve.fragment.deepclean;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.BaseAdapter;
import com.lib.common.base.adapter.BaseViewHolder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.FileScanViewModel;
import com.aldenex.wifimaster.chatclean.ChatRecord;
import com.aldenex.wifimaster.ve.fragment.main.MainFragmentNavigator;
import app.sdk.core.FirstRunTracker;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Set up through BaseFragment, which takes the layout from getLayoutId and calls
 * onViewCreated(View). The view model field is only set once onViewCreated has reached
 * observeData, so nothing here may read it earlier.
 */
public class DeepFuncFragment extends BaseFragment {

    /**
     * Filled by the ButterKnife binding from the inflated layout, so the layout must keep a view
     * with this id. The field is null until that binding has run.
     */
    @BindView(R.id.recycler_view2)
    RecyclerView mRecyclerView;

    /**
     * Built once in onViewCreated over the items list. Label edits followed by notifyItemChanged
     * are all the grid needs to redraw a cell.
     */
    DeepFuncAdapter adapter;
    /**
     * Fetched from the hosting activity's ViewModelProvider. It lives as long as the activity, not
     * this view, and any other fragment of that activity that asks for FileScanViewModel gets the
     * same instance.
     */
    FileScanViewModel viewModel;
    /**
     * Backs the grid, and its positions are fixed by insertion order in onViewCreated. The image,
     * video, audio, doc and folder observers write directly to positions 0, 1, 2, 3 and 4.
     * Reordering, inserting or removing an entry would put a size under the wrong icon, or make
     * get(4) throw once fewer than five entries exist.
     */
    private List<ChatRecord> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // The layout named here must contain recycler_view2, the view that mRecyclerView is bound
        // to.
        return R.layout.fragment_deep_function;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Runs the setup in a fixed order: build the entries, create the adapter, configure the grid,
     * register tap routing, then observe the view model. The observers write into items and call
     * the adapter, so both must exist before observeData is reached.
     */
    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
        // Category type codes: 9 picture, 7 video, 6 music, 8 document, 3 package
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_img, R.string.deep_function_picture, "", 9));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
        }
        // Position 1, the video cell, which the videoList observer updates.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_video, R.string.deep_function_video, "", 7));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.scale(32.0F);
        }
        // Position 2, the music cell, which the audioList observer updates.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_music, R.string.deep_function_music, "", 6));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        // Position 3, the document cell, which the docList observer updates.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_file, R.string.deep_function_file, "", 8));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Position 4, the package cell, which the folderList observer updates with the size for
        // type 3.
        items.add(new ChatRecord(R.drawable.ic_deepclean_tab3_apk, R.string.deep_function_pkg, "", 3));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Created only after all five entries exist, with item_deep_func as the cell layout that
        // convert fills in.
        adapter = new DeepFuncAdapter(getContext(), R.layout.item_deep_func, items);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            FirstRunTracker.getAppId();
            DisplayHelper.scale(32.0F);
        }
        // A span count of 5 with five single-span cells puts every category on one row. A sixth
        // entry would wrap onto a second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
            DisplayHelper.scale(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
        }
        mRecyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.getAppId();
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.scale(32.0F);
            AppUtils.check();
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // Opens the detail page matching the tapped category's title
        adapter.setOnItemClickListener((position, item) -> {
            // Routing keys on item.count, the same string resource that convert shows as the
            // title, so each entry's title resource must match one of these cases. Any other value
            // falls to default, and the tap does nothing. Switching on R.string fields only
            // compiles while they are compile-time constants, as they are in an application
            // module.
            switch (item.count) {
                case R.string.deep_function_file:
                    // Documents, music, pictures and videos all open the same generic detail
                    // fragment with different type constants. Packages use a separate fragment.
                    openDocumentManager();
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        ReportHelper.report(null);
                    }
                    break;
                case R.string.deep_function_music:
                    openMusicManager();
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.getAppId();
                        DisplayHelper.scale(32.0F);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        AppUtils.check();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                    }
                    break;
                case R.string.deep_function_picture:
                    openPictureManager();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.scale(32.0F);
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                        FirstRunTracker.getAppId();
                        AppUtils.check();
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    break;
                case R.string.deep_function_pkg:
                    openPackageManager();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.getAppId();
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                    }
                    break;
                case R.string.deep_function_video:
                    openVideoManager();
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.check();
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    break;
                default:
                    break;
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            AppUtils.check();
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.scale(32.0F);
        }
        // Registered last, because every observer indexes into items and calls
        // adapter.notifyItemChanged.
        observeData();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            DisplayHelper.scale(32.0F);
            ReportHelper.report(null);
        }
    }

    /**
     * Registers six LiveData observers, five for the per-type lists and one for operationType, all
     * tied to this fragment's lifecycle. LiveData delivers each one the latest value once the
     * fragment is at least started, so a scan that finished before this screen opened still fills
     * the labels.
     */
    private void observeData() {
        // requireActivity throws if the fragment is not attached. That cannot happen while
        // onViewCreated is running.
        viewModel = new ViewModelProvider(requireActivity()).get(FileScanViewModel.class);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.scale(32.0F);
        }
        // The emitted list is not read. The label is recomputed from getSelectedSizeOfType(3), the
        // package type, so it tracks whatever the view model reports for that type whenever this
        // list changes.
        viewModel.folderList.observe(this, list -> {
            long size = viewModel.getSelectedSizeOfType(3);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.scale(32.0F);
                FirstRunTracker.getAppId();
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.check();
            }
            // The formatted text replaces the empty label the entry was created with, or the
            // previous size.
            String format = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.scale(32.0F);
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
                AppUtils.check();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
            }
            // Position 4 is the package cell only because the package entry was added fifth in
            // onViewCreated.
            items.get(4).label = format;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
            }
            // Rebinding one position reruns convert for that cell alone and leaves the other four
            // cells untouched.
            adapter.notifyItemChanged(4);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
        }
        // Same pattern as the folder observer: type 8 goes to position 3, the document cell.
        viewModel.docList.observe(this, list -> {
            long size = viewModel.getSelectedSizeOfType(8);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
            }
            String format = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // The document entry was added fourth, which makes its index 3.
            items.get(3).label = format;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
            }
            adapter.notifyItemChanged(3);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.check();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                DisplayHelper.scale(32.0F);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            System.out.println("kpopkcmlrj");
        }
        // Type 6 is music, written to position 2, the third entry added.
        viewModel.audioList.observe(this, list -> {
            long size = viewModel.getSelectedSizeOfType(6);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
                DisplayHelper.scale(32.0F);
                System.out.println("hahaha");
                ReportHelper.report(null);
            }
            String format = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
                DisplayHelper.scale(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            items.get(2).label = format;
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            adapter.notifyItemChanged(2);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.check();
                DebugLogger.log("cjaormcoj,vjhogjari");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.getAppId();
                DisplayHelper.scale(32.0F);
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
            ReportHelper.report(null);
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.getAppId();
            System.out.println("hahaha");
            AppUtils.check();
        }
        // Type 7 is video, written to position 1, the second entry added.
        viewModel.videoList.observe(this, list -> {
            long size = viewModel.getSelectedSizeOfType(7);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.scale(32.0F);
                AppUtils.check();
                System.out.println("hahaha");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
            }
            String format = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.scale(32.0F);
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.check();
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            items.get(1).label = format;
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.check();
                DisplayHelper.scale(32.0F);
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
            }
            adapter.notifyItemChanged(1);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DisplayHelper.scale(32.0F);
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLog.log("joajfger", "amvajroear");
                ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Type 9 is pictures, written to position 0, the first entry added.
        viewModel.imageList.observe(this, list -> {
            long size = viewModel.getSelectedSizeOfType(9);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.check();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.scale(32.0F);
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
            }
            String format = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.scale(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.check();
            }
            items.get(0).label = format;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                DisplayHelper.scale(32.0F);
            }
            adapter.notifyItemChanged(0);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.scale(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.check();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                FirstRunTracker.getAppId();
                System.out.println("hahaha");
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        });
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            AppUtils.check();
            ReportHelper.report(null);
            System.out.println("hahaha");
            DisplayHelper.scale(32.0F);
            System.out.println("kpopkcmlrj");
        }
        // Unlike the list observers, this one finds cells by type code rather than by fixed
        // position. Every entry whose flags equals the emitted type is refreshed with that type's
        // size, and nothing changes if no entry matches. For example, an emitted 7 would refresh
        // only an entry whose flags is 7.
        viewModel.operationType.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // Checking every entry also handles several entries that share a type. With
                // distinct type codes, at most one cell changes per emission.
                for (int i = 0; i < items.size(); i++) {
                    ChatRecord item = items.get(i);
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                    }
                    if (item.flags == type) {
                        long size = viewModel.getSelectedSizeOfType(type);
                        if (Build.VERSION.SDK_INT < 21) {
                            FirstRunTracker.getAppId();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            AppUtils.check();
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            System.out.println("kpopkcmlrj");
                            DebugLog.log("joajfger", "amvajroear");
                            Toast.makeText(null, "jocrejdajre", 1);
                            ReportHelper.report(null);
                            System.out.println("hahaha");
                            DisplayHelper.scale(32.0F);
                        }
                        String format = FileSizeFormatter.format(size);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            AppUtils.check();
                            DebugLog.log("joajfger", "amvajroear");
                            FirstRunTracker.getAppId();
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            Toast.makeText(null, "jocrejdajre", 1);
                        }
                        item.label = format;
                        if (Build.VERSION.SDK_INT < 21) {
                            DebugLog.log("joajfger", "amvajroear");
                            AppUtils.check();
                            FirstRunTracker.getAppId();
                            DisplayHelper.scale(32.0F);
                            System.out.println("hahaha");
                            System.out.println("kpopkcmlrj");
                            ReportHelper.report(null);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                        }
                        // Uses the loop index as the adapter position, which relies on the adapter
                        // showing items in list order, as the fixed-position observers do.
                        adapter.notifyItemChanged(i);
                        if (Build.VERSION.SDK_INT < 21) {
                            AppUtils.check();
                            System.out.println("kpopkcmlrj");
                            DisplayHelper.scale(32.0F);
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds one ChatRecord to one item_deep_func cell. As a non-static inner class it keeps a
     * reference to the enclosing fragment.
     */
    private class DeepFuncAdapter extends BaseAdapter<ChatRecord> {

        public DeepFuncAdapter(Context context, int layoutId, List<ChatRecord> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ChatRecord item) {
            // kind is passed as a drawable resource, count as a string resource and label as plain
            // text. The first two must therefore be valid resource ids, or binding fails.
            helper.setImageResource(R.id.iv_img, item.kind);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.scale(32.0F);
                System.out.println("hahaha");
                FirstRunTracker.getAppId();
                ReportHelper.report(null);
                AppUtils.check();
            }
            // The same count value is the routing key in the click listener, so changing an
            // entry's title resource also changes where its tap leads.
            helper.setText(R.id.tv_title, item.count);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.getAppId();
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.scale(32.0F);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                AppUtils.check();
                System.out.println("hahaha");
            }
            // label is empty until an observer has run, so a freshly bound cell may show only its
            // icon and title.
            helper.setText(R.id.tv_size, item.label);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.check();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
            }
        }
    }

    /**
     * Shows the generic file detail screen for videos, with a fixed title literal and
     * FileScanViewModel.TYPE_VIDEO. The detail fragment is placed by the MainFragmentNavigator
     * singleton, not through this fragment's own FragmentManager.
     */
    private void openVideoManager() {
        MainFragmentNavigator.getInstance().showMainDetailFragment(DeepFileDetailFragment.newInstance("视频管理", FileScanViewModel.TYPE_VIDEO));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            AppUtils.check();
            DisplayHelper.scale(32.0F);
            System.out.println("hahaha");
            FirstRunTracker.getAppId();
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Same path as the video screen, with FileScanViewModel.TYPE_AUDIO and its own title literal.
     */
    private void openMusicManager() {
        MainFragmentNavigator.getInstance().showMainDetailFragment(DeepFileDetailFragment.newInstance("音乐管理", FileScanViewModel.TYPE_AUDIO));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.check();
            DisplayHelper.scale(32.0F);
            FirstRunTracker.getAppId();
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Same path, with FileScanViewModel.TYPE_DOC, the type whose size the docList observer shows.
     */
    private void openDocumentManager() {
        MainFragmentNavigator.getInstance().showMainDetailFragment(DeepFileDetailFragment.newInstance("文档管理", FileScanViewModel.TYPE_DOC));
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Same path, with FileScanViewModel.TYPE_IMAGE, the type whose size the imageList observer
     * shows.
     */
    private void openPictureManager() {
        MainFragmentNavigator.getInstance().showMainDetailFragment(DeepFileDetailFragment.newInstance("图片管理", FileScanViewModel.TYPE_IMAGE));
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
        }
    }

    /**
     * Packages get their own detail fragment, whose factory takes neither a title nor a type
     * constant.
     */
    private void openPackageManager() {
        MainFragmentNavigator.getInstance().showMainDetailFragment(ApkFileDetailFragment.newInstance());
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.scale(32.0F);
            ReportHelper.report(null);
        }
    }
}
