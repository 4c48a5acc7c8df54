/*
 * Fills an existing ad view from a NativeAdData the same way as the plain style renderers: text,
 * source line, logo, ad choice badge, and video or image content. It adds a config-driven yes/no
 * pair. The install button's text can be replaced by the config, and a "no" button is shown only
 * when the config supplies its text; clicking it forwards a click to the dislike view. bindView
 * sets the fields the getters and the click listener read, so they are null before it runs.
 * shouldHideView returns false, so applyVisibility always shows the dislike view.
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

import app.sdk.ad.config.AdConfig;
import app.sdk.ad.config.AdConfigManager;

public class NativeYesNoStyle2Renderer extends BaseNativeRenderer{

    private static final String TAG = "ToNativeRenderStyle2ForYesNo";
    private TextView installButton;
    private ViewGroup contentImageArea;
    private TextView noButton;
    private View dislikeView;

    public NativeYesNoStyle2Renderer(int layoutId) {
        super(layoutId);
    }

    @Override
    public TextView getInstallButton() {
        return installButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_layout_native_ad_2_yes_no;
    }

    @Override
    public View getDislikeView() {
        return dislikeView;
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
        noButton = adView.findViewById(R.id.btn_no);

        TextView titleView = adView.findViewById(R.id.native_ad_title);
        TextView descriptionView = adView.findViewById(R.id.native_ad_desc);
        TextView fromView = adView.findViewById(R.id.native_ad_from);
        ViewGroup adChoiceLayout = adView.findViewById(R.id.native_ad_image);
        ImageView logoIv = adView.findViewById(R.id.native_ad_logo);

        titleView.setText(data.getTitle());
        descriptionView.setText(data.getDescription());

        // TextUtils.isEmpty is true for null or empty, so either removes the source line with
        // GONE.
        if (!TextUtils.isEmpty(data.getSource())) {
            String from = data.getSource()!=null? data.getSource():"";
            fromView.setText(from);
        } else {
            fromView.setVisibility(View.GONE);
        }
        logoIv.setImageBitmap(data.getLogo());

        // A badge view from the ad data fills the whole badge area. Otherwise a new ImageView is
        // added and loaded from the ad choice URL, or from the icon image URL when that URL is
        // empty.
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
        // The width passed is the area's current width, which is 0 before the view has been laid
        // out.
        if(videoView != null){
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the XML root's layout params are dropped and
            // addView's full width and wrap-content height apply.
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

            // With full width, wrap-content height and adjustViewBounds, the image's height
            // follows its aspect ratio.
            imgView.setAdjustViewBounds(true);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imgView.setLayoutParams(params);
            contentImageArea.addView(imgView, params);
        }

        // The ad's own text is set first so that it stays when there is no config or the config's
        // install text is empty; otherwise the config text below replaces it.
        installButton.setText(data.getButtonText());

        // With no config, the no button is left at whatever visibility the layout gives it.
        AdConfig adConfig = AdConfigManager.getConfig();
        if(adConfig != null){
            if(!TextUtils.isEmpty(adConfig.installText)){
                installButton.setText(adConfig.installText);
            }

            // Only a non-empty noText shows the button; null or empty hides it with GONE, so it
            // takes no space.
            if(!TextUtils.isEmpty(adConfig.noText)){
                noButton.setVisibility(View.VISIBLE);
                noButton.setText(adConfig.noText);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field when the click happens, so it follows the dislike view
                        // found by the latest bindView, and the click reaches whatever listener
                        // that view has.
                        if(dislikeView != null){
                            dislikeView.performClick();
                        }
                    }
                });
            }else{
                noButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new list on each call with the install button and the content area; the no button
     * is not included, and both entries are null before bindView.
     */
    @Override
    public List<View> getClickableViews() {
        List<View> list = new ArrayList<>();
        list.add(installButton);
        list.add(contentImageArea);
        return list;
    }

    /**
     * Returning false keeps the dislike view VISIBLE under applyVisibility regardless of the
     * config's visible flag.
     */
    @Override
    protected boolean shouldHideView() {
        return false;
    }
}
