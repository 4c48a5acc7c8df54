/*
 * Backs a cleaning screen's RecyclerView with rows held in a ViewModel scoped to the activity. A
 * header row of type 1 shows junk and cache sizes with check marks and a clean button. Title rows
 * of type 2 show a fixed layout. Category rows of type 3 show icon, name, description and size for
 * one category number. The adapter-level flags expanded, junkChecked and cacheChecked are shared
 * state: holder click handlers flip them, and the next header bind reads them back. User choices
 * leave the adapter only by posting to the ViewModel's LiveData, and each such post also sends an
 * analytics event chosen by the ViewModel's clean type.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lib.common.base.adapter.BaseRecyclerAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.antirub.viewmodel.ChatCleanerViewModel;
import com.aldenex.wifimaster.function.statistic.AppSaPage;
import com.aldenex.wifimaster.function.statistic.StatisticReporter;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventBuilder;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class ChatCleanAdapter extends BaseRecyclerAdapter {
    /**
     * View type constants. TYPE_ONE_KEY doubles as the item type the constructor looks for at
     * index 0 of the shared list.
     */
    public static final int TYPE_ONE_KEY = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_NORMAL = 3;
    private static final String TAG = "ChatCleanerAdapter";

    /**
     * Context used both to inflate every row layout and to read string resources in both holders.
     */
    private Activity activity;
    /**
     * Obtained through ViewModelProviders with the activity, so it is the same instance any other
     * caller using this activity receives, including its sizes, stage flags and LiveData.
     */
    private ChatCleanerViewModel viewModel;

    /**
     * Kept on the adapter rather than in a holder, so the header's expand state and check marks
     * persist when RecyclerView recreates or rebinds the header holder. All three start true:
     * expanded, with both groups selected.
     */
    private boolean expanded = true;
    /**
     * updateSizes can set junkChecked or cacheChecked to false when a group's size is zero or
     * less. Only a user toggle sets either back to true.
     */
    private boolean junkChecked = true;
    private boolean cacheChecked = true;

    /**
     * Needs a FragmentActivity because ViewModelProviders.of requires one. After that it is stored
     * only as a plain Activity.
     */
    public ChatCleanAdapter(FragmentActivity activity) {
        this.activity = activity;
        // Scoped to the activity, so a recreated activity gets the same ViewModel and its list.
        // That is why the header check below can find the header already present.
        this.viewModel = ViewModelProviders.of(activity).get(ChatCleanerViewModel.class);

        // The first adapter on this view model inserts one header item at index 0 of the shared
        // list before handing the list over, so adapter position 0 is the one-key header. An
        // adapter built for a recreated activity finds it already there.
        List<BaseRecyclerAdapter.Item> items = this.viewModel.getResultItems();
        // The isEmpty test runs first, so get(0) is never called on an empty list. An empty list
        // gets the header inserted.
        if (items.isEmpty() || items.get(0).getType() != TYPE_ONE_KEY) {
            // The insert goes into the ViewModel's own list, so every later getResultItems call,
            // including the one in refresh, sees the header at index 0.
            this.viewModel.insertResultItem(0, createItem(TYPE_ONE_KEY));
        }
        setItems(this.viewModel.getResultItems());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on holder class, not on item type. Title rows are plain anonymous
        // holders, match neither branch and get nothing bound.
        if (holder instanceof OneKeyCleanHolder) {
            ((OneKeyCleanHolder) holder).updateSizes();
        } else if (holder instanceof NormalCleanHolder) {
            // The header needs no item, because all of its numbers come from the ViewModel. A
            // category row needs its item, whose value carries the category number.
            BaseRecyclerAdapter.Item item = getItem(position);
            // When getItem yields null the row is left showing whatever it was last bound to.
            if (item != null) {
                // The value is read as the category number. bindCategory recognises 3 to 7 and
                // blanks the row's icon and texts for any other number.
                int category = (int) item.getValue();
                ((NormalCleanHolder) holder).bindCategory(category);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView;
        // Each type inflates its own layout with attachToRoot false, because RecyclerView attaches
        // the item view itself.
        switch (viewType) {
            case TYPE_ONE_KEY:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_chat_one_key_clean, parent, false);
                holder = new OneKeyCleanHolder(itemView);
                break;
            case TYPE_TITLE:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_chat_normal_clean_title, parent, false);
                // Title rows have no behaviour. An empty anonymous subclass is enough, since
                // RecyclerView.ViewHolder is abstract.
                holder = new RecyclerView.ViewHolder(itemView) {
                };
                break;
            case TYPE_NORMAL:
                itemView = LayoutInflater.from(activity).inflate(R.layout.item_chat_normal_clean, parent, false);
                holder = new NormalCleanHolder(itemView);
                break;
        }
        return holder;
    }

    /**
     * Called by the header after it posts a clean request. It picks the event name and the page
     * element from the ViewModel's clean type.
     */
    private void reportOneKeyClick() {
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
            AppUtils.init();
        }
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            ReportHelper.report(null);
            DisplayHelper.dpToPx(32.0F);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        // Both stay null unless the clean type is 1 or 2, so any other type sends nothing on
        // either channel.
        String eventName = null;
        AppSaPage element = null;
        // Type 2 selects click_qq_clean_btn with QQ_CLEAN_DETAIL. Type 1 selects
        // click_wechat_clean_btn with WX_CLEAN_DETAIL.
        switch (viewModel.getCleanType()) {
            case 2:
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                }
                eventName = "click_qq_clean_btn";
                element = AppSaPage.QQ_CLEAN_DETAIL;
                if (Build.VERSION.SDK_INT < 21) {
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    AppUtils.init();
                    FirstRunTracker.track();
                }
                break;
            case 1:
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                }
                eventName = "click_wechat_clean_btn";
                element = AppSaPage.WX_CLEAN_DETAIL;
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
                break;
        }
        if (eventName != null) {
            // The named event is built and sent with no parameters. Compare reportCategoryClick,
            // which adds the category.
            EventBuilder.create(eventName).send();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
        }
        if (element != null) {
            // The element click goes to a second reporting channel, with a fixed label string, in
            // addition to the event above.
            StatisticReporter.reportElementClick(element, "点击一键清理");
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
            }
        }
    }

    /**
     * Takes a fresh copy of the ViewModel's rows and rebinds every row. The header recomputes its
     * sizes and check marks, and each category row rereads its size from the ViewModel.
     */
    public void refresh() {
        // Hands setItems the ViewModel's current list, so rows added or removed there since
        // construction show up here. The header is not checked for again; refresh relies on index
        // 0 still holding the item the constructor inserted.
        setItems(viewModel.getResultItems());
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dpToPx(32.0F);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
    }

    /**
     * Uses the same clean-type switch as reportOneKeyClick but sends a single event carrying the
     * category. For example, clean type 1 with a tap on category 5 sends click_wechat_category
     * with category "5". Other clean types send nothing.
     */
    private void reportCategoryClick(int category) {
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            Toast.makeText(null, "jocrejdajre", 1);
            me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dpToPx(32.0F);
            ReportHelper.report(null);
            AppUtils.init();
        }
        String eventName = null;
        switch (viewModel.getCleanType()) {
            case 2:
                if (Build.VERSION.SDK_INT < 21) {
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    FirstRunTracker.track();
                    AppUtils.init();
                    System.out.println("hahaha");
                }
                eventName = "click_qq_category";
                break;
            case 1:
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                }
                eventName = "click_wechat_category";
                break;
        }
        if (eventName != null) {
            // The category is sent as its decimal string, as the addParam call here takes a string
            // value.
            EventBuilder.create(eventName).addParam("category", String.valueOf(category)).send();
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                AppUtils.init();
            }
        }
    }

    /**
     * One category row. As an inner class it reads the adapter's activity and viewModel and calls
     * reportCategoryClick directly.
     */
    class NormalCleanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_desc)
        TextView descTv;
        @BindView(R.id.tv_size)
        TextView sizeTv;

        /**
         * Holds the category number set by bindCategory, not the adapter position. A tap before
         * the first bind would post and report 0.
         */
        private int position;

        public NormalCleanHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated ChatCleanAdapter$NormalCleanHolder_ViewBinding
            // for this class. That fills the four @BindView fields and wires the root view's click
            // to onClick.
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.root)
        public void onClick(View view) {
            // Only the root view's id leads to the handler. Any other view routed here is ignored.
            if (view.getId() == R.id.root) {
                handleItemClick();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                }
            }
        }

        private void handleItemClick() {
            // typeLiveData receives the category number; tapping the video row posts 5. postValue
            // delivers it to observers later on the main thread, not during this call.
            viewModel.typeLiveData.postValue(position);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
            }
            // Reports the same category that was just posted, so the analytics value matches what
            // observers receive.
            reportCategoryClick(position);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                AppUtils.init();
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
            }
        }

        public void bindCategory(int category) {
            // Stored before anything else, so a later tap reports the category this row now shows,
            // even after the holder has been recycled from another row.
            position = category;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("kpopkcmlrj");
            }
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                ReportHelper.report(null);
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
            }
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
            }
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
            int icon;
            int name;
            int desc;
            // Category numbers map to rows as 3 file, 4 image, 5 video, 6 voice and 7 emoji. Each
            // case picks a drawable, a name string and a description string.
            switch (category) {
                case 7:
                    if (Build.VERSION.SDK_INT < 21) {
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        AppUtils.init();
                        DisplayHelper.dpToPx(32.0F);
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        AppUtils.init();
                        FirstRunTracker.track();
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DisplayHelper.dpToPx(32.0F);
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        FirstRunTracker.track();
                        Toast.makeText(null, "jocrejdajre", 1);
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                    }
                    icon = R.drawable.ic_wechatclean_list_doge;
                    name = R.string.cleaner_category_emoji_name;
                    desc = R.string.cleaner_category_emoji_desc;
                    break;
                case 5:
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.init();
                        FirstRunTracker.track();
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    icon = R.drawable.ic_wechatclean_list_video;
                    name = R.string.cleaner_category_video_name;
                    desc = R.string.cleaner_category_video_desc;
                    break;
                case 6:
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        AppUtils.init();
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        ReportHelper.report(null);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                    }
                    icon = R.drawable.ic_wechatclean_list_yuyin;
                    name = R.string.cleaner_category_voice_name;
                    desc = R.string.cleaner_category_voice_desc;
                    break;
                case 4:
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        AppUtils.init();
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.init();
                        DisplayHelper.dpToPx(32.0F);
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        FirstRunTracker.track();
                        ReportHelper.report(null);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        AppUtils.init();
                    }
                    icon = R.drawable.ic_wechatclean_list_img;
                    name = R.string.cleaner_category_image_name;
                    desc = R.string.cleaner_category_image_desc;
                    break;
                case 3:
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        FirstRunTracker.track();
                        AppUtils.init();
                        System.out.println("hahaha");
                        ReportHelper.report(null);
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        AppUtils.init();
                        FirstRunTracker.track();
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        Toast.makeText(null, "jocrejdajre", 1);
                        DebugLog.log("joajfger", "amvajroear");
                    }
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                    }
                    icon = R.drawable.ic_wechatclean_list_file;
                    name = R.string.cleaner_category_file_name;
                    desc = R.string.cleaner_category_file_desc;
                    break;
                default:
                    // Zero means no resource. setImageResource(0) clears the icon, and the checks
                    // below turn a 0 name or description into empty text.
                    icon = 0;
                    name = 0;
                    desc = 0;
                    break;
            }

            // Set on every bind, because a recycled holder would otherwise keep the previous
            // category's icon.
            iconIv.setImageResource(icon);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
            }
            // App resource ids are positive, so name > 0 separates a real string from the default
            // 0.
            nameTv.setText(name > 0 ? activity.getText(name) : "");
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                ReportHelper.report(null);
            }
            descTv.setText(desc > 0 ? activity.getText(desc) : "");
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Read from the ViewModel by category number; the image row calls getItemSize(4). The
            // header reads keys 1 and 2 from the same method.
            long size = viewModel.getItemSize(category);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
                ReportHelper.report(null);
            }
            // The long size is turned into display text by FileSizeFormatter, the same formatter
            // the header uses.
            sizeTv.setText(FileSizeFormatter.format(size));
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
            }
        }
    }

    /**
     * Header row. It holds the junk and cache groups with check marks and sizes, a head that
     * collapses the group rows, and the clean button, whose label and enabled state follow the
     * selected total.
     */
    class OneKeyCleanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total_size)
        TextView totalSizeTv;
        @BindView(R.id.tv_selected_size)
        TextView selectedSizeTv;
        @BindView(R.id.tv_one_key_clean)
        TextView oneKeyCleanTv;

        @BindView(R.id.iv_junk_check)
        ImageView junkCheckIv;
        @BindView(R.id.iv_cache_check)
        ImageView cacheCheckIv;

        @BindView(R.id.tv_junk_size)
        TextView junkSizeTv;
        @BindView(R.id.tv_cache_size)
        TextView cacheSizeTv;

        @BindView(R.id.iv_more)
        ImageView moreIv;

        @BindView(R.id.lay_head)
        ViewGroup headLay;
        @BindView(R.id.lay_junk)
        ViewGroup junkLay;
        @BindView(R.id.lay_cache)
        ViewGroup cacheLay;

        public OneKeyCleanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Until the first bind calls updateSizes, the header shows a zero total and a disabled
            // button.
            resetSizes();
        }

        @OnClick({R.id.lay_junk, R.id.lay_cache, R.id.lay_head, R.id.tv_one_key_clean})
        public void onClick(View view) {
            // Each id the generated binding wires has a case here. The group rows toggle
            // adapter-wide flags, the head toggles visibility, and the button starts a clean.
            switch (view.getId()) {
                case R.id.lay_junk:
                    toggleJunk();
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                    }
                    break;
                case R.id.lay_cache:
                    toggleCache();
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        DisplayHelper.dpToPx(32.0F);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        System.out.println("hahaha");
                        AppUtils.init();
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        ReportHelper.report(null);
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                    }
                    break;
                case R.id.lay_head:
                    toggleJunkExpanded();
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dpToPx(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        ReportHelper.report(null);
                        System.out.println("hahaha");
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    break;
                case R.id.tv_one_key_clean:
                    cleanSelected();
                    if (Build.VERSION.SDK_INT < 21) {
                        System.out.println("hahaha");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("kpopkcmlrj");
                        Toast.makeText(null, "jocrejdajre", 1);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    }
                    break;
            }
        }

        private void cleanSelected() {
            // When ThrottleGate refuses, the press is dropped with nothing posted and nothing
            // reported.
            if (!ThrottleGate.getInstance().allow()) {
                return;
            }

            // Collects the ids to clean in fixed order: 1 for junk, 2 for cache, the same keys
            // updateSizes passes to getItemSize. Both checked gives [1, 2]; only cache checked
            // gives [2].
            ArrayList<Integer> idList = new ArrayList<>();
            if (junkChecked) {
                idList.add(1);
            }
            if (cacheChecked) {
                idList.add(2);
            }
            // With nothing checked, nothing is posted or reported. The button is enabled only when
            // the selected size is above 0, which needs at least one checked group.
            if (idList.size() > 0) {
                // postValue hands the list to observers asynchronously. The report below runs
                // right away, before any observer has reacted.
                viewModel.selectedIdsLiveData.postValue(idList);
                reportOneKeyClick();
            }
        }

        /**
         * Flips the adapter-level flag, then rebinds every row. The check image and the selected
         * total are drawn only in updateSizes, so without the rebind neither would change.
         */
        private void toggleJunk() {
            junkChecked = !junkChecked;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            notifyDataSetChanged();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
            }
        }

        private void toggleCache() {
            // Same pattern as toggleJunk, for the cache group.
            cacheChecked = !cacheChecked;
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
            notifyDataSetChanged();
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                AppUtils.init();
            }
        }

        private void toggleJunkExpanded() {
            // Shows or hides both group rows and animates the arrow directly instead of rebinding,
            // so the arrow animation is not cut short. The flag is still stored, so a later
            // updateSizes keeps the same visibility for each group whose stage flag is set.
            expanded = !expanded;
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
            }

            if (expanded) {
                junkLay.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                }
                cacheLay.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    FirstRunTracker.track();
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                }
                expandMoreArrow();
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            } else {
                // GONE removes the rows from layout, so the header shrinks instead of keeping
                // blank space.
                junkLay.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                }
                cacheLay.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.init();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
                collapseMoreArrow();
                if (Build.VERSION.SDK_INT < 21) {
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                }
            }
        }

        private void expandMoreArrow() {
            // Turns the arrow from 180 to 360 degrees about its own centre; the 0.5f pivots are
            // fractions of the view's size.
            RotateAnimation rotateAnim = new RotateAnimation(180, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                DebugLog.log("joajfger", "amvajroear");
                Toast.makeText(null, "jocrejdajre", 1);
                FirstRunTracker.track();
                AppUtils.init();
            }
            rotateAnim.setDuration(300);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                System.out.println("hahaha");
            }
            // fillAfter keeps the final angle. Without it the view would snap back to its
            // unrotated look when the animation ends.
            rotateAnim.setFillAfter(true);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                DisplayHelper.dpToPx(32.0F);
            }
            moreIv.startAnimation(rotateAnim);
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        private void collapseMoreArrow() {
            // The reverse of expandMoreArrow: 360 back to 180 over the same 300 ms, held at the
            // end by fillAfter.
            RotateAnimation rotateAnim = new RotateAnimation(360, 180,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
            }
            rotateAnim.setDuration(300);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
                System.out.println("hahaha");
                ReportHelper.report(null);
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
            }
            rotateAnim.setFillAfter(true);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
                DebugLogger.log("cjaormcoj,vjhogjari");
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            moreIv.startAnimation(rotateAnim);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                AppUtils.init();
                System.out.println("hahaha");
                System.out.println("kpopkcmlrj");
                ReportHelper.report(null);
            }
        }

        /**
         * Recomputes the header from the ViewModel on every bind. A group's row, size text and
         * auto-uncheck are updated only once its stage flag is set: isInitialDone for junk,
         * isSecondStageDone for cache. Until then that group's size counts as 0 in both totals.
         */
        public void updateSizes() {
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("kpopkcmlrj");
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                Toast.makeText(null, "jocrejdajre", 1);
                System.out.println("hahaha");
            }
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
            }
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
            }
            // Stay 0 for a group whose stage has not finished, so that group adds nothing to the
            // total or the selection.
            long junkSize = 0;
            long cacheSize = 0;
            if (viewModel.isInitialDone) {
                // Visibility follows the stored expanded flag, so a rebind after collapsing keeps
                // the row hidden.
                junkLay.setVisibility(expanded ? View.VISIBLE : View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    FirstRunTracker.track();
                }
                // Key 1 is the junk group, the same id cleanSelected posts when junk is checked.
                junkSize = viewModel.getItemSize(1);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                }
                junkSizeTv.setText(FileSizeFormatter.format(junkSize));
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                }

                // A group with size 0 or less is unchecked. It stays unchecked on later binds even
                // if its size becomes positive, until the user taps it again.
                if (junkSize <= 0) {
                    junkChecked = false;
                    if (Build.VERSION.SDK_INT < 21) {
                        Toast.makeText(null, "jocrejdajre", 1);
                        ReportHelper.report(null);
                        DisplayHelper.dpToPx(32.0F);
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        AppUtils.init();
                        System.out.println("hahaha");
                        DebugLog.log("joajfger", "amvajroear");
                        FirstRunTracker.track();
                    }
                }
            }
            if (viewModel.isSecondStageDone) {
                cacheLay.setVisibility(expanded ? View.VISIBLE : View.GONE);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    AppUtils.init();
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                }
                // Key 2 is the cache group, matching the id cleanSelected posts for cache.
                cacheSize = viewModel.getItemSize(2);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                }
                cacheSizeTv.setText(FileSizeFormatter.format(cacheSize));
                if (Build.VERSION.SDK_INT < 21) {
                    AppUtils.init();
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    FirstRunTracker.track();
                }

                if (cacheSize <= 0) {
                    cacheChecked = false;
                    if (Build.VERSION.SDK_INT < 21) {
                        DebugLog.log("joajfger", "amvajroear");
                        me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                        System.out.println("hahaha");
                        DisplayHelper.dpToPx(32.0F);
                        Toast.makeText(null, "jocrejdajre", 1);
                        FirstRunTracker.track();
                        System.out.println("kpopkcmlrj");
                        AppUtils.init();
                        ReportHelper.report(null);
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
            }

            // Drawn after the auto-uncheck above, so a group just unchecked for being empty shows
            // unchecked in this same pass.
            setCheckImage(junkCheckIv, junkChecked);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                ReportHelper.report(null);
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                System.out.println("kpopkcmlrj");
            }
            setCheckImage(cacheCheckIv, cacheChecked);
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }

            // Only checked groups count toward the selection. Junk 300 checked with cache 200
            // unchecked gives 300 selected and a total of 500.
            long selectedSizeNum = 0;
            if (junkChecked) {
                selectedSizeNum += junkSize;
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                    AppUtils.init();
                    System.out.println("hahaha");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
            if (cacheChecked) {
                selectedSizeNum += cacheSize;
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
            }
            // The total always adds both groups, checked or not.
            long totalSizeNum = junkSize + cacheSize;
            if (Build.VERSION.SDK_INT < 21) {
                Toast.makeText(null, "jocrejdajre", 1);
                DisplayHelper.dpToPx(32.0F);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
            }

            totalSizeTv.setText(FileSizeFormatter.format(totalSizeNum));
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                DebugLog.log("joajfger", "amvajroear");
                FirstRunTracker.track();
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }
            // Also sets the button's label and enabled state, so the button follows the selected
            // sum, not the total.
            updateSelectedSize(selectedSizeNum);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                System.out.println("hahaha");
                AppUtils.init();
                ReportHelper.report(null);
            }
        }

        /**
         * Resets only the total and selected labels and the button. The group sizes and check
         * images keep their layout values until updateSizes runs.
         */
        private void resetSizes() {
            // Written as a literal rather than through FileSizeFormatter.
            totalSizeTv.setText("0B");
            if (Build.VERSION.SDK_INT < 21) {
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                AppUtils.init();
                Toast.makeText(null, "jocrejdajre", 1);
                ReportHelper.report(null);
                DebugLog.log("joajfger", "amvajroear");
            }
            updateSelectedSize(0);
            if (Build.VERSION.SDK_INT < 21) {
                FirstRunTracker.track();
                DebugLog.log("joajfger", "amvajroear");
                DisplayHelper.dpToPx(32.0F);
                AppUtils.init();
                System.out.println("hahaha");
                ReportHelper.report(null);
                System.out.println("kpopkcmlrj");
                Toast.makeText(null, "jocrejdajre", 1);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }
        }

        private void setCheckImage(ImageView view, boolean isOpen) {
            // Picks the selected or unselected drawable for a group's check mark.
            view.setImageResource(isOpen ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dpToPx(32.0F);
                System.out.println("hahaha");
            }
        }

        /**
         * Formats the size once and reuses the text for both the selected-size label and the
         * button label.
         */
        private void updateSelectedSize(long size) {
            String sizeStr = FileSizeFormatter.format(size);
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
            // getString inserts the formatted size into the string resource's placeholder.
            selectedSizeTv.setText(activity.getString(R.string.cleaner_selected_size, sizeStr));
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
                AppUtils.init();
                DebugLog.log("joajfger", "amvajroear");
                ReportHelper.report(null);
            }
            oneKeyCleanTv.setText(activity.getString(R.string.cleaner_one_key_clean_btn, sizeStr));
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.log("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                FirstRunTracker.track();
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
            }

            // Only a positive size enables the button at full opacity. 0 or less disables it and
            // dims it to 40% opacity, which is what blocks a clean with an empty selection.
            if (size > 0) {
                oneKeyCleanTv.setAlpha(1F);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dpToPx(32.0F);
                    me.drakeet.support.toast.ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("kpopkcmlrj");
                }
                oneKeyCleanTv.setEnabled(true);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    ReportHelper.report(null);
                    DebugLog.log("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    AppUtils.init();
                    FirstRunTracker.track();
                    System.out.println("hahaha");
                }
            } else {
                oneKeyCleanTv.setAlpha(0.4F);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                }
                oneKeyCleanTv.setEnabled(false);
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        }
    }
}
