package android.support.v4.ooOOOO0o;

import android.view.View;

class j
{
    /**
     * Only reached from f on API 21 and up.
     */
    public static void ooOOOO0O(final View view) {
        view.requestApplyInsets();
    }
}
