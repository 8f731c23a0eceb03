package com.velvenor.managebuilding.widget;

/**
 * Returning false from doFrame ends playback; Animator calls doFrame again only after setAnimation
 * or resumeAnimation.
 */
public interface Animation {
	/**
	 * 功能：动画
	 * 
	 * @param imageView 图片
	 * @param timeElapsed 流逝时间
	 * @return <code>true</code>更新View<code>false</code>停止动画
	 */
	boolean doFrame(GestureImageView imageView, long timeElapsed);
}
