package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class LayoutInflaterCompatHC
{
    /**
     * API 11 to 20: installs the factory through setFactory2; a null factory clears it instead of
     * being wrapped.
     */
    static void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
        FactoryWrapperHC factory2Wrapper;
        if (layoutInflaterFactory != null) {
            factory2Wrapper = new FactoryWrapperHC(layoutInflaterFactory);
        }
        else {
            factory2Wrapper = null;
        }
        layoutInflater.setFactory2(factory2Wrapper);
    }
    
    /**
     * LayoutInflaterCompatBase's wrapper plus the Factory2 callback, which hands the parent on to
     * the delegate.
     */
    static class FactoryWrapperHC extends LayoutInflaterCompatBase.FactoryWrapper implements LayoutInflater.Factory2
    {
        FactoryWrapperHC(final LayoutInflaterFactory delegate) {
            super(delegate);
        }
        
        @Override
        public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {
            return this.delegate.onCreateView(parent, name, context, attrs);
        }
    }
}
