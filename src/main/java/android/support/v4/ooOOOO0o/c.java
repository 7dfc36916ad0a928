package android.support.v4.ooOOOO0o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class c
{
    /**
     * API 11 to 20: installs the factory through setFactory2; a null factory clears it instead of
     * being wrapped.
     */
    static void ooOOOO0O(final LayoutInflater layoutInflater, final e layoutInflaterFactory) {
        ooOOOO0O_2 factory2Wrapper;
        if (layoutInflaterFactory != null) {
            factory2Wrapper = new ooOOOO0O_2(layoutInflaterFactory);
        }
        else {
            factory2Wrapper = null;
        }
        layoutInflater.setFactory2(factory2Wrapper);
    }
    
    /**
     * b's wrapper plus the Factory2 callback, which hands the parent on to the delegate.
     */
    static class ooOOOO0O_2 extends b.ooOOOO0O_2 implements LayoutInflater.Factory2
    {
        ooOOOO0O_2(final e mDelegate) {
            super(mDelegate);
        }
        
        @Override
        public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {
            return this.ooOOOO0O.ooOOOO0O(parent, name, context, attrs);
        }
    }
}
