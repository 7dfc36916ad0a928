/*
 * Thin pass-throughs from HCViewCompatImpl to the View methods for layer type and save-from-parent
 * state; each forwards its arguments unchanged and adds no checks of its own.
 */
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

class ViewCompatHC
{
    /**
     * Only reached from ViewCompat on API 11 and up.
     */
    public static int getLayerType(final View view) {
        return view.getLayerType();
    }
    
    public static void setLayerType(final View view, final int layerType, final Paint paint) {
        view.setLayerType(layerType, paint);
    }
    
    public static void setSaveFromParentEnabled(final View view, final boolean saveFromParentEnabled) {
        view.setSaveFromParentEnabled(saveFromParentEnabled);
    }
}
