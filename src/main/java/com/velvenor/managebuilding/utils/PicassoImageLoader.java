/*
 * Image loader for the lzy imagepicker library that shows local files through Glide. Both display
 * methods load the given file path with default_empty_photo as placeholder and error image, skip
 * the animation and ignore the requested width and height. clearMemoryCache does nothing.
 */
package com.velvenor.managebuilding.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvenor.managebuilding.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int w, int h) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.default_empty_photo)
                .error(R.drawable.default_empty_photo)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int w, int h) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.default_empty_photo)
                .error(R.drawable.default_empty_photo)
                .dontAnimate()
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
