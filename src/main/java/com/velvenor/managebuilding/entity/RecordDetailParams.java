package com.velvenor.managebuilding.entity;

/**
 * Launch params of the NVR record player: the record's raw search entry, its length and the
 * channel.
 */
public class RecordDetailParams extends BaseParams {
    private byte[] file;
    private int nLength;
    private int nChannel;

    public RecordDetailParams(byte[] file, int nLength, int nChannel) {
        this.file = file;
        this.nLength = nLength;
        this.nChannel = nChannel;
    }

    public byte[] getFile() {
        return file;
    }

    public int getNLength() {
        return nLength;
    }

    public int getNChannel() {
        return nChannel;
    }
}
