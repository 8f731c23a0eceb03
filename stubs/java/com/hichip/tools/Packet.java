/*
 * Stand-in for the HiChip P2P camera SDK's byte helper (com.hichip.tools.Packet), which no
 * registry serves. The member the app calls, and the one HiChipDefines uses.
 */
package com.hichip.tools;

public class Packet {
    public static int byteArrayToInt_Little(byte[] data, int offset) {
        return (data[offset] & 0xff)
                | (data[offset + 1] & 0xff) << 8
                | (data[offset + 2] & 0xff) << 16
                | (data[offset + 3] & 0xff) << 24;
    }

    public static byte[] intToByteArray_Little(int value) {
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
