/*
 * Keeps the panel's animating flag true only while an animation runs. Both end and cancel clear
 * it, and unlike the hide listener it leaves the panel's showing state untouched.
 */
package nico.styTool.plus;

import android.animation.Animator;

class SlideStateListener implements Animator.AnimatorListener {

    final SlideBottomPanel panel;

    SlideStateListener(SlideBottomPanel slideBottomPanel) {
        this.panel = slideBottomPanel;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        panel.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.animating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        panel.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
