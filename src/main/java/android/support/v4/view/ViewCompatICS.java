package android.support.v4.view;

import android.view.View;

class ViewCompatICS
{
    /**
     * Only reached from ViewCompat on API 14 and up.
     */
    public static void setFitsSystemWindows(final View view, final boolean fitsSystemWindows) {
        view.setFitsSystemWindows(fitsSystemWindows);
    }
}
