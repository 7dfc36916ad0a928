/*
 * When the watched view loses focus, hides the soft keyboard for the activity's search field,
 * whichever view reported the change; gaining focus does nothing.
 */
package nico.styTool.plus;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

    final MainActivity activity;

    SearchFocusChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            ScreenUtil.hideKeyboard(activity.searchEdit, activity);
        }
    }
}
