/*
 * Stand-in for the KKPlayer SDK's GL renderer (com.ic70.kkplayer.sdk.CKKPlayerGlRender, a native
 * player), the one part of that SDK missing from the sources; no registry serves it. Only the
 * members the app calls. It has no decoder: OpenMedia reports KKOpenUrlOkFailure to the
 * notifier, and the surface stays black.
 */
package com.ic70.kkplayer.sdk;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CKKPlayerGlRender implements GLSurfaceView.Renderer {
    /** Player notices passed to IKKPlayerErrNotify.OpenMediaStateNotify (values of this stand-in). */
    public static final int KKOpenUrlOk = 0;
    public static final int KKOpenUrlOkFailure = 1;
    public static final int KKAVReady = 2;
    public static final int KKAVWait = 3;
    public static final int KKAVOver = 4;
    public static final int KKSeekOk = 5;
    public static final int KKSeekErr = 6;

    private IKKPlayerErrNotify notify;

    public CKKPlayerGlRender() {
    }

    public void SetKeepRatio(int keepRatio) {
    }

    public void SetPlayerStateNotify(IKKPlayerErrNotify notify) {
        this.notify = notify;
    }

    public void SetDecoderMethod(int method) {
    }

    public int OpenMedia(String url, boolean realtime) {
        if (notify != null) {
            notify.OpenMediaStateNotify(0, KKOpenUrlOkFailure);
        }
        return -1;
    }

    public void SetMinRealtimeDelay(int delay) {
    }

    public void KKDel() {
        notify = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
