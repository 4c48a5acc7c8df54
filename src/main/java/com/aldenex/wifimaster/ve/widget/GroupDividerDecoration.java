/*
 * Adds spacing between groups in a grouped RecyclerView list of scan results. Every row whose
 * adapter view type is GroupedRecyclerViewAdapter.TYPE_FOOTER gets an 8dp gap above it. Row kinds
 * come from the RecyclerView's current adapter, which must be an AppRubbishAdapter for the helper
 * casts to succeed. The group list, paints and paddings are set up in the constructor, and drawing
 * is left to the base ItemDecoration.
 */
package com.aldenex.wifimaster.ve.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import base.core.util.check.ArgChecker;
import base.core.util.sys.SystemHelper;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.ScreenUtils;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayUtils;
import com.aldenex.wifimaster.clean.rubbish.ScanGroup;
import com.aldenex.wifimaster.clean.adapter.AppRubbishAdapter;

import java.util.List;

import me.drakeet.support.toast.ToastCompat;

public class GroupDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the caller's list by reference, so later changes to that list are seen here.
     */
    private List<ScanGroup> items;
    private Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint translucentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes are computed once, when the decoration is created.
     */
    private int paddingSmall = ScreenUtils.dpToPx(12.0F);
    private int paddingLarge = ScreenUtils.dpToPx(24.0F);

    public GroupDividerDecoration(List<ScanGroup> items) {
        this.items = items;
        whitePaint.setColor(0xFFFFFFFF);
        // An alpha of 0xE6 is 230 of 255, about 90% opaque white.
        translucentPaint.setColor(0xE6FFFFFF);
        grayPaint.setColor(0xFFB9C6D4);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adapter position of the row being laid out.
        int position = parent.getChildAdapterPosition(view);
        // Only the top edge is set. RecyclerView clears the rect before each call, so other rows
        // and edges get no offset. For a group of header, two children and footer, only the footer
        // row is pushed down by 8dp.
        if (isGroupFooter(parent, position)) {
            outRect.top = ScreenUtils.dpToPx(8.0F);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    /**
     * A footer is detected purely by comparing the adapter's view type with GroupedRecyclerViewAdapter.TYPE_FOOTER, so the
     * adapter must report that type for footer rows.
     */
    private boolean isGroupFooter(RecyclerView parent, int position) {
        // Any other adapter type makes this cast throw ClassCastException.
        AppRubbishAdapter adapter = (AppRubbishAdapter) parent.getAdapter();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            DisplayUtils.dpToPx(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            SystemHelper.refresh();
            AppUtils.check();
        }
        int viewType = adapter.getItemViewType(position);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            SystemHelper.refresh();
            System.out.println("kpopkcmlrj");
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
        return viewType == GroupedRecyclerViewAdapter.TYPE_FOOTER;
    }

    /**
     * Uses the same view-type test as isGroupFooter, but against TYPE_HEADER.
     */
    private boolean isGroupHeader(RecyclerView parent, int position) {
        AppRubbishAdapter adapter = (AppRubbishAdapter) parent.getAdapter();
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.check();
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        int viewType = adapter.getItemViewType(position);
        if (Build.VERSION.SDK_INT < 21) {
            SystemHelper.refresh();
            Toast.makeText(null, "jocrejdajre", 1);
            ArgChecker.check(null);
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.check();
            System.out.println("kpopkcmlrj");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
        }
        return viewType == GroupedRecyclerViewAdapter.TYPE_HEADER;
    }

    /**
     * Leaves the answer to the adapter's isLastChild for this position.
     */
    private boolean isLastInGroup(RecyclerView parent, int position) {
        AppRubbishAdapter adapter = (AppRubbishAdapter) parent.getAdapter();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            Toast.makeText(null, "jocrejdajre", 1);
            SystemHelper.refresh();
            ArgChecker.check(null);
            DisplayUtils.dpToPx(32.0F);
            AppUtils.check();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        return adapter.isLastChild(position);
    }
}
