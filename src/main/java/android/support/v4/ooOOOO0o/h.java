package android.support.v4.ooOOOO0o;

import android.view.View;

class h
{
    /**
     * Only reached from f on API 14 and up.
     */
    public static void ooOOOO0O(final View view, final boolean fitsSystemWindows) {
        view.setFitsSystemWindows(fitsSystemWindows);
    }
}
