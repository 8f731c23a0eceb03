/*
 * Supplies drawables for images in Html.fromHtml that Glide fills in after loading, and then
 * re-lays out the owning TextView. getDrawable returns an empty holder at once and starts a load
 * into an ImageGetterViewTarget. When the image arrives, the target sizes it, hands it to the
 * holder and resets the text so the new bounds take effect. The getter stores itself as the
 * TextView's tag under R.id.imageGetter, so animated images can find it through getFromView and
 * use it as their callback to redraw the view.
 */
package com.velvenor.managebuilding.common;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.velvenor.managebuilding.R;

import java.util.HashSet;
import java.util.Set;

public class GlideImageGetter implements Html.ImageGetter, Drawable.Callback {
    /**
     * Holds a reference to each target created for this getter; the target constructor adds the
     * entries.
     */
    private final Set<ImageGetterViewTarget> targets;
    private final Context context;
    private final TextView textView;

    public static GlideImageGetter getFromView(View view) {
        return (GlideImageGetter) view.getTag(R.id.imageGetter);
    }

    public GlideImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
        this.targets = new HashSet<>();
        this.textView.setTag(R.id.imageGetter, this);
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable_Glide holder = new UrlDrawable_Glide();
        Glide.with(this.context)
                .load(source)
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new ImageGetterViewTarget(this.textView, holder));
        // The holder is returned before loading finishes, and onResourceReady sets its bounds and
        // content.
        return holder;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        this.textView.invalidate();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }

    private class ImageGetterViewTarget extends ViewTarget<TextView, GlideDrawable> {
        private final UrlDrawable_Glide drawable;
        private Request request;

        private ImageGetterViewTarget(TextView view, UrlDrawable_Glide drawable) {
            super(view);
            GlideImageGetter.this.targets.add(this);
            this.drawable = drawable;
        }

        @Override
        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
            final Rect rect;
            // An image wider than 100 px is scaled to a quarter of the display width, keeping its
            // aspect ratio; one 100 px wide or less is doubled. On a 1080 px display the quarter
            // is 270, so 540x360 becomes 270x180, 200x100 becomes 270x135, and 80x60 becomes
            // 160x120.
            if (resource.getIntrinsicWidth() > 100) {
                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                float ratio;
                float right;
                float bottom;
                if (resource.getIntrinsicWidth() >= display.getWidth() / 4) {
                    ratio = (float) resource.getIntrinsicWidth() / (float) (display.getWidth() / 4);
                    right = (float) display.getWidth() / 4;
                    bottom = (float) resource.getIntrinsicHeight() / ratio;
                } else {
                    ratio = (float) (display.getWidth() / 4) / (float) resource.getIntrinsicWidth();
                    right = (float) display.getWidth() / 4;
                    bottom = (float) resource.getIntrinsicHeight() * ratio;
                }

                rect = new Rect(0, 0, Math.round(right), Math.round(bottom));
            } else {
                rect = new Rect(0, 0, resource.getIntrinsicWidth() * 2, resource.getIntrinsicHeight() * 2);
            }
            resource.setBounds(rect);
            this.drawable.setBounds(rect);
            this.drawable.setGlideDrawable(resource);
            if (resource.isAnimated()) {
                // The callback is the getter registered on this view, whose invalidateDrawable
                // redraws the TextView for each frame.
                this.drawable.setCallback(getFromView(getView()));
                resource.setLoopCount(-1);
                resource.start();
            }
            // Setting the same text again makes the TextView measure the image span with its new
            // bounds.
            getView().setText(getView().getText());
            getView().invalidate();
        }

        @Override
        public Request getRequest() {
            // The request is kept in the target instead of the view's tag, so several images
            // loading into one TextView do not replace each other's request.
            return this.request;
        }

        @Override
        public void setRequest(Request request) {
            this.request = request;
        }
    }
}
