/*
 * On each animation frame, moves the view to the animated translation. When the panel has a shade
 * and fading is enabled, it also sets the shade's alpha from how far the slide has travelled.
 */
package nico.styTool.plus;

import android.animation.ValueAnimator;
import android.view.View;

import animation.helper.view.ViewTranslationHelper;

class SlideAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {

    final SlideBottomPanel panel;
    final View view;

    SlideAlphaUpdater(SlideBottomPanel slideBottomPanel, View view) {
        this.panel = slideBottomPanel;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (Float) animation.getAnimatedValue();
        ViewTranslationHelper.setTranslation(view, currentValue);
        if (panel.shadeLayout != null && panel.fadeEnabled) {
            // Once the shade is fully at 15 it is left alone for the rest of the slide.
            if (panel.shadeLayout.getCurrentAlpha() == 15) {
                return;
            }
            // E.g. panelHeight 400, collapsedHeight 100 and value 150 give 15*(1-150/300)=7.5,
            // stored as 7.
            panel.shadeLayout.setCurrentAlpha((int) (15.0f * (1.0f - currentValue / (panel.panelHeight - panel.collapsedHeight))));
        }
    }
}
