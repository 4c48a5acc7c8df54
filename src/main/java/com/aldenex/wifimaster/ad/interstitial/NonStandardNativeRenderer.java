/*
 * Renders a native ad into the to_layout_native_ad_non_standard layout. renderAd fills in the
 * description text and the logo bitmap, then places an image into the image container: either the
 * ad's own icon view, or a new ImageView loaded from a URL. It keeps the root view it was given so
 * that getClickableViews can return it later as the single clickable area, which means renderAd
 * has to run first.
 */
package com.aldenex.wifimaster.ad.interstitial;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.common.utils.DebugLog;
import com.to.adsdk.ad.nativewrap.data.NativeAdData;
import com.to.adsdk.nativerender.BaseNativeRenderer;
import com.to.base.common.DebugLogger;
import com.lib.common.image.ImageLoader;
import com.to.base.common.Logger;
import com.aldenex.wifimaster.R;
import app.sdk.core.report.ReportHelper;
import me.drakeet.support.toast.ToastCompat;

import java.util.ArrayList;
import java.util.List;

public class NonStandardNativeRenderer extends BaseNativeRenderer {

    public NonStandardNativeRenderer(int adSize) {
        super(adSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_non_standard;
    }

    @Override
    public TextView getDescriptionView() {
        // No separate description view is exposed here. The description text is written straight
        // to native_ad_desc in renderAd instead.
        return null;
    }

    @Override
    public View getIconView() {
        return null;
    }
    /**
     * Written by renderAd and read by getClickableViews. Until a render has happened it is null,
     * so rendering must come before any request for clickable views.
     */
    private View adView;

    @Override
    public void renderAd(Context context, View adView,NativeAdData adData) {
        this.adView = adView;
        // The layout from getLayoutId must contain all three ids. If one is missing, findViewById
        // gives null and the following setText, setImageBitmap or addView throws a
        // NullPointerException.
        TextView adDesc = adView.findViewById(R.id.native_ad_desc);
        ImageView adLogo = adView.findViewById(R.id.native_ad_logo);
        ViewGroup adImage = adView.findViewById(R.id.native_ad_image);
        adDesc.setText(adData.getDescription());
        adLogo.setImageBitmap(adData.getLogoBitmap());
        View adIconView = adData.getAdIconView();
        // A ready-made icon view from the ad data takes precedence, and it is sized to fill the
        // image container in both directions.
        if (adIconView != null){
            Logger.log("ToNativeRenderStyleNonStandard", "adIconView != null");
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adImage.addView(adIconView,layoutParams);
        }else {
            // No ready-made icon view: load the image from a URL into a new ImageView
            ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The ImageView is attached before any load starts, so the container holds it
            // whichever URL is chosen and whatever the load does.
            adImage.addView(imageView,layoutParams);
            // The AdChoice icon URL wins when it is present. TextUtils.isEmpty treats null and
            // empty alike, so an ad with neither falls through to the icon image URL.
            if (!TextUtils.isEmpty(adData.getAdChoiceIconUrl())){
                Logger.log("ToNativeRenderStyleNonStandard", "getAdChoiceIconUrl", adData.getAdChoiceIconUrl());
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(imageView, adData.getAdChoiceIconUrl());
            }else{
                Logger.log("ToNativeRenderStyleNonStandard", "getIconImageUrl", adData.getIconImageUrl());
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(imageView, adData.getIconImageUrl());
            }

        }
    }

    @Override
    public List<View> getClickableViews() {
        List<View> adClickableViews = new ArrayList<>();
        if (Build.VERSION.SDK_INT < 21) {
            DebugLog.log("joajfger", "amvajroear");
            ToastCompat.makeText(null, "i0kr98vare", 1);
            ReportHelper.report(null);
            DebugLogger.log("cjaormcoj,vjhogjari");
            Toast.makeText(null, "jocrejdajre", 1);
        }
        // The whole rendered root is the one clickable view, so a tap anywhere on the ad counts as
        // a click.
        adClickableViews.add(adView);
        if (Build.VERSION.SDK_INT < 21) {
            System.out.println("hahaha");
        }
        return adClickableViews;
    }
}
