/*
 * Keeps the radius, colour and shadow padding in fields that the setters change and then
 * invalidate, and draw reads them on each pass. The inset amounts come from RoundRectHelper, and
 * drawing goes through RoundRectHelper.roundRectDrawer when one is set, else straight to the
 * canvas.
 */
package nico.styTool.plus;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A rounded rectangle in one colour, drawn inside its bounds less its padding.
 */
class RoundRectDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private float padding;
    private boolean useCompatPadding;
    private boolean preventCornerOverlap;

    RoundRectDrawable(int color, float radius) {
        this.radius = radius;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The rectangle is reset from the bounds on every draw, so insets never pile up across
        // passes.
        rect.set(bounds);
        if (useCompatPadding) {
            // Insets are rounded up to whole pixels: with calculated values of 3.2 and 4.5, the
            // rectangle shrinks by 4 on the left and right and by 5 on the top and bottom.
            rect.inset((float) Math.ceil(RoundRectHelper.calculateHorizontalPadding(radius, padding, preventCornerOverlap)),
                    (float) Math.ceil(RoundRectHelper.calculateVerticalPadding(radius, padding, preventCornerOverlap)));
        }
        if (RoundRectHelper.roundRectDrawer != null) {
            RoundRectHelper.roundRectDrawer.drawRoundRect(canvas, rect, radius, paint);
        } else {
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    void setRadius(float radius) {
        this.radius = radius;
        invalidateSelf();
    }

    float getRadius() {
        return radius;
    }

    /**
     * The padding is the room kept for the shadow; the rectangle is inset by it only with compat
     * padding.
     */
    void setPadding(float maxElevation, boolean useCompatPadding, boolean preventCornerOverlap) {
        this.padding = maxElevation;
        this.useCompatPadding = useCompatPadding;
        this.preventCornerOverlap = preventCornerOverlap;
        invalidateSelf();
    }

    float getPadding() {
        return padding;
    }

    void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels of the bounds
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
