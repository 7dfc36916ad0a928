/*
 * On each frame, applies the animated value as the view's translation. If the panel has a shade
 * with fading enabled, it fades the shade out as that value rises toward maxDistance.
 */
package nico.styTool.plus;

import android.animation.ValueAnimator;
import android.view.View;

import animation.helper.view.ViewTranslationHelper;

class SlideShadeUpdater implements ValueAnimator.AnimatorUpdateListener {

    final SlideBottomPanel panel;
    final View view;
    final int maxDistance;


    SlideShadeUpdater(SlideBottomPanel slideBottomPanel, View view, int maxDistance) {
        this.panel = slideBottomPanel;
        this.view = view;
        this.maxDistance = maxDistance;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float currentValue = (Float) animation.getAnimatedValue();
        ViewTranslationHelper.setTranslation(view, currentValue);
        if (panel.shadeLayout != null && panel.fadeEnabled) {
            // Values at or past maxDistance leave the alpha unchanged; e.g. value 50 with
            // maxDistance 200 gives 15*(1-0.25)=11.25, stored as 11.
            if (currentValue < maxDistance) {
                // Shade alpha runs from 15 down to 0 as the panel moves away
                panel.shadeLayout.setCurrentAlpha((int) (15.0f * (1.0f - currentValue / maxDistance)));
            }
        }
    }
}
