/*
 * A bare View with only the context constructor; it adds no drawing or behaviour.
 */
package nico.styTool.plus;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View {
    public PlaceholderView(Context context) {
        super(context);
    }
}
