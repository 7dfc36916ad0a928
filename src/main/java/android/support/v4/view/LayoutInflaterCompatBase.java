/*
 * Installs a LayoutInflaterFactory through the single-callback LayoutInflater.Factory.
 * FactoryWrapper adapts the platform's parentless callback to the delegate's four-argument method,
 * and LayoutInflaterCompatHC extends it to add a parent.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

class LayoutInflaterCompatBase
{
    static void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
        LayoutInflater.Factory factoryWrapper;
        if (layoutInflaterFactory != null) {
            factoryWrapper = new FactoryWrapper(layoutInflaterFactory);
        }
        else {
            factoryWrapper = null;
        }
        layoutInflater.setFactory(factoryWrapper);
    }
    
    static class FactoryWrapper implements LayoutInflater.Factory
    {
        /**
         * Each callback is forwarded to this delegate. The shown callers build wrappers only for a
         * non-null factory.
         */
        final LayoutInflaterFactory delegate;
        
        FactoryWrapper(final LayoutInflaterFactory delegate) {
            this.delegate = delegate;
        }
        
        @Override
        public View onCreateView(final String name, final Context context, final AttributeSet attrs) {
            // This platform callback carries no parent view, so null fills that argument.
            return this.delegate.onCreateView(null, name, context, attrs);
        }
        
        public String toString() {
            // getClass returns the runtime class even when called through super, so a
            // FactoryWrapperHC prints its own name.
            return super.getClass().getName() + "{" + this.delegate + "}";
        }
        
    }
}
