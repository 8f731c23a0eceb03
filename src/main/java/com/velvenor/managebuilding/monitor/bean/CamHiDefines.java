/*
 * Holds fixed-layout records decoded from little-endian byte buffers. One is a motion-detection
 * alarm area made of five 4-byte integers, and the other is a horizontal range made of two.
 */
package com.velvenor.managebuilding.monitor.bean;

import com.hichip.tools.Packet;

public class CamHiDefines {

	public static class HI_P2P_ALARM_MD {

		public int u32Area;

		public int u32X;

		public int u32Y;

		public int u32Width;

		public int u32Height;


		/**
		 * Reads five little-endian ints at offsets 0, 4, 8, 12 and 16. A buffer shorter than 20
		 * bytes leaves every field at zero instead of failing.
		 */
		public HI_P2P_ALARM_MD(byte[] buffer){
			if(buffer.length >= 20)
			{
				this.u32Area = Packet.byteArrayToInt_Little(buffer, 0);
				this.u32X = Packet.byteArrayToInt_Little(buffer, 4);
				this.u32Y = Packet.byteArrayToInt_Little(buffer, 8);
				this.u32Width = Packet.byteArrayToInt_Little(buffer, 12);
				this.u32Height = Packet.byteArrayToInt_Little(buffer, 16);
			}
		}

		@Override
		public String toString() {
			return "HI_P2P_ALARM_MD{" +
					", u32Area=" + u32Area +
					", u32X=" + u32X +
					", u32Y=" + u32Y +
					", u32Width=" + u32Width +
					", u32Height=" + u32Height +
					'}';
		}
	}


	public static class HI_P2P_SMART_HSR_AREA {

		public int u32StartX;

		public int u32EndX;

		public HI_P2P_SMART_HSR_AREA(byte[] buffer){
			// Needs 8 bytes for the two ints at offsets 0 and 4. Shorter input leaves both at
			// zero.
			if(buffer.length >= 8)
			{
				this.u32StartX = Packet.byteArrayToInt_Little(buffer, 0);
				this.u32EndX = Packet.byteArrayToInt_Little(buffer, 4);
			}
		}
	}
}
