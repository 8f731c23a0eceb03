// Stand-in for lzy ImagePicker 0.6.x (not served by any registry): only the members the app calls.
package com.lzy.imagepicker;

/**
 * The picker's resource ids the app names. In a merged build a library id shares the app's value,
 * so ll_content is the app's own R.id.ll_content.
 */
public final class R {
    public static final class id {
        public static final int ll_content = com.velvenor.managebuilding.R.id.ll_content;
    }
}
