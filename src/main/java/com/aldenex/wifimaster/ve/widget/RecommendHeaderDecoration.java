/*
 * Paints a fixed header onto the RecyclerView after its items: an icon bitmap at (8dp, 12dp) and a
 * text label. The coordinates belong to the RecyclerView's canvas, not to any item, and no offset
 * is reserved, so the header overlays whatever item lies there.
 */
package com.aldenex.wifimaster.ve.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.utils.ScreenUtils;
import com.aldenex.wifimaster.R;

public class RecommendHeaderDecoration extends RecyclerView.ItemDecoration {
    private Paint iconPaint;
    private Paint textPaint;

    public RecommendHeaderDecoration() {
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(ScreenUtils.dpToPx(14.0F));
        textPaint.setColor(0xFF2D2B3B);
        // With CENTER alignment the x passed to drawText (70dp) is the label's horizontal centre,
        // and 30dp is its baseline.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The bitmap is decoded again on every draw pass.
        Bitmap bitmap = BitmapFactory.decodeResource(parent.getResources(), R.drawable.ic_result_recommend, null);
        c.drawBitmap(bitmap, ScreenUtils.dpToPx(8.0F), ScreenUtils.dpToPx(12.0F), iconPaint);
        c.drawText("每日看点", ScreenUtils.dpToPx(70.0F), ScreenUtils.dpToPx(30.0F), textPaint);
    }
}
