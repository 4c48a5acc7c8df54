/*
 * Fills an existing ad view from a NativeAdData: title, description, button text, source line,
 * logo, an ad choice badge, and a content area that prefers the ad's video and otherwise loads its
 * image. bindView keeps the install button, content area and dislike view in fields for the
 * getters, which return null until it has run. The base class's applyVisibility therefore only
 * affects the dislike view after bindView. getLayoutId returns a fixed layout resource.
 */
package com.to.adsdk.nativerender;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.to.adsdk.ad.nativewrap.data.NativeAdData;
import com.lib.common.image.ImageLoader;
import com.to.base.common.Logger;
import com.to.tosdk.R;

import java.util.ArrayList;
import java.util.List;

public class NativeStyle6Renderer extends BaseNativeRenderer{

    private static final String TAG = "ToNativeRenderStyleDefault";
    private TextView installButton;
    private ViewGroup contentImageArea;
    private View dislikeView;

    public NativeStyle6Renderer(int layoutId) {
        super(layoutId);
    }

    /**
     * Children are appended to the badge and content areas and none are removed first, so each
     * call on the same adView adds another set.
     */
    @Override
    public void bindView(Context context, View adView, NativeAdData data) {
        installButton = adView.findViewById(R.id.native_ad_install_btn);
        contentImageArea = adView.findViewById(R.id.native_ad_content_image_area);
        dislikeView = adView.findViewById(R.id.btn_dislike);

        TextView titleView = adView.findViewById(R.id.native_ad_title);
        TextView descriptionView = adView.findViewById(R.id.native_ad_desc);
        TextView fromView = adView.findViewById(R.id.native_ad_from);
        ViewGroup adChoiceLayout = adView.findViewById(R.id.native_ad_image);
        ImageView logoIv = adView.findViewById(R.id.native_ad_logo);

        titleView.setText(data.getTitle());
        descriptionView.setText(data.getDescription());

        installButton.setText(data.getButtonText());

        // TextUtils.isEmpty is true for null and for empty, so either case removes the source line
        // with GONE instead of showing empty text.
        if (!TextUtils.isEmpty(data.getSource())) {
            String from = data.getSource()!=null? data.getSource():"";
            fromView.setText(from);
        } else {
            fromView.setVisibility(View.GONE);
        }
        logoIv.setImageBitmap(data.getLogo());

        // A badge view supplied by the ad data fills the whole badge area. Otherwise a new
        // ImageView is added and loaded from the ad choice URL, or from the icon image URL when
        // that URL is empty.
        View adChoiceIconView = data.getAdIconView();
        if(adChoiceIconView != null){
            Logger.debug(TAG,"adIconView != null");
            adChoiceLayout.addView(adChoiceIconView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
            ImageView adChoiceIv = new ImageView(context);
            adChoiceLayout.addView(adChoiceIv,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            if(!TextUtils.isEmpty(data.getAdChoiceIconUrl())){
                Logger.debug(TAG,"getAdChoiceIconUrl",data.getAdChoiceIconUrl());
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(adChoiceIv, data.getAdChoiceIconUrl());
            }else{
                Logger.debug(TAG,"getIconImageUrl",data.getIconImageUrl());
                //如果没有自定义的adChoice角标图标，那么用 data.getIconImageUrl()
                ImageLoader imageLoader = new ImageLoader();
                imageLoader.load(adChoiceIv, data.getIconImageUrl());
            }
        }

        //内容图片区域：优先显示视频，没有视频，显示图片
        View videoView = data.getVideoView(context, contentImageArea,  contentImageArea.getWidth());
        // The width passed is the area's current width, which is 0 before the view is laid out.
        if(videoView != null){
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the XML root's layout params are dropped; addView
            // then gives it full width and wrap-content height.
            View videoLay = inflater.inflate(R.layout.to_tt_native_ad_video, null);
            ViewGroup videoContainer = videoLay.findViewById(R.id.video_lay);
            videoContainer.addView(videoView);
            contentImageArea.addView(videoLay,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            //没有视频，显示图片
            ImageView imgView = new ImageView(context);
            ImageLoader imageLoader = new ImageLoader();
            imageLoader.load(imgView, data.getImageUrl());

            // With full width, wrap-content height and adjustViewBounds, the image's height tracks
            // its aspect ratio.
            imgView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imgView.setLayoutParams(params);
            contentImageArea.addView(imgView, params);
        }
    }

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_6;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
    }

    /**
     * Builds a new list on each call with the install button and the content area; both are null
     * before bindView.
     */
    @Override
    public List<View> getClickableViews() {
        List<View> list = new ArrayList<>();
        list.add(installButton);
        list.add(contentImageArea);
        return list;
    }
}
