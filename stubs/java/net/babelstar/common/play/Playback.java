/*
 * Stand-in for the Babelstar NVR SDK's record player (net.babelstar.common.play.Playback), which
 * no registry serves. Only the members the app calls; no record is received, so nothing plays.
 */
package net.babelstar.common.play;

import android.content.Context;

public class Playback {
    private VideoView videoView;

    public Playback(Context context) {
    }

    public void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    /** file: the search entry's raw bytes, length its length. */
    public boolean StartVod(byte[] file, int length, int channel) {
        return false;
    }

    public void StopVod() {
    }
}
