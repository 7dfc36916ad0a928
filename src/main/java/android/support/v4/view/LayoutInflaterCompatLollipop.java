/*
 * On API 21 and up, wraps a non-null factory in LayoutInflaterCompatHC.FactoryWrapperHC and
 * installs it with setFactory2, passing null through unwrapped.
 */
package android.support.v4.view;

import android.view.LayoutInflater;

class LayoutInflaterCompatLollipop
{
    static void setFactory(final LayoutInflater layoutInflater, final LayoutInflaterFactory layoutInflaterFactory) {
        LayoutInflaterCompatHC.FactoryWrapperHC factory2Wrapper;
        if (layoutInflaterFactory != null) {
            factory2Wrapper = new LayoutInflaterCompatHC.FactoryWrapperHC(layoutInflaterFactory);
        }
        else {
            factory2Wrapper = null;
        }
        layoutInflater.setFactory2(factory2Wrapper);
    }
}
