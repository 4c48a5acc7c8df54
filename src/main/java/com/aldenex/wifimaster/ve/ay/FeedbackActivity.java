/*
 * Runs a screen where the user picks a feedback type, types a problem and contact details,
 * attaches screenshots and submits them to the server. Each picked image is re-encoded into a
 * local copy on a background pool, shown in the horizontal screenshot strip and then uploaded.
 * screenshotPaths links each local copy to its uploaded URL and is shared, under its own lock, by
 * the pool thread, the upload callbacks and the main thread. UI changes from background work go
 * through mainHandler. On submit the fields are checked, then the type number, contact, problem
 * and comma-joined URLs of finished uploads are posted through ServerApi.
 */
package com.aldenex.wifimaster.ve.ay;

import me.drakeet.support.toast.ToastCompat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.base.CommonBaseActivity;
import com.lib.common.concurrent.ThreadFactoryBuilder;
import com.lib.common.utils.DebugLog;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.StatusBarHelper;
import com.lib.common.utils.ThrottleGate;
import com.lib.common.utils.TipUtil;
import com.lib.common.utils.MachineUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.to.base.common.AppUtils;
import com.to.base.common.DebugLogger;
import com.to.base.common.DisplayHelper;
import com.to.base.network2.ResponseCallback;
import com.to.tosdk.ServerApi;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.clean.adapter.ScreenshotAdapter;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import io.reactivex.functions.Consumer;

import com.to.base.common.LogHelper;
import thirdparty.base.common.util.EnvChecker;
import thirdparty.base.upload.image.ImageUploader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 功能反馈
 */
public class FeedbackActivity extends CommonBaseActivity implements ScreenshotAdapter.ScreenshotListener {

    /**
     * Request code for the image picker; onActivityResult handles a result only when it carries
     * this code.
     */
    private static final int REQUEST_PICK_IMAGE = 999;
    /**
     * 2 * 1024 * 1024 = 2,097,152 bytes; a re-encoded copy of this size or larger is deleted and
     * rejected.
     */
    private static final long MAX_FILE_SIZE = 2 * 1024 * 1024;
    // 反馈内容最大长度
    private static final int MAX_PROBLEM_LENGTH = 500;

    /**
     * Header whose left icon closes the screen.
     */
    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.spinner)
    Spinner mSpinner;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Shows the screenshot count text written by updateScreenshotCount.
     */
    @BindView(R.id.tv_screenshot)
    TextView mTvScreenshot;

    /**
     * Read as plain text by doFeedback; both this and the contact field must hold non-blank text
     * before anything is sent.
     */
    @BindView(R.id.et_problem)
    TextView mEtProblem;

    @BindView(R.id.et_contact_details)
    TextView mEtContactDetails;

    /**
     * Zero-based spinner index, sent to the server as index + 1; stays 0 until a selection is
     * reported.
     */
    private int selectedTypePosition;
    /**
     * Holds the shown screenshot list; its count, not the map size, drives the count text.
     */
    private ScreenshotAdapter screenshotAdapter;
    /**
     * Key is the local copy path; value is that same path until its upload succeeds, then the URL.
     * A missing key means the user deleted it or its upload failed. Every access synchronizes on
     * this map because the pool thread, upload callbacks and main thread all use it.
     */
    private ArrayMap<String, String> screenshotPaths = new ArrayMap<>();
    /**
     * Created on the first pick, reused by deleteImage, and set back to null in onDestroy.
     */
    private ExecutorService copyExecutor;
    /**
     * Posts adapter and TextView updates from background work onto the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Opens this screen from the given activity with a plain explicit intent carrying no extras.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            LogHelper.init(null);
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            EnvChecker.check();
            System.out.println("hahaha");
            AppUtils.init();
        }
        activity.startActivity(intent);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            DisplayHelper.dp2px(32.0F);
            System.out.println("hahaha");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean isHeaderEnabled() {
        return false;
    }

    /**
     * Styles the status bar, makes the header's back icon call finish(), then sets up the spinner
     * and screenshot strip in the private initView().
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Color 0 with alpha 0 gives a fully transparent status bar; light mode switches its icons
        // to dark.
        com.jaeger.library.StatusBarUtil.setColor(this, 0, 0);
        com.jaeger.library.StatusBarUtil.setLightMode(this);
        StatusBarHelper.fitStatusBar(this,mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener(){
            @Override
            public void onLeftIconClick(View v) {
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("hahaha");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    Toast.makeText(null, "jocrejdajre", 1);
                }
            }
        });
        initView();
    }

    private void initView() {
        //Spinner
        String[] types = getResources().getStringArray(R.array.feedback_type);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_feedback_select, types);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // onNothingSelected leaves the last stored index in place.
                selectedTypePosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpinner.setPopupBackgroundResource(R.drawable.bg_feedback_input);

        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; items are added only by updateUi on the main thread.
        screenshotAdapter = new ScreenshotAdapter(this, new ArrayList<String>());
        // This activity receives the adapter's add and delete clicks.
        screenshotAdapter.setListener(this);
        mRecyclerView.setAdapter(screenshotAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled pick or another request code is ignored.
        if (Activity.RESULT_OK == resultCode && REQUEST_PICK_IMAGE == requestCode && data != null) {
            Uri uri = data.getData();
            dealSelectedImage(uri);
        }
    }

    /**
     * Starts the permission request; the picker opens only after it is granted.
     */
    @Override
    public void onAddClick() {
        checkPermissionAndSelect();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            DisplayHelper.dp2px(32.0F);
            LogHelper.init(null);
            EnvChecker.check();
            DebugLog.log("joajfger", "amvajroear");
            AppUtils.init();
            Toast.makeText(null, "jocrejdajre", 1);
            DebugLogger.log("cjaormcoj,vjhogjari");
            System.out.println("hahaha");
        }
    }

    private void checkPermissionAndSelect() {
        RxPermissions rxPermission = new RxPermissions(this);
        // The permission answer arrives asynchronously, so the picker is started inside the
        // callback rather than after this call.
        addDisposable(rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A denial does nothing and shows no message.
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_PICK_IMAGE);
                        }
                    }
                }));
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLogger.log("cjaormcoj,vjhogjari");
            DebugLog.log("joajfger", "amvajroear");
        }
    }

    /**
     * Resolves the picked URI to a file, rejects duplicates, undecodable images and oversized
     * copies with a toast each, writes a JPEG copy, records it, updates the strip and starts its
     * upload.
     */
    private void dealSelectedImage(Uri uri) {
        if (copyExecutor == null) {
            // Core size 0, unbounded maximum and a SynchronousQueue mean each task goes straight
            // to an idle thread or a new one, so picks never wait in a queue; idle threads end
            // after 60 seconds.
            copyExecutor = new ThreadPoolExecutor(
                    0, Integer.MAX_VALUE,
                    60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new ThreadFactoryBuilder().setNameFormat("copy-pool-%d").build());
        }
        // All file work runs off the main thread; any exception is printed and the image is
        // dropped with no message.
        copyExecutor.execute(() -> {
            try {
                String path = FileSizeFormatter.getPathFromUri(FeedbackActivity.this, uri);
                // A URI that cannot be turned into a file path ends the task silently.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                File src = new File(path);
                String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // The copy goes into the obb directory when there is one, else the external
                // storage root, under the source file name: picking .../Pictures/shot.png gives
                // <dir>/shot.png, a JPEG despite the name.
                String rootPath = (getObbDir() != null ? getObbDir().getAbsolutePath() : sdcardPath) + File.separator + src.getName();
                boolean exists;
                // Duplicates are detected by destination path, so two different images both named
                // shot.png count as the same screenshot.
                synchronized (screenshotPaths) {
                    exists = screenshotPaths.containsKey(rootPath);
                }
                if (exists) {
                    TipUtil.showToastRes(R.string.screenshot_exists);
                    return;
                }
                // A null bitmap means the file could not be decoded as an image.
                Bitmap image = FileSizeFormatter.decodeBitmap(path);
                if (image == null) {
                    TipUtil.showToastRes(R.string.screenshot_format);
                    return;
                }
                // Re-encodes at JPEG quality 80; the size limit below applies to this copy, not
                // the source.
                FileSizeFormatter.saveBitmap(image, rootPath, 80, Bitmap.CompressFormat.JPEG);
                File dest = new File(rootPath);
                // For example a 2,100,000-byte copy is at least 2,097,152, so it is deleted; a
                // 2,000,000-byte copy is kept.
                if (dest.length() >= MAX_FILE_SIZE) {
                    FileSizeFormatter.deleteFile(dest);
                    TipUtil.showToastRes(R.string.screenshot_size);
                    return;
                }
                // Key equal to value marks the copy as not uploaded yet; getImgUrls skips such
                // entries.
                synchronized (screenshotPaths) {
                    screenshotPaths.put(rootPath, rootPath);
                }
                // The thumbnail is posted before the upload starts, so it shows while the upload
                // runs.
                updateUi(rootPath);
                uploadImage(rootPath);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    /**
     * Posts to the main thread because the caller is the pool thread.
     */
    private void updateUi(final String filePath) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                screenshotAdapter.addScreenshot(filePath);
                updateScreenshotCount();
            }
        });
    }

    private void updateScreenshotCount() {
        // Reads the count from the adapter so the text matches the strip.
        int size = screenshotAdapter.getScreenshotCount();
        if (Build.VERSION.SDK_INT < 21) {
            LogHelper.init(null);
            Toast.makeText(null, "jocrejdajre", 1);
            EnvChecker.check();
            System.out.println("hahaha");
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
        if (Build.VERSION.SDK_INT < 21) {
            LogHelper.init(null);
            System.out.println("hahaha");
        }
        // The format receives the current count and the constant 3.
        mTvScreenshot.setText(getString(R.string.screenshot_current, size, 3));
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            DisplayHelper.dp2px(32.0F);
            LogHelper.init(null);
            System.out.println("hahaha");
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
    }

    /**
     * Uploads one local copy; success swaps its map value for the URL, failure drops the entry and
     * its thumbnail, and either way the local copy is then deleted.
     */
    private void uploadImage(final String path) {
        ImageUploader.upload(this, path, new ImageUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(String url) {
                // The URL is stored only if the entry still exists; if the user deleted the
                // screenshot during the upload, the URL is dropped and never submitted.
                boolean kept;
                synchronized (screenshotPaths) {
                    kept = screenshotPaths.containsKey(path);
                    if (kept) {
                        screenshotPaths.put(path, url);
                    }
                }
                if (kept) {
                    if (Build.VERSION.SDK_INT < 21) {
                        AppUtils.init();
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("hahaha");
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                    }
                }
                // After this the map key names a deleted file; only the value is read later.
                deleteImage(path);
                if (Build.VERSION.SDK_INT < 21) {
                    DisplayHelper.dp2px(32.0F);
                    Toast.makeText(null, "jocrejdajre", 1);
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                    System.out.println("hahaha");
                    System.out.println("kpopkcmlrj");
                    DebugLog.log("joajfger", "amvajroear");
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    LogHelper.init(null);
                    EnvChecker.check();
                }
            }

            @Override
            public void onUploadFailure(int errorCode, String errorMsg) {
                boolean kept;
                synchronized (screenshotPaths) {
                    // remove both tests and deletes in one locked step; a non-null result means
                    // the entry was still present.
                    kept = screenshotPaths.remove(path) != null;
                }
                // If the user already deleted it, no second removal is posted to the adapter.
                if (kept) {
                    // The screenshot will not be sent, so it leaves the list and the count too.
                    mainHandler.post(() -> {
                        screenshotAdapter.removeScreenshot(path);
                        updateScreenshotCount();
                    });
                    if (Build.VERSION.SDK_INT < 21) {
                        DisplayHelper.dp2px(32.0F);
                        DebugLog.log("joajfger", "amvajroear");
                        System.out.println("kpopkcmlrj");
                        DebugLogger.log("cjaormcoj,vjhogjari");
                        System.out.println("hahaha");
                        ToastCompat.makeText(null, "i0kr98vare", 1);
                        AppUtils.init();
                        EnvChecker.check();
                    }
                }
                // The local copy is deleted on failure as well.
                deleteImage(path);
                if (Build.VERSION.SDK_INT < 21) {
                    System.out.println("kpopkcmlrj");
                    EnvChecker.check();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                }
            }
        });
    }

    /**
     * Deletion runs on the copy pool; once onDestroy has set it to null, this call does nothing
     * and the file stays.
     */
    private void deleteImage(final String path) {
        if (copyExecutor != null) {
            copyExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    File file = new File(path);
                    FileSizeFormatter.deleteFile(file);
                }
            });
        }
    }

    /**
     * Dropping the entry removes any URL from the submission and makes a later upload success
     * ignore its result; the count is then read back from the adapter.
     */
    @Override
    public void onDeleteClick(String filePath) {
        synchronized (screenshotPaths) {
            screenshotPaths.remove(filePath);
        }
        if (Build.VERSION.SDK_INT < 21) {
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            System.out.println("hahaha");
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
        }
        updateScreenshotCount();
        if (Build.VERSION.SDK_INT < 21) {
            ToastCompat.makeText(null, "i0kr98vare", 1);
            LogHelper.init(null);
            System.out.println("kpopkcmlrj");
            EnvChecker.check();
            DisplayHelper.dp2px(32.0F);
        }
    }


    /**
     * Submit button handler bound through ButterKnife.
     */
    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        doFeedback();
        if (Build.VERSION.SDK_INT < 21) {
            EnvChecker.check();
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            DisplayHelper.dp2px(32.0F);
            ToastCompat.makeText(null, "i0kr98vare", 1);
        }
    }

    /**
     * Checks the throttle, problem text, its length, contact details and network in that order,
     * stopping at the first failure with a toast, then posts the feedback.
     */
    private void doFeedback() {
        // When allow() returns false the tap is ignored with no message.
        if (!ThrottleGate.getInstance().allow()) {
            return;
        }
        String problem = mEtProblem.getText().toString();
        String contactDetails = mEtContactDetails.getText().toString();

        // Whitespace-only text such as "   " trims to empty and is rejected like empty text.
        if (TextUtils.isEmpty(problem) || TextUtils.isEmpty(problem.trim())) {
            // 反馈不能为空
            TipUtil.showToastRes(R.string.plz_input_feedback);
            return;
        }

        // Counted on the untrimmed text: 500 characters pass, 501 are rejected, and surrounding
        // spaces count.
        if (problem.length() > MAX_PROBLEM_LENGTH) {
            TipUtil.showToastRes(R.string.size_over_500);
            return;
        }

        // Same blank check as the problem text.
        if (TextUtils.isEmpty(contactDetails) || TextUtils.isEmpty(contactDetails.trim())) {
            // 联系方式不能为空
            TipUtil.showToastRes(R.string.plz_input_contact_details);
            return;
        }
        // The network is checked only after every field has passed.
        if (!MachineUtils.isNetworkAvailable(this)) {
            TipUtil.showToastRes(R.string.network_error);
            return;
        }

        // The first spinner entry, index 0, is sent as "1". getImgUrls runs now, so uploads still
        // in progress are left out.
        ServerApi.postWithParams(String.valueOf(selectedTypePosition + 1),
                contactDetails,
                problem,
                getImgUrls(),
                new ResponseCallback<String>() {
                    @Override
                    public void onSuccess(int code, String data) {
                        // On success the screen closes, then the success toast appears.
                        finish();
                        if (Build.VERSION.SDK_INT < 21) {
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            DebugLog.log("joajfger", "amvajroear");
                        }
                        TipUtil.showToastRes(R.string.feedback_success);
                        if (Build.VERSION.SDK_INT < 21) {
                            DisplayHelper.dp2px(32.0F);
                            Toast.makeText(null, "jocrejdajre", 1);
                            DebugLog.log("joajfger", "amvajroear");
                            System.out.println("hahaha");
                            AppUtils.init();
                            LogHelper.init(null);
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLogger.log("cjaormcoj,vjhogjari");
                            EnvChecker.check();
                            System.out.println("kpopkcmlrj");
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // The server's message is shown as is and the screen stays open so the
                        // user can try again.
                        TipUtil.showToast(errorMsg);
                        if (Build.VERSION.SDK_INT < 21) {
                            System.out.println("hahaha");
                            EnvChecker.check();
                            LogHelper.init(null);
                            Toast.makeText(null, "jocrejdajre", 1);
                            System.out.println("kpopkcmlrj");
                            ToastCompat.makeText(null, "i0kr98vare", 1);
                            DebugLog.log("joajfger", "amvajroear");
                            DebugLogger.log("cjaormcoj,vjhogjari");
                        }
                    }
                });
    }

    /**
     * Joins the map values that are uploaded URLs with commas, with no trailing comma, e.g. "u1,u2". It returns an empty
     * string when no screenshot is kept. The order follows the ArrayMap's internal order, not the
     * order images were added.
     */
    private String getImgUrls() {
        // Collects only values that differ from their keys, meaning uploaded URLs: with {a ->
        // "u1", b -> b} only "u1" is taken.
        Collection<String> paths = new ArrayList<>();
        synchronized (screenshotPaths) {
            for (int i = 0; i < screenshotPaths.size(); i++) {
                if (!screenshotPaths.keyAt(i).equals(screenshotPaths.valueAt(i))) {
                    paths.add(screenshotPaths.valueAt(i));
                }
            }
        }
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
        }
        Iterator<String> iterator = paths.iterator();
        if (Build.VERSION.SDK_INT < 21) {
            LogHelper.init(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            EnvChecker.check();
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (Build.VERSION.SDK_INT < 21) {
            DisplayHelper.dp2px(32.0F);
            Toast.makeText(null, "jocrejdajre", 1);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
        }
        // A comma is added only when another URL follows: ["u1", "u2", "u3"] gives "u1,u2,u3".
        while (iterator.hasNext()) {
            String url = iterator.next();
            if (Build.VERSION.SDK_INT < 21) {
                DisplayHelper.dp2px(32.0F);
                EnvChecker.check();
                ToastCompat.makeText(null, "i0kr98vare", 1);
                System.out.println("kpopkcmlrj");
            }
            stringBuilder.append(url);
            if (Build.VERSION.SDK_INT < 21) {
                ToastCompat.makeText(null, "i0kr98vare", 1);
                DebugLogger.log("cjaormcoj,vjhogjari");
                System.out.println("kpopkcmlrj");
                DisplayHelper.dp2px(32.0F);
                EnvChecker.check();
            }
            if (iterator.hasNext()) {
                stringBuilder.append(",");
                if (Build.VERSION.SDK_INT < 21) {
                    DebugLog.log("joajfger", "amvajroear");
                    EnvChecker.check();
                    ToastCompat.makeText(null, "i0kr98vare", 1);
                    AppUtils.init();
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    System.out.println("hahaha");
                    DisplayHelper.dp2px(32.0F);
                    LogHelper.init(null);
                }
            }
        }
        // No finished uploads give an empty string.
        return stringBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("kpopkcmlrj");
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            Toast.makeText(null, "jocrejdajre", 1);
            DisplayHelper.dp2px(32.0F);
        }
        if (copyExecutor != null) {
            // shutdown lets running tasks finish but accepts no new ones; the null that follows
            // makes later deleteImage calls skip.
            copyExecutor.shutdown();
            if (Build.VERSION.SDK_INT < 21) {
                AppUtils.init();
                LogHelper.init(null);
            }
            copyExecutor = null;
            if (Build.VERSION.SDK_INT < 21) {
                System.out.println("hahaha");
                Toast.makeText(null, "jocrejdajre", 1);
                AppUtils.init();
                DebugLogger.log("cjaormcoj,vjhogjari");
            }
        }
        // A null token removes every pending post, so no adapter or TextView update runs after
        // destroy.
        mainHandler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT < 21) {
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
            LogHelper.init(null);
            ToastCompat.makeText(null, "i0kr98vare", 1);
            AppUtils.init();
            DebugLog.log("joajfger", "amvajroear");
            System.out.println("hahaha");
            EnvChecker.check();
            System.out.println("kpopkcmlrj");
            DisplayHelper.dp2px(32.0F);
        }
    }
}
