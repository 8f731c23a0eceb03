// Stand-in for youth5201314 Banner 1.4.x (not served by any registry): only the members the app calls.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The plain slide between pages (the pages are left as the ViewPager places them). */
public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
