package nico.styTool.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The insets that keep a card's content clear of its shadow and, when asked, of its rounded
 * corners, and the drawer that RoundRectDrawable draws through when one is set.
 */
class RoundRectHelper {

    /**
     * How far a corner's arc leaves the corner of its square, per unit of radius (1 - cos 45°).
     */
    private static final double CORNER_INSET = 1 - Math.cos(Math.toRadians(45));

    static RoundRectDrawer roundRectDrawer;

    interface RoundRectDrawer {
        void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint);
    }

    static float calculateHorizontalPadding(float radius, float maxElevation, boolean preventCornerOverlap) {
        return (float) (maxElevation + (preventCornerOverlap ? CORNER_INSET * radius : 0));
    }

    /**
     * The shadow falls lower than it spreads sideways, so the vertical inset is half as large
     * again.
     */
    static float calculateVerticalPadding(float radius, float maxElevation, boolean preventCornerOverlap) {
        return (float) (maxElevation * 1.5f + (preventCornerOverlap ? CORNER_INSET * radius : 0));
    }
}
