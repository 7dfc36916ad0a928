package android.support.v4.ooOOOO0o;

import android.view.LayoutInflater;

class d
{
    /**
     * Installs the factory through setFactory2; a null factory clears it instead of being wrapped.
     */
    static void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory) {
        c.ooOOOO0O_2 factory2Wrapper;
        if (layoutInflaterFactory != null) {
            factory2Wrapper = new c.ooOOOO0O_2(layoutInflaterFactory);
        }
        else {
            factory2Wrapper = null;
        }
        layoutInflater.setFactory2(factory2Wrapper);
    }
}
