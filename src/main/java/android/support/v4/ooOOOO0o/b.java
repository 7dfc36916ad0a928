package android.support.v4.ooOOOO0o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class b
{
    /**
     * A null factory clears the inflater's factory; it is never wrapped.
     */
    static void ooOOOO0O(final LayoutInflater layoutInflater, final e mFactory) {
        LayoutInflater.Factory mFactory2;
        if (mFactory != null) {
            mFactory2 = new ooOOOO0O_2(mFactory);
        }
        else {
            mFactory2 = null;
        }
        layoutInflater.setFactory(mFactory2);
    }
    
    static class ooOOOO0O_2 implements LayoutInflater.Factory
    {
        final e ooOOOO0O;
        
        ooOOOO0O_2(final e mDelegate) {
            this.ooOOOO0O = mDelegate;
        }
        
        @Override
        public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
            // The old LayoutInflater.Factory callback has no parent view, so the delegate always
            // receives null as the parent here.
            return this.ooOOOO0O.ooOOOO0O(null, name, context, attrs);
        }
        
        public String toString() {
            // Shows the wrapper's class name with the delegate in braces.
            return super.getClass().getName() + "{" + this.ooOOOO0O + "}";
        }
        
    }
}
