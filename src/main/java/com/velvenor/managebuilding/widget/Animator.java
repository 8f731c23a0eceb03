/*
 * Runs image animations on a background thread for a GestureImageView. Each frame calls
 * Animation.doFrame with the milliseconds since the previous frame, asks the view to redraw, and
 * waits for that draw before the next frame. When nothing is playing, the thread sleeps in wait()
 * until resumeAnimation or stopAnimation notifies it.
 */
package com.velvenor.managebuilding.widget;

/**
 * 功能：动画线程类
 */
public class Animator extends Thread {
	private volatile Animation animation;
	private GestureImageView imageView;

	private volatile boolean running = false;
	private volatile boolean playing = false;
	private long lastFrameTime = -1;

	public Animator(GestureImageView imageView, String name) {
		super(name);

		this.imageView = imageView;
	}

	@Override
	public void run() {
		running = true;
		while (running) {
			// The loop ends when doFrame returns false or pauseAnimation clears playing.
			while (playing && animation != null) {
				long now = System.currentTimeMillis();
				// For example, after a resume at time 1000 a frame run at 1016 receives 16 ms.
				playing = animation.doFrame(imageView, now - lastFrameTime);
				imageView.redraw();
				lastFrameTime = now;

				// wait until the view has drawn the frame
				while (playing) {
					try {
						// Polls in 32 ms slices until the view reports a draw; an interrupt ends
						// playback.
						if (imageView.waitForDraw(32)) {
							break;
						}
					} catch (InterruptedException e) {
						playing = false;
					}
				}
			}

			synchronized (this) {
				// The state is checked again under the lock, so a resume or stop issued just
				// before this point is not missed.
				if (running && !(playing && animation != null)) {
					try {
						wait();
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}

	public synchronized void stopAnimation() {
		running = false;
		playing = false;

		notifyAll();
	}

	public void setAnimation(Animation animation) {
		if (playing) {
			pauseAnimation();
		}

		// setAnimation always ends by resuming, so a newly set animation starts playing right
		// away.
		this.animation = animation;

		resumeAnimation();
	}

	public synchronized void resumeAnimation() {
		// Resetting the timestamp keeps the first frame from counting time spent paused.
		lastFrameTime = System.currentTimeMillis();
		playing = true;

		notifyAll();
	}

	public void pauseAnimation() {
		playing = false;
	}
}
