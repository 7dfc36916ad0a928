/*
 * Implements card behaviour for a host view by installing a RoundRectDrawable as its background.
 * Radius, color and padding are then read and written through that drawable, while elevation goes
 * straight to the View's own elevation. The host is cast to View, so it must be both a View and a
 * CardViewHost. Every other method casts getBackground() to RoundRectDrawable, so initialize must
 * run first. Changes to max elevation, compat padding or corner overlap all go through
 * setMaxElevation, which sets the drawable's padding and then the host's shadow padding.
 */
package nico.styTool.plus;

import android.content.Context;
import android.view.View;

class CardDelegateImpl implements CardImpl {

    @Override
    public void initStatic() {
    }

    @Override
    public void initialize(CardViewHost cardViewHost, Context context, int backgroundColor, float radius, float elevation, float maxElevation) {
        cardViewHost.setBackgroundDrawable(new RoundRectDrawable(backgroundColor, radius));
        View contentView = (View) cardViewHost;
        contentView.setClipToOutline(true);
        contentView.setElevation(elevation);
        // Runs last so the drawable installed above exists when its padding is set.
        setMaxElevation(cardViewHost, maxElevation);
    }

    @Override
    public void setRadius(CardViewHost cardViewHost, float radius) {
        ((RoundRectDrawable) cardViewHost.getBackground()).setRadius(radius);
    }

    @Override
    public float getRadius(CardViewHost cardViewHost) {
        return ((RoundRectDrawable) cardViewHost.getBackground()).getRadius();
    }

    @Override
    public void setMaxElevation(CardViewHost cardViewHost, float maxElevation) {
        ((RoundRectDrawable) cardViewHost.getBackground()).setPadding(maxElevation, cardViewHost.getUseCompatPadding(), cardViewHost.getPreventCornerOverlap());
        // The drawable's padding is set first because updatePadding reads it back through
        // getMaxElevation.
        updatePadding(cardViewHost);
    }

    @Override
    public float getMaxElevation(CardViewHost cardViewHost) {
        return ((RoundRectDrawable) cardViewHost.getBackground()).getPadding();
    }

    @Override
    public float getMinWidth(CardViewHost cardViewHost) {
        // Twice the radius, so that the two rounded corners fit; e.g. 4 gives 8.
        return getRadius(cardViewHost) * 2.0f;
    }

    @Override
    public float getMinHeight(CardViewHost cardViewHost) {
        return getRadius(cardViewHost) * 2.0f;
    }

    @Override
    public void onCompatPaddingChanged(CardViewHost cardViewHost) {
        // Re-applies the current max elevation so the drawable and host padding pick up the
        // changed compat-padding flag.
        setMaxElevation(cardViewHost, getMaxElevation(cardViewHost));
    }

    @Override
    public float getElevation(CardViewHost cardViewHost) {
        return ((View) cardViewHost).getElevation();
    }

    @Override
    public void onPreventCornerOverlapChanged(CardViewHost cardViewHost) {
        // Same re-application, this time for the corner-overlap flag.
        setMaxElevation(cardViewHost, getMaxElevation(cardViewHost));
    }

    @Override
    public void setBackgroundColor(CardViewHost cardViewHost, int backgroundColor) {
        ((RoundRectDrawable) cardViewHost.getBackground()).setColor(backgroundColor);
    }

    public void updatePadding(CardViewHost cardViewHost) {
        // Without compat padding no shadow space is reserved, so all four sides drop to 0.
        if (!cardViewHost.getUseCompatPadding()) {
            cardViewHost.setShadowPadding(0, 0, 0, 0);
            return;
        }
        float radius = getRadius(cardViewHost);
        float maxElevation = getMaxElevation(cardViewHost);
        // Rounded up so a fractional size reserves a whole pixel; e.g. 3.2 becomes 4.
        int hPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(radius, maxElevation, cardViewHost.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(radius, maxElevation, cardViewHost.getPreventCornerOverlap()));
        cardViewHost.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }

    @Override
    public void setElevation(CardViewHost cardViewHost, float elevation) {
        ((View) cardViewHost).setElevation(elevation);
    }
}
