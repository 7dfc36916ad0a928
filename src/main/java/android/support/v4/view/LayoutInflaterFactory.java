package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface LayoutInflaterFactory
{
    /**
     * parent can be null; the LayoutInflaterCompatBase path always passes null because its callback
     * carries no parent.
     */
    View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs);
}
