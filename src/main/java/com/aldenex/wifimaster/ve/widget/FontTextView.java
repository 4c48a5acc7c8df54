/*
 * A text view that reads a font number from its XML attributes and applies the typeface FontLoader
 * returns for it.
 */
package com.aldenex.wifimaster.ve.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.to.base.common.DebugLogger;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.font.FontLoader;

import me.drakeet.support.toast.ToastCompat;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);
        // Zero is both the default and the value meaning no custom font, so the view keeps the
        // typeface from its theme or style.
        int fontId = a.getInteger(0, 0);
        a.recycle();
        applyFont(context, fontId);
    }

    /**
     * Only positive ids are looked up; if FontLoader returns null, the current typeface stays. The
     * method is public, so it can also switch the font after construction.
     */
    public void applyFont(Context context, int fontId) {
        if (fontId > 0) {
            Typeface typeface = FontLoader.loadTypeface(context, fontId);
            if (Build.VERSION.SDK_INT < 21) {
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
            if (typeface != null) {
                setTypeface(typeface);
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        }
    }

}
