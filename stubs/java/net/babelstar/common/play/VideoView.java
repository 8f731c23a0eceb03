/*
 * Stand-in for the Babelstar NVR SDK's video view (net.babelstar.common.play.VideoView), which no
 * registry serves: a plain View that shows nothing, as no video arrives.
 */
package net.babelstar.common.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoView extends View {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
