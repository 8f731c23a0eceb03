/*
 * Stand-in for the Babelstar NVR SDK's live player (net.babelstar.common.play.RealPlay), which no
 * registry serves. Only the members the app calls; no stream is received, so nothing plays.
 */
package net.babelstar.common.play;

import android.content.Context;

public class RealPlay {
    private VideoView videoView;

    public RealPlay(Context context) {
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public void setViewInfo(String devIdno, String name, int channel, String channelName) {
    }

    public void setVideoBmpExtend(boolean extend) {
    }

    public boolean StartAV(boolean sound, boolean video) {
        return false;
    }

    public void StopAV() {
    }

    public void playSound() {
    }

    public void stopSound() {
    }
}
