/*
 * Stand-in for the HiChip P2P camera SDK's command structures (com.hichip.content.HiChipDefines),
 * which no registry serves. Only the members the app calls.
 */
package com.hichip.content;

import com.hichip.tools.Packet;

public class HiChipDefines {
    /** PTZ preset command: channel, action and preset number as three little-endian ints. */
    public static class HI_P2P_S_PTZ_PRESET {
        public static byte[] parseContent(int channel, int action, int number) {
            byte[] data = new byte[12];
            System.arraycopy(Packet.intToByteArray_Little(channel), 0, data, 0, 4);
            System.arraycopy(Packet.intToByteArray_Little(action), 0, data, 4, 4);
            System.arraycopy(Packet.intToByteArray_Little(number), 0, data, 8, 4);
            return data;
        }
    }
}
