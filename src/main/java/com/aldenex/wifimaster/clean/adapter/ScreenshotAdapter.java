/*
 * Shows up to three screenshot paths in a RecyclerView, followed by an add slot while there is
 * room for more. The item count and each holder's binding both derive from the list size, so
 * position == size always means the add slot. Taps on the add slot and on a row's delete icon go
 * to a listener. Deletes from a tap and additions through addScreenshot update the list and send
 * fine-grained change notifications, while removeScreenshot refreshes everything.
 */
package com.aldenex.wifimaster.clean.adapter;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lib.common.image.ImageLoader;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.lib.common.utils.ThrottleGate;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

public class ScreenshotAdapter extends RecyclerView.Adapter<ScreenshotAdapter.ScreenshotHolder> {
    /**
     * Cap on stored paths; once it is reached, the add slot is no longer counted or shown.
     */
    public static final int MAX_SCREENSHOTS = 3;

    private Context context;
    private List<String> screenshots;
    /**
     * May be null; taps are ignored until setListener is called.
     */
    private ScreenshotListener listener;

    public interface ScreenshotListener {
        void onAddClick();

        void onDeleteClick(String screenshot);
    }

    public ScreenshotAdapter(Context context, List<String> screenshots) {
        this.context = context;
        // A null list becomes an empty one; otherwise the caller's list is stored by reference, so
        // additions and removals here change it too.
        this.screenshots = screenshots == null ? new ArrayList<>() : screenshots;
    }

    @Override
    public int getItemCount() {
        // One extra item for the add slot while below the cap: 0 paths give 1 item, 2 give 3, and
        // 3 give 3.
        return screenshots.size() < MAX_SCREENSHOTS ? screenshots.size() + 1 : screenshots.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenshotHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // Only the first item sits flush; later ones get a 4dp gap. Because the margin depends on
        // position, items that move to or from position 0 must be rebound, which the notifications
        // in addScreenshot and onClick take care of.
        layoutParams.leftMargin = position == 0 ? 0 : ScreenUtils.dpToPx(4f);
        holder.itemView.setLayoutParams(layoutParams);
        holder.bindData(position);
    }

    @NonNull
    @Override
    public ScreenshotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row RecyclerView layout
        // params, which are margin params, so the cast in onBindViewHolder holds.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_screenshot, parent, false);
        return new ScreenshotHolder(itemView);
    }

    /**
     * Counts stored paths only, unlike getItemCount, which also counts the add slot.
     */
    public int getScreenshotCount() {
        return screenshots.size();
    }

    public void setListener(ScreenshotListener listener) {
        this.listener = listener;
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
            FirstRunTracker.track();
            DisplayHelper.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.refresh();
            DebugLog.d("joajfger", "amvajroear");
            System.out.println("kpopkcmlrj");
        }
    }

    /**
     * Appends the path without checking the cap or duplicates, then chooses notifications based on
     * the new size.
     */
    public void addScreenshot(String screenshot) {
        screenshots.add(screenshot);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
            DebugLog.d("joajfger", "amvajroear");
            AppUtils.refresh();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ReportHelper.report(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The new path takes the index where the add slot was, so the add slot shifts one place to
        // the right. At the limit the add slot itself gives way: the count stays 3.
        if (screenshots.size() == MAX_SCREENSHOTS) {
            notifyItemChanged(MAX_SCREENSHOTS - 1);
        } else {
            // Example: going from 1 to 2 paths inserts at position 1, and the add slot moves from
            // 1 to 2.
            notifyItemInserted(screenshots.size() - 1);
        }
        if (Build.VERSION.SDK_INT < 21) {
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            Toast.makeText(null, "jocrejdajre", 1);
            ReportHelper.report(null);
        }
        // With the first path added, the add slot moves from position 0 to 1; rebinding it there
        // gives it the 4dp left margin instead of 0.
        if (screenshots.size() == 1) {
            notifyItemChanged(screenshots.size());
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                FirstRunTracker.track();
            }
        }
    }

    /**
     * Takes a screenshot off the list without a tap, as when its upload failed.
     */
    public void removeScreenshot(String screenshot) {
        // Removes the first equal path, if any; a path not in the list leaves it unchanged but
        // still triggers the full refresh, which also redraws the margins and the add slot.
        screenshots.remove(screenshot);
        notifyDataSetChanged();
    }

    /**
     * Holds one row, which shows either a stored path or the add slot; the holder itself is the
     * click listener for both icons.
     */
    class ScreenshotHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_screenshot)
        ImageView ivScreenshot;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ScreenshotHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(int position) {
            // A position equal to the list size is the add slot, so it gets null here.
            String screenshot = position == screenshots.size() ? null : screenshots.get(position);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
            }
            // Listeners are set on every bind, so a recycled holder always routes taps to itself;
            // onClick then tells the icons apart by id.
            ivAdd.setOnClickListener(this);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLog.d("joajfger", "amvajroear");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dpToPx(32.0F);
                ReportHelper.report(null);
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
            }
            ivDelete.setOnClickListener(this);
            if (Build.VERSION.SDK_INT < 21) {
                ReportHelper.report(null);
                DisplayHelper.dpToPx(32.0F);
                DebugLog.d("joajfger", "amvajroear");
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("hahaha");
                ToastCompat.makeText(null, "i0kr98vare", 1);
                FirstRunTracker.track();
                System.out.println("kpopkcmlrj");
            }
            // An empty path is treated the same as the add slot: only the add icon shows.
            if (TextUtils.isEmpty(screenshot)) {
                ivScreenshot.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    System.out.println("kpopkcmlrj");
                    DisplayHelper.dpToPx(32.0F);
                    DebugLog.d("joajfger", "amvajroear");
                    Toast.makeText(null, "jocrejdajre", 1);
                    AppUtils.refresh();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("hahaha");
                    ReportHelper.report(null);
                }
                ivAdd.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    AppUtils.refresh();
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    FirstRunTracker.track();
                }
                ivDelete.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    System.out.println("hahaha");
                }
            } else {
                new ImageLoader().load(ivScreenshot, screenshot);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    DebugLog.d("joajfger", "amvajroear");
                    System.out.println("kpopkcmlrj");
                    ReportHelper.report(null);
                    Toast.makeText(null, "jocrejdajre", 1);
                }
                ivScreenshot.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    Toast.makeText(null, "jocrejdajre", 1);
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    ReportHelper.report(null);
                }
                ivAdd.setVisibility(View.INVISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    FirstRunTracker.track();
                    ReportHelper.report(null);
                    System.out.println("hahaha");
                }
                ivDelete.setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    Toast.makeText(null, "jocrejdajre", 1);
                    DebugLog.d("joajfger", "amvajroear");
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    AppUtils.refresh();
                    ReportHelper.report(null);
                    FirstRunTracker.track();
                    DisplayHelper.dpToPx(32.0F);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Taps that the shared ThrottleGate instance does not allow are dropped before the
            // listener is checked.
            if (!ThrottleGate.getInstance().allow()) {
                return;
            }
            if (listener == null) {
                return;
            }
            int id = v.getId();
            if (R.id.iv_add == id) {
                listener.onAddClick();
            } else if (R.id.iv_delete == id) {
                // NO_POSITION appears while the adapter has pending changes not yet laid out; a
                // position at or past the list size is the add slot, which has no path to delete.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || position >= screenshots.size()) {
                    return;
                }
                // The list is changed before notifyItemRemoved so the adapter's count already
                // matches when RecyclerView asks. Example with 3 paths and position 1: the path is
                // removed, removal of 1 is notified, the size is now 2 so the add slot is inserted
                // at 2, and position 0 stays as is.
                String screenshot = screenshots.remove(position);
                notifyItemRemoved(position);
                // Removing from a full list brings the add slot back at the end: the count stays 3.
                if (screenshots.size() == MAX_SCREENSHOTS - 1) {
                    notifyItemInserted(screenshots.size());
                }
                // Removing the first screenshot moves the next item (or the add slot) to position 0.
                // It is rebound so its left margin goes back to 0.
                if (position == 0) {
                    notifyItemChanged(0);
                }
                // The listener is told last, with the removed path, after the list and the
                // notifications are already consistent.
                listener.onDeleteClick(screenshot);
            }
        }
    }
}
