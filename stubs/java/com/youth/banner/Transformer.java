// Stand-in for youth5201314 Banner 1.4.x (not served by any registry): only the members the app calls.
package com.youth.banner;

import android.support.v4.view.ViewPager.PageTransformer;

import com.youth.banner.transformer.DefaultTransformer;

/** The page transformers a banner can use. */
public class Transformer {
    public static Class<? extends PageTransformer> Default = DefaultTransformer.class;
}
