/*
 * Stand-in for the 51See device SDK's listener (com.see51.sdk.java.I51SeeListener), which no
 * registry serves. Only the members the app implements.
 */
package com.see51.sdk.java;

public interface I51SeeListener {
    void OnDownFileOver(int camId, String fileName);

    void OnClose(int handle);

    void On51SeeAv(int handle, int avType, int avIndex, int frameRate, int frames, int quality, int category, int outLen, byte[] data);
}
