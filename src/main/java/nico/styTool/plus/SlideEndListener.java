/*
 * Tracks a hide animation: it sets the panel's animating flag at start. On end or cancel it clears
 * that flag, marks the panel as not showing and calls onHideAnimationFinished with the view.
 */
package nico.styTool.plus;

import android.animation.Animator;
import android.view.View;

class SlideEndListener implements Animator.AnimatorListener {

    final SlideBottomPanel panel;
    final View view;

    SlideEndListener(SlideBottomPanel slideBottomPanel, View view) {
        this.panel = slideBottomPanel;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        panel.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        panel.animating = false;
        panel.panelShowing = false;
        panel.onHideAnimationFinished(view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel is treated like end, so a cancelled hide still leaves the panel in the hidden
        // state.
        panel.animating = false;
        panel.panelShowing = false;
        panel.onHideAnimationFinished(view);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
