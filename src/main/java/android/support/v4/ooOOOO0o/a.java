package android.support.v4.ooOOOO0o;

import android.os.Build;
import android.view.LayoutInflater;

public class a
{
    /**
     * Chosen once per process from the device API level, so every call after class loading goes
     * through this one instance.
     */
    static final ooOOOO0O_2 ooOOOO0O;
    
    static {
        // The checks run from the newest level down, so the first match wins: 21 and up uses d, 11
        // to 20 uses c, anything older uses b.
        if (Build.VERSION.SDK_INT >= 21) {
            ooOOOO0O = new oOOoOoO0();
        }
        else if (Build.VERSION.SDK_INT >= 11) {
            ooOOOO0O = new oOOOOOo();
        }
        else {
            ooOOOO0O = new ooOoOO0O0();
        }
    }
    
    /**
     * A null factory is passed through unchanged; b and d then clear the inflater's factory
     * instead of wrapping null.
     */
    public static void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory) {
        a.ooOOOO0O.ooOOOO0O(layoutInflater, layoutInflaterFactory);
    }
    
    static class oOOOOOo extends ooOoOO0O0
    {
        @Override
        public void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory) {
            c.ooOOOO0O(layoutInflater, layoutInflaterFactory);
        }
    }
    
    static class oOOoOoO0 extends oOOOOOo
    {
        @Override
        public void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory) {
            d.ooOOOO0O(layoutInflater, layoutInflaterFactory);
        }
    }
    
    static class ooOoOO0O0 implements ooOOOO0O_2
    {
        @Override
        public void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory) {
            b.ooOOOO0O(layoutInflater, layoutInflaterFactory);
        }
    }
    
    interface ooOOOO0O_2
    {
        void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory);
    }
}
