/*
 * Renders HTML into a TextView and then rebuilds its spans. Links get a fixed blue color, and each
 * image is reloaded through GlideImageGetter and made clickable to open ChatPictureActivity. Bold
 * or italic styles and text colors are copied over, and every other span type is dropped when the
 * copy is cleared.
 */
package com.velvenor.managebuilding.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.velvenor.managebuilding.ui.ChatPictureActivity;

import java.util.ArrayList;
import java.util.List;

public class ImageTextUtil {

    public static Drawable loadImageDrawable(String url, TextView textView) {
        // Each call creates a new getter, which tags the TextView again, so the tag holds the
        // getter from the last image.
        GlideImageGetter glideImageGetter = new GlideImageGetter(textView.getContext(), textView);
        return glideImageGetter.getDrawable(url);
    }

    public static void setHtmlText(final Context context, TextView mTextView, String content) {
        // Without an ImageGetter, fromHtml leaves each img as an ImageSpan with a placeholder
        // drawable but keeps its source, which the loop below reads.
        Spanned htmlSpan = Html.fromHtml(content);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            mTextView.setTextIsSelectable(true);
        }
        mTextView.setText(htmlSpan);
        //先设置Scrolling Method
        mTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        //后添加Clickable Spans才不会添加了ClickableSpans之后就被覆盖
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence charSequence = mTextView.getText();
        if (charSequence instanceof Spannable) {
            //这里并未创建新的Spannable而是直接使用从mTextView获取的Spannable
            int end = charSequence.length();
            Spannable sp = (Spannable) mTextView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            ImageSpan[] images = sp.getSpans(0, end, ImageSpan.class);
            StyleSpan[] styles = sp.getSpans(0, end, StyleSpan.class);
            ForegroundColorSpan[] colors = sp.getSpans(0, end, ForegroundColorSpan.class);
            // Copies the characters into a new builder, and clearSpans empties it so that only the
            // spans re-added below are shown.
            SpannableStringBuilder style = new SpannableStringBuilder(charSequence);
            style.clearSpans();//should clear old spans
            for (URLSpan url : urls) {
                style.setSpan(url, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF12ADFA")), sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            final List<String> sources = new ArrayList<>();
            for (int i = 0; i < images.length; i++) {
                ImageSpan imageSpan = images[i];
                // Reuses the old ImageSpan's range for a span backed by the Glide drawable,
                // keeping the same source string.
                style.setSpan(new ImageSpan(loadImageDrawable(imageSpan.getSource(), mTextView), imageSpan.getSource()), sp.getSpanStart(imageSpan), sp.getSpanEnd(imageSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                String link = images[i].getSource();
                int start = sp.getSpanStart(images[i]);
                int end2 = sp.getSpanEnd(images[i]);
                sources.add(link);

                // Captured copy of the loop index, so the click opens the picture at
                // sources.get(index), which is this image's source.
                final int index = i;
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, ChatPictureActivity.class);
                        intent.putExtra("com.velvenor.managebuilding.ui.EXTRA_PICTURE", sources.get(index));
                        context.startActivity(intent);
                    }
                };
                // Searches the old spannable from this image's start to the end of the whole text
                // and removes any ClickableSpan found there.
                ClickableSpan[] clickSpans = sp.getSpans(start, end, ClickableSpan.class);
                if (clickSpans != null && clickSpans.length != 0) {
                    for (ClickableSpan c : clickSpans) {
                        sp.removeSpan(c);
                    }
                }
                style.setSpan(clickableSpan, start, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (StyleSpan span : styles) {
                style.setSpan(span, sp.getSpanStart(span), sp.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            for (ForegroundColorSpan color : colors) {
                style.setSpan(color, sp.getSpanStart(color), sp.getSpanEnd(color), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Replaces the displayed text with the rebuilt copy. The movement method set above
            // stays in effect, so the click spans respond.
            mTextView.setText(style);
        }
    }

}
