package android.support.v4.ooOOOO0o;

import android.view.View;

class i
{
    /**
     * Only reached from f on API 16 and up. From 21 on, inset requests go to j instead.
     */
    public static boolean ooOOOO0o(final View view) {
        return view.hasOverlappingRendering();
    }
    
    public static void ooOOOO0O(final View view) {
        view.requestFitSystemWindows();
    }
}
