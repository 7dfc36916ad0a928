package android.support.v4.view;

import android.view.View;

class ViewCompatLollipop
{
    /**
     * Only reached from ViewCompat on API 21 and up.
     */
    public static void requestApplyInsets(final View view) {
        view.requestApplyInsets();
    }
}
