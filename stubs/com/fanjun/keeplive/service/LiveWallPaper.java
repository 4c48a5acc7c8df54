// Stand-in for the live wallpaper service of KeepLive (com.fanjun.keeplive), which no package registry
// serves. Shows the image KeepLive was given, scaled to cover the screen.
package com.fanjun.keeplive.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class LiveWallPaper extends WallpaperService {

    private static final String PREFS = "keep_live";
    private static final String KEY_IMAGE = "wallpaper_res";
    private static int sRunningEngines;

    /** True while an engine of this wallpaper is alive, that is while it is the wallpaper in use. */
    public static synchronized boolean isRunning() {
        return sRunningEngines > 0;
    }

    public static void setImage(Context context, int resId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_IMAGE, resId).apply();
    }

    @Override
    public Engine onCreateEngine() {
        return new ImageEngine();
    }

    private class ImageEngine extends Engine {

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            synchronized (LiveWallPaper.class) {
                sRunningEngines++;
            }
        }

        @Override
        public void onDestroy() {
            synchronized (LiveWallPaper.class) {
                sRunningEngines--;
            }
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) draw();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw();
        }

        private void draw() {
            int resId = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_IMAGE, 0);
            Bitmap bitmap = resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) return;
            try {
                if (bitmap != null) {
                    float scale = Math.max((float) canvas.getWidth() / bitmap.getWidth(),
                            (float) canvas.getHeight() / bitmap.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.postScale(scale, scale);
                    matrix.postTranslate((canvas.getWidth() - bitmap.getWidth() * scale) / 2,
                            (canvas.getHeight() - bitmap.getHeight() * scale) / 2);
                    canvas.drawBitmap(bitmap, matrix, null);
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
