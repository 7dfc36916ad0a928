/*
 * Keeps the two padding flags itself and hands every other card property to the shared backend,
 * passing itself so the backend can read those flags and report its shadow room back through
 * setShadowPadding.
 */
package nico.styTool.plus;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout on a rounded card background. Its backend is picked once: the platform's elevation
 * from API 21, RoundRectStyle's drawn rectangle below.
 */
public class CardView extends FrameLayout implements CardViewHost {

    private static final CardImpl IMPL;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new CardDelegateImpl();
        } else {
            IMPL = new RoundRectStyle();
        }
        // initStatic runs once per process, right after the backend is chosen and before any card
        // is built.
        IMPL.initStatic();
    }

    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every card starts white, with zero radius, elevation and maximum elevation; the setters
        // change these afterwards.
        IMPL.initialize(this, context, Color.WHITE, 0, 0, 0);
    }

    public void setRadius(float radius) {
        IMPL.setRadius(this, radius);
    }

    public void setCardElevation(float elevation) {
        IMPL.setElevation(this, elevation);
    }

    public void setMaxCardElevation(float maxElevation) {
        IMPL.setMaxElevation(this, maxElevation);
    }

    public void setCardBackgroundColor(int color) {
        IMPL.setBackgroundColor(this, color);
    }

    @Override
    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public void setUseCompatPadding(boolean useCompatPadding) {
        // The flag is stored before the backend is told, because the backend reads it back through
        // the getter; setPreventCornerOverlap keeps the same order.
        this.useCompatPadding = useCompatPadding;
        IMPL.onCompatPaddingChanged(this);
    }

    @Override
    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
        IMPL.onPreventCornerOverlapChanged(this);
    }

    @Override
    public void setShadowPadding(int left, int top, int right, int bottom) {
        // The room the backend needs for its shadow becomes plain view padding, so child views are
        // laid out inside the shadow.
        setPadding(left, top, right, bottom);
    }
}
