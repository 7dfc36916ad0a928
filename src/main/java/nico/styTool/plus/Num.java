package nico.styTool.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The page-progress bar of the main screen: a horizontal ProgressBar that keeps the Marker it is
 * given.
 */
public class Num extends ProgressBar {

    private Marker listener;

    public Num(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressBarListener(Marker listener) {
        this.listener = listener;
    }
}
