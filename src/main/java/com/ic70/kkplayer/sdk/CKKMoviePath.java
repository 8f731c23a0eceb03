/*
 * Holds a movie's display name and its path as two public fields.
 */
package com.ic70.kkplayer.sdk;

public class CKKMoviePath
{
	/**
	 * 电影名字
	 */
    public String MovieName;
    /**
     * 路径。
     */
    public String MoviePath;
}
