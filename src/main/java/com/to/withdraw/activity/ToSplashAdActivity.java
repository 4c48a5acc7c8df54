/*
 * Chains three steps: onCreate fills the layout from the subclass's resource ids and starts the
 * consent flow, agreement leads to the permission request, and its answer leads to the timed
 * hand-off. requestAdPermissions runs its work at most once per instance and goNext calls onGoNext
 * at most once, even if the delay is posted again; onDestroy cancels a pending hand-off.
 */
package com.to.withdraw.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.to.tosdk.R;
import com.to.tosdk.statement.StatementHelper;
import com.to.tosdk.statement.StatementListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splash of the app. It shows the background, the no-ad layout, the logo and a progress bar the
 * subclass names; on the first start it runs the privacy consent (StatementHelper); then it asks
 * the runtime permissions the manifest declares and has not got, reports the answer to
 * onRequestAdPermissionsResult and calls onRequestAdPermissionsDone, which waits
 * getNoAdTimeOutInterval() ms (there is no splash ad) and calls onGoNext.
 */
public abstract class ToSplashAdActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_PERMISSIONS = 1001;
    /**
     * Only these are ever requested, and only when the manifest declares them too.
     */
    private static final List<String> RUNTIME_PERMISSIONS = Arrays.asList(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressBar progressBar;
    /**
     * Guards requestAdPermissions so a repeated agreement does not request twice.
     */
    private boolean permissionsRequested;
    private boolean wentNext;

    private final Runnable goNext = new Runnable() {
        @Override
        public void run() {
            // wentNext keeps onGoNext to one call; isFinishing skips it once the activity is
            // closing.
            if (!wentNext && !isFinishing()) {
                wentNext = true;
                onGoNext();
            }
        }
    };

    public abstract int getLogoResId();

    public abstract int getNoAdLayoutResId();

    public abstract int getProgressResId();

    public abstract int getBgImgResId();

    public abstract int getNoAdTimeOutInterval();

    public abstract void onGoNext();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_activity_splash);
        ImageView background = findViewById(R.id.to_splash_bg);
        ImageView logo = findViewById(R.id.to_splash_logo);
        progressBar = findViewById(R.id.to_splash_progress);
        // A zero id means the subclass gives nothing, so the layout's own content stays.
        if (getBgImgResId() != 0) {
            background.setImageResource(getBgImgResId());
        }
        if (getLogoResId() != 0) {
            logo.setImageResource(getLogoResId());
        }
        if (getProgressResId() != 0) {
            progressBar.setProgressDrawable(ContextCompat.getDrawable(this, getProgressResId()));
        }
        if (getNoAdLayoutResId() != 0) {
            ViewGroup content = findViewById(R.id.to_splash_content);
            LayoutInflater.from(this).inflate(getNoAdLayoutResId(), content, true);
        }

        // Only onAgreed moves the flow on; the other callbacks do nothing here.
        StatementHelper.start(this, getSupportFragmentManager(), new StatementListener() {
            @Override
            public void onAgreed(boolean showStatement) {
                requestAdPermissions();
            }

            @Override
            public void onDisagreed() {
            }

            @Override
            public void onDisagreedAgain() {
            }

            @Override
            public void onStatementShown() {
            }

            @Override
            public void onStatementClosed() {
                // The retain dialog finishes this activity itself.
            }
        });
    }

    private void requestAdPermissions() {
        if (permissionsRequested) {
            return;
        }
        permissionsRequested = true;
        List<String> missing = new ArrayList<>();
        for (String permission : declaredPermissions()) {
            // Asked only when in the list above, declared in the manifest and not yet granted;
            // e.g. a manifest without storage permissions asks for phone and location only.
            if (RUNTIME_PERMISSIONS.contains(permission)
                    && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing to ask, the wait starts at once and no system dialog appears.
        if (missing.isEmpty()) {
            onRequestAdPermissionsDone();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    private List<String> declaredPermissions() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                return Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // When the package can't be read or declares nothing, the list is empty and nothing is
        // requested.
        return new ArrayList<>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The code filters out answers to requests this class did not make.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // Denials do not stop the flow: the subclass hook hears them, then the wait starts
            // anyway.
            onRequestAdPermissionsResult(permissions, grantResults);
            onRequestAdPermissionsDone();
        }
    }

    /**
     * The answer to the permission request, one result per permission.
     */
    public void onRequestAdPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    /**
     * Permissions are settled: the progress bar fills while the no-ad wait runs, then onGoNext.
     */
    public void onRequestAdPermissionsDone() {
        // A negative interval clamps to 0, e.g. -500 gives 0, so onGoNext is posted without delay.
        int interval = Math.max(0, getNoAdTimeOutInterval());
        // The bar runs from 0 to its max over the same interval as the wait, so it fills as goNext
        // runs, e.g. 3000 ms for both.
        ObjectAnimator.ofInt(progressBar, "progress", 0, progressBar.getMax()).setDuration(interval).start();
        handler.postDelayed(goNext, interval);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable keeps onGoNext from running after the activity is gone.
        handler.removeCallbacks(goNext);
        super.onDestroy();
    }
}
