/*
 * Slides a bottom panel between a collapsed offset and fully shown with 250 ms value animators.
 * The shade is added first, so the panel, taken as the last child, is drawn above it. The
 * panelShowing and animating flags together gate displayPanel and hidePanel, so a call made while
 * a slide runs, or in the wrong state, returns without starting another. The animators' update and
 * state listeners are handed this panel and the panel view and drive the translation and shade
 * between them.
 */
package nico.styTool.plus;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import animation.helper.view.ViewTranslationHelper;

/**
 * A panel that slides up from the bottom over a shade. Its last child is the panel; while it
 * shows, a tap on the shade slides it back down.
 */
public class SlideBottomPanel extends FrameLayout implements View.OnClickListener {

    private static final long DURATION = 250;

    ShadeFrameLayout shadeLayout;
    boolean fadeEnabled = true;
    int panelHeight;
    int collapsedHeight;
    boolean animating;
    boolean panelShowing;

    public SlideBottomPanel(Context context) {
        this(context, null);
    }

    public SlideBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shade is added in the constructor, so it is child 0 and any children inflated from
        // layout come after it; panel() depends on that order.
        shadeLayout = new ShadeFrameLayout(context);
        shadeLayout.setSlideBottomPanel(this);
        shadeLayout.setOnClickListener(this);
        addView(shadeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private View panel() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Keeps the panel at the bottom, slid down to its collapsed height while it is hidden.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ((LayoutParams) panel().getLayoutParams()).gravity = Gravity.BOTTOM;
        super.onLayout(changed, left, top, right, bottom);
        // The height is read after super.onLayout has placed the panel; for example a 400 px panel
        // with collapsedHeight 0 is pushed down 400 px, fully below the bottom edge, while hidden.
        panelHeight = panel().getMeasuredHeight();
        // Skipped while shown or sliding, so a relayout mid-animation does not snap the panel back
        // to its hidden offset.
        if (!panelShowing && !animating) {
            ViewTranslationHelper.setTranslation(panel(), panelHeight - collapsedHeight);
        }
    }

    public boolean isPanelShowing() {
        return panelShowing;
    }

    public void displayPanel() {
        if (panelShowing || animating) {
            return;
        }
        // Set before the animator starts, so a second call during the slide up already returns
        // early.
        panelShowing = true;
        ValueAnimator animator = ValueAnimator.ofFloat(panelHeight - collapsedHeight, 0).setDuration(DURATION);
        animator.addUpdateListener(new SlideAlphaUpdater(this, panel()));
        animator.addListener(new SlideStateListener(this));
        animator.start();
    }

    public void hidePanel() {
        if (!panelShowing || animating) {
            return;
        }
        int distance = panelHeight - collapsedHeight;
        // Starts from the panel's current translation rather than 0, so the slide down continues
        // from wherever the panel is.
        ValueAnimator animator = ValueAnimator.ofFloat(panel().getTranslationY(), distance).setDuration(DURATION);
        animator.addUpdateListener(new SlideShadeUpdater(this, panel(), distance));
        animator.addListener(new SlideEndListener(this, panel()));
        animator.start();
    }

    /**
     * Called when the slide down has ended, to clear the shade's alpha.
     */
    void onHideAnimationFinished(View view) {
        shadeLayout.setCurrentAlpha(0);
    }

    @Override
    public void onClick(View v) {
        // Only the shade is given this listener, so a tap on the shade is what hides the panel.
        hidePanel();
    }
}
