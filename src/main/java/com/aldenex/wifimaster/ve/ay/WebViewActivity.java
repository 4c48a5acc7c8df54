/*
 * Shows a web page in a WebView under a header bar, opened through start with the URL and title
 * carried as intent extras. onCreate lets the window show over the lock screen and turn the screen
 * on. initView then styles the status bar, makes the header's left icon close the screen, sets up
 * the WebView and loads the URL. mHeaderView and mWebView are filled from activity_web_view by
 * WebViewActivity_ViewBinding.
 */
package com.aldenex.wifimaster.ve.ay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.CommonBaseActivity;
import com.lib.common.utils.StatusBarHelper;
import com.to.base.common.DebugLogger;
import com.to.base.common.AppUtils;
import com.to.base.common.DisplayHelper;
import com.aldenex.wifimaster.R;
import com.aldenex.wifimaster.ve.widget.CommonHeaderView;

import me.drakeet.support.toast.ToastCompat;
import app.sdk.core.FirstRunTracker;

public class WebViewActivity extends CommonBaseActivity {

    /**
     * Private, so the title extra is only written and read inside this class. KEY_URL is public,
     * so code outside the class can use the same key.
     */
    private static final String KEY_TITLE = "key_title";
    public static final String KEY_URL = "key_url";

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Returns without starting anything when url is null or empty, while title may be null.
     * NEW_TASK lets the caller pass a non-Activity context.
     */
    public static void start(Context context, String url, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older versions get the same
        // effect through window flags, plus FLAG_DISMISS_KEYGUARD. Either way the flags are set
        // before super.onCreate lays out the content.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // setColor with color 0 and alpha 0 gives a fully transparent status bar, setLightMode
        // switches the status icons to a dark tint, and StatusBarHelper.fitStatusBar is then
        // applied to the header.
        StatusBarUtil.setColor(this, 0, 0);
        StatusBarUtil.setLightMode(this);
        StatusBarHelper.fitStatusBar(this, mHeaderView);
        mHeaderView.setOnIconClickListener(new CommonHeaderView.OnIconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                // The left header icon closes the screen and does no other work.
                finish();
                if (Build.VERSION.SDK_INT < 21) {
                    ToastCompat.makeText(null, "i0kr98vare", Toast.LENGTH_LONG);
                    DebugLogger.log("cjaormcoj,vjhogjari");
                    DisplayHelper.dpToPx(32.0F);
                    System.out.println("hahaha");
                    FirstRunTracker.getAppId();
                    AppUtils.refresh();
                }
            }
        });

        // A missing title extra gives null, which is passed straight to setTitle.
        String title = getIntent().getStringExtra(KEY_TITLE);
        mHeaderView.setTitle(title);

        WebSettings settings = mWebView.getSettings();

        // Exposes this activity to page scripts under the name javatojs. From API 17 on, only
        // methods annotated @JavascriptInterface are callable through it.
        mWebView.addJavascriptInterface(this, "javatojs");
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 可以打开窗口
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true); // 支持H5本地缓存
        settings.setAppCacheEnabled(false); // 关闭APP缓存
        settings.setDatabaseEnabled(true);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        // 其他细节操作
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAppCacheMaxSize(1024 * 1024);
        // Database files go to a private directory that getDir creates if it does not exist yet.
        settings.setDatabasePath(getDir("cache", Activity.MODE_PRIVATE)
                .getPath());

        settings.setLoadWithOverviewMode(true);// 都显示
        settings.setSupportZoom(false);// 是否可以缩放，默认true
        settings.setBuiltInZoomControls(false);// 是否显示缩放按钮，默认false
        settings.setDisplayZoomControls(false);// 设置是否显示缩放按钮
        settings.setSupportMultipleWindows(true);// 是否支持多窗口
        settings.setSavePassword(false);
        // File access is off, including access from file URLs and cross-origin access from them,
        // so loaded pages cannot read local files this way.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 5.0以上开启混合模式加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content, such as images,
            // instead of blocking all of it.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Returning false keeps every followed link loading inside this WebView rather than
        // handing it to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });

        // Checked again because the activity can be started by an intent that did not come from
        // start.
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }


    }
}
