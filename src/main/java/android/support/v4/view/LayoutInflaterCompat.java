/*
 * Installs a LayoutInflaterFactory on a LayoutInflater through one implementation, which is picked
 * once when the class loads based on the running API level. The public setFactory forwards to
 * IMPL. Each implementation then hands the call to a version-specific helper class, which wraps
 * the factory in the platform factory type that the inflater accepts.
 */
package android.support.v4.view;

import android.os.Build;
import android.view.LayoutInflater;

public class LayoutInflaterCompat
{
    /**
     * Assigned only in the static block and final, so every call in the process goes through the
     * same implementation.
     */
    static final LayoutInflaterCompatImpl IMPL;
    
    static {
        // The checks run from the newest level down, so the first match wins: 21 and up uses
        // LayoutInflaterCompatLollipop, 11 to 20 LayoutInflaterCompatHC, anything older
        // LayoutInflaterCompatBase.
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new LayoutInflaterCompatImplV21();
        }
        else if (Build.VERSION.SDK_INT >= 11) {
            IMPL = new LayoutInflaterCompatImplV11();
        }
        else {
            IMPL = new LayoutInflaterCompatImplBase();
        }
    }
    
    /**
     * A null factory is passed through unchanged; each version then clears the inflater's factory
     * instead of wrapping null.
     */
    public static void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
        IMPL.setFactory(layoutInflater, layoutInflaterFactory);
    }
    
    static class LayoutInflaterCompatImplV11 extends LayoutInflaterCompatImplBase
    {
        @Override
        public void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
            LayoutInflaterCompatHC.setFactory(layoutInflater, layoutInflaterFactory);
        }
    }
    
    /**
     * Overrides V11 only to call LayoutInflaterCompatLollipop, whose shown code builds the same
     * FactoryWrapperHC and calls setFactory2, just as the API 11 path does.
     */
    static class LayoutInflaterCompatImplV21 extends LayoutInflaterCompatImplV11
    {
        @Override
        public void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
            LayoutInflaterCompatLollipop.setFactory(layoutInflater, layoutInflaterFactory);
        }
    }
    
    static class LayoutInflaterCompatImplBase implements LayoutInflaterCompatImpl
    {
        @Override
        public void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
            LayoutInflaterCompatBase.setFactory(layoutInflater, layoutInflaterFactory);
        }
    }
    
    /**
     * The one operation that every version-specific implementation must provide.
     */
    interface LayoutInflaterCompatImpl
    {
        void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory);
    }
}
