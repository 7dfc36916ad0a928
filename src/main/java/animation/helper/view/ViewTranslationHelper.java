package animation.helper.view;

import android.view.View;

public class ViewTranslationHelper {
    /**
     * Moves the view vertically by the given number of pixels from its laid-out position.
     */
    public static void setTranslation(View view, float translation) {
        view.setTranslationY(translation);
    }
}
