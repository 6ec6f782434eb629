package com.renbeza.scane;

/**
 * Base of the scan screens' view animations. A subclass plays its effect in animate() and then
 * hands itself to its AnimationListener.
 */
public abstract class Animation {

    public abstract void animate();
}
