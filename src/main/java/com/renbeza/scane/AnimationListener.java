package com.renbeza.scane;

/**
 * Wrapper animation listener
 */
public interface  AnimationListener {
	/**
	 * Receives the finished Animation, so one listener can serve several animations.
	 */
	public void onAnimationEnd(Animation animationType);
}
