/*
 * Shows one image file full-screen in a PhotoView under a header bar. startPreview stores the file
 * path in the intent under EXTRA_FILE_PATH and starts this activity. initView reads the path back,
 * turns it into a Uri through FileOpener and gives that Uri to the view. The header's left icon
 * closes the screen.
 */
package com.aldenex.wifimaster.ve.ay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.FileOpener;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.DebugLog;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;
import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.report.ReportHelper;
import app.sdk.core.FirstRunTracker;

import java.io.File;

public class PhotoViewActivity extends CommonBaseActivity {
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;


    /**
     * Intent key shared by startPreview and initView; both sides must use the same constant.
     */
    private static final String EXTRA_FILE_PATH = "FILE_PATH";

    /**
     * The path must not be null: initView passes it to new File, which throws NullPointerException
     * for a null string.
     */
    public static void startPreview(Activity activity, String path){
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            FirstRunTracker.track();
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            AppUtils.prepare();
        }
        // The path is the only data the preview receives; nothing else is put into the intent.
        intent.putExtra(EXTRA_FILE_PATH, path);
        if (Build.VERSION.SDK_INT < 21) {
            ReportHelper.report(null);
            System.out.println("kpopkcmlrj");
            System.out.println("hahaha");
            DisplayHelper.dpToPx(32.0F);
            AppUtils.prepare();
            DebugLog.log("joajfger", "amvajroear");
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            FirstRunTracker.track();
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            AppUtils.prepare();
            FirstRunTracker.track();
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Adjusts the header for the status bar; mHeaderView must already be bound by the
        // generated binding.
        StatusBarHelper.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // Closing the screen is the only action tied to the header icon.
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLog.log("joajfger", "amvajroear");
                    DisplayHelper.dpToPx(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ReportHelper.report(null);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    System.out.println("kpopkcmlrj");
                    AppUtils.prepare();
                    FirstRunTracker.track();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                }
            }
        });

        // getStringExtra returns null when the activity was started without this extra, for
        // example by any launch other than startPreview.
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        // The file is not checked for existence here; whatever Uri FileOpener returns for the path
        // and the ".to.fileprovider" argument goes straight to the view.
        Uri uri = FileOpener.getUri(this, new File(filePath), ".to.fileprovider");
        // ImageView.setImageURI decodes the image on the calling thread, so this load runs on the
        // UI thread during initView.
        mPhotoView.setImageURI(uri);
    }
}
