/*
 * Draws RoundRectHelper's rounded rectangles straight onto the canvas, using one corner radius for
 * both the x and y axes.
 */
package nico.styTool.plus;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class RoundRectRenderer implements RoundRectHelper.RoundRectDrawer {

    final RoundRectStyle owner;

    RoundRectRenderer(RoundRectStyle owner) {
        this.owner = owner;
    }

    @Override
    public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
    }
}
