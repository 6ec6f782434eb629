// Stand-in for com.easyandroidanimations.library.AnimationListener (Easy Android Animations
// library): told when an Animation has played to its end.
package com.easyandroidanimations.library;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
