package com.ic70.kkplayer.sdk;

/**
 * Receives audio as PCM bytes together with the channel and rate settings.
 */
public interface IKKAudioToPcm 
{
    /**
     *  OnRecPcmBuffer 当接收到音频时，回调
     * @param chid      配置声道
     * @param rate      比特率
     * @param len       数据长度
     * @param pdata     数据流
     */
    void OnRecPcmBuffer(int chid,int rate,int len,byte[] pdata);
}
