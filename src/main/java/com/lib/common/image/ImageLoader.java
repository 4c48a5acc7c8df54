package com.lib.common.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image from a URL or a file path into an ImageView, through Glide.
 */
public class ImageLoader {

    public void load(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
