// Stand-in for youth5201314 Banner 1.4.x (not served by any registry): only the members the app calls.
package com.youth.banner.listener;

/** Called when a banner page is clicked, with the page's position in the image list. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
