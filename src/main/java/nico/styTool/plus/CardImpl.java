/*
 * The calls CardView forwards to its backend, each taking the card as a CardViewHost so one static
 * backend can serve every card; initStatic runs once when CardView loads, initialize once per card
 * in its constructor, and the setters and change hooks after that.
 */
package nico.styTool.plus;

import android.content.Context;

/**
 * A card backend: how a CardView draws its rounded background, shadow and padding.
 */
interface CardImpl {

    void initStatic();

    void initialize(CardViewHost cardViewHost, Context context, int backgroundColor, float radius, float elevation, float maxElevation);

    void setRadius(CardViewHost cardViewHost, float radius);

    float getRadius(CardViewHost cardViewHost);

    void setElevation(CardViewHost cardViewHost, float elevation);

    float getElevation(CardViewHost cardViewHost);

    void setMaxElevation(CardViewHost cardViewHost, float maxElevation);

    float getMaxElevation(CardViewHost cardViewHost);

    float getMinWidth(CardViewHost cardViewHost);

    float getMinHeight(CardViewHost cardViewHost);

    void onCompatPaddingChanged(CardViewHost cardViewHost);

    void onPreventCornerOverlapChanged(CardViewHost cardViewHost);

    void setBackgroundColor(CardViewHost cardViewHost, int backgroundColor);
}
