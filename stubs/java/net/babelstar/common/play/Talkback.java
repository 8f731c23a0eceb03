/*
 * Stand-in for the Babelstar NVR SDK's intercom (net.babelstar.common.play.Talkback), which no
 * registry serves. Only the members the app calls; no talk channel is opened.
 */
package net.babelstar.common.play;

public class Talkback {
    public Talkback() {
    }

    public boolean startTalkback(String devIdno, int channel) {
        return false;
    }

    public void stopTalkback() {
    }
}
