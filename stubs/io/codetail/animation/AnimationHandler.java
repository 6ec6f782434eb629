// Stand-in for io.codetail.animation.AnimationHandler (CircularReveal library): the screens only
// declare fields of this type, which stay null.
package io.codetail.animation;

public class AnimationHandler {
}
