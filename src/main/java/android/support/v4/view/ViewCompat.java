/*
 * Offers View operations whose support depends on the API level as static methods that forward to
 * IMPL, chosen once at class load. The implementations form a single inheritance chain, in which
 * each level overrides only the calls it adds and inherits the rest. The chain ends at
 * BaseViewCompatImpl, whose methods do nothing or return fixed values, so on old devices the calls
 * return without effect.
 */
package android.support.v4.view;

import android.graphics.Paint;
import android.os.Build;
import android.view.View;

import java.util.WeakHashMap;

public class ViewCompat
{
    /**
     * Example: on API 18 the first test that passes is >= 17, giving JbMr1ViewCompatImpl. That
     * class inherits hasOverlappingRendering and requestApplyInsets from JB, setFitsSystemWindows
     * from ICS, and the layer and save-state methods from HC.
     */
    static final ViewCompatImpl IMPL;

    static {
        // Each test is a lower bound, so the newest level must be checked first. Otherwise a
        // higher-level device would match an older branch. No branch creates JbMr2ViewCompatImpl;
        // API 18 lands on the >= 17 case.
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new LollipopViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 19) {
            IMPL = new KitKatViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 17) {
            IMPL = new JbMr1ViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 16) {
            IMPL = new JBViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 14) {
            IMPL = new ICSViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 11) {
            IMPL = new HCViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 9) {
            IMPL = new GBViewCompatImpl();
        }
        else if (Build.VERSION.SDK_INT >= 7) {
            IMPL = new EclairMr1ViewCompatImpl();
        }
        else {
            IMPL = new BaseViewCompatImpl();
        }
    }

    /**
     * Below API 16 this returns true for every view.
     */
    public static boolean hasOverlappingRendering(final View view) {
        return IMPL.hasOverlappingRendering(view);
    }

    /**
     * On API 16 to 20 this becomes requestFitSystemWindows, on 21 and up requestApplyInsets, and
     * below 16 it does nothing.
     */
    public static void requestApplyInsets(final View view) {
        IMPL.requestApplyInsets(view);
    }

    public static void setFitsSystemWindows(final View view, final boolean fitsSystemWindows) {
        IMPL.setFitsSystemWindows(view, fitsSystemWindows);
    }

    public static void setLayerType(final View view, final int layerType, final Paint paint) {
        IMPL.setLayerType(view, layerType, paint);
    }

    public static void setSaveFromParentEnabled(final View view, final boolean enabled) {
        IMPL.setSaveFromParentEnabled(view, enabled);
    }

    /**
     * Below API 11 this is always 0.
     */
    public static int getLayerType(final View view){
        return IMPL.getLayerType(view);
    }
    /**
     * GBViewCompatImpl and EclairMr1ViewCompatImpl add nothing, so HC is the first level with
     * layer and save-state support.
     */
    static class HCViewCompatImpl extends GBViewCompatImpl
    {
        @Override
        public int getLayerType(final View view) {
            return ViewCompatHC.getLayerType(view);
        }

        @Override
        public void setLayerType(final View view, final int layerType, final Paint paint) {
            ViewCompatHC.setLayerType(view, layerType, paint);
        }

        @Override
        public void setSaveFromParentEnabled(final View view, final boolean enabled) {
            ViewCompatHC.setSaveFromParentEnabled(view, enabled);
        }
    }

    static class ICSViewCompatImpl extends HCViewCompatImpl
    {
        static boolean flag;

        static {
            ICSViewCompatImpl.flag = false;
        }

        @Override
        public void setFitsSystemWindows(final View view, final boolean fitsSystemWindows) {
            ViewCompatICS.setFitsSystemWindows(view, fitsSystemWindows);
        }
    }

    static class JBViewCompatImpl extends ICSViewCompatImpl
    {
        @Override
        public boolean hasOverlappingRendering(final View view) {
            return ViewCompatJB.hasOverlappingRendering(view);
        }

        /**
         * Before API 21 the closest platform call is requestFitSystemWindows, so inset requests
         * map to it here.
         */
        @Override
        public void requestApplyInsets(final View view) {
            ViewCompatJB.requestFitSystemWindows(view);
        }
    }

    static class JbMr1ViewCompatImpl extends JBViewCompatImpl
    {
    }

    static class JbMr2ViewCompatImpl extends JbMr1ViewCompatImpl
    {
    }

    static class KitKatViewCompatImpl extends JbMr2ViewCompatImpl
    {
    }

    /**
     * Overrides only requestApplyInsets; everything else comes from JB and the levels below it.
     */
    static class LollipopViewCompatImpl extends KitKatViewCompatImpl
    {
        @Override
        public void requestApplyInsets(final View view) {
            ViewCompatLollipop.requestApplyInsets(view);
        }
    }

    static class EclairMr1ViewCompatImpl extends BaseViewCompatImpl
    {
    }

    static class GBViewCompatImpl extends EclairMr1ViewCompatImpl
    {
    }

    static class BaseViewCompatImpl implements ViewCompatImpl
    {
        WeakHashMap<View, Object> viewMap;

        BaseViewCompatImpl() {
            this.viewMap = null;
        }

        @Override
        public int getLayerType(final View view) {
            // 0 matches View.LAYER_TYPE_NONE, meaning no layer.
            return 0;
        }

        @Override
        public boolean hasOverlappingRendering(final View view) {
            return true;
        }

        @Override
        public void requestApplyInsets(final View view) {
        }

        @Override
        public void setFitsSystemWindows(final View view, final boolean fitsSystemWindows) {
        }

        @Override
        public void setLayerType(final View view, final int layerType, final Paint paint) {
        }

        @Override
        public void setSaveFromParentEnabled(final View view, final boolean enabled) {
        }
    }

    /**
     * Every method takes the target view first; each level of the chain overrides a subset of
     * these methods.
     */
    interface ViewCompatImpl
    {
        int getLayerType(final View view);

        boolean hasOverlappingRendering(final View view);
        
        void requestApplyInsets(final View view);

        void setFitsSystemWindows(final View view, final boolean fitsSystemWindows);

        void setLayerType(final View view, final int layerType, final Paint paint);

        void setSaveFromParentEnabled(final View view, final boolean enabled);
    }
}
