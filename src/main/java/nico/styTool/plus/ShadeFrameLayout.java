/*
 * A FrameLayout that paints a black overlay over its children, using currentAlpha as the alpha
 * given to Color.argb. It intercepts every touch while the linked SlideBottomPanel reports it is
 * showing. Both alpha setters call invalidate so the overlay is redrawn. setSlideBottomPanel must
 * be called before any touch arrives, since interception reads the panel.
 */
package nico.styTool.plus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class ShadeFrameLayout extends FrameLayout {

    private SlideBottomPanel slideBottomPanel;
    private int currentAlpha = 0;
    private Paint shadePaint = new Paint();

    public ShadeFrameLayout(Context context) {
        this(context, null);
    }

    public ShadeFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void drawShade(Canvas canvas) {
        shadePaint.setColor(Color.argb(currentAlpha, 0, 0, 0));
        canvas.drawRect(0.0f, 0.0f, getMeasuredWidth(), getHeight(), shadePaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so the shade lands on top of them.
        super.dispatchDraw(canvas);
        drawShade(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slideBottomPanel.isPanelShowing();
    }

    public void setSlideBottomPanel(SlideBottomPanel slideBottomPanel) {
        this.slideBottomPanel = slideBottomPanel;
    }

    public int getCurrentAlpha() {
        return currentAlpha;
    }

    public void setCurrentAlpha(int currentAlpha) {
        this.currentAlpha = currentAlpha;
        invalidate();
    }

    public void setDimmed(boolean dim) {
        // 15 out of 255 gives a faint dim; the slide updaters fade toward and from the same 15.
        this.currentAlpha = dim ? 15 : 0;
        invalidate();
    }
}
