package android.support.v4.ooOOOO0o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface e
{
    /**
     * parent can be null; the b path always passes null because its callback carries no parent.
     */
    View ooOOOO0O(final View parent, final String name, final Context context, final AttributeSet attrs);
}
