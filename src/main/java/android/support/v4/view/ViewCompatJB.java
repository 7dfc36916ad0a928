package android.support.v4.view;

import android.view.View;

class ViewCompatJB
{
    /**
     * Only reached from ViewCompat on API 16 and up. From 21 on, inset requests go to
     * ViewCompatLollipop instead.
     */
    public static boolean hasOverlappingRendering(final View view) {
        return view.hasOverlappingRendering();
    }
    
    public static void requestFitSystemWindows(final View view) {
        view.requestFitSystemWindows();
    }
}
