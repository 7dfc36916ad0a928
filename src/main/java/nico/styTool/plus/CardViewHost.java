/*
 * The view-side contract a card delegate relies on: two padding flags, getting and setting the
 * background, and applying shadow padding.
 */
package nico.styTool.plus;

import android.graphics.drawable.Drawable;

interface CardViewHost {

    boolean getPreventCornerOverlap();

    boolean getUseCompatPadding();

    Drawable getBackground();

    void setShadowPadding(int left, int top, int right, int bottom);

    void setBackgroundDrawable(Drawable drawable);
}
