/*
 * Robolectric tests of the app's custom widgets: the sliding bottom panel and its shade, the card
 * view's rounded background and shadow padding under both backends, the overscrolling button row,
 * support-library inflater and view calls, and the slide animation updaters. Shared helpers give
 * each test a bare activity, advance the main looper's clock so posted animations run, record the
 * rounded rectangle a drawable draws, and make an animator fixed at one value.
 */
package nico.styTool.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    static Activity activity() {
        // Goes through create, start and resume so that views built on it have a live context and
        // window.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static void idle(long millis) {
        // Runs the main looper's tasks and animation frames due within the given time; idle(0)
        // runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void bottomPanelSlidesUpOverTheShadeAndATapOnTheShadeHidesIt() {
        Activity activity = activity();
        SlideBottomPanel panel = new SlideBottomPanel(activity);
        View sheet = new View(activity);
        panel.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        activity.setContentView(panel);
        // After the first layout the sheet sits translated down by its full 200 px height, so it
        // is out of view.
        idle(0);
        assertEquals(200f, sheet.getTranslationY(), 0);

        panel.displayPanel();
        // 1000 ms is long enough here for the slide animation to finish.
        idle(1000);
        assertEquals(0f, sheet.getTranslationY(), 0);
        assertEquals(15, panel.shadeLayout.getCurrentAlpha());
        // While the panel shows, the shade is expected to intercept touches, even when given a
        // null event.
        assertTrue(panel.shadeLayout.onInterceptTouchEvent(null));

        panel.shadeLayout.performClick();
        idle(1000);
        assertEquals(200f, sheet.getTranslationY(), 0);
        assertFalse(panel.isPanelShowing());
        assertEquals(0, panel.shadeLayout.getCurrentAlpha());
    }

    /** What a drawable draws as its rounded rectangle within 100 x 100 bounds, and in which colour. */
    static class Drawn extends Canvas {
        /**
         * Copied, because the drawable may reuse its RectF after drawing.
         */
        RectF rect;
        int color;

        /**
         * Only drawRoundRect is recorded; other calls fall through to a Canvas with no bitmap, and
         * a later round rect replaces an earlier one.
         */
        Drawn(Drawable drawable) {
            drawable.setBounds(0, 0, 100, 100);
            drawable.draw(this);
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            this.rect = new RectF(rect);
            this.color = paint.getColor();
        }
    }

    @Test
    public void cardShowsARoundedBackgroundAndPadsForItsShadow() {
        Activity activity = activity();
        CardView card = new CardView(activity);
        card.setRadius(8);
        card.setMaxCardElevation(4);
        card.setCardElevation(4);
        card.setCardBackgroundColor(Color.RED);
        RoundRectDrawable background = (RoundRectDrawable) card.getBackground();
        assertEquals(8f, background.getRadius(), 0);
        assertEquals(Color.RED, new Drawn(background).color);
        assertEquals(4f, card.getElevation(), 0);
        // Without compat padding the card adds no padding for its shadow.
        assertEquals(0, card.getPaddingLeft());

        card.setUseCompatPadding(true);
        // Expected padding comes from the same helper, rounded up to whole pixels as the card's
        // padding is.
        int horizontal = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(8, 4, true));
        int vertical = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(8, 4, true));
        assertEquals(horizontal, card.getPaddingLeft());
        assertEquals(vertical, card.getPaddingTop());
        // The background's rectangle is inset by the shadow padding on each side of the 100 x 100
        // bounds.
        assertEquals(new RectF(horizontal, vertical, 100 - horizontal, 100 - vertical), new Drawn(background).rect);

        // The backend below API 21: the same background and padding, drawn by its renderer, with no elevation.
        CardView old = new CardView(activity);
        old.setUseCompatPadding(true);
        RoundRectStyle style = new RoundRectStyle();
        // initStatic runs before initialize, which sets the background and padding on the card.
        style.initStatic();
        try {
            style.initialize(old, activity, Color.RED, 8, 4, 4);
            assertEquals(Color.RED, new Drawn(old.getBackground()).color);
            assertTrue(RoundRectHelper.roundRectDrawer instanceof RoundRectRenderer);
        } finally {
            // roundRectDrawer is static, so it is reset for later tests even when an assertion
            // fails.
            RoundRectHelper.roundRectDrawer = null;
        }
        assertEquals(horizontal, old.getPaddingLeft());
        assertEquals(vertical, old.getPaddingTop());
        // This backend sets no view elevation.
        assertEquals(0f, old.getElevation(), 0);
    }

    @Test
    public void buttonRowDraggedPastItsEdgeShiftsAndSpringsBack() {
        MainActivity main = MainActivityTest.start(null);
        // The home button's grandparent is the scroll view, and its only child is the button row.
        MyScrollView scroll = (MyScrollView) main.findViewById(R.id.home).getParent().getParent();
        View row = scroll.getChildAt(0);
        int left = row.getLeft();
        scroll.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // A 40 px drag from x=100 to x=140 is expected to move the row by only half, 20 px.
        scroll.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 140, 10, 0));
        assertEquals(left + 20, row.getLeft());
        // On release the row returns to its original left at once, with no looper idling.
        scroll.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 140, 10, 0));
        assertEquals(left, row.getLeft());
    }

    @Test
    public void supportCallsReachTheInflaterAndTheView() {
        Activity activity = activity();
        // A cloned inflater, so the factory set below applies to it alone and not to the
        // activity's own inflater.
        LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(activity);
        TextView made = new TextView(activity);
        // A one-element array lets the lambda record the parent it was handed.
        View[] parents = { null };
        LayoutInflaterCompat.setFactory(inflater, (parent, name, context, attrs) -> {
            parents[0] = parent;
            return made;
        });
        FrameLayout parent = new FrameLayout(activity);
        // The factory's view replaces the layout, and the factory receives the root passed to
        // inflate.
        assertSame(made, inflater.inflate(R.layout.list_item, parent, false));
        assertSame(parent, parents[0]);

        int[] requests = { 0 };
        // Counts requestFitSystemWindows calls that reach this parent from its child.
        FrameLayout holder = new FrameLayout(activity) {
            @Override
            public void requestFitSystemWindows() {
                requests[0]++;
            }
        };
        View view = new View(activity);
        holder.addView(view);
        ViewCompat.setLayerType(view, View.LAYER_TYPE_SOFTWARE, null);
        assertEquals(View.LAYER_TYPE_SOFTWARE, ViewCompat.getLayerType(view));
        ViewCompat.setFitsSystemWindows(view, true);
        assertTrue(view.getFitsSystemWindows());
        ViewCompat.setSaveFromParentEnabled(view, false);
        assertFalse(view.isSaveFromParentEnabled());
        assertTrue(ViewCompat.hasOverlappingRendering(view));
        // Expected to call the parent's requestFitSystemWindows exactly once.
        ViewCompat.requestApplyInsets(view);
        assertEquals(1, requests[0]);
    }

    @Test
    public void slideUpdatersScaleTheShadeWithTheDistanceLeft() {
        SlideBottomPanel panel = new SlideBottomPanel(activity());
        // Together these give a slide distance of 400 - 100 = 300 px.
        panel.panelHeight = 400;
        panel.collapsedHeight = 100;
        View view = new View(panel.getContext());

        // At 150 px the alpha is expected to be 7 and the view moved to 150.
        new SlideAlphaUpdater(panel, view).onAnimationUpdate(at(150));
        assertEquals(7, panel.shadeLayout.getCurrentAlpha());
        assertEquals(150f, view.getTranslationY(), 0);
        panel.shadeLayout.setCurrentAlpha(15);
        new SlideAlphaUpdater(panel, view).onAnimationUpdate(at(0));
        // Once the alpha is 15, neither value 0 nor value 299 is expected to lower it.
        new SlideAlphaUpdater(panel, view).onAnimationUpdate(at(299));
        assertEquals(15, panel.shadeLayout.getCurrentAlpha());

        // With a distance of 200, value 50 gives alpha 11; value 250, beyond that distance, leaves
        // the alpha unchanged but still moves the view.
        new SlideShadeUpdater(panel, view, 200).onAnimationUpdate(at(50));
        assertEquals(11, panel.shadeLayout.getCurrentAlpha());
        new SlideShadeUpdater(panel, view, 200).onAnimationUpdate(at(250));
        assertEquals(11, panel.shadeLayout.getCurrentAlpha());
        assertEquals(250f, view.getTranslationY(), 0);

        // With fading off, the updater leaves the shade's alpha at 11.
        panel.fadeEnabled = false;
        new SlideShadeUpdater(panel, view, 200).onAnimationUpdate(at(100));
        assertEquals(11, panel.shadeLayout.getCurrentAlpha());
    }

    static ValueAnimator at(float value) {
        // Both ends are the same, so the animated value is the given one at any fraction; setting
        // the fraction fixes the value without starting the animator.
        ValueAnimator animator = ValueAnimator.ofFloat(value, value);
        animator.setCurrentFraction(0.5f);
        return animator;
    }

    @Test
    public void compatPaddingRoundsUpAndMinSizesAreTwiceTheRadius() {
        CardView card = new CardView(activity());
        card.setRadius(5f);
        card.setUseCompatPadding(true);
        card.setPreventCornerOverlap(false);
        card.setMaxCardElevation(3.2f);
        // Radius 5 and maximum elevation 3.2 give padding of 4 on the left and 5 on the top, each
        // rounded up.
        assertEquals(4, card.getPaddingLeft());
        assertEquals(5, card.getPaddingTop());
        CardDelegateImpl impl = new CardDelegateImpl();
        // Minimum width and height are twice the radius, 10.
        assertEquals(10f, impl.getMinWidth(card), 1e-4f);
        assertEquals(10f, impl.getMinHeight(card), 1e-4f);
        // Turning compat padding off removes the padding again.
        card.setUseCompatPadding(false);
        assertEquals(0, card.getPaddingTop());
    }
}
