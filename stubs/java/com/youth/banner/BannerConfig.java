// Stand-in for youth5201314 Banner 1.4.x (not served by any registry): only the members the app calls.
package com.youth.banner;

/** Banner styles and indicator gravities. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
