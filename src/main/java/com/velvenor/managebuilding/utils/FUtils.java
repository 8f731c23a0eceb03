/*
 * Fades a view in or out over 300 ms by animating its alpha. Fading in starts from alpha 0 and
 * makes the view visible when the animation starts. Fading out goes from 1 to 0 and sets the view
 * to GONE only when the animation ends, so the view stays in layout while it disappears.
 */
package com.velvenor.managebuilding.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class FUtils {

    public void setFadeVisible(final View view, boolean visible) {
        if (visible) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1);
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    view.setVisibility(View.VISIBLE);

                }
            });
            animator.start();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1, 0);
            animator.setDuration(300);
            animator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
            animator.start();
        }
    }
}
