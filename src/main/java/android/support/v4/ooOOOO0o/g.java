package android.support.v4.ooOOOO0o;

import android.graphics.Paint;
import android.view.View;

class g
{
    /**
     * Only reached from f on API 11 and up.
     */
    public static int ooOOOO0O(final View view) {
        return view.getLayerType();
    }
    
    public static void ooOOOO0O(final View view, final int n, final Paint paint) {
        view.setLayerType(n, paint);
    }
    
    /**
     * f calls this as its ooOOOO0o(View, boolean). Here it is an overload of ooOOOO0O.
     */
    public static void ooOOOO0O(final View view, final boolean saveFromParentEnabled) {
        view.setSaveFromParentEnabled(saveFromParentEnabled);
    }
}
