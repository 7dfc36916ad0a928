package nico.styTool.plus;

import android.content.Context;

/**
 * The card backend below API 21, where views have no elevation: the same RoundRectDrawable
 * background and RoundRectHelper padding, with no elevation and no outline clipping.
 */
class RoundRectStyleBase extends CardDelegateImpl {

    @Override
    public void initialize(CardViewHost cardViewHost, Context context, int backgroundColor, float radius, float elevation, float maxElevation) {
        cardViewHost.setBackgroundDrawable(new RoundRectDrawable(backgroundColor, radius));
        setMaxElevation(cardViewHost, maxElevation);
    }

    @Override
    public void setElevation(CardViewHost cardViewHost, float elevation) {
    }

    @Override
    public float getElevation(CardViewHost cardViewHost) {
        return 0;
    }
}
