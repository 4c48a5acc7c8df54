/*
 * Adds gaps between RecyclerView items and, in grids, draws short centred divider strokes in those
 * gaps' edges. getItemOffsets reserves `spacing` pixels left of every grid cell outside the first
 * column and above every cell past the first row, or above every linear item after the first.
 * onDraw then strokes a vertical line on the left edge and a horizontal line on the top edge of
 * the same cells, all with one Paint built in the constructor. Lines are drawn only under a
 * GridLayoutManager.
 */
package com.aldenex.wifimaster.ve.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.utils.ScreenUtils;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap in pixels; only the one-argument constructor sets it, so with the three-argument
     * constructor it stays 0 and no offsets are added.
     */
    private int spacing;
    private int dividerColor = 0x80B9C6D4;
    /**
     * Length in pixels of each vertical stroke, centred on the cell's height.
     */
    private int verticalDividerLength = ScreenUtils.dpToPx(40.0F);
    /**
     * Length in pixels of each horizontal stroke, centred on the cell's width.
     */
    private int horizontalDividerLength = ScreenUtils.dpToPx(100.0F);
    private Paint dividerPaint;

    public ItemDividerDecoration(int spacing) {
        this.spacing = spacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(ScreenUtils.dpToPx(1.0F));
    }

    /**
     * Despite their names, the first two arguments become the stroke lengths, not gaps.
     */
    public ItemDividerDecoration(int verticalSpacing, int horizontalSpacing, int dividerColor) {
        this.verticalDividerLength = verticalSpacing;
        this.horizontalDividerLength = horizontalSpacing;
        this.dividerColor = dividerColor;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(ScreenUtils.dpToPx(1.0F));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For a view with no adapter position this is -1; then -1 % spanCount is -1 and -1 >=
        // spanCount is false, so no offset is set.
        int pos = parent.getChildAdapterPosition(view);
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // With spanCount 3, positions 1, 2, 4, 5 get a left gap and 0, 3, 6 do not; positions
            // 3 and up get a top gap.
            if (pos % spanCount > 0) {
                outRect.left = spacing;
            }
            if (pos >= spanCount) {
                outRect.top = spacing;
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Applies a top gap whatever the list's orientation.
            if (pos > 0) {
                outRect.top = spacing;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Walks positions from 0 and skips any that has no laid-out view.
        for (int i = 0, childCount = parent.getAdapter().getItemCount(); i < childCount; i++) {
            View view = parent.getLayoutManager().findViewByPosition(i);
            if (view == null) continue;
            int top = view.getTop();
            int left = view.getLeft();
            int right = view.getRight();
            int bottom = view.getBottom();
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                // One-based, so position % spanCount == 1 marks the first column: with spanCount
                // 3, i = 0 and i = 3 give 1 and get no vertical stroke.
                int position = i + 1;
                if (position % spanCount != 1) {
                    // Centres the stroke: a 120 px tall cell with length 40 gives startY = top +
                    // 40; a cell shorter than the length gives a negative offset and the stroke
                    // overruns the cell.
                    int startY = top + (bottom - top - verticalDividerLength) / 2;
                    c.drawLine(left, startY, left, startY + verticalDividerLength, dividerPaint);
                }
                if (position > spanCount) {
                    int startX = left + (right - left - horizontalDividerLength) / 2;
                    c.drawLine(startX, top, startX + horizontalDividerLength, top, dividerPaint);
                }
            }
        }
    }
}
