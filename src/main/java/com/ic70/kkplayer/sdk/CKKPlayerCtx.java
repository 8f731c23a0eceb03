/*
 * Identifies a player instance by a 16-byte id plus a number set by the software. Two contexts
 * count as equal only when their id bytes match.
 */
package com.ic70.kkplayer.sdk;

import java.util.Arrays;

public class CKKPlayerCtx 
{
	/**
	 *   播放器实例的id
	 */
    public  byte[] PlayerIns;
    
    /**
     *  由软件设置编号
     */
    public  int     PlayerId;
	public CKKPlayerCtx()
	{
		PlayerIns = new byte[16];
		PlayerId = 0;
	}

	/**
	 * PlayerId is not compared, so contexts with the same id bytes but different numbers are
	 * equal.
	 */
	@Override
	public boolean equals(Object o) 
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (getClass() != o.getClass())
			return false;
		CKKPlayerCtx other = (CKKPlayerCtx) o;
		if (!Arrays.equals(PlayerIns, other.PlayerIns))
			return false;
		return true;
	}
}
